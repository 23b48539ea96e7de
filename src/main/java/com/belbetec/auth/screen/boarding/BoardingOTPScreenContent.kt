/*
 * Renders the one-time-code step of boarding, which shows a heading and explanation, a code entry
 * row, a resend link and a proceed button. The typed code and an error flag live in local
 * remembered state. Two one-shot events from the view state write into them: otpSpikeEvent
 * replaces the code and otpErrorEvent raises the error flag. Each event is passed to EventEffect
 * with its matching consume callback. Submitting and resending only call the caller's lambdas,
 * with the current code string where one applies.
 */
package com.belbetec.auth.screen.boarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.auth.R
import com.belbetec.design.R as DesignR
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.component.otpfield.OtpTextField
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect

/**
 * Holds no state except the code text and the error flag, and reports every action through the
 * lambda parameters.
 */
@Composable
fun BoardingOTPScreenContent(
    state: BoardingViewModel.SignInViewState,
    onOtpCodeEntered: (String) -> Unit,
    onOtpResendPressed: () -> Unit,
    onSignInOTPSpikeEventConsumed: () -> Unit,
    onSignInOTPErrorEventConsumed: () -> Unit,
) {
    // verticalScroll lets the column scroll when the keyboard leaves too little height. spacedBy
    // puts 8dp between every child, on top of each child's own padding.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The icon is decorative (null contentDescription). Its 16dp top and bottom padding adds
        // to the column's 8dp spacing, giving 24dp above the heading.
        Icon(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(bottom = 16.dp)
                .size(64.dp),
            imageVector = Icons.Filled.Sms,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.primary
        )
        Text(
            text = stringResource(id = R.string.verification),
            style = TextStyle(
                fontSize = 24.sp,
                lineHeight = 32.sp,
                fontFamily = FontFamily(Font(DesignR.font.roboto_medium))
            )
        )
        Text(
            text = stringResource(id = R.string.we_ve_just_sent_you_an_sms_with_a_code_enter_it_to_verify_your_phone),
            style = TextStyle(
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontFamily = FontFamily(Font(DesignR.font.roboto_regular))
            )
        )

        // remember keeps the code across recompositions. The code starts empty, so pressing
        // Proceed before typing sends "".
        var otp by remember {
            mutableStateOf("")
        }
        var otpError by remember { mutableStateOf(false) }
        // When the view state carries a spike event, its value overwrites whatever the user has
        // typed. The consume callback is handed to EventEffect with the event.
        EventEffect(state.otpSpikeEvent, onSignInOTPSpikeEventConsumed) {
            otp = it
        }
        // The error event only sets the flag. It stays true until the next edit, because
        // onOtpModified resets it.
        EventEffect(state.otpErrorEvent, onSignInOTPErrorEventConsumed) {
            otpError = true
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // This is a fixed literal prefix, not a string resource, so it is not localized.
            Text(
                text = "V",
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(DesignR.font.roboto_medium))
                )
            )

            Spacer(modifier = Modifier.width(16.dp))

            // The keyboard's done key (with a complete code) and the Proceed button (with any code)
            // both submit the current otp.
            OtpTextField(
                otp = otp,
                isError = otpError,
                onOtpModified = { value, _ ->
                    // Editing the code clears any previous error
                    otpError = false
                    otp = value
                },
                onOtpEntered = {
                    onOtpCodeEntered(otp)
                }
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.didn_t_receive_a_code),
                style = TextStyle(
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontFamily = FontFamily(Font(DesignR.font.roboto_regular))
                )
            )
            // The resend text is a plain clickable Text, so each tap calls onOtpResendPressed with
            // no local throttling.
            Text(
                modifier = Modifier
                    .clickable { onOtpResendPressed() },
                text = stringResource(id = R.string.button_resend),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontFamily = FontFamily(Font(DesignR.font.roboto_regular))
                )
            )
        }

        // The button sends whatever code is currently held, with no length check here.
        BelbetecFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.button_proceed),
            onClick = { onOtpCodeEntered(otp) }
        )
    }
}


/**
 * This preview renders the screen inside MBAppTheme with a state that only sets inProgress to
 * false, and every callback does nothing.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    MBAppTheme(true) {
        BoardingOTPScreenContent(
            state = BoardingViewModel.SignInViewState(inProgress = false),
            onOtpCodeEntered = {},
            onOtpResendPressed = {},
            onSignInOTPErrorEventConsumed = {},
            onSignInOTPSpikeEventConsumed = {},
        )
    }
}
