/*
 * Renders the sign-up route of the boarding navigation graph. Each invocation reads six state
 * holders (phone number, phone-number utility, legal-age flag, sign-up availability, secret PIN
 * and sign-in view state) and passes their current values to BoardingSignUpScreenContent. Input
 * changes and the continue action go to the view model, and the sign-in link navigates to the
 * SignIn route. Link clicks go to the onLinkClicked callback supplied by the caller. The trace
 * calls bracket rendering only while a trace is active.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.belbetec.common.phone.PhoneNumber

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.CoroutineScope

/**
 * The view model, nav controller and state holders are captured once. Values are read from the
 * holders at each invocation, so state changes made after construction still reach the screen.
 */
private class SignUpDestination(
    private val viewModel: Boarding2ViewModel,
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val onLinkClicked: (String) -> Unit,
    private val dirty: Int,
    private val phoneNumberState: State<PhoneNumber>,
    private val phoneNumberUtilState: MutableState<PhoneNumberUtil>,
    private val is18YearsOldState: State<Boolean>,
    private val isSignUpAvailableState: State<Boolean>,
    private val secretPinState: State<String>,
    private val signInViewStateState: State<Boarding2ViewModel.SignInViewState>,
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                178169459,
                changed,
                -1,
                "com.belbetec.auth.screen.boarding2.Boarding2Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Boarding2Content.kt:222)",
            )
        }
        val phoneNumberValue by phoneNumberState
        val phoneNumberUtilValue by phoneNumberUtilState
        val is18YearsOldValue by is18YearsOldState
        val isSignUpAvailableValue by isSignUpAvailableState
        val secretPinValue by secretPinState
        // The sign-in view state holder feeds the sign-up screen's viewState parameter.
        val signInViewStateValue by signInViewStateState

        // Method references send each field edit straight to the view model. The continue button
        // runs validateSignUpFormAndProceed rather than navigating here, and the sign-in link
        // pushes the SignIn route with a plain navigate call.
        BoardingSignUpScreenContent(
            coroutineScope = coroutineScope,
            bringIntoViewRequester = bringIntoViewRequester,
            phoneNumber = phoneNumberValue,
            secretPin = secretPinValue,
            is18YearsOld = is18YearsOldValue,
            isSignUpAvailable = isSignUpAvailableValue,
            viewState = signInViewStateValue,
            phoneNumberUtil = phoneNumberUtilValue,
            onPhoneNumberChange = viewModel::onPhoneNumberChanged,
            onCountryCodeClicked = viewModel::openCountrySelector,
            onSignInClick = {
                navController.navigate(Boarding2Routing.SignIn.screenName)
            },
            onContinueClicked = {
                viewModel.validateSignUpFormAndProceed()
            },
            onLegalAgeAccepted = viewModel::on18YearsOldChanged,
            onLinkClicked = onLinkClicked,
            onPinChanged = viewModel::onSecretPinChanged,
            onInvitationCodeChanged = viewModel::onInvitationCodeChanged,
        )
        // Ends the trace section started before the state reads.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
