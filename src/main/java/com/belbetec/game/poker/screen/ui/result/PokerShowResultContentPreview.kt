/*
 * Previews the result content for a single game played in points: five cards, a flush, a wager of
 * 100, a multiplier of 10 and a prize of 10. The file imports three resource classes. The design
 * one is aliased as DsR and the poker one as PokerR, so each stays distinct from the common R.
 */
package com.belbetec.game.poker.screen.ui.result

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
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
import com.belbetec.common.R
import com.belbetec.design.R as DsR
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.R as PokerR
import com.belbetec.game.poker.screen.LocalPokerTheme
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameItem
import com.belbetec.game.poker.screen.model.PokerPlayingCard

import java.math.BigDecimal

@Preview
@Composable
fun ContentPreview() {
    // The list holds five copies of PlayingCard.A1, each flagged selected. Named arguments make
    // the flag explicit here, where the game-item preview passes it positionally.
    val cardList = listOf(
        PokerPlayingCard(playingCard = PlayingCard.A1, isSelected = true),
        PokerPlayingCard(playingCard = PlayingCard.A1, isSelected = true),
        PokerPlayingCard(playingCard = PlayingCard.A1, isSelected = true),
        PokerPlayingCard(playingCard = PlayingCard.A1, isSelected = true),
        PokerPlayingCard(playingCard = PlayingCard.A1, isSelected = true)
    )
    // A single PokerGameItem gives the one-game case. The amounts are given independently, so the
    // prize shown is the value passed, not one computed here from wager and multiplier.
    val games = listOf(
        PokerGameItem(
            winningCombination = PokerCombinationEnum.POKER_FLUSH,
            cardList = cardList,
            wager = BigDecimal.valueOf(100),
            multiplier = BigDecimal.valueOf(10),
            prize = BigDecimal.valueOf(10)
        )
    )
    // Currency goes to the content once for the whole list; each PokerGameItem is built without
    // one.
    PokerShowResultContent(currency = CurrencyViewCurrency.Points, games = games)
}
