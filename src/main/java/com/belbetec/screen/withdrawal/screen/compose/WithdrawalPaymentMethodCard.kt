/*
 * Shows one payment method's withdrawal card, with a large amount field, an error line, a
 * gateway-specific description and a Next button. The typed amount lives in local state that
 * starts from `amount`. Each edit is sent up as SetCashAmount, and the caller is expected to send
 * back a matching `validationError`. The keyboard Next key and the button both send
 * ProceedToWithdrawal with the local sum, and each acts only when `validationError` is Valid. A
 * preview draws the card for a sample method.
 */
package com.belbetec.screen.withdrawal.screen.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.business.validate.MoneyFieldValidator
import com.belbetec.common.phone.onlyDigits
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.screen.R
import com.belbetec.screen.withdrawal.screen.WithdrawalMethodsAction
import com.belbetec.screen.withdrawal.screen.WithdrawalPaymentMethod

/**
 * The card never validates on its own. The error text, the button state and the keyboard action
 * all depend on `validationError` as passed in at the last composition. That value can lag the
 * newest keystroke until the caller recomposes with an updated state.
 */
@Composable
fun WithdrawalPaymentMethodCard(
    method: WithdrawalPaymentMethod,
    amount: String,
    validationError: MoneyFieldValidator.ValidationState,
    action: (WithdrawalMethodsAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // `remember` has no key, so `amount` only sets the starting value. If the caller later
        // passes a different `amount`, this state keeps its own text and does not reset.
        var sum by remember { mutableStateOf(amount) }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(R.string.withdrawal_transfer_amount),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                lineHeight = 20.sp
            )
        )

        Spacer(Modifier.size(8.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // Placeholder shown while the field is empty
            if (sum.isBlank()) {
                // This placeholder and the field share the Box's TopStart corner and the same 48sp
                // size, so the "0" sits where the first typed digit will appear.
                Text(
                    text = "0",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 48.sp,
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
                    )
                )
            }

            // The field is controlled. The selection handed in is always the end of the text, so
            // every recomposition puts the cursor back after the last character. Any selection the
            // user makes is dropped in `onValueChange`.
            BasicTextField(
                value = TextFieldValue(sum, selection = TextRange(sum.length)),
                onValueChange = {
                    sum = it.text.onlyDigits()

                    action(
                        WithdrawalMethodsAction.SetCashAmount(
                            paymentMethod = method,
                            amount = sum
                        )
                    )
                },
                modifier = Modifier,
                textStyle = TextStyle(
                    fontSize = 48.sp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_medium)),
                    color = MaterialTheme.colorScheme.onSurface
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        if (validationError == MoneyFieldValidator.ValidationState.Valid) action(
                            WithdrawalMethodsAction.ProceedToWithdrawal(
                                method,
                                sum
                            )
                        )
                    }
                ),
                singleLine = true,
                maxLines = 1,
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
            )
        }

        // The message is chosen from the caller's state, but ZeroOrLess also checks the local
        // `sum`. For example, a freshly emptied field showing the "0" placeholder gives "" instead
        // of the must-be-more-than-zero message, while a typed "0" shows it.
        val errorText = when (validationError) {
            MoneyFieldValidator.ValidationState.NotEnoughMoney -> stringResource(com.belbetec.playerapp.base.R.string.error_not_enough_cash)
            MoneyFieldValidator.ValidationState.ZeroOrLess -> if (sum.isNotBlank()) stringResource(R.string.error_amount_should_be_more_than_zero) else ""
            MoneyFieldValidator.ValidationState.Valid -> ""
        }

        Spacer(Modifier.size(8.dp))

        // This Text is drawn even when `errorText` is empty. The description below therefore keeps
        // the same position whether or not an error is showing.
        Text(
            text = errorText,
            style = TextStyle(
                color = LotoColor.error,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                lineHeight = 20.sp
            )
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Only BELBETEC fills in a phone number. Every other gateway gets the generic text with
        // its title. Each replace only changes its literal placeholder, so a string without it is
        // shown as is.
        val descriptionText = when (method.name) {
            // `method.phoneNumber` is inserted as given, with no formatting applied here.
            PaymentGateway.BELBETEC -> stringResource(R.string.withdrawal_payment_method_description_belbetec)
                .replace("{phoneNumber}", method.phoneNumber)

            else -> stringResource(R.string.withdrawal_payment_method_description)
                .replace("{paymentMethod}", method.title)
        }

        Text(
            text = descriptionText,
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                lineHeight = 22.sp
            )
        )

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The button sends the local `sum`, not the `amount` parameter. Those two can differ
            // once the user has typed.
            Button(
                onClick = {
                    action(
                        WithdrawalMethodsAction.ProceedToWithdrawal(
                            method,
                            sum
                        )
                    )
                },
                enabled = validationError == MoneyFieldValidator.ValidationState.Valid,
                content = {
                    Text(
                        text = stringResource(R.string.button_next),
                        fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_medium)),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }
            )
        }
    }
}

/**
 * This preview shows a non-BELBETEC gateway with a Valid state, so it renders the generic
 * description and an enabled button.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
private fun PaymentMethodItemNormalPreview() {
    MBAppTheme {
        // The amount "100" only seeds the field. `phoneNumber` is set but unused, because the
        // MONCASH gateway takes the generic branch.
        WithdrawalPaymentMethodCard(
            method = WithdrawalPaymentMethod(
                name = PaymentGateway.MONCASH,
                title = "MonCash",
                imageUrl = R.drawable.logo_visa,
                phoneNumber = "1200"
            ),
            amount = "100",
            validationError = MoneyFieldValidator.ValidationState.Valid,
            action = {}
        )
    }
}
