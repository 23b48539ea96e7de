package com.belbetec.design.component.otpfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/** The length of the one-time codes the server sends by SMS. */
const val OTP_LENGTH = 4

/**
 * The field of a one-time code: digits only, at most [OTP_LENGTH]. Each accepted edit goes to
 * onOtpModified with the code and whether it is complete; the keyboard's action calls onNext.
 */
@Composable
fun OtpTextField(
    otp: String,
    isError: Boolean,
    onOtpModified: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    onNext: () -> Unit = {},
) {
    OutlinedTextField(
        value = otp,
        onValueChange = { value ->
            if (value.length <= OTP_LENGTH && value.all { it.isDigit() }) {
                onOtpModified(value, value.length == OTP_LENGTH)
            }
        },
        modifier = modifier,
        isError = isError,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = { onNext() }, onDone = { onNext() }),
    )
}
