package com.belbetec.game.soccer.screen.cart.combo.compose

import androidx.compose.runtime.Composable
import com.belbetec.common.config.Market
import com.belbetec.common.config.Sport
import com.belbetec.common.deeplink.SoccerCartType
import com.belbetec.game.soccer.data.manager.cart.CartState
import com.belbetec.game.soccer.data.manager.cart.CartStateCombined
import com.belbetec.playerapp.base.db.entity.SoccerComboBetItem
import java.math.BigDecimal

/**
 * Preview of the combo cart while bets are still being picked, with the footer shown and callbacks
 * that do nothing. The list holds two checked bets, then a Group row, then one unchecked bet, so
 * both checked states and a group break render in one frame. All three bets share the same id,
 * game and group. Because this is a getter, every read builds a new lambda.
 * BigDecimal.valueOf(10.0) and valueOf(10.00) both give 10.0 with scale 1, since the two literals
 * are the same double. BigDecimal.TEN has scale 0, so it matches them under compareTo but not
 * under equals.
 */
internal val ComboBetsCartPreview: @Composable () -> Unit
    get() =
        {
            val uiState =
                CartStateCombined(
                    cartType = SoccerCartType.Combo,
                    stateType = CartState.PickingBets,
                )
            val items =
                listOf(
                    SoccerComboBetUiItem.Bet(
                        bet =
                            SoccerComboBetItem(
                                sport = Sport.Football.value,
                                id = 1,
                                gameId = "UUID",
                                groupId = 1L,
                                groupTitle = "Hello World - Group Title",
                                comment = null,
                                bookingTitle = Market.THREE_WAY_RESULT_SECOND_HALF,
                                receiptNote = "Hello World - Receipt Note",
                                eventTitle1 = "Team Home",
                                eventTitle2 = "Team Away",
                                coeff = BigDecimal.valueOf(10.0),
                                checked = true,
                                errorReason = SoccerComboBetItem.Reason.Default,
                                isLive = true,
                            ),
                    ),
                    SoccerComboBetUiItem.Bet(
                        bet =
                            SoccerComboBetItem(
                                sport = Sport.Football.value,
                                id = 1,
                                gameId = "UUID",
                                groupId = 1L,
                                groupTitle = "Hello World - Group Title",
                                comment = null,
                                bookingTitle = Market.THREE_WAY_RESULT_SECOND_HALF,
                                receiptNote = "Hello World - Receipt Note",
                                eventTitle1 = "Team Home",
                                eventTitle2 = "Team Away",
                                coeff = BigDecimal.valueOf(10.00),
                                checked = true,
                                errorReason = SoccerComboBetItem.Reason.Default,
                                isLive = true,
                            ),
                    ),
                    SoccerComboBetUiItem.Group(
                        coeff = BigDecimal.TEN,
                    ),
                    SoccerComboBetUiItem.Bet(
                        bet =
                            SoccerComboBetItem(
                                sport = Sport.Football.value,
                                id = 1,
                                gameId = "UUID",
                                groupId = 1L,
                                groupTitle = "Hello World - Group Title",
                                comment = null,
                                bookingTitle = Market.THREE_WAY_RESULT_SECOND_HALF,
                                receiptNote = "Hello World - Receipt Note",
                                eventTitle1 = "Team Home",
                                eventTitle2 = "Team Away",
                                coeff = BigDecimal.valueOf(10.00),
                                checked = false,
                                errorReason = SoccerComboBetItem.Reason.Default,
                                isLive = true,
                            ),
                    ),
                )
            SoccerComboBetsCartView(
                uiState = uiState,
                footerVisibility = true,
                items = items,
                onItemClicked = {},
                onBetInfoClicked = {},
            )
        }

/**
 * A single unchecked bet row shown on its own, outside any cart state. The two trailing lambdas
 * are no-ops, so taps have no effect here. Its fields match the cart preview bets except checked,
 * which is false here.
 */
internal val ComboBetItemPreview: @Composable () -> Unit
    get() =
        {
            val bet =
                SoccerComboBetItem(
                    sport = Sport.Football.value,
                    id = 1,
                    gameId = "UUID",
                    groupId = 1L,
                    groupTitle = "Hello World - Group Title",
                    comment = null,
                    bookingTitle = Market.THREE_WAY_RESULT_SECOND_HALF,
                    receiptNote = "Hello World - Receipt Note",
                    eventTitle1 = "Team Home",
                    eventTitle2 = "Team Away",
                    coeff = BigDecimal.valueOf(10.0),
                    checked = false,
                    errorReason = SoccerComboBetItem.Reason.Default,
                    isLive = true,
                )
            SoccerComboBetItemView(bet = bet, {}, {})
        }
