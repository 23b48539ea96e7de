/*
 * Draws the single action button of a mines game from a MinesActionButtonState, deciding its
 * colors, clickability, texts, currency sign, dimming and loading spinner. The state is read first
 * to pick a background and a foreground color. A rounded Box then paints the background and
 * attaches a click handler only when PlaceBet or CashOut is Available. Inside, a Column stacks a
 * top line (a short message or an amount with a currency sign) above an uppercase label, and a
 * spinner is laid over it for the in-progress states. The composable keeps no state of its own:
 * every output is derived from the passed state and the theme, and a dark-theme preview shows the
 * Spectating case.
 */
package com.belbetec.design.mb.component.minesactionbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.mb.component.currency.CurrencySign
import com.belbetec.design.mb.component.currency.CurrencySignStyle
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.LocalMBCustomPalette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import java.math.BigDecimal

/**
 * Which callback can fire is decided only by the state: onPlaceBetClicked needs PlaceBet with
 * Available and onCashOutClicked needs CashOut with Available; in every other state no clickable
 * modifier is attached, so taps do nothing.
 */
@Composable
fun MinesActionButton(
    state: MinesActionButtonState,
    onPlaceBetClicked: () -> Unit,
    onCashOutClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background depends on the outer state type and, for PlaceBet and CashOut, on the inner
    // State as well; PlaceBet stays on primary even while InProgress or Set, whereas CashOut uses
    // its own cashOut color only while Available and falls back to the neutral surface otherwise.
    val backgroundColor =
        when (state) {
            is MinesActionButtonState.BlownAway ->
                LocalMBCustomPalette.current.errorContainer

            is MinesActionButtonState.YouWon ->
                LocalMBCustomPalette.current.success

            is MinesActionButtonState.Spectating ->
                MaterialTheme.colorScheme.surfaceContainerHighest

            is MinesActionButtonState.PlaceBet ->
                when (state.state) {
                    // A bet that is not available gets the same neutral surface as Spectating, so
                    // it reads as inactive and is told apart only by its texts.
                    MinesActionButtonState.State.NotAvailable ->
                        MaterialTheme.colorScheme.surfaceContainerHighest

                    MinesActionButtonState.State.Available,
                    MinesActionButtonState.State.InProgress,
                    MinesActionButtonState.State.Set,
                    ->
                        MaterialTheme.colorScheme.primary
                }

            is MinesActionButtonState.CashOut ->
                when (state.state) {
                    MinesActionButtonState.State.NotAvailable ->
                        MaterialTheme.colorScheme.surfaceContainerHighest

                    // This is the only branch that uses the custom cashOut color; for example,
                    // CashOut with InProgress drops back to surfaceContainerHighest.
                    MinesActionButtonState.State.Available ->
                        LocalMBCustomPalette.current.cashOut

                    MinesActionButtonState.State.InProgress,
                    MinesActionButtonState.State.Set,
                    ->
                        MaterialTheme.colorScheme.surfaceContainerHighest
                }
        }

    // The foreground color is paired with the background chosen above and is reused for both text
    // lines, most currency-sign colors and the PlaceBet spinner, so a change here recolors all of
    // them at once.
    val foregroundColor =
        when (state) {
            is MinesActionButtonState.BlownAway ->
                LocalMBCustomPalette.current.onErrorContainer

            is MinesActionButtonState.YouWon ->
                MaterialTheme.colorScheme.onPrimary

            // Spectating is matched by equality rather than with is; this works because it is used
            // as a single value, as the preview shows.
            MinesActionButtonState.Spectating ->
                MaterialTheme.colorScheme.onSurfaceVariant

            is MinesActionButtonState.PlaceBet ->
                when (state.state) {
                    MinesActionButtonState.State.NotAvailable ->
                        MaterialTheme.colorScheme.onSurfaceVariant

                    MinesActionButtonState.State.Available,
                    MinesActionButtonState.State.InProgress,
                    MinesActionButtonState.State.Set,
                    ->
                        MaterialTheme.colorScheme.onPrimary
                }

            is MinesActionButtonState.CashOut ->
                when (state.state) {
                    MinesActionButtonState.State.NotAvailable ->
                        MaterialTheme.colorScheme.onSurfaceVariant

                    MinesActionButtonState.State.Available ->
                        MaterialTheme.colorScheme.onSurface

                    MinesActionButtonState.State.InProgress,
                    MinesActionButtonState.State.Set,
                    ->
                        MaterialTheme.colorScheme.onSurfaceVariant
                }
        }

    // The safe cast yields null for any other state type, and null never equals Available, so both
    // flags are false for BlownAway, YouWon and Spectating.
    val isPlaceClickable =
        (state as? MinesActionButtonState.PlaceBet)?.state == MinesActionButtonState.State.Available
    val isCashOutClickable =
        (state as? MinesActionButtonState.CashOut)?.state == MinesActionButtonState.State.Available
    Box(
        modifier =
            modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp),
                ).let {
                    // Wrapping the condition in let keeps one modifier chain whether or not
                    // clickable is added; the clickable comes after background, so it sits on the
                    // already painted rounded area.
                    if (isPlaceClickable) {
                        it.clickable {
                            onPlaceBetClicked()
                        }
                    } else {
                        it
                    }
                }.let {
                    if (isCashOutClickable) {
                        it.clickable {
                            onCashOutClicked()
                        }
                    } else {
                        it
                    }
                },
        contentAlignment = Alignment.Center,
    ) {
        // Content is drawn at half opacity only for PlaceBet InProgress, PlaceBet Set and CashOut
        // InProgress; CashOut Set and every NotAvailable state stay fully opaque and rely on their
        // colors alone, so PlaceBet Set gives 0.5f while CashOut Set gives 1f.
        val contentAlpha =
            if (
                (state as? MinesActionButtonState.PlaceBet)?.state == MinesActionButtonState.State.InProgress ||
                (state as? MinesActionButtonState.CashOut)?.state == MinesActionButtonState.State.InProgress ||
                (state as? MinesActionButtonState.PlaceBet)?.state == MinesActionButtonState.State.Set
            ) {
                0.5f
            } else {
                1f
            }
        // The alpha is set on this Column and not on the Box, so the spinners drawn after it in
        // the same Box are not dimmed.
        Column(
            modifier = Modifier.alpha(contentAlpha),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The top line is a short uppercase message for BlownAway and Spectating and an amount
            // row with a currency sign for YouWon, PlaceBet and CashOut.
            when (state) {
                is MinesActionButtonState.BlownAway ->
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.mines_action_button_try).uppercase(),
                        color = foregroundColor,
                        style = MaterialTheme.typography.labelLarge,
                    )
                is MinesActionButtonState.Spectating ->
                    Text(
                        modifier = Modifier,
                        text = stringResource(R.string.mines_action_button_wait).uppercase(),
                        color = foregroundColor,
                        style = MaterialTheme.typography.labelLarge,
                    )
                is MinesActionButtonState.YouWon ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The prize is formatted with toMoneyFormat whatever its value; unlike the
                        // bet and cash-out amounts, it has no "--" fallback.
                        Text(
                            modifier = Modifier,
                            text = state.prize.toMoneyFormat(),
                            color = foregroundColor,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        // The sign is 13 dp wide for Points and 18 dp for any other currency, the
                        // same rule the CashOut row uses.
                        CurrencySign(
                            currency = state.currency,
                            primaryColor = LocalMBCustomPalette.current.onPrimaryFocus,
                            secondaryColor = foregroundColor,
                            width = if (state.currency == CurrencyViewCurrency.Points) 13.dp else 18.dp,
                            style = CurrencySignStyle.Filled,
                        )
                    }
                is MinesActionButtonState.PlaceBet ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // In every state except NotAvailable the wager is formatted even when it
                        // is zero; only NotAvailable with a wager not above zero shows "--", so a
                        // wager of 0 gives "--" when NotAvailable but a formatted zero when
                        // Available.
                        Text(
                            modifier = Modifier,
                            text =
                                if (state.state != MinesActionButtonState.State.NotAvailable) {
                                    state.wager.toMoneyFormat()
                                } else {
                                    // The > operator on BigDecimal goes through compareTo, so a
                                    // scaled zero such as 0.00 also counts as not above zero and
                                    // shows "--".
                                    if (state.wager > BigDecimal.ZERO) {
                                        state.wager.toMoneyFormat()
                                    } else {
                                        "--"
                                    }
                                },
                            color = foregroundColor,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        // The bet row always shows the Points sign at 13 dp; no currency is read
                        // from the PlaceBet state.
                        CurrencySign(
                            currency = CurrencyViewCurrency.Points,
                            primaryColor =
                                when (state.state) {
                                    // For Available and Set the sign's primary part takes the
                                    // foreground color and its secondary part takes the primary
                                    // color, which is also this button's background in those
                                    // states; NotAvailable and InProgress use onSurfacePress with
                                    // a foreground secondary instead.
                                    MinesActionButtonState.State.NotAvailable -> LocalMBCustomPalette.current.onSurfacePress
                                    MinesActionButtonState.State.Available -> foregroundColor
                                    MinesActionButtonState.State.InProgress -> LocalMBCustomPalette.current.onSurfacePress
                                    MinesActionButtonState.State.Set -> foregroundColor
                                },
                            secondaryColor =
                                when (state.state) {
                                    MinesActionButtonState.State.NotAvailable -> foregroundColor
                                    MinesActionButtonState.State.Available -> MaterialTheme.colorScheme.primary
                                    MinesActionButtonState.State.InProgress -> foregroundColor
                                    MinesActionButtonState.State.Set -> MaterialTheme.colorScheme.primary
                                },
                            width = 13.dp,
                            style = CurrencySignStyle.Filled,
                        )
                    }
                is MinesActionButtonState.CashOut ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The same rule as for the wager applies: "--" appears only when
                        // NotAvailable and cashOutAmount is not above zero; otherwise the amount
                        // is formatted.
                        Text(
                            modifier = Modifier,
                            text =
                                if (state.state != MinesActionButtonState.State.NotAvailable) {
                                    state.cashOutAmount.toMoneyFormat()
                                } else {
                                    if (state.cashOutAmount > BigDecimal.ZERO) {
                                        state.cashOutAmount.toMoneyFormat()
                                    } else {
                                        "--"
                                    }
                                },
                            color = foregroundColor,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        // Every branch of both color choices below returns the same value, so in
                        // practice the cash-out sign colors do not depend on the inner State.
                        CurrencySign(
                            currency = state.currency,
                            primaryColor =
                                when (state.state) {
                                    MinesActionButtonState.State.NotAvailable -> LocalMBCustomPalette.current.onSurfacePress
                                    MinesActionButtonState.State.Available -> LocalMBCustomPalette.current.onSurfacePress
                                    MinesActionButtonState.State.InProgress -> LocalMBCustomPalette.current.onSurfacePress
                                    MinesActionButtonState.State.Set -> LocalMBCustomPalette.current.onSurfacePress
                                },
                            secondaryColor =
                                when (state.state) {
                                    MinesActionButtonState.State.NotAvailable -> foregroundColor
                                    MinesActionButtonState.State.Available -> foregroundColor
                                    MinesActionButtonState.State.InProgress -> foregroundColor
                                    MinesActionButtonState.State.Set -> foregroundColor
                                },
                            width = if (state.currency == CurrencyViewCurrency.Points) 13.dp else 18.dp,
                            style = CurrencySignStyle.Filled,
                        )
                    }
            }
            // The bottom label depends only on the outer state type; the inner State of PlaceBet
            // or CashOut never changes it.
            val text =
                when (state) {
                    is MinesActionButtonState.BlownAway ->
                        stringResource(R.string.mines_action_button_again).uppercase()
                    is MinesActionButtonState.YouWon ->
                        stringResource(R.string.mines_action_button_you_won).uppercase()
                    is MinesActionButtonState.CashOut ->
                        stringResource(R.string.mines_action_button_cashout).uppercase()
                    is MinesActionButtonState.PlaceBet ->
                        stringResource(R.string.mines_action_button_bet).uppercase()
                    is MinesActionButtonState.Spectating ->
                        stringResource(R.string.mines_action_button_next_round).uppercase()
                }
            // labelLarge matches the BlownAway and Spectating top-line messages, so in those
            // states the two lines share one style and differ only in their text.
            Text(
                modifier = Modifier,
                text = text,
                color = foregroundColor,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        // The 24 dp spinner is drawn after the Column inside the Box and is centered by
        // contentAlignment, so it sits on top of the text, which is dimmed to 0.5f in this state.
        if ((state as? MinesActionButtonState.PlaceBet)?.state == MinesActionButtonState.State.InProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = foregroundColor,
            )
        }
        // The cash-out spinner uses the primary color rather than the foreground color; in this
        // state the background is surfaceContainerHighest, and the content underneath is also
        // dimmed.
        if ((state as? MinesActionButtonState.CashOut)?.state == MinesActionButtonState.State.InProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // The preview forces the dark theme with the Belbetec palette and shows the Spectating state,
    // which needs no amount or currency.
    MBAppTheme(
        dark = true,
        provider =
            object : MBAppThemeProvider {
                // The getter returns the Belbetec palette on every read, so the preview always
                // shows that palette whatever theme the device uses.
                override val palette: ApplicationMaterial3Palette
                    get() = BelbetecMaterial3Palette
            },
    ) {
        // The button sets no width or height of its own: its width comes from the passed modifier
        // and its height from its content, so the preview asks for full width.
        MinesActionButton(
            state = MinesActionButtonState.Spectating,
            onPlaceBetClicked = {},
            onCashOutClicked = {},
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
