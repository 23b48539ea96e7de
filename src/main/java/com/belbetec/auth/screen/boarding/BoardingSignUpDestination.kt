/*
 * Connects the sign-up form screen to BoardingViewModel. The destination holds State objects
 * supplied by its creator. It reads each one during composition, so the screen recomposes when any
 * of them changes, and it passes the values to BoardingSignUpScreenContent. User edits flow back
 * through small function classes, each of which forwards its argument to a single view-model
 * method. The sign-in button navigates to the SignIn route, and the sign-up button asks the view
 * model to validate the form and proceed.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.belbetec.auth.screen.boarding

import androidx.compose.foundation.ExperimentalFoundationApi

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetec.common.phone.PhoneNumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope

/**
 * phoneNumberUtil is a MutableState, but this class only reads its current value. coroutineScope
 * and bringIntoViewRequester are passed to the screen content unchanged.
 */
class BoardingSignUpDestination(
    private val viewModel: BoardingViewModel,
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val navController: NavHostController,
    private val onLinkClicked: (pdfUrl: String) -> Unit,
    private val phoneNumber: State<PhoneNumber>,
    private val phoneNumberUtil: MutableState<PhoneNumberUtil>,
    private val is18YearsOld: State<Boolean>,
    private val isSignUpAvailable: State<Boolean>,
    private val isCountrySelectorEnabled: State<Boolean>,
    private val secretPin: State<String>,
    private val signInViewState: State<BoardingViewModel.SignInViewState>,
) {

    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {

        // Every .value read happens inside this composable, so a change to any of these states
        // recomposes the whole destination.
        val phoneNumberVal = phoneNumber.value
        val phoneNumberUtilVal = phoneNumberUtil.value
        // Callbacks are remembered with viewModel as their key, which keeps one instance per view
        // model across recompositions.
        val onPhoneNumberChanged = remember(viewModel) { OnPhoneNumberChangedFunction(viewModel) }
        val onCountrySelectorClicked = remember(viewModel) { OpenCountrySelectorFunction(viewModel) }
        val is18YearsOldVal = is18YearsOld.value
        val isSignUpAvailableVal = isSignUpAvailable.value
        val isCountrySelectorEnabledVal = isCountrySelectorEnabled.value
        val secretPinVal = secretPin.value
        val signInStateVal = signInViewState.value
        val onSecretPinValueChanged = remember(viewModel) { OnSecretPinChangedFunction(viewModel) }
        val onIs18YearsOldChanged = remember(viewModel) { On18YearsOldChangedFunction(viewModel) }
        val onInvitationCodeChanged = remember(viewModel) { OnInvitationCodeChangedFunction(viewModel) }

        // isPhoneEnabled receives the country-selector flag. Unlike the remembered callbacks, the
        // sign-in and sign-up lambdas are created anew on every recomposition.
        BoardingSignUpScreenContent(
            coroutineScope = coroutineScope,
            bringIntoViewRequester = bringIntoViewRequester,
            phoneNumber = phoneNumberVal,
            secretPin = secretPinVal,
            is18YearsOld = is18YearsOldVal,
            isSignUpEnabled = isSignUpAvailableVal,
            isPhoneEnabled = isCountrySelectorEnabledVal,
            signInViewState = signInStateVal,
            phoneNumberUtil = phoneNumberUtilVal,
            onPhoneNumberChanged = onPhoneNumberChanged,
            onCountryPickerRequested = onCountrySelectorClicked,
            onSignInPressed = { navController.navigate(BoardingRouting.SignIn.screenName) },
            onSignUpPressed = { viewModel.validateSignUpFormAndProceed() },
            on18YearsOldChanged = onIs18YearsOldChanged,
            onLinkClicked = onLinkClicked,
            onSecretPinChanged = onSecretPinValueChanged,
            onInvitationCodeChanged = onInvitationCodeChanged,
        )
    }

}

/**
 * Forwards every edited number to the view model; a cleared field arrives as an empty number.
 */
private class OnPhoneNumberChangedFunction(
    private val viewModel: BoardingViewModel,
) : (String?) -> Unit {
    override fun invoke(phoneNumberValue: String?) {
        viewModel.onPhoneNumberChanged(phoneNumberValue.orEmpty())
    }
}

/**
 * Takes no argument, and a press on the country picker only asks the view model to open the
 * selector.
 */
private class OpenCountrySelectorFunction(
    private val viewModel: BoardingViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.openCountrySelector()
    }

}

/**
 * Passes the raw PIN text through with no filtering or length check.
 */
private class OnSecretPinChangedFunction(
    private val viewModel: BoardingViewModel
): (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.onSecretPinChanged(newValue)
    }
}

/**
 * Forwards the new Boolean for the age confirmation unchanged.
 */
private class On18YearsOldChangedFunction(
    private val viewModel: BoardingViewModel
): (Boolean) -> Unit {
    override fun invoke(newValue: Boolean) {
        viewModel.on18YearsOldChanged(newValue)
    }
}

/**
 * Forwards the invitation code text unchanged. This destination reads no State for the code.
 */
private class OnInvitationCodeChangedFunction(
    private val viewModel: BoardingViewModel
): (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.onInvitationCodeChanged(code)
    }
}
