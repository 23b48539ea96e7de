/*
 * A BasicTextField does the typing and keyboard handling, but its decoration draws only a row of
 * otpCount boxes, each showing the digit at its index. The caller owns the value: each change is
 * filtered here and passed up, and the field shows whatever otp comes back.
 */
package com.belbetec.design.component.otpfield

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * A code typed from an SMS, one box per digit. Only digits are taken, at most otpCount of them;
 * each change goes to onOtpModified with whether the code is complete, and the keyboard's done key
 * hands a complete code to onOtpEntered. isError outlines the boxes in the error colour.
 */
@Composable
fun OtpTextField(
    otp: String,
    isError: Boolean,
    onOtpModified: (String, Boolean) -> Unit,
    onOtpEntered: () -> Unit,
    modifier: Modifier = Modifier,
    otpCount: Int = 4,
) {
    BasicTextField(
        value = otp,
        onValueChange = { value ->
            if (value.length <= otpCount && value.all { it.isDigit() }) {
                // Input that is too long or contains a non-digit (such as a pasted "12a") is
                // dropped without a callback, so otp keeps its old value. With otpCount 4, "123"
                // gives ("123", false) and "1234" gives ("1234", true).
                onOtpModified(value, value.length == otpCount)
            }
        },
        modifier = modifier,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { if (otp.length == otpCount) onOtpEntered() }),
        singleLine = true,
        decorationBox = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One box per position, whether or not a digit has been typed there yet.
                repeat(otpCount) { index ->
                    val color = when {
                        // An error outlines every box in the error colour, overriding the
                        // highlight of the next box.
                        isError -> MaterialTheme.colorScheme.error
                        // The box at index otp.length, the next one to fill, is outlined in
                        // primary. With a complete code that index is past the last box, so no box
                        // is highlighted.
                        index == otp.length -> MaterialTheme.colorScheme.primary
                        else -> MaterialTheme.colorScheme.outline
                    }
                    Box(
                        modifier = Modifier
                            .size(width = 48.dp, height = 56.dp)
                            .border(1.dp, color, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // getOrNull leaves the boxes past the typed length empty instead of
                        // throwing.
                        Text(
                            text = otp.getOrNull(index)?.toString().orEmpty(),
                            style = MaterialTheme.typography.headlineSmall,
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }
            }
        },
    )
}
