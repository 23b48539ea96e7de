/*
 * Offers a currency badge and a lambda that renders PokerGameContent from sample data. That data
 * is a list of combination rows, a ShowingResult game state, normal animation timings and normal
 * turbo mode. The badge matches the bottom bar badge in shape, colours and font size. Nothing is
 * wrapped in remember, so every invocation builds the combination list, cards and BigDecimal
 * amounts again.
 */
package com.belbetec.game.poker.screen.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.R
import com.belbetec.game.poker.screen.model.PokerAnimationTimings
import com.belbetec.game.poker.screen.model.PokerCombination
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameSummary
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.model.PokerScreenState
import com.belbetec.game.poker.screen.model.PokerTurboMode
import java.math.BigDecimal

@Suppress("ktlint:standard:function-naming")
object PokerGameContentLambdas {
    /**
     * Unlike PokerBottomBarLambdas.currencyBadge, this shows it.currency without uppercasing, so
     * "usd" stays "usd". The font is referenced through the full com.belbetec.design.R path
     * because the unqualified R imported here is the poker module's. That R is the one used for
     * the combination strings below.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val currencyBadge:
        @Composable
        (currency: CurrencyViewCurrency.Currency) -> Unit =
        @Composable { it ->
            Badge(
                modifier = Modifier,
                backgroundColor = Color.White,
                shape = RoundedCornerShape(2.dp),
                text = it.currency,
                style =
                    TextStyle(
                        color = Color(0xFF2C3137),
                        fontSize = 6.nonScaledSp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_bold)),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
        }

    /**
     * Typed as a no-argument composable, so it can be invoked directly within any composition.
     * Unlike the screen lambdas in PokerActivityContentLambdas, it passes no theme, window size or
     * action callback. It passes only combinations, game state, timings and turbo mode.
     */
    @Suppress("ktlint:standard:backing-property-naming")
    internal val gameContentPreview:
        @Composable
        () -> Unit =
        @Composable {
            // All twelve combination entries use combination value 2 and the combination_high_pair
            // string, so they differ only in type. Each type appears once, from POKER_NO_PAIR
            // through POKER_FOUR_SEVENS. The ShowingResult state takes the positional values 1, 1,
            // "--" and a trailing true. Its summary has round id 1, five identical cards, a bet of
            // 30 and a win of 10. Timings and turbo mode are both the Normal variants.
            PokerGameContent(
                combinations =
                    listOf(
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_NO_PAIR,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_PAIR_10_OR_LESS,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_PAIR_JACK_OR_HIGHER,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_FLUSH,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_STRAIGHT,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_TWO_PAIR,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_FOUR_OF_A_KIND,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_FULL_HOUSE,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_THREE_OF_A_KIND,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_STRAIGHT_FLUSH,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_ROYAL_FLUSH,
                        ),
                        PokerCombination(
                            combination = 2,
                            textId = R.string.combination_high_pair,
                            type = PokerCombinationEnum.POKER_FOUR_SEVENS,
                        ),
                    ),
                gameState =
                    PokerScreenState.ShowingResult(
                        1,
                        1,
                        "--",
                        PokerGameSummary(
                            roundId = 1,
                            handCards = List(5) { PokerPlayingCard(PlayingCard.A1, true) },
                            betAmount = BigDecimal(30),
                            winAmount = BigDecimal(10),
                            currency = CurrencyViewCurrency.Currency(),
                        ),
                        true,
                    ),
                animationTimings = PokerAnimationTimings.PokerAnimationTimingsNormal,
                turboMode = PokerTurboMode.Normal,
            )
        }
}
