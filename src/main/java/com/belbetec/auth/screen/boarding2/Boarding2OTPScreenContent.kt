/*
 * Renders the one-time-code verification step: an icon, a heading and instructions, a code entry
 * row, a resend link and a proceed button. The typed code and its error flag live in local
 * remembered state. The view model affects that state only through two event effects: one fills
 * the field with a supplied code, the other turns on the error look. Editing the field clears the
 * error. Both the field's completion callback and the proceed button pass the current code up
 * through onOtpCodeEntered.
 */
package com.belbetec.auth.screen.boarding2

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
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.theme.BelbetecAppTheme

/**
 * Performs no validation itself, so if the user proceeds before typing anything, an empty string
 * is passed to onOtpCodeEntered.
 */
@Composable
fun BoardingOTPScreenContent(
    signInViewState: Boarding2ViewModel.SignInViewState,
    onOtpCodeEntered: (otpCode: String) -> Unit,
    onOtpResendPressed: () -> Unit,
    onSignInOTPSpikeEventConsumed: () -> Unit,
    onSignInOTPErrorEventConsumed: () -> Unit,
) {
    // Starts empty and survives recomposition; it is replaced whole, either by a field edit or by
    // a code arriving through the spike event.
    var otpValue by remember { mutableStateOf("") }
    // Set only by an error event and cleared only by the next edit in the field; OtpTextField
    // reads it as its isError flag.
    var otpError by remember { mutableStateOf(false) }

    // Vertical scrolling lets content taller than the available height scroll, and spacedBy puts 8
    // dp between every child.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Decorative, so contentDescription is null; its 16 dp top and bottom padding add to the
        // column's 8 dp spacing.
        Icon(
            imageVector = Icons.Filled.Sms,
            contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(bottom = 16.dp)
                .size(64.dp),
            tint = MaterialTheme.colorScheme.primary,
        )

        Text(
            text = stringResource(R.string.verification),
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(DesignR.font.roboto_medium)),
                lineHeight = 32.sp,
            ),
        )

        Text(
            text = stringResource(R.string.we_ve_just_sent_you_an_sms_with_a_code_enter_it_to_verify_your_phone),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(DesignR.font.roboto_regular)),
                lineHeight = 22.sp,
            ),
        )

        // The payload is a String code, and assigning it overwrites whatever the user had typed
        // rather than merging with partial input; consumption is reported through
        // onSignInOTPSpikeEventConsumed.
        EventEffect(
            event = signInViewState.otpSpikeEvent,
            onEventConsumed = onSignInOTPSpikeEventConsumed,
        ) { otpSpike ->
            otpValue = otpSpike
        }

        // The payload is ignored here; only the event's arrival matters.
        EventEffect(
            event = signInViewState.otpErrorEvent,
            onEventConsumed = onSignInOTPErrorEventConsumed,
        ) {
            // Stays true until onOtpModified runs, because no other path resets it.
            otpError = true
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Fixed one-letter label, not a string resource, placed 16 dp to the left of the field
            // by the spacer below.
            Text(
                text = "V",
                style = TextStyle(
                    fontSize = 24.sp,
                    fontFamily = FontFamily(Font(DesignR.font.roboto_medium)),
                ),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The second argument of onOtpModified is unused. onOtpEntered reads the otpValue
            // state instead of taking a parameter, so it sends whatever the last edit or spike
            // event stored.
            OtpTextField(
                otp = otpValue,
                isError = otpError,
                onOtpModified = { value, _ ->
                    otpError = false
                    otpValue = value // update value
                },
                onOtpEntered = {
                    onOtpCodeEntered(otpValue)
                },
            )
        }

        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.didn_t_receive_a_code),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(DesignR.font.roboto_regular)),
                    lineHeight = 22.sp,
                ),
            )
            // Plain text made tappable and tinted with the primary color; each tap is forwarded to
            // onOtpResendPressed.
            Text(
                text = stringResource(R.string.button_resend),
                modifier = Modifier.clickable { onOtpResendPressed() },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(DesignR.font.roboto_regular)),
                    lineHeight = 22.sp,
                ),
            )
        }

        // Submits the same way as the field's completion callback, so finishing the field and then
        // pressing this reports the code twice.
        BelbetecFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.button_proceed),
            onClick = {
                onOtpCodeEntered(otpValue)
            },
        )
    }
}

/**
 * Uses a default-constructed SignInViewState and no-op callbacks, so interactions in the preview
 * change only the local state.
 */
@Preview
@Composable
private fun Preview() {
    BelbetecAppTheme(false) {
        BoardingOTPScreenContent(
            signInViewState = Boarding2ViewModel.SignInViewState(),
            onOtpCodeEntered = {},
            onOtpResendPressed = {},
            onSignInOTPSpikeEventConsumed = {},
            onSignInOTPErrorEventConsumed = {},
        )
    }
}
