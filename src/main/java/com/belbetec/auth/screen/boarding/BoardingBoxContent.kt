/*
 * Hosts the boarding flow inside a full-size box: Content builds a navigation graph that maps each
 * BoardingRouting screen name to its screen, starts a NavHost on the sign-in route, and draws a
 * small version label over the bottom-end corner. Constructor inputs are mostly State holders, so
 * destination lambdas read their current values when they compose instead of capturing a fixed
 * snapshot. Moves from sign-in to PIN login or sign-up go through navController calls made here.
 */
package com.belbetec.auth.screen.boarding

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.belbetec.common.api.Environment
import com.belbetec.common.locale.AvailableLocale
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.design.R

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Keeps every input as a property so Content can run as a parameterless extension on
 * BoxWithConstraintsScope; phoneNumberUtil and appVersion are MutableState but are only read in
 * this class.
 */
@Suppress("LongParameterList")
internal class BoardingBoxContent(
    private val navController: NavHostController,
    private val phoneNumber: State<PhoneNumber>,
    private val viewModel: BoardingViewModel,
    private val isCountrySelectorEnabled: State<Boolean>,
    private val onLocaleSelected: (AvailableLocale) -> Unit,
    private val is18YearsOld: State<Boolean>,
    private val isSignUpAvailable: State<Boolean>,
    private val secretPin: State<String>,
    private val signInViewState: State<BoardingViewModel.SignInViewState>,
    private val onLinkClicked: (String) -> Unit,
    private val onTopUpPressed: () -> Unit,
    private val onCompleteProfilePressed: () -> Unit,
    private val onStartPlayingPressed: () -> Unit,
    private val onRecoveryPinPressed: () -> Unit,
    private val phoneNumberUtil: MutableState<PhoneNumberUtil>,
    private val isDevOptionsAvailable: State<Boolean>,
    private val appVersion: MutableState<String>,
    private val environmentTitle: State<Environment>,
) {

    /**
     * Composes the navigation host and the version label, with the label drawn after the host so
     * it sits on top of whichever screen is showing.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    internal fun BoxWithConstraintsScope.Content() {
        // The scope belongs to this composition and is passed to both the sign-in and sign-up
        // screens, so work launched from those screens is cancelled when Content leaves the
        // composition.
        val coroutineScope = rememberCoroutineScope()
        // remember keeps one requester across recompositions; a new instance on each pass would
        // change a remember key below and rebuild the graph every time.
        val bringIntoViewRequester = remember { BringIntoViewRequester() }

        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The graph lambda is rebuilt only when one of these keys changes identity; State
            // objects compare as the same holder, so a change in their value does not rebuild the
            // graph but is read inside the destinations.
            val graph = remember<NavGraphBuilder.() -> Unit>(
                phoneNumber,
                viewModel,
                isCountrySelectorEnabled,
                coroutineScope,
                bringIntoViewRequester,
                navController,
                onLocaleSelected,
                is18YearsOld,
                isSignUpAvailable,
                secretPin,
                signInViewState,
                onLinkClicked,
                onTopUpPressed,
                onCompleteProfilePressed,
                onStartPlayingPressed,
                onRecoveryPinPressed,
            ) {
                {
                    // Start destination; the screen is disabled while signInViewState reports
                    // inProgress, so inProgress true gives enabled false. A country-picker request
                    // is ignored unless isCountrySelectorEnabled is true.
                    composable(BoardingRouting.SignIn.screenName) {
                        BoardingSignInScreenContent(
                            coroutineScope = coroutineScope,
                            bringIntoViewRequester = bringIntoViewRequester,
                            phoneNumber = phoneNumber.value,
                            phoneNumberUtil = phoneNumberUtil.value,
                            enabled = !signInViewState.value.inProgress,
                            onPhoneNumberChanged = viewModel::onPhoneNumberChanged,
                            onCountryPickerRequested = {
                                if (isCountrySelectorEnabled.value) viewModel.openCountrySelector()
                            },
                            onSignInPressed = { navController.navigate(BoardingRouting.PinForLogin.screenName) },
                            onSignUpPressed = { navController.navigate(BoardingRouting.SignUp.screenName) },
                            onLocaleSelected = onLocaleSelected,
                        )
                    }
                    composable(BoardingRouting.SignUp.screenName) {
                        // The destination object receives the State holders themselves, not their
                        // values, so it can read them on its own; invoke is called with the
                        // destination as receiver and the back stack entry as argument.
                        with(
                            BoardingSignUpDestination(
                                viewModel = viewModel,
                                coroutineScope = coroutineScope,
                                bringIntoViewRequester = bringIntoViewRequester,
                                navController = navController,
                                onLinkClicked = onLinkClicked,
                                phoneNumber = phoneNumber,
                                phoneNumberUtil = phoneNumberUtil,
                                is18YearsOld = is18YearsOld,
                                isSignUpAvailable = isSignUpAvailable,
                                isCountrySelectorEnabled = isCountrySelectorEnabled,
                                secretPin = secretPin,
                                signInViewState = signInViewState,
                            )
                        ) { invoke(it) }
                    }
                    // Shared viewModel and signInViewState let the OTP screen see the same sign-in
                    // progress as the sign-in screen.
                    composable(BoardingRouting.OTPForSignIn.screenName) {
                        with(BoardingSignInOtpDestination(viewModel, signInViewState)) { invoke(it) }
                    }
                    // Called as a function value with this route's scope and back stack entry
                    // passed explicitly, the same pattern used by the remaining routes.
                    composable(BoardingRouting.OTPForSignUp.screenName) {
                        BoardingOtpScreenComposable(viewModel, signInViewState)(this, it)
                    }
                    composable(BoardingRouting.AvatarAndNickname.screenName) {
                        BoardingAvatarAndNicknameComposable(viewModel)(this, it)
                    }
                    // Leaving the flow is handed back to the caller through these callbacks;
                    // secretPin is passed as its State holder.
                    composable(BoardingRouting.Welcome.screenName) {
                        BoardingWelcomeComposable(
                            onTopUpPressed = onTopUpPressed,
                            onCompleteProfilePressed = onCompleteProfilePressed,
                            onStartPlayingPressed = onStartPlayingPressed,
                            secretPin = secretPin,
                        )(this, it)
                    }
                    // Reached from the sign-in screen's onSignInPressed; onRecoveryPinPressed is
                    // passed through unchanged.
                    composable(BoardingRouting.PinForLogin.screenName) {
                        BoardingPinComposable(
                            viewModel = viewModel,
                            onRecoveryPinPressed = onRecoveryPinPressed,
                            signInViewState = signInViewState,
                        )(this, it)
                    }
                }
            }
            // Arguments are positional: the controller, the start route (SignIn) and a fill-size
            // modifier, followed by the remembered graph.
            NavHost(
                navController,
                BoardingRouting.SignIn.screenName,
                Modifier.fillMaxSize(),
                builder = graph,
            )

            // With dev options on, the label also shows the active environment
            if (isDevOptionsAvailable.value) {
                // Builds "<version> <environment>"; for appVersion "1.0" the text is "1.0"
                // followed by a space and the environment value appended as text.
                Text(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 8.dp),
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_regular)),
                    ),
                    text = buildString {
                        appVersion.value
                            .let(::append)

                        // The space keeps the version and environment from running together.
                        append(" ")

                        environmentTitle.value
                            .let(::append)
                    }
                )
            } else {
                // Shows the version alone, with the same position, padding and style as the dev
                // label, so only the text changes when dev options are toggled.
                Text(
                    text = appVersion.value,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 8.dp),
                    style = TextStyle(
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.roboto_regular)),
                    ),
                )
            }
        }
    }
}
