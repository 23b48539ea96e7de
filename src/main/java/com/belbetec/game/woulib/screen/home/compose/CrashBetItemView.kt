/*
 * Renders one row of a crash-game bet list from a CrashBetItem.Bet. The row shows an optional
 * place, then the avatar and user name, the wager with a points sign, the multiplier as a coloured
 * badge, and the prize with the bet's own currency sign. All columns sit in one horizontal Row
 * that is 26dp high. The optional place column has a fixed width, and the other four columns share
 * the leftover width by weight. A missing multiplier or prize shows "--" rather than an empty
 * cell, so the cells keep their place in the row.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toCrashMultiplierFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.extraSmall
import com.belbetec.game.woulib.toCrashMultiplierColor
import com.belbetec.game.woulib.manager.model.CrashBetItem

import kotlin.text.Typography

/**
 * Stateless composable. showPlace switches the leading place column on or off, and the 16dp start
 * inset moves between that column and the avatar column, so the content starts 16dp from the left
 * either way.
 */
@Composable
fun CrashBetItemView(item: CrashBetItem.Bet, showPlace: Boolean) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(26.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(0.dp)
    ) {
        // When showPlace is false, no space is reserved for the place, and the weighted columns
        // grow to take the freed 40dp (16dp padding plus 24dp width).
        if (showPlace) {

            Row(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // A null place renders as an empty string, so the column keeps its fixed width
                // with no text in it.
                Text(
                    modifier = Modifier
                        .padding(start = 4.dp),
                    text = item.place?.toString().orEmpty(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = Typography.extraSmall.merge(fontSize = 10.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

            }
        }

        // The weighted columns split the width left after the fixed place column in the ratio 0.4
        // : 0.2 : 0.2 : 0.25, out of a total weight of 1.05. For example, with 210dp left over
        // they get 80, 40, 40 and 50dp.
        Row(
            modifier = Modifier
                .weight(0.4f)
                .padding(start = if (showPlace) 0.dp else 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The avatar is cropped to a 20dp circle. The same grey user placeholder is shown
            // while the image loads and when loading fails.
            AsyncImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(20.dp),
                contentScale = ContentScale.Crop,
                model = item.avatarUrl,
                placeholder = painterResource(id = R.drawable.ic_placeholder_user_grey),
                error = painterResource(id = R.drawable.ic_placeholder_user_grey),
                contentDescription = null
            )
            // Long names are cut to one line with an ellipsis, so they cannot wrap past the fixed
            // row height.
            Text(
                modifier = Modifier
                    .padding(start = 4.dp),
                text = item.userName,
                color = MaterialTheme.colorScheme.onSurface,
                style = Typography.extraSmall.merge(fontSize = 10.sp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        Row(
            modifier = Modifier
                .weight(0.2f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // The wager is always paired with the Points sign, whatever item.currency is; only the
            // prize column uses the bet's own currency.
            Text(
                modifier = Modifier,
                text = item.wager.toMoneyFormat(),
                color = MaterialTheme.colorScheme.onSurface,
                style = Typography.extraSmall.merge(fontSize = 10.sp),
            )

            CurrencySign(
                currency = CurrencyViewCurrency.Points,
                modifier = Modifier.padding(start = 2.dp),
                primaryColor = MaterialTheme.colorScheme.outline,
                secondaryColor = MaterialTheme.colorScheme.surfaceContainer,
                width = 12.dp,
                style = CurrencySignStyle.Normal
            )
        }

        Row(
            modifier = Modifier
                .weight(0.2f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {

            // toCrashMultiplierColor yields a pair used here as background colour first and text
            // colour second. With a null multiplier the badge is transparent, its text uses
            // onSurface and reads "--". The fixed 52dp width keeps badges the same size in every
            // row.
            Text(
                modifier = Modifier
                    .width(52.dp)
                    .background(
                        color = item.multiplier?.toCrashMultiplierColor()?.first.orElse(Color.Transparent),
                        RoundedCornerShape(4.dp)
                    ),
                text = item.multiplier?.toCrashMultiplierFormat().orElse("--"),
                color = item.multiplier?.toCrashMultiplierColor()?.second.orElse(MaterialTheme.colorScheme.onSurface),
                style = MaterialTheme.typography.labelSmall.merge(textAlign = TextAlign.Center),
            )
        }

        Row(
            modifier = Modifier
                .weight(0.25f)
                .padding(end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // A null prize shows "--", and the currency sign after it is still drawn.
            Text(
                modifier = Modifier,
                text = item.prize?.toMoneyFormat().orElse("--"),
                color = MaterialTheme.colorScheme.onSurface,
                style = Typography.extraSmall.merge(fontSize = 10.sp),
            )

            // The prize sign follows item.currency, unlike the wager sign, which is fixed to
            // Points.
            CurrencySign(
                currency = item.currency,
                modifier = Modifier.padding(start = 2.dp),
                primaryColor = MaterialTheme.colorScheme.outline,
                secondaryColor = MaterialTheme.colorScheme.surfaceContainer,
                width = 12.dp,
                style = CurrencySignStyle.Normal
            )
        }
    }
}
