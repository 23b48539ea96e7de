/*
 * Draws the Keno game screen from a single Keno2ViewState. At the top is a grid of the 80 numbers,
 * sized to fit the space left over. Below it, an info strip shows either the current selection and
 * jackpot or the last draw's matches and prize, and a bottom bar holds the bet and play controls.
 * User input goes back only through the onActionTriggered callback as Keno2Action values: number
 * taps become OnNumberSelected, and bottom-bar actions pass through toKenoAction. A few values are
 * kept locally: the grid text style, a copy of the bottom-bar state and the last non-null prize.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalInspectionMode

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.bottombar.BottomBarSettings
import com.belbetec.design.component.bottombar.BottomBarState
import com.belbetec.design.component.bottombar.ButtonColorsPalette
import com.belbetec.design.component.bottombar.BelbetecBottomBarSummary
import com.belbetec.design.component.bottombar.BelbetecGameBottomBarControls
import com.belbetec.design.component.bottombar.PlayButtonState
import com.belbetec.design.component.moneylabel.MoneyRollingWithCurrencyLabel
import com.belbetec.design.component.rollingtext.RollingText
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.keno2.R
import com.belbetec.game.keno2.screen.Keno2Action
import com.belbetec.game.keno2.screen.KenoButtonState
import com.belbetec.game.keno2.screen.KenoGameState
import com.belbetec.game.keno2.screen.model.Keno2ViewState
import com.belbetec.game.keno2.screen.ui.Keno2Theme
import com.belbetec.game.keno2.screen.ui.MainKeno2Theme
import com.belbetec.game.keno2.toBottomBarState
import com.belbetec.game.keno2.toKenoAction
import com.belbetec.game.keno2.toPlayButtonState

import java.math.BigDecimal

import kotlin.math.ceil
import kotlin.math.min

import kotlinx.collections.immutable.ImmutableList

/**
 * Milliseconds for the scale-in of the prize row in KenoDrawInfo, the only use shown here.
 */
const val DRAW_RESULT_ANIMATION_DURATION = 300

/**
 * Root column. The grid box takes all height left after the fixed 55dp info strip and the 110dp
 * bottom bar.
 */
@Composable
fun Keno2GameScreen(
    viewState: Keno2ViewState,
    onActionTriggered: (Keno2Action) -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(MainKeno2Theme.backgroundColor),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // weight(1f) gives this box whatever height the fixed-height section below leaves, and the
    // 16dp padding shrinks the bounds that BoxWithConstraints then measures.
    Box(
        Modifier
            .weight(1f)
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        BoxWithConstraints {
            // Keyed on both bounds, so the grid settings are recomputed only when the available
            // size changes; a 360 by 500 dp area gives buttons of min(45, 50) = 45dp.
            val kenoGridSettings = remember(maxWidth, maxHeight) {
                calculateGameScreenSettings(maxWidth, maxHeight)
            }
            KenoGameGrid(
                modifier = Modifier.fillMaxSize(),
                gameGridSettings = kenoGridSettings,
                numbersStates = viewState.numbersStates,
                onActionTriggered = onActionTriggered,
            )
        }
    }

    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            Modifier.height(55.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // A result being shown wins. Otherwise, while picking numbers, the previous round's
            // prevResults is used if it is not null. Any other state, or a null prevResults, falls
            // through to the selection info.
            val drawResult = viewState.gameState as? KenoGameState.ShowingDrawResult
                ?: (viewState.gameState as? KenoGameState.PickingNumbers)?.prevResults
            if (drawResult != null) {
                KenoDrawInfo(
                    drawResult = drawResult,
                    currency = viewState.balance.currencyInfo.currency,
                )
            } else {
                KenoSelectionInfo(viewState = viewState)
            }
        }

        // A null numberOfDrawsSelected is treated as 0, which keeps the summary hidden and picks
        // the zero form of the draws plural label.
        BottomGameBar(
            modifier = Modifier.height(110.dp),
            numberOfDraws = viewState.numberOfDrawsSelected ?: 0,
            bottomBarState = viewState.toBottomBarState(),
            playButtonState = viewState.toPlayButtonState(),
            onActionTriggered = onActionTriggered,
        )
    }
}

/**
 * Stacks an optional summary of total wager and prize above the always-visible bet controls; the
 * summary appears only when more than one draw is selected.
 */
@Composable
fun BottomGameBar(
    modifier: Modifier = Modifier,
    numberOfDraws: Int,
    bottomBarState: BottomBarState,
    playButtonState: PlayButtonState,
    onActionTriggered: (Keno2Action) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        // The lambdas return the full height, so the summary slides in from, and out to, one full
        // height below its own bounds; with one draw or none it is removed.
        AnimatedVisibility(
            visible = numberOfDraws > 1,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
        ) {
            // A local copy of the bar state, first taken when the summary enters. The
            // LaunchedEffect refreshes it after each change. Because effects run after
            // composition, the summary shows the old state for the frame in which a new one
            // arrives.
            val normalState = remember { mutableStateOf(bottomBarState) }

            LaunchedEffect(bottomBarState) {
                normalState.value = bottomBarState
            }

            BelbetecBottomBarSummary(
                bottomBarState = normalState.value,
                totalBetLabel = stringResource(com.belbetec.playerapp.base.R.string.total_wager)
                    .uppercase(),
                prizeLabel = stringResource(R.string.total_prize).uppercase(),
            )
        }
        // The controls get the live bottomBarState directly rather than the copy. Each bar action
        // is turned into a Keno2Action by toKenoAction before it reaches the screen callback, and
        // LocalInspectionMode is true when rendered in a design-time preview.
        BelbetecGameBottomBarControls(
            bottomBarState = bottomBarState,
            playButtonState = playButtonState,
            onActionTriggered = { onActionTriggered(it.toKenoAction()) },
            activeButtonContent = playButtonText,
            isPreviewMode = LocalInspectionMode.current,
            settings = BottomBarSettings(
                drawLabel = pluralStringResource(
                    R.plurals.numberOfTurns,
                    numberOfDraws,
                ).uppercase(),
                betLabel = stringResource(R.string.per_turn).uppercase(),
                buttonColorsPalette = object : ButtonColorsPalette() {
                    // Only the Active play button takes the game's accent colour; every other
                    // button state keeps the colour from the base palette.
                    @Composable
                    override fun get(playButtonState: PlayButtonState): Color {
                        return if (playButtonState == PlayButtonState.Active) {
                            MainKeno2Theme.accent
                        } else {
                            super.get(playButtonState)
                        }
                    }
                },
            ),
        )
    }
}

/**
 * Lays out numbers 1 to 80 in rows of buttonsPerRow. A final row shorter than buttonsPerRow is
 * centred, while full rows are spread evenly.
 */
@Composable
fun KenoGameGrid(
    modifier: Modifier = Modifier,
    gameGridSettings: GameGridSettings,
    numbersStates: ImmutableList<KenoButtonState>,
    onActionTriggered: (Keno2Action) -> Unit,
) {
    // The style is built on the first composition only and then kept. Its font size comes from the
    // button size at that moment, so a 45dp button gives 45 / 2.5 = 18 via nonScaledSp, and later
    // settings changes do not resize the text.
    var textStyle: TextStyle? by remember { mutableStateOf(null) }

    if (textStyle == null) {
        val fontSize = (gameGridSettings.buttonSize.value / 2.5).nonScaledSp
        val lineHeight = 16.3.nonScaledSp

        textStyle = TextStyle(
            color = Keno2Theme.colors.kenoNumberTheme.textColor,
            fontSize = fontSize,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_bold)),
            lineHeight = lineHeight,
            letterSpacing = 0.2.nonScaledSp,
        )
    }

    // One modifier is shared by every button and rebuilt only when the settings change. The
    // padding comes after size, so the drawn circle is buttonSize minus twice the padding: 45dp
    // gives 41dp.
    val buttonModifier = remember(gameGridSettings) {
        Modifier
            .size(gameGridSettings.buttonSize)
            .padding(gameGridSettings.buttonPadding)
    }

    // The grid holds the 80 Keno numbers
    val rows = ceil(80 / gameGridSettings.buttonsPerRow.toFloat()).toInt()
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // With 8 per row this gives ceil(80 / 8) = 10 rows; with 7 per row it would give
        // ceil(11.43) = 12 rows.
        for (row in 1..rows) {
            // This counts the numbers still to be placed from this row on. With 7 per row, row 12
            // gets 80 - 77 = 3, which selects the centred arrangement below.
            val buttonsToCreate =
                80 - (row - 1) * gameGridSettings.buttonsPerRow
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = if (buttonsToCreate >= gameGridSettings.buttonsPerRow) {
                    Arrangement.SpaceEvenly
                } else {
                    Arrangement.Center
                },
                verticalAlignment = Alignment.Top,
            ) {
                // For full rows the min caps the count at buttonsPerRow; only the last row can
                // place fewer.
                for (button in 1..min(buttonsToCreate, gameGridSettings.buttonsPerRow)) {
                    // Numbers are 1-based across rows: with 8 per row, row 2, button 3 is 11. The
                    // state is read at index number - 1, so numbersStates needs at least 80
                    // entries.
                    val number = (row - 1) * gameGridSettings.buttonsPerRow + button
                    // The tap lambda is remembered per number, so each button gets the same lambda
                    // instance across recompositions.
                    KenoNumberButton(
                        modifier = buttonModifier,
                        number = number,
                        state = numbersStates[number.dec()],
                        onSelected = remember(number) {
                            {
                                onActionTriggered(Keno2Action.OnNumberSelected(number))
                            }
                        },
                        textStyle = textStyle!!,
                    )
                }
            }
        }
    }
}

/**
 * Draws one number as a circle whose fill, border colour and border width come from its state.
 */
@Composable
fun KenoNumberButton(
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    number: Int,
    state: KenoButtonState,
    onSelected: () -> Unit,
) {
    // Win uses the same fill as Draw but adds the stroke colour and a 4dp border. Unchecked and
    // Draw use a transparent border, so their 2dp width draws nothing visible.
    val (backgroundColor, borderStrokeColor, borderWidth) = when (state) {
        KenoButtonState.Unchecked -> Triple(
            Keno2Theme.colors.kenoNumberTheme.unselectedBackgroundColor,
            Color.Transparent,
            2.dp,
        )
        KenoButtonState.Checked -> Triple(
            Keno2Theme.colors.kenoNumberTheme.selectedBackgroundColor,
            Keno2Theme.colors.kenoNumberTheme.borderStrokeColor,
            2.dp,
        )
        KenoButtonState.Draw -> Triple(
            Keno2Theme.colors.kenoNumberTheme.drawBackgroundColor,
            Color.Transparent,
            2.dp,
        )
        KenoButtonState.Win -> Triple(
            Keno2Theme.colors.kenoNumberTheme.drawBackgroundColor,
            Keno2Theme.colors.kenoNumberTheme.borderStrokeColor,
            4.dp,
        )
    }

    // The clip comes before background, border and clickable, so the fill and the touch ripple
    // stay within the circle. The button is clickable in every state, and each tap is passed on
    // as-is.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(
                backgroundColor,
            )
            .border(
                width = borderWidth,
                color = borderStrokeColor,
                shape = CircleShape,
            )
            .clickable {
                onSelected()
            },
        contentAlignment = Alignment.Center,
    ) {
        // A single line keeps two-digit numbers from wrapping inside small buttons.
        Text(
            text = number.toString(),
            maxLines = 1,
            style = textStyle,
        )
    }
}

/**
 * Shows how many numbers are picked, or a prompt when none are, and shows a jackpot row while the
 * jackpot is positive.
 */
@Composable
fun KenoSelectionInfo(
    modifier: Modifier = Modifier,
    viewState: Keno2ViewState,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The count serves as both the plural quantity and the format argument, so 3 picked
        // numbers selects the form for 3 and prints 3.
        val numberOfPicked = viewState.selectedNumbers
        val textStyle = TextStyle(
            color = MainKeno2Theme.textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
            letterSpacing = 0.4.sp,
            textAlign = TextAlign.Center,
            lineHeight = 16.sp,
        )
        // A count of zero, or anything not above zero, shows the fixed prompt instead of the
        // rolling count.
        if (numberOfPicked > 0) {
            RollingText(
                text = pluralStringResource(
                    R.plurals.numbersSelected,
                    numberOfPicked,
                    numberOfPicked,
                ),
                style = textStyle,
            )
        } else {
            Text(
                text = stringResource(R.string.select_up_to_10_numbers),
                style = textStyle,
            )
        }
        // The row scales in when the jackpot rises above zero and scales out when it falls to zero
        // or below.
        AnimatedVisibility(
            visible = viewState.jackpot > BigDecimal.ZERO,
            enter = scaleIn(),
            exit = scaleOut(),
        ) {
            Row(
                modifier = Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                Text(
                    text = stringResource(R.string.jackpot),
                    style = TextStyle(
                        color = MainKeno2Theme.textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                        letterSpacing = 0.2.sp,
                        lineHeight = 16.sp,
                    ),
                )

                Spacer(Modifier.width(4.dp))

                // currencyContent is an empty lambda, so nothing is drawn in that slot beside the
                // formatted jackpot.
                MoneyRollingWithCurrencyLabel(
                    horizontal = Arrangement.SpaceAround,
                    vertical = Alignment.CenterVertically,
                    money = viewState.jackpot.toMoneyFormat(),
                    currency = viewState.jackpotCurrency,
                    moneyTextStyle = TextStyle(
                        color = Color(0xFFF2F0EF),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_bold)),
                        letterSpacing = 0.4.sp,
                        lineHeight = 16.sp,
                    ),
                    currencyContent = {},
                )
            }
        }
    }
}

/**
 * Shows how many bet numbers were matched, then a result row that appears once a prize value is
 * known.
 */
@Composable
fun KenoDrawInfo(
    modifier: Modifier = Modifier,
    drawResult: KenoGameState.ShowingDrawResult,
    currency: CurrencyViewCurrency,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The plural form is picked by the matched count, and both counts are format arguments, so
        // 3 matched out of 5 bet passes 3, 3, 5.
        RollingText(
            text = pluralStringResource(
                R.plurals.numbersMatched,
                drawResult.matched.size,
                drawResult.matched.size,
                drawResult.bet.size,
            ),
            style = TextStyle(
                color = MainKeno2Theme.textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                letterSpacing = 0.4.sp,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
            ),
        )

        // The row is shown only while prize is non-null. Its entry scale lasts
        // DRAW_RESULT_ANIMATION_DURATION, and its exit uses the default scaleOut.
        AnimatedVisibility(
            visible = drawResult.prize != null,
            enter = scaleIn(
                animationSpec = tween(
                    durationMillis = DRAW_RESULT_ANIMATION_DURATION,
                ),
            ),
            exit = scaleOut(),
        ) {
            // We need to save prize from previous state to show it after result is reset
            val memorizedPrize = remember {
                // The content is first composed only once prize is non-null, so the initial value
                // is that prize; the ZERO fallback only satisfies the non-null type.
                mutableStateOf(drawResult.prize ?: BigDecimal.ZERO)
            }
            // Save prize from current state if it's not null
            if (drawResult.prize != null) {
                memorizedPrize.value = drawResult.prize
            }

            Row(
                modifier = Modifier.padding(top = 6.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = if (memorizedPrize.value > BigDecimal.ZERO) {
                        stringResource(com.belbetec.common.R.string.you_won)
                    } else {
                        stringResource(R.string.try_again)
                    },
                    style = TextStyle(
                        color = MainKeno2Theme.textColor,
                        fontSize = 20.12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                        letterSpacing = 0.29.sp,
                        lineHeight = 23.sp,
                    ),
                )

                // The amount and its 6dp gap are added only for a positive prize, so a zero prize
                // shows the text alone.
                if (memorizedPrize.value > BigDecimal.ZERO) {
                    Spacer(Modifier.width(6.dp))
                    MoneyRollingWithCurrencyLabel(
                        horizontal = Arrangement.SpaceAround,
                        vertical = Alignment.CenterVertically,
                        money = memorizedPrize.value.toMoneyFormat(),
                        currency = currency,
                        moneyTextStyle = TextStyle(
                            color = MainKeno2Theme.textColor,
                            fontSize = 20.12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_bold)),
                            letterSpacing = 0.29.sp,
                            lineHeight = 23.sp,
                        ),
                        currencyContent = {},
                    )
                }
            }
        }
    }
}

/**
 * The row width is fixed at 8, and the button size is the smaller of width / 8 and height / 10.
 * Since 8 times 10 is 80, all numbers fit in both directions: a 328 by 400 dp area gives min(41,
 * 40) = 40dp buttons.
 */
private fun calculateGameScreenSettings(maxWidth: Dp, maxHeight: Dp): GameGridSettings {
    return GameGridSettings(
        buttonSize = min(
            maxWidth / 8,
            maxHeight / 10,
        ),
        buttonPadding = 2.dp,
        buttonsPerRow = 8,
    )
}

@Composable
private fun Keno2GameScreenPreview() {
    MBAppTheme {
    }
}
