/*
 * Renders the poker bet-details bottom sheet in the IDE preview with one hand-built bet, so its
 * layout can be checked without a live game or view model. The single preview function builds a
 * PokerBet.PokerBetItem from literal values and passes it, with empty padding, straight to
 * PokerBetDetailsBottomSheet. Nothing else in the file runs.
 */
package com.belbetec.game.poker.screen.ui.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetsTableHeaderDefaults
import com.belbetec.design.component.bet.TopBetItemComposable
import com.belbetec.design.component.bet.TopBetsTableHeader
import com.belbetec.design.component.bottomsheet.BetBottomSheetHeader
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheet
import com.belbetec.design.component.bottomsheet.BetDetailsDefaults
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.screen.LocalPokerTheme
import com.belbetec.game.poker.screen.PokerAction
import com.belbetec.game.poker.screen.model.PokerBet
import com.belbetec.game.poker.screen.model.PokerBetType
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameItem
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.ui.component.PokerBetDetailsGameItem
import com.belbetec.game.poker.screen.ui.component.PokerBetDetailsHeader
import com.belbetec.game.poker.screen.ui.component.PokerBetDetailsSingleGameItem

import java.math.BigDecimal
import java.util.Date

/**
 * Preview entry point. It takes no parameters and holds no state, so each render rebuilds the bet
 * from scratch. The bet's time comes from Date(), so the timestamp shown changes every time the
 * preview is drawn, and any layout that depends on the length of the date text can differ between
 * renders.
 */
@Composable
@Preview
private fun BetDetailsPreview() {
    // The bet is passed positionally, so these values must follow the order of the PokerBetItem
    // constructor. If that constructor swapped two parameters of the same type, such as the
    // strings or the BigDecimal amounts 100 and 200, these values would move without a compile
    // error. The bet holds one game item: five cards, each marked selected, labelled POKER_FLUSH,
    // with a wager of 200 and a prize of 100, so the sheet shows a prize smaller than the wager.
    // PaddingValues() gives zero padding on every side.
    PokerBetDetailsBottomSheet(
        selectedBet = PokerBet.PokerBetItem(
            "John",
            "Doe",
            "John",
            "",
            null,
            BigDecimal(100),
            null,
            BigDecimal(200),
            null,
            CurrencyViewCurrency.Points,
            Date(),
            listOf(
                PokerGameItem(
                    cardList = listOf(
                        PokerPlayingCard(
                            playingCard = PlayingCard.A1,
                            isSelected = true
                        ),
                        PokerPlayingCard(
                            playingCard = PlayingCard.A2,
                            isSelected = true
                        ),
                        PokerPlayingCard(
                            playingCard = PlayingCard.A3,
                            isSelected = true
                        ),
                        PokerPlayingCard(
                            playingCard = PlayingCard.A4,
                            isSelected = true
                        ),
                        PokerPlayingCard(
                            playingCard = PlayingCard.B1,
                            isSelected = true
                        )
                    ),
                    winningCombination = PokerCombinationEnum.POKER_FLUSH,
                    wager = BigDecimal(200),
                    prize = BigDecimal(100),
                    currency = BigDecimal(1),
                )
            )
        ),
        paddingValues = PaddingValues()
    )
}
