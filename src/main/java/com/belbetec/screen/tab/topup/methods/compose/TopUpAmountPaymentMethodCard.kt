/*
 * Shows a card where the user types a top-up amount for one payment method and then continues. The
 * typed text is kept in local remembered state. Each edit is filtered through onlyDigits, stored,
 * and reported upward through action as OnAmountChanged, together with the method and currency. A
 * change of key clears the text. Continuing, by the keyboard Done key or by the button, sends
 * ProceedToTopUp only while state.amountValidation reports valid. The parent is told about focus
 * through onFocusRequested.
 */
package com.belbetec.screen.tab.topup.methods.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.common.phone.onlyDigits
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodState
import com.belbetec.screen.tab.topup.methods.TopUpPaymentType

@Composable
fun TopUpAmountPaymentMethodCard(
    method: TopUpPaymentType,
    currency: String?,
    state: TopUpPaymentMethodState,
    description: String,
    action: (PaymentMethodsAction) -> Unit,
    onFocusRequested: () -> Unit,
    key: Int,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 72.dp)
            .padding(all = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // This is read once per composition. The Done handler and the button's enabled flag both
        // use this snapshot, so they follow the validation the parent last passed down, not the
        // keystroke just typed.
        val amountValidation = state.amountValidation

        // remember keeps the text across recompositions. state.amount is used only as the starting
        // value, so later changes to state.amount do not flow into the field. Only onValueChange
        // and the key effect below write to it.
        val amount = remember { mutableStateOf(state.amount) }
        // Clear the entered amount whenever the key changes
        LaunchedEffect(key1 = key) {
            amount.value = ""
        }
        Spacer(modifier = Modifier.height(16.dp))
        Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            // BasicTextField has no placeholder of its own, so a "0" is drawn in the same Box
            // behind the field. It shows only while the text is blank or empty.
            if (amount.value.isBlank()) Text(
                text = "0", style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 48.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                )
            )

            // The value is rebuilt on every composition with the selection placed at the end of
            // the text. This keeps the cursor at the end: for "150", the cursor sits at position
            // 3. onFocusChanged calls onFocusRequested each time the field gains focus, not when
            // it loses it.
            BasicTextField(
                modifier = Modifier.onFocusChanged {
                    if (it.isFocused) {
                        onFocusRequested()
                    }
                },
                value = TextFieldValue(amount.value, selection = TextRange(amount.value.length)),
                onValueChange = { newValue: TextFieldValue ->
                    amount.value = newValue.text.onlyDigits()
                    action(
                        PaymentMethodsAction.OnAmountChanged(
                            method = method,
                            phoneNumber = currency,
                            amount = amount.value,

                            )
                    )
                },
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 48.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_medium))
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = {
                    if (amountValidation.isValid()) action(
                        PaymentMethodsAction.ProceedToTopUp
                    )
                }),
                singleLine = true,
                minLines = 1,
                maxLines = 1,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface),
            )
        }
        // Static label under the amount, taken from resources.
        Text(
            text = stringResource(R.string.top_up_purchase_amount),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                lineHeight = 22.sp
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The caller supplies this text for the chosen method.
        Text(
            text = description, style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                lineHeight = 22.sp
            )
        )
        Spacer(modifier = Modifier.height(24.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically
        ) {
            // A click sends only ProceedToTopUp, without the amount. This relies on the parent
            // having already received the amount through OnAmountChanged. The button is enabled
            // only while the snapshot validation is valid.
            Button(
                onClick = {
                    action(
                        PaymentMethodsAction.ProceedToTopUp
                    )
                }, enabled = amountValidation.isValid()
            ) {

            }
        }
    }
}

@Composable
private fun PaymentMethodItemNormalPreview() {
    MBAppTheme {
    }
}
