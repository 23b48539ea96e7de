/*
 * Registers five boarding destinations on a navigation graph: sign-in, sign-up, OTP, welcome and
 * PIN login. Every destination shares the one view model and the same hoisted State objects from
 * the caller, so each screen reads their current values when it composes and recomposes when they
 * change. Screen callbacks go either to view model methods or to lambdas supplied by the caller.
 * Only the sign-in and sign-up screens receive navController, so moving between these routes
 * happens inside those screens.
 */
package com.belbetec.auth.screen.boarding2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.belbetec.auth.screen.boarding2.welcome.Boarding2WelcomeScreenContent
import com.belbetec.common.locale.AvailableLocale
import com.belbetec.common.phone.PhoneNumber
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Must be called inside a NavHost builder, and the NavHost start destination has to match one of
 * the Boarding2Routing screenName values registered here.
 */
fun NavGraphBuilder.boarding2NavGraph(
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    viewModel: Boarding2ViewModel,
    onLocaleSelected: (locale: AvailableLocale) -> Unit,
    phoneNumber: State<PhoneNumber?>,
    phoneNumberUtil: MutableState<PhoneNumberUtil>,
    navController: NavHostController,
    onLinkClicked: (url: String) -> Unit,
    is18YearsOld: State<Boolean>,
    isSignUpAvailable: State<Boolean>,
    secretPin: State<String?>,
    signInViewState: State<Boarding2ViewModel.SignInViewState>,
    onTopUpPressed: () -> Unit,
    onCompleteProfilePressed: () -> Unit,
    onStartPlayingPressed: () -> Unit,
    onRecoveryPinPressed: () -> Unit
) {
    // Sign-in and sign-up receive the same phoneNumber State and the same MutableState of
    // PhoneNumberUtil, so a new util assigned on one screen is also seen by the other.
    composable(route = Boarding2Routing.SignIn.screenName) {
        Boarding2SignInContent(
            coroutineScope = coroutineScope,
            bringIntoViewRequester = bringIntoViewRequester,
            viewModel = viewModel,
            onLocaleSelected = onLocaleSelected,
            phoneNumber = phoneNumber,
            phoneNumberUtil = phoneNumberUtil,
            navController = navController
        )
    }

    composable(route = Boarding2Routing.SignUp.screenName) {
        Boarding2SignUpContent(
            viewModel = viewModel,
            coroutineScope = coroutineScope,
            bringIntoViewRequester = bringIntoViewRequester,
            onLinkClicked = onLinkClicked,
            phoneNumber = phoneNumber,
            phoneNumberUtil = phoneNumberUtil,
            is18YearsOld = is18YearsOld,
            isSignUpAvailable = isSignUpAvailable,
            secretPin = secretPin,
            signInViewState = signInViewState,
            navController = navController
        )
    }

    // The OTP screen gets a snapshot of signInViewState.value, which is read here, so each change
    // to that state recomposes this destination with the new value.
    composable(route = Boarding2Routing.OTP.screenName) {
        BoardingOTPScreenContent(
            screenState = signInViewState.value,
            onResendCodePressed = viewModel::onSmsResendRequest,
            onDoneButtonPressed = viewModel::onOtpConfirmed,
            onCodeEnterCompleted = viewModel::onOtpCodeEntered,
            onOtpCodeErrorConsumed = viewModel::onOtpCodeErrorConsumed
        )
    }

    composable(route = Boarding2Routing.Welcome.screenName) {
        // Back navigation is disabled on the welcome screen.
        BackHandler(true) {
        }

        // secretPin is passed on as the bonus message without a null check, so the welcome screen
        // has to handle a null value.
        Boarding2WelcomeScreenContent(
            currentBonusMessage = secretPin.value,
            onTopUpPressed = {
                onTopUpPressed.invoke()
            },
            onCompleteProfilePressed = {
                onCompleteProfilePressed.invoke()
            },
            onStartPlayingPressed = {
                onStartPlayingPressed.invoke()
            }
        )
    }

    // Both PIN events come from the shared sign-in state, and the screen reports each dismissal
    // back through the matching consume method on the view model.
    composable(route = Boarding2Routing.PinForLogin.screenName) {
        BoardingPinScreenContent(
            pinErrorEvent = signInViewState.value.pinErrorEvent,
            pinSuccessEvent = signInViewState.value.pinSuccessEvent,
            onDismissErrorPressed = viewModel::onPinCodeErrorConsumed,
            onDismissSuccessPressed = viewModel::onPinCodeConsumed,
            onPinCodeEntered = viewModel::onPinEnteredForSignIn,
            onRecoveryPinPressed = onRecoveryPinPressed
        )
    }
}
