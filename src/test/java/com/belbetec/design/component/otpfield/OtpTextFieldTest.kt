/*
 * Types into OtpTextField through its text-input semantics and checks which values reach
 * onOtpModified, and when the IME action reaches onOtpEntered. otp lives in snapshot state, so
 * each accepted change recomposes the field with the new value.
 */
package com.belbetec.design.component.otpfield

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtpTextFieldTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun onlyDigitsUpToTheCodeLengthAreTakenAndDoneHandsOnACompleteCode() {
        var otp by mutableStateOf("")
        var complete = false
        var entered = 0
        compose.setContent {
            OtpTextField(
                otp = otp,
                isError = false,
                onOtpModified = { value, full -> otp = value; complete = full },
                onOtpEntered = { entered++ },
            )
        }
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("12")
        assertEquals("12", otp)
        // With only two digits, the IME action must not call onOtpEntered.
        field.performImeAction()
        assertEquals(0, entered)

        // "12a" contains a letter and "12345" is longer than the code, so both are refused and otp
        // stays "12".
        field.performTextReplacement("12a")
        field.performTextReplacement("12345")
        assertEquals("12", otp)

        field.performTextReplacement("1234")
        assertEquals("1234", otp)
        // Four digits is the full length, so the second argument reports a complete code.
        assertEquals(true, complete)
        field.performImeAction()
        assertEquals(1, entered)
    }
}
