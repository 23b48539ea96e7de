/*
 * Renders the keno pay table: two stepper rows let the player change the number of spots and the
 * wager, and below them a two-column table lists the prize for each possible match count. The
 * composables here keep no state of their own. Every shown value is read from Keno2ViewState, and
 * a stepper tap only sends a Keno2Action through onActionTriggered, so the numbers change only
 * when the caller passes in a new state. KenoPayTable lays out the controls and hands the table to
 * KenoGameResults, which calls CurrencyContent to draw the currency badge beside each prize. A
 * layout modifier that turns content a quarter turn is also defined here.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperAmountContent
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.keno2.R
import com.belbetec.game.keno2.screen.Keno2Action
import com.belbetec.game.keno2.screen.model.Keno2ViewState
import com.belbetec.game.keno2.screen.ui.MainKeno2Theme
import java.math.BigDecimal
import kotlinx.collections.immutable.toPersistentList
import com.belbetec.design.R as DesignR

/**
 * Turns content a quarter turn while making its layout slot match the turned shape. The child is
 * measured with the incoming constraints as they are, so any width limit applies to the unturned
 * width. The parent is then told the swapped size, the child is placed so its centre falls on the
 * centre of that swapped box, and rotate(90f) turns the drawing about the child's own centre.
 */
fun Modifier.vertical() =
    layout { measurable, constraints ->
        // Measure the composable
        val placeable = measurable.measure(constraints)

        // Swap width and height for the rotated layout
        val currentHeight = placeable.height
        val currentWidth = placeable.width

        // Width and height are swapped on purpose, so siblings make room for the turned shape
        // rather than the original one.
        layout(currentHeight, currentWidth) {
            // Worked example for a 100 by 20 child in a 20 by 100 slot: x = -(50 - 10) = -40 and y
            // = -(10 - 50) = 40. The child's centre (50, 10) moves to (10, 50), the centre of the
            // slot, so the turn about that point leaves the content exactly inside the slot.
            placeable.place(
                x = -(currentWidth / 2 - currentHeight / 2),
                y = -(currentHeight / 2 - currentWidth / 2),
            )
        }
    }.rotate(90f)

/**
 * Shows the spots and wager controls above the prize table. It only forwards taps as actions and
 * reads values back from viewState, so a tap shows its effect only after the caller recomposes
 * with the updated state.
 */
@Composable
fun KenoPayTable(
    modifier: Modifier = Modifier,
    viewState: Keno2ViewState,
    onActionTriggered: (Keno2Action) -> Unit,
) {
    // fillMaxSize applies to the caller's modifier, so any size the caller sets is narrowed by it
    // and not replaced.
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        Spacer(modifier = Modifier.height(4.dp))
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.height(24.dp),
                        text = stringResource(id = R.string.number_of_spots),
                        style = TextStyle(
                            color = PayTableColors.textColor,
                            fontSize = 16.nonScaledSp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                            letterSpacing = 0.15.nonScaledSp,
                            lineHeight = 24.nonScaledSp,
                        ),
                    )
                    // The minus and plus buttons only send the decrease and increase actions. No
                    // lower or upper bound on the spot count is checked here, and the text is
                    // payTableWinNumbers as it is in the state.
                    NewStepper(
                        onMinusPressed = { onActionTriggered(Keno2Action.DecreasePayTableWinNumbers) },
                        onPlusPressed = { onActionTriggered(Keno2Action.IncreasePayTableWinNumbers) },
                        enabledIconColor = PayTableColors.stepperIconColor,
                        enabledBackgroundColor = MainKeno2Theme.accent,
                        content = { StepperAmountContent(viewState.payTableWinNumbers.toString(), null) },
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = PayTableColors.dividerColor,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.height(24.dp),
                        text = stringResource(id = DesignR.string.wager),
                        style = TextStyle(
                            color = PayTableColors.textColor,
                            fontSize = 16.nonScaledSp,
                            fontWeight = FontWeight(500),
                            fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                            letterSpacing = 0.15.nonScaledSp,
                            lineHeight = 24.nonScaledSp,
                        ),
                    )
                    // A null payTableWagerSelected shows the literal "N/A" instead of a formatted
                    // amount, so the stepper still renders before a wager has been chosen.
                    NewStepper(
                        onMinusPressed = { onActionTriggered(Keno2Action.DecreasePayTableWager) },
                        onPlusPressed = { onActionTriggered(Keno2Action.IncreasePayTableWager) },
                        enabledIconColor = PayTableColors.stepperIconColor,
                        enabledBackgroundColor = MainKeno2Theme.accent,
                        content = {
                            StepperPointsContent(
                                if (viewState.payTableWagerSelected != null) viewState.payTableWagerSelected.toMoneyFormat() else "N/A",
                                null,
                            )
                        },
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The prize table sits directly under the controls. Its rows depend on the same
        // payTableWinNumbers that the first stepper changes.
        KenoGameResults(viewState)
    }
}

/**
 * Draws a header row with the match and prize titles, then one row per entry of payTablePrizes,
 * each followed by a divider. The position of an entry in the list is taken as the number of
 * matched spots, so the list must be ordered from zero matches upward.
 */
@Composable
private fun KenoGameResults(state: Keno2ViewState) {
    // Both header cells use weight(1f), so they split the width in half, which keeps them lined up
    // with the two weighted cells of every prize row.
    Row(modifier = Modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
                .background(PayTableColors.prizesHeaderBackground)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(
                text = stringResource(R.string.match),
                style = TextStyle(
                    color = PayTableColors.textColor,
                    fontSize = 12.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                    letterSpacing = 0.3.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                ),
            )
        }
        VerticalDivider(
            modifier = Modifier.height(40.dp),
            color = PayTableColors.dividerColor,
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .height(40.dp)
                .background(PayTableColors.prizesHeaderBackground)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Text(
                text = stringResource(DesignR.string.prize),
                style = TextStyle(
                    color = PayTableColors.textColor,
                    fontSize = 12.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                    letterSpacing = 0.3.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                ),
            )
        }
    }
    HorizontalDivider(
        color = PayTableColors.dividerColor,
    )
    // An empty payTablePrizes leaves only the header and its divider. For an n-entry list the rows
    // are labelled 0 through n-1 matches.
    state.payTablePrizes.forEachIndexed { index, prizeValue ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Worked example: the entry at index 3 with payTableWinNumbers 5 reads "3/5",
                // meaning three of five spots matched.
                Text(
                    text = "$index/${state.payTableWinNumbers}",
                    style = TextStyle(
                        color = PayTableColors.textColor,
                        fontSize = 16.nonScaledSp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                        letterSpacing = 0.5.nonScaledSp,
                        lineHeight = 24.nonScaledSp,
                    ),
                )
            }
            VerticalDivider(
                modifier = Modifier.height(40.dp),
                color = PayTableColors.dividerColor,
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Any prize below zero shows "N/A" instead of an amount, while zero is still shown
                // as money. Every row uses the currency from the balance in the state, and
                // MoneyWithCurrencyLabel passes that currency to currencyContent to draw the
                // badge.
                MoneyWithCurrencyLabel(
                    vertical = Alignment.CenterVertically,
                    money = if (prizeValue >= BigDecimal.ZERO) prizeValue.toMoneyFormat() else "N/A",
                    currency = state.balance.currencyInfo.currency,
                    moneyTextStyle = TextStyle(
                        color = PayTableColors.textColor,
                        fontSize = 16.nonScaledSp,
                        fontWeight = FontWeight(400),
                        fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                        letterSpacing = 0.5.nonScaledSp,
                        textAlign = TextAlign.End,
                        lineHeight = 24.nonScaledSp,
                    ),
                    currencyContent = { CurrencyContent(it) },
                    spacing = 6.dp,
                )
            }
        }
        HorizontalDivider(
            color = PayTableColors.dividerColor,
        )
    }
}

/**
 * Draws the currency code as a small white badge with 2 dp corners. Font padding is turned off so
 * the 8 sp text is not given extra height, which would enlarge the badge next to the amount.
 */
@Composable
private fun CurrencyContent(currency: CurrencyViewCurrency.Currency) {
    Badge(
        modifier = Modifier,
        color = Color.White,
        shape = RoundedCornerShape(2.dp),
        text = currency.currency,
        textStyle = TextStyle(
            color = PayTableColors.currencyTextColor,
            fontSize = 8.nonScaledSp,
            fontFamily = FontFamily(Font(DesignR.font.satoshi_bold)),
            platformStyle = PlatformTextStyle(includeFontPadding = false),
        ),
    )
}

/**
 * Shown only in the IDE preview. It builds the state from Keno2ViewState's defaults except for the
 * wager and prize list.
 */
@Composable
@Preview
private fun KenoPayTablePreview() {
    // Builds eleven prizes valued 0 through 10, so the preview shows rows labelled 0 through 10
    // matches and no "N/A" prize, since none is negative.
    val payTable = (0..10).toList().map { BigDecimal(it) }.toPersistentList()
    // The wager of 100 is set, so the stepper shows a formatted amount instead of "N/A". The spots
    // count comes from the state default.
    KenoPayTable(
        viewState = Keno2ViewState(payTableWagerSelected = BigDecimal(100), payTablePrizes = payTable),
        onActionTriggered = {},
    )
}
