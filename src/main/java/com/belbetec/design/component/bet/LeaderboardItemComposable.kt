/*
 * Renders one leaderboard row: the place number, a round avatar next to the player name, and the
 * score labelled with a points badge. The row keeps no state of its own. A tap anywhere on it
 * sends the shown item back through the callback. Colors come from the passed BetTableColors,
 * which default to the bet table header defaults, and all text uses the header style from
 * LotoTypography.
 */
package com.belbetec.design.component.bet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.mb.component.winners.WoulibCupPlayerInfo
import com.belbetec.design.theme.LotoTypography
import com.belbetec.design.utils.nonScaledSp

/**
 * The caller owns the item and handles taps, and onActionTriggered receives the same
 * WoulibCupPlayerInfo instance that was drawn.
 */
@Composable
fun LeaderboardItemComposable(
    item: WoulibCupPlayerInfo,
    colors: BetTableColors = BetsTableHeaderDefaults.colors(),
    onActionTriggered: (WoulibCupPlayerInfo) -> Unit
) {
    // clickable comes before padding, so the tap area is the whole 48 dp row, padding included.
    // The 16 dp padding on each side is then taken out of that fixed height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable { onActionTriggered.invoke(item) }
            .padding(16.dp, 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A fixed 44 dp width keeps the name column aligned across rows whatever the number of
        // digits in the place. A place too long for that width is ellipsized.
        Text(
            text = item.place.toString(),
            modifier = Modifier
                .width(44.dp),
            color = colors.textColor,
            overflow = TextOverflow.Ellipsis,
            style = LotoTypography.betHeaderTextStyle,
        )

        // weight(1f) gives avatar and name all the width left after the place column and the
        // score, which pushes the score to the far end.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // The same grey user drawable shows while the image loads and when loading fails.
            AsyncImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(20.dp),
                model = item.avatarUrl,
                contentDescription = null,
                error = painterResource(id = R.drawable.ic_placeholder_user_grey),
                placeholder = painterResource(id = R.drawable.ic_placeholder_user_grey),
                )
            Spacer(modifier = Modifier.width(8.dp))

            Text(
                text = item.name,
                modifier = Modifier,
                color = colors.textColor,
                overflow = TextOverflow.Ellipsis,
                style = LotoTypography.betHeaderTextStyle,
            )
        }

        // A null or zero score shows "--" instead of a formatted zero. For example, score 0 gives
        // "--", and any other value goes through toMoneyFormat. The amount uses the prize color,
        // and the badge is filled with the row text color.
        MoneyWithCurrencyLabel(
            modifier = Modifier.wrapContentSize(),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = if (item.score.isNullOrZero()) "--" else item.score.toMoneyFormat(),
            currency = CurrencyViewCurrency.Points,
            moneyTextStyle = LotoTypography.betHeaderTextStyle.merge(color = colors.textPrizeColor),
            currencyContent = {
                Badge(
                    modifier = Modifier.wrapContentSize(),
                    color = colors.textColor,
                    shape = RoundedCornerShape(2.dp),
                    text = it.currency,
                    textStyle = TextStyle(
                        color = Color(0xFF2C3137),
                        fontSize = 6.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_bold)),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
            },
        )
    }
}
