/*
 * Draws the phone-verification screen from a ViewState and reports every user choice through the
 * action callback as an Action. ValidatePhoneScreen supplies a scaffold with a back button, then
 * reads viewState.navigation to show either a chooser between SMS and WhatsApp verification or a
 * form for entering a one-time code. The screen changes nothing in viewState itself, so moving
 * between the two bodies depends on the caller sending back a new state. The code form also keeps
 * its own local text and error flags, which are synced from the state's otpCode and its
 * send-failure event. Two previews build a sample player profile to show each body.
 */
package com.belbetec.auth.screen.profile.validate

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.auth.R
import com.belbetec.auth.screen.profile.validate.ValidatePhoneViewModel.Action
import com.belbetec.auth.screen.profile.validate.ValidatePhoneViewModel.Action.NavigationToOTPValidation
import com.belbetec.auth.screen.profile.validate.ValidatePhoneViewModel.Action.VerifyViaWhatsApp
import com.belbetec.auth.screen.profile.validate.ValidatePhoneViewModel.Navigation.ChooseValidationMethod
import com.belbetec.auth.screen.profile.validate.ValidatePhoneViewModel.Navigation.OTPValidation
import com.belbetec.auth.screen.profile.validate.ValidatePhoneViewModel.ViewState
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.design.component.button.BelbetecFilledButton
import com.belbetec.design.component.otpfield.OtpTextField
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.Role
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect

/**
 * Stateless entry point: the caller owns viewState and handles every Action, so the back arrow
 * only sends Action.Exit and does not pop anything itself.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun ValidatePhoneScreen(
    viewState: ViewState,
    action: (Action) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = { action(Action.Exit) },
                    ) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The body is chosen only by the navigation field, and the same viewState and action
            // are passed to whichever body is shown.
            when (viewState.navigation) {
                ChooseValidationMethod -> ValidatePhoneNumberChooseValidationMethod(
                    viewState,
                    action
                )

                OTPValidation -> ValidatePhoneNumberOTPValidation(viewState, action)
            }
        }
    }
}

/**
 * Chooser body. The WhatsApp option stays visible but is gated by viewState.whatsAppState, while
 * the SMS option is always enabled.
 */
@Composable
private fun ColumnScope.ValidatePhoneNumberChooseValidationMethod(
    viewState: ViewState,
    action: (Action) -> Unit,
) {

    // The phone number is formatted with asFormattedPhoneNumber before it is put into the
    // localized sentence.
    Text(
        text = stringResource(
            R.string.your_phone_number_can_be_verified_via_following_options,
            viewState.profile.phone.asFormattedPhoneNumber()
        ),
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
            lineHeight = 24.sp,
        ),
    )

    // Only sends NavigationToOTPValidation. The code form appears only after the caller returns a
    // state whose navigation is OTPValidation.
    Button(
        onClick = { action(NavigationToOTPValidation) },
        modifier = Modifier.padding(top = 16.dp),
    ) {
        Text(text = stringResource(id = R.string.button_verify_via_sms))
    }

    HorizontalDivider(modifier = Modifier.padding(vertical = 16.dp))

    // This string resource receives the raw profile phone, not the formatted one used above.
    Text(
        text = stringResource(R.string.button_verify_via_whatsapp, viewState.profile.phone),
        style = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
            lineHeight = 24.sp,
        ),
    )

    // Disabled whenever whatsAppState is false, so VerifyViaWhatsApp can be sent only while that
    // flag is true.
    Button(
        onClick = { action(VerifyViaWhatsApp) },
        modifier = Modifier.padding(top = 16.dp),
        enabled = viewState.whatsAppState,
    ) {
        Text(text = stringResource(id = R.string.button_send))
    }

    // Uses the same flag in reverse, so the error-coloured hint appears exactly when the Send
    // button above is disabled.
    if (!viewState.whatsAppState) {
        Text(
            text = stringResource(R.string.whatsapp_is_not_found_on_your_phone),
            modifier = Modifier.padding(top = 8.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.error,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                lineHeight = 24.sp,
            ),
        )
    }

}

/**
 * Code-entry body. It shows a header and instructions, a code field backed by local state, a
 * resend link and a proceed button.
 */
@Composable
private fun ColumnScope.ValidatePhoneNumberOTPValidation(
    viewState: ViewState,
    action: (Action) -> Unit,
) {

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Icon(
            imageVector = Icons.Filled.Sms, contentDescription = null,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(bottom = 16.dp)
                .size(64.dp),
            tint = MaterialTheme.colorScheme.primary,
        )

        Text(
            text = stringResource(id = R.string.verification),
            modifier = Modifier.padding(start = 16.dp),
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_medium)),
                lineHeight = 32.sp,
            ),
        )

    }

    Text(
        text = stringResource(R.string.we_ve_just_sent_you_an_sms_with_a_code_enter_it_to_verify_your_phone),
        modifier = Modifier.padding(top = 16.dp),
        style = TextStyle(
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
            lineHeight = 22.sp,
        ),
    )

    // Local copies let the field show each keystroke at once and show its error state without
    // waiting for a new viewState. remember keeps them across recompositions only while this body
    // stays in the composition.
    var otpValue by remember { mutableStateOf("") }
    var otpError by remember { mutableStateOf(false) }

    // Keyed on viewState.otpCode, so it runs on first composition and again each time that value
    // changes. Each run overwrites the local text with the state's code.
    LaunchedEffect(viewState.otpCode) {
        otpValue = viewState.otpCode
    }

    // When otpSentFailedEvent fires, the block turns the field's error flag on. onConsumed reports
    // OnOtpSentFailedConsumed so the caller can clear the event and keep the block from running
    // again for it.
    EventEffect(event = viewState.otpSentFailedEvent, onConsumed = {
        action(Action.OnOtpSentFailedConsumed)
    }) {
        otpError = true
    }

    Row(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = "V",
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_medium)),
            ),
        )

        Spacer(Modifier.width(16.dp))

        // Any edit clears the error flag, stores the new text locally and forwards it as
        // OnOtpEntered. The callback's second argument is ignored.
        OtpTextField(
            otp = otpValue,
            onOtpModified = { value, _ ->
                otpError = false
                otpValue = value
                action(Action.OnOtpEntered(otpValue))
            },
            isError = otpError,
            onOtpEntered = { action(Action.ValidateOTP) },
        )

    }

    Row(
        modifier = Modifier
            .padding(top = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.didn_t_receive_a_code),
            style = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                lineHeight = 22.sp,
            ),
        )
        // The plain text is made clickable so that tapping it sends ResendOTP. No local field
        // state is reset here.
        Text(
            text = stringResource(R.string.button_resend),
            modifier = Modifier.clickable { action(Action.ResendOTP) },
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.roboto_regular)),
                lineHeight = 22.sp,
            ),
        )
    }

    // Sends ValidateOTP with no argument. The code to check is whatever was last forwarded through
    // OnOtpEntered.
    BelbetecFilledButton(
        stringResource(R.string.button_proceed),
        Modifier
            .padding(top = 16.dp)
            .fillMaxWidth(),
        onClick = { action(Action.ValidateOTP) },
    )

}

/**
 * Preview of the chooser body under both the default and the night uiMode configurations. Most
 * profile fields are null because this body reads only phone.
 */
@Preview
@Preview(name = "dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDarkChooseValidationMethod() = MBAppTheme(true) {
    // whatsAppState is not passed here, so the preview shows whatever the ViewState default gives
    // for the WhatsApp button and hint.
    val viewState = ViewState(profile = PlayerResponse(
        userId = 1,
        email = null,
        phone = "+45 12 34 56 78",
        firstName = null,
        lastName = null,
        gender = null,
        birth = null,
        recoveryPhone = null,
        recoveryEmail = null,
        invitationCode = "XX123",
        created = null,
        role = Role.PLAYER,
        saleBonus = null,
        invitedBy = null,
        department = null,
        city = null,
        vipStatus = null,
        royaltyPercentage = null,
        paperSaleBusiness = null,
        moncashAccountNumber = null,
        natcashAccountNumber = null,
        nupeyeAccountNumber = null,
        hpayAccountNumber = null,
        transferpamAccountNumber = null,
        avatarId = null,
        avatarUrl = null,
        nickname = null,
    ), navigation = ChooseValidationMethod)
    ValidatePhoneScreen(viewState = viewState, action = {})
}

/**
 * Preview of the code-entry body with the same sample profile. Only navigation differs from the
 * chooser preview.
 */
@Preview
@Preview(name = "dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewDarkOTPValidation() = MBAppTheme(true) {
    val viewState = ViewState(profile = PlayerResponse(
        userId = 1,
        email = null,
        phone = "+45 12 34 56 78",
        firstName = null,
        lastName = null,
        gender = null,
        birth = null,
        recoveryPhone = null,
        recoveryEmail = null,
        invitationCode = "XX123",
        created = null,
        role = Role.PLAYER,
        saleBonus = null,
        invitedBy = null,
        department = null,
        city = null,
        vipStatus = null,
        royaltyPercentage = null,
        paperSaleBusiness = null,
        moncashAccountNumber = null,
        natcashAccountNumber = null,
        nupeyeAccountNumber = null,
        hpayAccountNumber = null,
        transferpamAccountNumber = null,
        avatarId = null,
        avatarUrl = null,
        nickname = null,
    ), navigation = OTPValidation)
    // The action lambda does nothing, so the field, resend link and buttons can be tapped in the
    // preview without any effect beyond local state.
    ValidatePhoneScreen(viewState = viewState, action = {})
}
