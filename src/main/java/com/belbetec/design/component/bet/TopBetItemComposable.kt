/*
 * Renders one clickable row of a top-bets table: a round avatar and name on the left, then
 * right-aligned columns for the wager in points, an optional multiplier, and the prize with a
 * currency badge. The caller supplies the colors, the multiplier formatter and a click callback
 * that gets the same item back. A fixed-width left block and equally weighted right columns keep
 * the columns lined up across rows that use the same showMultiplier value.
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.belbetec.base.bets.TopBetItem
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.base.util.toMultiplierFormatNullable
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.theme.LotoTypography
import com.belbetec.design.utils.nonScaledSp

import java.math.BigDecimal

/**
 * Generic over T so onActionTriggered gets the caller's own item type without a cast;
 * multiplierFormatter receives item.multiplier, which may be null.
 */
@Composable
fun <T : TopBetItem> TopBetItemComposable(
    item: T,
    colors: BetTableColors = BetsTableHeaderDefaults.colors(),
    showMultiplier: Boolean = true,
    multiplierFormatter: (BigDecimal?) -> String = { decimal -> decimal.toMultiplierFormatNullable() },
    onActionTriggered: (T) -> Unit,
) {
    // clickable comes before padding, so the whole 48dp row, padding included, takes taps; with
    // 16dp vertical padding on each side the content area is 16dp tall.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable { onActionTriggered(item) }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When the multiplier column is hidden, the name block takes its space: with 368dp of
        // inner width, 100dp here leaves 268dp for three weighted columns (about 89dp each), while
        // 200dp leaves 168dp for two (84dp each).
        Row(
            modifier = Modifier.width(if (showMultiplier) 100.dp else 200.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same placeholder shows while the image loads and when loading fails.
            AsyncImage(
                model = item.profilePictureUrl,
                placeholder = painterResource(id = R.drawable.ic_placeholder_user_grey),
                error = painterResource(id = R.drawable.ic_placeholder_user_grey),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(20.dp)
            )
            Spacer(Modifier.width(8.dp))
            // fillMaxWidth fills only what is left of the fixed-width block after the avatar and
            // spacer, so a long name is cut off with an ellipsis instead of pushing the other
            // columns.
            Text(
                modifier = Modifier.fillMaxWidth(),
                color = colors.textColor,
                text = item.name,
                style = LotoTypography.betHeaderTextStyle,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The wager is always labelled as points, whatever item.currencyView is; a null wager
        // passes null money.
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(1f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = item.wager?.toMoneyFormat(),
            currency = CurrencyViewCurrency.Points,
            moneyTextStyle = LotoTypography.betHeaderTextStyle.merge(color = colors.textColor)
        )
        // Leaving out this column changes how many weighted columns share the space, so all rows
        // of one table should pass the same flag.
        if (showMultiplier) {
            val multiplier = multiplierFormatter(item.multiplier)
            Text(
                modifier = Modifier.weight(1f),
                color = colors.textColor,
                text = multiplier,
                style = LotoTypography.betHeaderTextStyle,
                textAlign = TextAlign.End,
            )
        }
        // The prize text uses textPrizeColor, while textColor is passed to the Badge; the badge
        // text is the currency string of the value the lambda receives.
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(1f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = item.prize?.toMoneyFormatNullable(),
            currency = item.currencyView,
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
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
        )
    }
}
