/*
 * Previews one result-screen game card: a flush combination titled with the poker_win string,
 * paired with a summary of five cards from getEmptyCardList. The summary has a wager and prize of
 * one each and sits at position 3 among 50 games. The card receives the combination and the
 * summary separately, and both name POKER_FLUSH so they agree.
 */
package com.belbetec.game.poker.screen.ui.result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isZero
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.keyvaluepair.HorizontalKeyValuePair
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.R
import com.belbetec.game.poker.screen.LocalPokerTheme
import com.belbetec.game.poker.screen.model.PokerCombination
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameResult
import com.belbetec.game.poker.screen.model.PokerGameSummary
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.model.getEmptyCardList
import com.belbetec.game.poker.screen.ui.PokerCombinationCompose

import java.math.BigDecimal

@Preview
@Composable
fun ResultPreview() {
    // R here is the poker module's resource class, so titleStringId points into that module's
    // strings. The combination id is 10 and the summary id is -1; neither is looked up in this
    // preview. Wager and prize are BigDecimal.ONE, so money formatting is seen for a single unit.
    // index 3 with totalGames 50 places the card among many games, unlike the single-game header
    // previews.
    PokerGameCard(
        pokerCombination = PokerCombination(
            id = 10,
            titleStringId = R.string.poker_win,
            pokerCombinationEnum = PokerCombinationEnum.POKER_FLUSH,
        ),
        pokerGame = PokerGameSummary(
            id = -1,
            cards = getEmptyCardList(
                amount = 5,
            ),
            pokerCombinationEnum = PokerCombinationEnum.POKER_FLUSH,
            wager = BigDecimal.ONE,
            prize = BigDecimal.ONE,
            currency = CurrencyViewCurrency.Currency(),
        ),
        index = 3,
        totalGames = 50,
    )
}
