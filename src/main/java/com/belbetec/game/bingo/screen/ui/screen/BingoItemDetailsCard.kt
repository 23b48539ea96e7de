/*
 * Renders one card of a bet inside a rounded panel. A header row shows "Card n/size" on the left
 * and the per-card wager with its currency on the right, and the card itself is drawn below by
 * BingoGameCard. BingoBetDetailsBottomSheet supplies pageNumber as a 1-based position and size as
 * the number of cards in the bet.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrency
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.R as BingoR
import com.belbetec.game.bingo.screen.ui.component.BingoGameCard
import com.belbetec.playerapp.base.api.model.bingo.BingoBetDetailsUI

import java.math.BigDecimal

/**
 * One card of a bet: "Card n/size" and the card's wager above the card itself, with a chip for
 * each combination it won.
 */
@Composable
fun BingoItemDetailsCard(
    item: BingoBetDetailsUI.BingoCard,
    wagerPerCard: BigDecimal,
    currency: CurrencyViewCurrency,
    size: Int,
    pageNumber: Int,
) {
    // One style is shared by both header texts. The wager only changes its colour through copy.
    val textStyle = TextStyle(
        color = Color(0XFFBFC2FF),
        fontSize = 14.nonScaledSp,
        fontFamily = FontFamily(Font(R.font.satoshi_medium)),
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color(0xFF232884), shape = RoundedCornerShape(8.dp))
            .padding(16.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The localized label is followed by position and total; for example, pageNumber 2 and
            // size 5 give "… 2/5".
            Text("${stringResource(BingoR.string.card)} $pageNumber/$size", style = textStyle)
            // The wager is formatted by toMoneyFormat, with the currency drawn by
            // MoneyWithCurrency beside it.
            MoneyWithCurrency(
                vertical = Alignment.CenterVertically,
                money = wagerPerCard.toMoneyFormat(),
                currency = currency,
                moneyTextStyle = textStyle.copy(color = Color(0XFFFFBA2C)),
            )
        }
        // The card is drawn at the full width of the padded panel.
        BingoGameCard(bingoCard = item)
    }
}
