/*
 * Holds ready-made composable lambdas. One draws the video poker logo image, and two render the
 * full PokerActivityContent screen from fixed sample data. Each is a stored val, so every access
 * returns the same lambda object, and callers invoke it inside their own composition. The two
 * screen lambdas differ in screen state and window size. Both pass an empty action callback, so
 * nothing a user triggers in them has any effect.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.game.poker.R
import com.belbetec.game.poker.screen.mainPokerTheme
import com.belbetec.game.poker.screen.model.PokerGameSummary
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.model.PokerScreenState
import com.belbetec.game.poker.screen.model.PokerViewState
import java.math.BigDecimal

@Suppress("ktlint:standard:function-naming")
object PokerActivityContentLambdas {
    @Suppress("ktlint:standard:backing-property-naming")
    internal val logo: @Composable () -> Unit =
        @Composable {
            // painterResource loads the drawable from the poker module's resources. The
            // contentDescription string is what accessibility services read aloud for the image.
            Image(
                painter = painterResource(R.drawable.logo_video_poker),
                contentDescription = "Video Poker Logo",
            )
        }

    @Suppress("ktlint:standard:backing-property-naming")
    internal val readyToPlayPreview: @Composable () -> Unit =
        @Composable {
            // Uses a default-constructed BalancesState with the ReadyToPlay state, laid out in a
            // 360 by 640 dp window. The ShowingResult lambda below uses a 720 by 1080 dp window.
            PokerActivityContent(
                viewState =
                    PokerViewState(
                        balance = BalancesState(),
                        screenState = PokerScreenState.ReadyToPlay,
                    ),
                colorTheme = mainPokerTheme,
                windowSizeInfo =
                    WindowSizeInfo(
                        width = 360.dp,
                        height = 640.dp,
                    ),
                onActionTriggered = {},
            )
        }

    @Suppress("ktlint:standard:backing-property-naming")
    internal val showingResultPreview: @Composable () -> Unit =
        @Composable {
            // The summary holds five identical cards, a wager of 30 and a prize of 10. BigDecimal
            // built from an Int holds these whole amounts exactly. The positional values 1, 1,
            // "--" and the trailing true are passed to ShowingResult as they stand.
            PokerActivityContent(
                viewState =
                    PokerViewState(
                        balance = BalancesState(),
                        screenState =
                            PokerScreenState.ShowingResult(
                                1,
                                1,
                                "--",
                                PokerGameSummary(
                                    id = 1,
                                    cardList = List(5) { PokerPlayingCard(PlayingCard.A1, true) },
                                    wager = BigDecimal(30),
                                    prize = BigDecimal(10),
                                    currency = CurrencyViewCurrency.Currency(),
                                ),
                                true,
                            ),
                    ),
                colorTheme = mainPokerTheme,
                windowSizeInfo =
                    WindowSizeInfo(
                        width = 720.dp,
                        height = 1080.dp,
                    ),
                onActionTriggered = {},
            )
        }
}
