/*
 * Renders a card where the user types a top-up amount and a PIN, holding both as local Compose
 * state that is seeded from the incoming state and cleared whenever resetKey changes. Each edit
 * updates the local value first and then reports it through action as OnAmountChanged or
 * OnPinChanged, with methodId passed as phoneNumber. The card never validates input itself: it
 * reads state.amountAndPinValidation to gate both the proceed button and the PIN field's Next key.
 * One FocusRequester is shared so that Next on the amount field moves focus to the PIN field, and
 * focus gained in either field calls onFocusRequested.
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
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.common.phone.onlyDigits
import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction
import com.belbetec.screen.tab.topup.methods.TopUpPaymentMethodState
import com.belbetec.screen.tab.topup.methods.TopUpPaymentType

/**
 * Top-up amount and pin code payment method card
 *
 * @param method The payment method type
 * @param methodId The payment method unique id
 * @param state The payment method state
 * @param action The callback for handling UI actions
 * @param onFocusRequested callback invoked when one of the fields gains focus
 * @param resetKey key whose change clears the entered amount and pin code
 */
@Composable
fun TopUpAmountAndPinPaymentMethodCard(
    method: TopUpPaymentType,
    methodId: String?,
    state: TopUpPaymentMethodState,
    action: (PaymentMethodsAction) -> Unit,
    onFocusRequested: () -> Unit,
    resetKey: Int,
) {
    // The column is at least 72dp tall with 16dp padding on every side, and its children stack
    // from the top-start corner.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 72.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // remember has no key, so state.amount and state.pinCode are read only when the card first
        // enters composition. Later changes to them do not reach these fields, and the local
        // values are what the fields display.
        val amountState = remember { mutableStateOf(state.amount) }
        val pinCodeState = remember { mutableStateOf(state.pinCode) }

        // Runs once when the card is first composed and again each time resetKey takes a new
        // value, setting both fields to empty text. No action is dispatched here, so the caller's
        // own copy of the amount and PIN is not cleared by this step.
        LaunchedEffect(resetKey) {
            amountState.value = ""
            pinCodeState.value = ""
        }

        // Remembered so the same requester survives recomposition. It is attached to the PIN field
        // and triggered from the amount field's Next action.
        val focusRequester = remember { FocusRequester() }

        Spacer(modifier = Modifier.height(16.dp))
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // Both children of this Box are aligned to TopStart, so the "0" hint is drawn at the
            // same spot as the empty text field. The hint disappears as soon as any non-blank
            // amount is stored.
            if (amountState.value.isBlank()) {
                Text(
                    text = "0",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 48.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
            }
            // A new TextFieldValue is built on every composition with the selection collapsed to
            // the end of the text. The cursor is therefore pulled back to the end after each edit.
            // The incoming text passes through onlyDigits before it is stored, and the action is
            // sent with that stored value rather than the raw input.
            BasicTextField(
                value = TextFieldValue(
                    text = amountState.value,
                    selection = TextRange(amountState.value.length),
                ),
                onValueChange = {
                    amountState.value = it.text.onlyDigits()
                    action(
                        PaymentMethodsAction.OnAmountChanged(
                            method = method,
                            phoneNumber = methodId,
                            amount = amountState.value
                        )
                    )
                },
                modifier = Modifier.onFocusChanged { if (it.isFocused) onFocusRequested() },
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 48.sp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = { focusRequester.requestFocus() }
                ),
                singleLine = true,
                maxLines = 1,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface),
            )
        }
        // Caption shown under the amount field.
        Text(
            text = stringResource(R.string.top_up_purchase_amount),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                lineHeight = 22.sp,
            ),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // Four mask bullets act as the PIN hint while nothing has been typed, and they overlay
            // the empty field the same way the "0" hint does for the amount.
            if (pinCodeState.value.isBlank()) {
                Text(
                    text = "••••",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 48.sp,
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
            }
            // Unlike the amount, the PIN text is stored and reported exactly as typed, with no
            // filtering. PasswordVisualTransformation only changes how the text is drawn, so each
            // character appears as '•' while pinCodeState and the OnPinChanged action keep the
            // real characters.
            BasicTextField(
                value = TextFieldValue(
                    text = pinCodeState.value,
                    selection = TextRange(pinCodeState.value.length),
                ),
                onValueChange = {
                    pinCodeState.value = it.text
                    action(
                        PaymentMethodsAction.OnPinChanged(
                            method = method, phoneNumber = methodId, pin = pinCodeState.value
                        )
                    )
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .onFocusChanged { if (it.isFocused) onFocusRequested() },
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 48.sp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_medium)),
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        if (state.amountAndPinValidation.isValid()) {
                            // Proceeding from the keyboard uses the same validity check as the
                            // button below. Because that check reads the state passed in, it
                            // reflects the caller's latest processed values, not the local text
                            // directly.
                            action(PaymentMethodsAction.ProceedToTopUp)
                        }
                    }
                ),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.onSurface),
                visualTransformation = PasswordVisualTransformation(mask = '•')
            )
        }
        // The "{paymentMethod}" token in the string resource is replaced with the localized title
        // of the method. For a method whose title resolves to "Card", the caption asks for the
        // Card PIN.
        Text(
            text = stringResource(R.string.top_up_enter_pin).replace(
                oldValue = "{paymentMethod}", newValue = stringResource(method.title)
            ),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                lineHeight = 22.sp,
            ),
        )
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Recomputed on every recomposition, so the button becomes enabled only after the
            // caller reports valid input through a new state.
            val isButtonEnabled = (state.amountAndPinValidation.isValid())
            // A disabled button ignores clicks, so ProceedToTopUp is sent only while validation
            // passes.
            Button(
                onClick = { action(PaymentMethodsAction.ProceedToTopUp) },
                enabled = isButtonEnabled
            ) {
            }
        }
    }
}

//region Preview
@Composable private fun PaymentMethodItemNormalPreviewLight() {
    // Wraps MBAppTheme with false, matching the light variant in the function's name.
    MBAppTheme(false) {
    }
}

/**
 * Counterpart of the light preview, passing true to MBAppTheme.
 */
@Composable private fun PaymentMethodItemNormalPreviewDark() {
    MBAppTheme(true) {
    }
}

//endregion
