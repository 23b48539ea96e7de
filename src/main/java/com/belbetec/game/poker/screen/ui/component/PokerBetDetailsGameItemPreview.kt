/*
 * Previews a single bet-details game item: one game of five cards with a winning combination, a
 * multiplier, a wager and a prize, shown as the first of one game in points.
 */
package com.belbetec.game.poker.screen.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.theme.LotoTypography
import com.belbetec.design.utils.Border
import com.belbetec.design.utils.border
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameItem
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.ui.result.ResultPokerCardView

import java.math.BigDecimal

/**
 * The label and value colours are passed in explicitly, so this preview does not depend on any
 * surrounding theme for them.
 */
@Preview
@Composable
fun PokerBetDetailsGameItemPreview() {
    // All five cards are the same PlayingCard.A1 and every one carries the selected flag, so the
    // row shows one repeated face. The amounts come from BigDecimal.valueOf of whole numbers and
    // so have scale zero. Wager and prize are both 10 and the multiplier is 100, and each is
    // passed as its own field. index 0 with total 1 gives the single-game case, and
    // CurrencyViewCurrency.Points selects the points form.
    PokerBetDetailsGameItem(
        game = PokerGameItem(
            cardList = listOf(
                PokerPlayingCard(PlayingCard.A1, true),
                PokerPlayingCard(PlayingCard.A1, true),
                PokerPlayingCard(PlayingCard.A1, true),
                PokerPlayingCard(PlayingCard.A1, true),
                PokerPlayingCard(PlayingCard.A1, true),
            ),
            winningCombination = PokerCombinationEnum.POKER_FLUSH,
            multiplier = BigDecimal.valueOf(100),
            wager = BigDecimal.valueOf(10),
            prize = BigDecimal.valueOf(10),
        ),
        index = 0,
        total = 1,
        valueColor = Color(0xFFDEE3EA),
        labelColor = Color(0xFFC2C7CE),
        currency = CurrencyViewCurrency.Points
    )
}
