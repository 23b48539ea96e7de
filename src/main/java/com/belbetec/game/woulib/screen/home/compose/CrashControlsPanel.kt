/*
 * Renders a crash-game control strip in two equal halves: the left holds a wager stepper and an
 * auto play switch, and the right holds the action button and an auto cash out chip. The panel
 * keeps no game values of its own. Wager, auto play and auto cash out come in as parameters, and
 * every change goes out through callbacks, so the display changes only when the caller recomposes
 * with new values. Tapping the chip sets a local flag that shows AutoCashOutEditDialog. The dialog
 * edits a text copy of the value, checks it against the min and max, and on OK passes the parsed
 * number to onAutoCashOutCommited before closing.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.component.stepper.NewStepper
import com.belbetec.design.component.stepper.StepperPointsContent
import com.belbetec.design.component.stepper.StepperPointsContentSettings
import com.belbetec.design.mb.component.switch2.Switch2
import com.belbetec.design.mb.component.switch2.innerShadow
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import java.math.BigDecimal

/**
 * The enabled flag gates the stepper, the switch, and the chip's click and colours, but it is not
 * passed to CrashActionButtonWrapper. minAutoCashOutValue and maxAutoCashOutValue are inclusive
 * bounds, used both to filter presets and to validate what is typed in the dialog.
 */
@Composable
fun CrashControlsPanel(
    actionButtonState: CrashActionButtonState,
    index: Int,
    currency: CurrencyViewCurrency,
    enabled: Boolean,
    wager: BigDecimal,
    autoPlayEnabled: Boolean,
    autoCashOut: BigDecimal,
    autoCashOutPresets: List<BigDecimal>,
    minAutoCashOutValue: BigDecimal,
    maxAutoCashOutValue: BigDecimal,
    onWagerDecreased: () -> Unit,
    onWagerIncreased: () -> Unit,
    onAutoCashOutCommited: (BigDecimal) -> Unit,
    onActionButtonClicked: (actionButtonPerCent: BigDecimal) -> Unit,
    onAutoPlayEnabled: (Boolean) -> Unit
) {
    // Local UI state only: the chip's click sets it to true, and the dialog's dismiss callback is
    // the only path that sets it back to false.
    var showAutoCashOutDialog by remember { mutableStateOf(false) }
    Row(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Both columns use weight(1f), so after the 4dp gap between them each column gets half of
        // the remaining width.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(
                    MaterialTheme.colorScheme.surfaceContainerHigh, shape = RoundedCornerShape(
                        size = 12.dp
                    )
                )
                .padding(4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerHighest,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(start = 10.dp, end = 10.dp)
                    .height(56.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The decrease and increase lambdas only forward to the callbacks, so the wager
                // shown is whatever the caller passes next. The content lambda ignores its
                // argument and shows the formatted wager under an upper-cased label.
                NewStepper(
                    Modifier.fillMaxWidth(),
                    { onWagerDecreased() },
                    { onWagerIncreased() },
                    enabled,
                    MaterialTheme.colorScheme.inverseOnSurface,
                    MaterialTheme.colorScheme.primary,
                    MaterialTheme.colorScheme.surfaceContainerHigh
                ) { _ ->
                    StepperPointsContent(wager.toMoneyFormat(),
                        stringResource(com.belbetec.design.R.string.wager)
                            .uppercase(),
                        StepperPointsContentSettings())
                }
            }
            // This row is 28dp tall with 4dp top padding, the same as the auto cash out row on the
            // right, so the two halves line up.
            Row(
                Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .height(28.dp)
                    .background(
                        color = MaterialTheme.colorScheme.surfaceContainerHighest,
                        shape = RoundedCornerShape(8.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label turns primary while auto play is on, matching the switch's checked
                // thumb colour.
                Text("AUTO PLAY".uppercase(),
                    color= if (autoPlayEnabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp), style = MaterialTheme.typography.labelSmall)
                Box(Modifier
                    .padding(end = 2.dp, top = 2.dp, bottom = 2.dp)
                    .width(40.dp)
                    .height(24.dp)
                    .innerShadow(
                        shape = RoundedCornerShape(8.dp),
                        color = Color(0xCB0C0B0B),
                        offsetY = 2.dp,
                        offsetX = 0.dp
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The switch is fully controlled: it shows autoPlayEnabled and reports toggles
                    // through onAutoPlayEnabled, so it only flips once the caller passes the new
                    // value back. Both track colours are transparent, which lets the
                    // inner-shadowed Box behind it serve as the visible track.
                    Switch2(autoPlayEnabled, { onAutoPlayEnabled(it) },
                        Modifier
                            .padding(top = 2.dp, bottom = 2.dp)
                            .fillMaxSize(),
                        enabled = enabled,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colorScheme.primary,
                            checkedTrackColor = Color.Transparent,
                            uncheckedThumbColor = MaterialTheme.colorScheme.onSurface,
                            uncheckedTrackColor = Color.Transparent,
                            uncheckedBorderColor = MaterialTheme.colorScheme.surfaceContainer,
                            checkedBorderColor = MaterialTheme.colorScheme.surfaceContainer
                        ))
                }
            }
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .background(
                    MaterialTheme.colorScheme.surfaceContainerHigh, shape = RoundedCornerShape(
                        size = 12.dp
                    )
                )
                .padding(4.dp)
        ) {
            // The click sends the autoCashOut parameter this panel was composed with, as the
            // actionButtonPerCent argument. A value typed in the dialog counts only after the
            // caller commits it and recomposes the panel with it.
            CrashActionButtonWrapper(actionButtonState, index, currency) {
                onActionButtonClicked(autoCashOut)
            }
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth()
                    .height(28.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // height(28.dp) followed by wrapContentHeight centres the text vertically, and
                // TextAlign.Center centres it across the weighted width.
                Text(
                    text = "AUTO CASH OUT",
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .background(
                            MaterialTheme.colorScheme.surfaceContainerHighest,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .height(28.dp)
                        .weight(1f)
                        .wrapContentHeight(),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelSmall.copy(textAlign = TextAlign.Center)
                )
                val enabledBackground = MaterialTheme.colorScheme.primary
                val disabledBackground = MaterialTheme.colorScheme.surfaceContainerHighest
                // The chip is 48×28dp. wrapContentSize centres the text inside it, and because
                // clip and clickable come after that call, they act on the text's own bounds while
                // the background fills the whole chip. When disabled, clicks are off and the chip
                // switches to the muted background with outline-coloured text.
                Text(
                    text = autoCashOut.toMoneyFormat(),
                    modifier = Modifier
                        .width(48.dp)
                        .height(28.dp)
                        .background(
                            if (enabled) enabledBackground else disabledBackground,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .wrapContentSize()
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(enabled = enabled) { showAutoCashOutDialog = true },
                    style = MaterialTheme.typography.labelMedium,
                    color = if (enabled)
                        MaterialTheme.colorScheme.inverseOnSurface
                    else MaterialTheme.colorScheme.outline
                )
            }
        }
    }

    // The dialog exists only while the flag is true, so its remembered text state is dropped on
    // close and rebuilt from the current autoCashOut on the next open.
    if (showAutoCashOutDialog) {
        // Only offer presets that fall within the allowed range
        val presets = autoCashOutPresets.filter {
            // Bounds are inclusive, and BigDecimal comparison ignores scale, so 50.00 passes a max
            // of 50. With a range of 1.05 to 50, presets [1.0, 2, 100] leave only [2]. The same
            // inclusive test drives isValid in the dialog, so picking any preset shown here
            // enables OK.
            it >= minAutoCashOutValue && it <= maxAutoCashOutValue
        }
        AutoCashOutEditDialog(
            initialValue = autoCashOut,
            minValue = minAutoCashOutValue,
            maxValue = maxAutoCashOutValue,
            presets = presets,
            onValueCommited = onAutoCashOutCommited,
            onDismissRequest = { showAutoCashOutDialog = false }
        )
    }
}

/**
 * Edits the value as text and reports it only on OK. Cancel and any other dismissal just call
 * onDismissRequest without committing anything.
 */
@Composable
private fun AutoCashOutEditDialog(
    initialValue: BigDecimal,
    minValue: BigDecimal,
    maxValue: BigDecimal,
    presets: List<BigDecimal> = emptyList(),
    onValueCommited: (BigDecimal) -> Unit,
    onDismissRequest: () -> Unit
) {
    // For example, an initialValue of 3.0 gives "3" and 1.40 gives "1.4". toPlainString matters
    // after stripTrailingZeros: 100 stripped is 1E+2, which would contain characters the field
    // filter removes, while the plain form stays "100".
    var autoCashOutValue by remember {
        // The field keeps digits and the decimal point only. The initial value and preset picks
        // are written as plain numbers, and typed text is filtered the same way.
        mutableStateOf(initialValue.stripTrailingZeros().toPlainString())
    }
    // toBigDecimalOrNull returns null for text that is not a number, such as an empty field or
    // "1.2.3", which the character filter still lets through. orZero turns that into the non-null
    // value compared below.
    val parsedValue by remember { derivedStateOf { autoCashOutValue.toBigDecimalOrNull().orZero() } }
    // Recomputed whenever the text changes. With a range of 1.05 to 50, "1.04" is invalid, "1.05"
    // and "50" are valid, and "50.01" is invalid. An invalid value marks the field as an error and
    // disables OK.
    val isValid by remember {
        derivedStateOf { parsedValue >= minValue && parsedValue <= maxValue }
    }
    // usePlatformDefaultWidth = false drops the platform dialog width, so the card takes the width
    // allowed by its 24dp side padding and its fill-width field.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        Card(
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
            )
        ) {
            // Only digits and '.' survive, so a minus sign cannot be entered and commas are
            // dropped. For example, typing "1,5" leaves "15", which falls outside a 1.05 to 50
            // range.
            OutlinedTextField(
                value = autoCashOutValue,
                onValueChange = { autoCashOutValue = it.filter { c -> c.isDigit() || c == '.' } },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                label = { Text("AUTO CASH OUT") },
                supportingText = { Text("${minValue.toMoneyFormat()} - ${maxValue.toMoneyFormat()}") },
                isError = !isValid,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Picking a preset only rewrites the field text, so the value is still sent only
                // by OK. With an empty presets list this row shows nothing.
                presets.forEach { preset ->
                    TextButton(onClick = { autoCashOutValue = preset.stripTrailingZeros().toPlainString() }) {
                        Text(preset.toMoneyFormat())
                    }
                }
            }
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.End
            ) {
                TextButton(onClick = onDismissRequest) {
                    Text("CANCEL")
                }
                // Commits before dismissing, so the caller receives parsedValue before the
                // parent's flag clears and the dialog leaves composition. The button is disabled
                // while the value is out of range, so an out-of-range number cannot be committed.
                TextButton(
                    onClick = {
                        onValueCommited(parsedValue)
                        onDismissRequest()
                    },
                    enabled = isValid
                ) {
                    Text("OK")
                }
            }
        }
    }

}

/**
 * Shows the dialog on its own, starting with the text "3", a 1.05 to 50 range and no preset
 * buttons. The callbacks do nothing, so OK and CANCEL have no visible effect here.
 */
@Preview
@Composable
private fun AutoCashOutDialogPreview() {
    MBAppTheme(true) {
        AutoCashOutEditDialog(
            initialValue = 3.0.toBigDecimal(),
            minValue = 1.05.toBigDecimal(),
            maxValue = 50.toBigDecimal(),
            presets = emptyList(),
            onValueCommited = { },
            onDismissRequest = { }
        )
    }
}

/**
 * This preview pins the Belbetec palette so the panel renders with that palette's colours.
 */
@Preview
@Composable
private fun ControlPanelPreview() {
        MBAppTheme(
            true,
            provider = object : MBAppThemeProvider {
                // The getter returns BelbetecMaterial3Palette on every read, so anything drawing
                // through this provider gets that palette.
                override val palette: ApplicationMaterial3Palette
                    get() = BelbetecMaterial3Palette
            }
        ) {
            // The chip shows the formatted 1.40, and opening the dialog would start from "1.4",
            // which is inside 1.05 to 50. The preset row stays empty because autoCashOutPresets is
            // empty.
            CrashControlsPanel(
                actionButtonState = CrashActionButtonState.ReadyToPlaceBet(1.0.toBigDecimal()),
                index = 0,
                currency = CurrencyViewCurrency.Points,
                wager = 1.0.toBigDecimal(),
                autoPlayEnabled = true,
                autoCashOut = 1.40.toBigDecimal(),
                minAutoCashOutValue = 1.05.toBigDecimal(),
                maxAutoCashOutValue = 50.toBigDecimal(),
                enabled = true,
                autoCashOutPresets = emptyList(),
                onAutoPlayEnabled = {},
                onWagerDecreased = {},
                onWagerIncreased = {},
                onAutoCashOutCommited = {},
                onActionButtonClicked = {},
            )
        }
}
