/*
 * Renders one bet as a fixed-height, clickable row of three equal-width columns: the event date,
 * the wager and the prize. The date text is computed inside remember, so it is formatted again
 * only when its keys change. The wager is always labelled in points, while the prize uses the
 * item's own currency view, drawn as a small badge. Tapping anywhere on the row passes the same
 * item back through onActionTriggered.
 */
package com.belbetec.design.component.bet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.belbetec.base.bets.MyBetItem
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.theme.LotoTypography
import com.belbetec.design.utils.nonScaledSp
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The generic type lets the callback receive the caller's concrete MyBetItem subtype without
 * casting. timeFormatter has no default and must be supplied, while colors defaults to
 * BetsTableHeaderDefaults.colors().
 */
@Composable
fun <T : MyBetItem> MyBetItemComposable(
    item: T,
    colors: BetTableColors = BetsTableHeaderDefaults.colors(),
    timeFormatter: SimpleDateFormat,
    onActionTriggered: (T) -> Unit
) {
    // Formatted once per composition slot and kept across recompositions; the event date and
    // timeFormatter are remember keys, so a later item in this slot gets its own text. A null
    // eventDateTime shows "--". Locale.ROOT keeps uppercasing independent of the device locale.
    val betDateText by remember(item.eventDateTime, timeFormatter) {
        // Nothing writes to this state after it is created, so the text changes only when one of
        // the remember keys changes.
        mutableStateOf(
            item.eventDateTime?.let { timeFormatter.format(it).uppercase(Locale.ROOT) }.orElse("--")
        )
    }

    // The modifier order matters here: height fixes the row at 48dp, clickable covers that whole
    // area, and the 16dp top and bottom padding then leaves 16dp of height for the content.
    Row(
        Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable { onActionTriggered(item) }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        // Each of the three children has weight 1f, so together they take the full inner width in
        // equal thirds.
        Text(
            modifier = Modifier.weight(1f),
            text = betDateText,
            style = LotoTypography.betHeaderTextStyle,
            color = colors.textColor
        )

        // The currency is fixed to Points whatever item.currencyView is, and a null wager passes
        // null money because of the safe call.
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(1f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            moneyTextStyle = LotoTypography.betHeaderTextStyle.merge(color = colors.textColor),
            money = item.wager?.toMoneyFormat(),
            currency = CurrencyViewCurrency.Points
        )

        // The prize uses textPrizeColor and the item's currencyView. currencyContent draws the
        // currency as a Badge filled with colors.textColor, with dark 6-unit bold text whose font
        // padding is turned off.
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(1f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            moneyTextStyle = LotoTypography.betHeaderTextStyle.merge(color = colors.textPrizeColor),
            money = item.prize?.toMoneyFormatNullable(),
            currency = item.currencyView,
            currencyContent = {
                Badge(
                    modifier = Modifier,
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
            },
        )
    }
}
