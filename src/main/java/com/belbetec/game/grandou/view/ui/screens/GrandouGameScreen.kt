/*
 * Renders the Grandou game screen with Jetpack Compose. It draws everything from one
 * GrandouViewState and reports user input through a single GrandouAction callback.
 * GrandouGameScreen layers the wheel, a win banner, the grid of bet tiles and the bottom bar, and
 * adds a result sheet on top when the view state carries a triggered results event. Every child
 * reads the same viewState, and its gameState decides whether the wheel gets a spin duration,
 * whether the banner appears and whether tiles accept taps. Tile taps become PlacedBet actions,
 * while bottom-bar events are mapped through toGrandouAction before reaching the same callback.
 */
package com.belbetec.game.grandou.view.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.bottombar.BottomBarSettings
import com.belbetec.design.component.bottombar.BottomBarState
import com.belbetec.design.component.bottombar.ButtonColorsPalette
import com.belbetec.design.component.bottombar.BelbetecGameBottomBarControls
import com.belbetec.design.component.bottombar.BelbetecBottomBarSummary
import com.belbetec.design.component.bottombar.PlayButtonState
import com.belbetec.design.component.gameresult.GameVictoryBanner
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.grandou.model.GrandouAction
import com.belbetec.game.grandou.model.GrandouGameState
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.model.GrandouViewState
import com.belbetec.game.grandou.view.ui.toBottomBarState
import com.belbetec.game.grandou.view.ui.toGrandouAction
import com.belbetec.game.grandou.view.ui.toPlayButtonState
import com.belbetec.game.grandou.view.ui.components.bet.BetNumber
import com.belbetec.game.grandou.view.ui.components.sheets.GrandouGameResultBottomSheet
import com.belbetec.game.grandou.view.ui.components.wheel.LuckyWheel
import com.belbetec.game.keno2.screen.ui.screens.playButtonText

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.collections.immutable.ImmutableList

/**
 * The suppression covers the cast of the results event content to ImmutableList<Nothing> further
 * down, which the compiler cannot check.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun GrandouGameScreen(
    paddingValues: PaddingValues,
    viewState: GrandouViewState,
    onActionTriggered: (GrandouAction) -> Unit,
) {
    // The Box draws its children over each other inside paddingValues: first the wheel column,
    // then the bottom column, then the result sheet when present.
    Box(
        modifier = Modifier
            .padding(paddingValues = paddingValues)
    ) {
        // center
        Column(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            // The wheel has weight 1 against the spacer's 0.22, so it takes about 1/1.22 ≈ 82% of
            // the height.
            GameWheel(
                modifier = Modifier.weight(1f),
                viewState = viewState,
                onActionTriggered = onActionTriggered,
            )

            // This reserves the remaining ≈18% below the wheel, so the wheel ends above the lowest
            // part of the screen where the bottom column is drawn over it.
            Spacer(modifier = Modifier.weight(.22f))
        }

        // bottom of screen
        Column {
            // This weighted Box takes whatever height the bottom bar leaves over. Its inner column
            // is aligned to the Box's bottom edge, so the banner and the bet grid sit directly
            // above the bar.
            Box(
                modifier = Modifier.weight(1f)
            ) {

                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                ) {
                    // The weighted spacer absorbs the free height, which pushes the fixed-height
                    // banner and bet grid down.
                    Spacer(modifier = Modifier.weight(1f))

                    // The banner slot is 108.dp only when WinResultBanner emits something. Its
                    // first two early returns emit nothing, so the slot collapses and the bet grid
                    // moves up.
                    WinResultBanner(
                        modifier = Modifier
                            .height(108.dp),
                        viewState = viewState
                    )

                    BetNumbers(
                        modifier = Modifier
                            .height(144.dp)
                            .background(MaterialTheme.colorScheme.background)
                            .padding(top = 8.dp, bottom = 4.dp),
                        viewState = viewState,
                        onActionTriggered = onActionTriggered,
                    )
                }
            }

            // A null draw count falls back to 1, which only affects the plural turn label.
            BottomGameBar(
                numberOfTurns = viewState.numberOfDrawsSelected ?: 1,
                bottomBarState = viewState.toBottomBarState(),
                playButtonState = viewState.toPlayButtonState(),
                onActionTriggered = onActionTriggered
            )
        }

        // The sheet exists only while the results event is in its triggered state, and its content
        // is read as the per-turn details.
        if (viewState.gameResults is StateEventWithContentTriggered<*>) {
            // With no drawResult the sheet is given a total prize of zero rather than null.
            val winning = viewState.drawResult?.totalPrize ?: BigDecimal.ZERO

            GrandouGameResultBottomSheet(
                paddingValues = paddingValues,
                totalWager = viewState.totalWager,
                totalPrize = winning,
                currency = viewState.currency,
                turnsDetails = (viewState.gameResults as StateEventWithContentTriggered<*>).content as ImmutableList<Nothing>,
                onActionTriggered = onActionTriggered,
            )
        }
    }
}

/**
 * Shows the prize banner only while gameState is ShowingDrawResult and the draw paid a nonzero
 * prize. The banner shows the winning number's tile and a "stake x multiplier" line.
 */
@Composable
fun WinResultBanner(
    modifier: Modifier = Modifier,
    viewState: GrandouViewState
) {
    if (viewState.gameState !is GrandouGameState.ShowingDrawResult) {
        return
    }

    // A null or zero prize returns without emitting anything, so nothing takes up space.
    if (viewState.drawResult?.prize.isNullOrZero()) {
        return
    }

    // The !! relies on the check above having returned when drawResult was null, since that leaves
    // prize null too.
    val winning = viewState.drawResult!!.prize

    val winningBet = viewState.drawResult?.winningBet
    // spended is the amount staked on the winning number, looked up in the bets map. It is null
    // when there is no winning bet or no stake on it.
    val spended = winningBet?.let {
        viewState.bets[winningBet]
    }

    // Unlike the earlier returns, this emits an empty Spacer with the caller's modifier, so the
    // 108.dp slot stays reserved even though no banner is drawn.
    if (spended == null || winningBet == null) {
        Spacer(modifier = modifier)
        return
    }

    GameVictoryBanner(
        modifier = modifier
            .padding(horizontal = 16.dp),
        amount = winning,
        currency = viewState.currency,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BetNumber(
                modifier = Modifier
                    .size(24.dp),
                number = winningBet,
                backgroundColor = MaterialTheme.colorScheme.onPrimary,
                contentColor = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.width(4.dp))

            // The multiplier is prize ÷ stake. BigDecimal.divide with only a RoundingMode keeps
            // the prize's scale and rounds HALF_EVEN, and toInt then drops any fraction. For
            // example, a stake of 10.00 and a prize of 60.00 give 6.00, shown as "<10.00
            // formatted> x 6".
            Text(
                text = spended.toMoneyFormat() + " x " + winning.divide(
                    spended,
                    RoundingMode.HALF_EVEN
                )
                    .toInt(),
                color = MaterialTheme.colorScheme.onPrimary,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Passes the last drawn index and a spin duration to LuckyWheel. The duration is wheelRollDuration
 * only while the draw result is being shown, and 0 in every other state.
 */
@Composable
fun GameWheel(
    modifier: Modifier = Modifier,
    viewState: GrandouViewState,
    onActionTriggered: (GrandouAction) -> Unit,
) {
    // numberIndex of the latest draw is passed as the wheel index. It is null when the view state
    // has no drawResult.
    val previousBet = viewState.drawResult?.numberIndex

    val wheelRollDuration = viewState.wheelRollDuration
    val gameState = viewState.gameState
    // The remember is keyed on both the duration and the game state, so it is recomputed whenever
    // either one changes. Inside, it reads viewState.gameState, which is the same value as the
    // key.
    val duration = remember(wheelRollDuration, gameState) {
        when (viewState.gameState) {
            is GrandouGameState.ShowingDrawResult -> viewState.wheelRollDuration
            else -> 0L
        }
    }

    LuckyWheel(
        modifier = modifier
            .fillMaxSize(),
        index = previousBet,
        duration = duration,
        onActionTriggered = onActionTriggered,
    )
}

/**
 * Lays out two rows of equal weight within 144.dp minus its padding. The first row holds two tiles
 * and the second holds five, so the first-row tiles are wider. Every tile reports a tap as
 * PlacedBet carrying that tile's own number.
 */
@Composable
fun BetNumbers(
    modifier: Modifier = Modifier,
    viewState: GrandouViewState,
    onActionTriggered: (GrandouAction) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            GrandouBetNumber(
                number = GrandouNumber.Belbetec,
                gameResultState = viewState
            ) {
                onActionTriggered(GrandouAction.PlacedBet(it))
            }

            GrandouBetNumber(
                number = GrandouNumber.BooBool,
                gameResultState = viewState
            ) {
                onActionTriggered(GrandouAction.PlacedBet(it))
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            GrandouBetNumber(
                number = GrandouNumber.N2,
                gameResultState = viewState
            ) {
                onActionTriggered(GrandouAction.PlacedBet(it))
            }

            GrandouBetNumber(
                number = GrandouNumber.N4,
                gameResultState = viewState
            ) {
                onActionTriggered(GrandouAction.PlacedBet(it))
            }

            GrandouBetNumber(
                number = GrandouNumber.N6,
                gameResultState = viewState
            ) {
                onActionTriggered(GrandouAction.PlacedBet(it))
            }

            GrandouBetNumber(
                number = GrandouNumber.N12,
                gameResultState = viewState
            ) {
                onActionTriggered(GrandouAction.PlacedBet(it))
            }

            GrandouBetNumber(
                number = GrandouNumber.N24,
                gameResultState = viewState
            ) {
                onActionTriggered(GrandouAction.PlacedBet(it))
            }
        }
    }
}

/**
 * A single bet tile whose colours are picked by priority: first the winning number, then a nonzero
 * stake, then the default. Its weight(1f) from RowScope splits the row width equally among the
 * tiles in that row.
 */
@Composable
private fun RowScope.GrandouBetNumber(
    number: GrandouNumber,
    gameResultState: GrandouViewState,
    onClick: (GrandouNumber) -> Unit
) {
    // The stake on this number is null when no bet was placed on it.
    val spended = gameResultState.bets[number]
    // The tile counts as winning whenever the view state's drawResult names this number,
    // regardless of gameState. It therefore stays highlighted for as long as drawResult is kept.
    val winning = gameResultState.drawResult?.winningBet == number

    val textColor: Color
    val backgroundColor: Color
    val backgroundBoderColor: Color

    // Winning overrides the staked style. Only staked, non-winning tiles get a border that differs
    // from their background (primary at 16% alpha), so the other two styles show no visible
    // border.
    if (winning) {
        textColor = MaterialTheme.colorScheme.onPrimary
        backgroundColor = MaterialTheme.colorScheme.primary
        backgroundBoderColor = backgroundColor
    } else {
        if (spended.isNullOrZero()) {
            textColor = MaterialTheme.colorScheme.onSurface
            backgroundColor = MaterialTheme.colorScheme.surfaceContainerHigh
            backgroundBoderColor = backgroundColor
        } else {
            textColor = MaterialTheme.colorScheme.onPrimaryContainer
            backgroundColor = MaterialTheme.colorScheme.primaryContainer
            backgroundBoderColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.16f)
        }
    }

    val shape = RoundedCornerShape(8.dp)
    // The modifier is a var so that clickable can be appended only in the picking state.
    // Background and border share the same 8.dp rounded shape.
    var modifier = Modifier
        .fillMaxSize()
        .weight(1f)
        .background(backgroundColor, shape)
        .border(2.dp, backgroundBoderColor, shape)

    // Tiles accept taps only in PickingNumbers, so a tile cannot be tapped to change a bet in any
    // other game state.
    if (gameResultState.gameState is GrandouGameState.PickingNumbers) {
        modifier = modifier.clickable {
            onClick(number)
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ){
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon appears only for numbers that define an iconId. Others show just their
                // value.
                number.iconId?.let {
                    Icon(
                        modifier = Modifier
                            .size(24.dp),
                        painter = painterResource(it),
                        contentDescription = "Dice icon",
                        tint = textColor,
                    )
                }

                Text(
                    text = number.value.toString(),
                    color = textColor,
                    style = MaterialTheme.typography.headlineSmall
                )
            }

            // The stake label appears only for a nonzero stake and is shown in Points. Its small
            // icon is tinted with the tile background on a circle of the text colour, which
            // inverts the tile's colours.
            if (!spended.isNullOrZero()) {
                val textStyle = MaterialTheme.typography.labelLarge.copy(textColor)

                MoneyWithCurrencyLabel(
                    horizontal = Arrangement.SpaceAround,
                    vertical = Alignment.CenterVertically,
                    money = spended?.toMoneyFormat(),
                    currency = CurrencyViewCurrency.Points,
                    currencyExtra = {
                        Icon(
                            modifier = Modifier
                                .background(textColor, CircleShape)
                                .size(10.dp),
                            painter = painterResource(R.drawable.ic_points_filled_only_p),
                            contentDescription = null,
                            tint = backgroundColor,
                        )
                    },
                    moneyTextStyle = textStyle
                )
            }
        }
    }
}

/**
 * Stacks the controls and the summary in one Box, both aligned to the bottom. The summary is
 * lifted 58.dp so it sits above the controls, and the upper divider at 56.dp separates the two, so
 * changing either offset can make them overlap.
 */
@Composable
fun BottomGameBar(
    numberOfTurns: Int,
    bottomBarState: BottomBarState,
    playButtonState: PlayButtonState,
    onActionTriggered: (GrandouAction) -> Unit,
) {
    Box(
        modifier = Modifier
    ) {
        /*Top controls*/
        HorizontalDivider(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 56.dp),
            color = MaterialTheme.colorScheme.outlineVariant
        )

        // Bottom-bar events are converted with toGrandouAction before reaching the screen's
        // callback. isPreviewMode is true when the composable is rendered by the IDE preview.
        BelbetecGameBottomBarControls(
            modifier = Modifier.align(Alignment.BottomCenter),
            playButtonState = playButtonState,
            onActionTriggered = { onActionTriggered(it.toGrandouAction()) },
            activeButtonContent = playButtonText,
            isPreviewMode = LocalInspectionMode.current,
            bottomBarState = bottomBarState,
            settings = BottomBarSettings(
                drawLabel = pluralStringResource(
                    R.plurals.numberOfTurns,
                    numberOfTurns
                ).uppercase(),
                betLabel = stringResource(R.string.per_bet).uppercase(),
                buttonColorsPalette = object : ButtonColorsPalette() {
                    // Only the Active state is recoloured to the theme's primary color. Every
                    // other state keeps the base palette's colour through super.get.
                    @Composable
                    override fun get(playButtonState: PlayButtonState): Color {
                        return when (playButtonState) {
                            PlayButtonState.Active -> MaterialTheme.colorScheme.primary
                            else -> super.get(playButtonState)
                        }
                    }
                }
            )
        )

        /*Bottom summary*/
        HorizontalDivider(
            modifier = Modifier.align(Alignment.BottomCenter),
            color = MaterialTheme.colorScheme.outlineVariant
        )

        BelbetecBottomBarSummary(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 58.dp),
            bottomBarState = bottomBarState,
            totalBetLabel = stringResource(R.string.total_bet).uppercase(),
            prizeLabel = stringResource(com.belbetec.playerapp.base.R.string.total_prize)
                .uppercase(),
        )
    }
}

/**
 * The preview renders only the bottom bar: Active play button, 3 turns, a default BottomBarState,
 * and an action callback that does nothing.
 */
@Preview
@Composable
private fun GameScreenPreview() {
    // The theme provider supplies the Belbetec Material 3 palette, so the preview shows the same
    // colours the screen reads from MaterialTheme.
    MBAppTheme(
        provider = object : MBAppThemeProvider {
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecMaterial3Palette
        }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp)
        ) {
            BottomGameBar(
                numberOfTurns = 3,
                bottomBarState = BottomBarState(),
                playButtonState = PlayButtonState.Active,
                onActionTriggered = { /* ignore */ }
            )
        }
    }
}
