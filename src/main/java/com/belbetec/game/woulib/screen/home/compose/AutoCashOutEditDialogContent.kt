/*
 * Renders the body of the auto cash-out dialog: a title, a row of preset chips, a text field, and
 * Cancel/OK buttons. The caller owns all state. The field writes raw text into autoCashOutValue,
 * and isValid and parsedValue are only read back here, so validation and parsing happen outside
 * this function. Each commit path calls onValueCommited before onDismissRequest, so the value is
 * delivered before the dialog closes. Cancel only dismisses.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import java.math.BigDecimal

import com.belbetec.game.woulib.R

/** Card content of the auto cash-out edit dialog. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ColumnScope.AutoCashOutEditDialogContent(
    onValueCommited: (BigDecimal) -> Unit,
    onDismissRequest: () -> Unit,
    presets: List<BigDecimal>,
    autoCashOutValue: MutableState<String>,
    isValid: State<Boolean>,
    parsedValue: State<BigDecimal>,
    minValue: BigDecimal,
    maxValue: BigDecimal,
) {
    // The inner Column adds 16 dp of padding around all content and stacks the sections top to
    // bottom. Each later section adds its own 16 dp top padding for spacing.
    Column(
        modifier = Modifier.padding(16.dp).fillMaxWidth().wrapContentHeight(),
    ) {
        Text(
            text = stringResource(R.string.woulib_autocashout_title),
            style = MaterialTheme.typography.titleLarge,
        )

        // FlowRow wraps chips onto new lines when they exceed the width, with 4 dp gaps both ways.
        // An empty presets list leaves the row with no chips.
        FlowRow(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth().wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Picking a preset commits it right away and closes the dialog
            presets.forEach { preset ->
                SuggestionChip(
                    onClick = {
                        onValueCommited(preset)
                        onDismissRequest()
                    },
                    label = { Text(text = preset.toPlainString()) },
                )
            }
        }

        // The field is controlled: it always shows autoCashOutValue.value, so a rejected edit
        // leaves the previous text on screen.
        OutlinedTextField(
            value = autoCashOutValue.value,
            onValueChange = { value ->
                // Input is capped at 10 characters
                if (value.length <= 10) {
                    // Longer edits are dropped whole, not truncated. For example, pasting 12
                    // characters into an empty field keeps it empty.
                    autoCashOutValue.value = value
                }
            },
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            label = { Text(text = stringResource(R.string.woulib_autocashout_title)) },
            supportingText = {
                if (!isValid.value) {
                    // This text shows only while the input is invalid. toPlainString avoids
                    // scientific notation, so a min of 1.01 and a max of 1E+3 read as "1.01 -
                    // 1000".
                    Text(
                        text = "${minValue.toPlainString()} - ${maxValue.toPlainString()}",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            },
            isError = !isValid.value,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                if (isValid.value) {
                    // The keyboard Done action commits the caller-parsed value and closes the
                    // dialog. While the input is invalid it does nothing, so the dialog stays open
                    // with the error shown.
                    onValueCommited(parsedValue.value)
                    onDismissRequest()
                }
            }),
            singleLine = true,
            maxLines = 1,
        )

        // The buttons are pushed to the end edge with 8 dp between them.
        Row(
            modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextButton(
                onClick = { onDismissRequest() },
            ) {
                Text(text = stringResource(android.R.string.cancel))
            }

            // OK is enabled only while isValid is true. It converts the raw field text with the
            // BigDecimal string constructor rather than reading parsedValue.
            Button(
                onClick = {
                    onValueCommited(BigDecimal(autoCashOutValue.value))
                    onDismissRequest()
                },
                enabled = isValid.value,
            ) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}
