/*
 * Builds the boarding flow: it collects the view model's flows into Compose state and hosts a
 * navigation graph of sign-in, OTP, PIN and welcome destinations inside a scaffold with a top bar
 * and a snackbar host. On top of that it overlays a country picker sheet and a progress animation.
 * Sign-in events from the view model either move the local nav controller or call the caller's
 * callbacks, and OTP resend results become snackbars. The view model holds the state, while this
 * function passes user actions to view model methods or to the callbacks it receives. The graph
 * starts at viewModel.startDestination, and the controller's back stack decides whether the exit
 * button goes back a step or leaves the flow.
 */
package com.belbetec.auth.screen.boarding2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.belbetec.auth.R
import com.belbetec.common.locale.AvailableLocale
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.design.component.keyvaluepicker.KeyValuePickerBottomSheet
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.theme.BelbetecAppTheme
import kotlinx.coroutines.flow.update

/**
 * Renders the whole boarding screen for one Boarding2ViewModel. Each on* parameter is a callback
 * for an action that leaves this flow or changes app-wide settings such as theme and locale.
 * Navigation between the boarding steps stays inside the nav controller created here.
 */
@Composable
fun Boarding2Content(
    isDark: Boolean,
    viewModel: Boarding2ViewModel,
    onDayNightPressed: (Boolean) -> Unit,
    onDebugPressed: () -> Unit,
    onExit: () -> Unit,
    onLinkClicked: (String) -> Unit,
    onLoginInSuccess: () -> Unit,
    onCaptchaRequested: () -> Unit,
    onTopUpPressed: () -> Unit,
    onCompleteProfilePressed: () -> Unit,
    onStartPlayingPressed: () -> Unit,
    onLocaleSelected: (AvailableLocale) -> Unit,
    onRecoveryPinPressed: () -> Unit
) {
    // Flows read with an initial value show that value until their first emission, so country
    // selection and sign-up start as unavailable and the phone starts empty.
    val countryPickState = viewModel.countryPickerState.collectAsState()
    val isCountrySelectionAvailable =
        viewModel.isCountrySelectionAvailable.collectAsState(initial = false)
    val isDevOpts = viewModel.isDevOptionsAvailable.collectAsState()
    val appVersion =
        remember { mutableStateOf(viewModel.appVersionProvider.appVersionFullName()) }
    val environment = viewModel.environmentManager.environmentFlow.collectAsState()
    // The phone utility is put in remembered state because the sign-in screen takes it as State,
    // next to the phone state.
    val phoneUtil = remember { mutableStateOf(viewModel.phoneNumberUtil) }
    val phone = viewModel.phoneNumber.collectAsState(initial = PhoneNumber.empty())
    val is18Years = viewModel.is18YearsOld.collectAsState()
    val isSignUpAvailable = viewModel.isSignUpAvailable.collectAsState(false)
    val secretPin =
        viewModel.secretPin.collectAsState()
    val loggedInState = viewModel.signInViewState.collectAsState()
    val nav = rememberNavController()
    val progress = rememberLottieComposition(LottieCompositionSpec.RawRes(com.belbetec.design.R.raw.progress_anim))
    // Watching the back stack entry recomposes the top bar on each navigation. The route is null
    // before the graph has set its first destination, and then isWelcome is false.
    val route = nav.currentBackStackEntryAsState()
    val screenName =
        route.value?.destination?.route
    // The top bar treats both the sign-in and the welcome screen as top-level screens
    val isWelcome =
        screenName == Boarding2Routing.SignIn.screenName || screenName == Boarding2Routing.Welcome.screenName
    val hostState = remember { SnackbarHostState() }
    // EventEffect gets the current sign-in event and the view model's consume method. Each event
    // kind maps to a snackbar, a callback or a navigation.
    EventEffect(loggedInState.value.signInEvent, viewModel::onSignInEventConsumed) { error ->
        when (error) {
            is Boarding2ViewModel.SignInViewState.SignInEvent.Failed -> {
                // showSnackbar suspends until the snackbar is dismissed or times out.
                hostState.showSnackbar(error.error)
            }
            Boarding2ViewModel.SignInViewState.SignInEvent.CaptchaRequested -> {
                onCaptchaRequested.invoke()
            }
            Boarding2ViewModel.SignInViewState.SignInEvent.OTPRequested -> {
                // Navigating pushes OTP onto the back stack, so the top bar exit and the OTP back
                // action can pop back to the previous screen.
                nav.navigate(Boarding2Routing.OTP.screenName)
            }
            Boarding2ViewModel.SignInViewState.SignInEvent.SignInSuccess -> {
                onLoginInSuccess.invoke()
            }
            Boarding2ViewModel.SignInViewState.SignInEvent.Welcome -> {
                nav.navigate(Boarding2Routing.Welcome.screenName)
            }
        }
    }
    // The texts are resolved during composition because stringResource is composable and cannot be
    // called inside the effect lambda.
    val smsSentText = stringResource(id = R.string.sms_has_been_sent)
    val smsNotSentText = stringResource(id = R.string.sms_has_not_been_sent)
    // The resend event is a Boolean: true means the SMS was sent, false means it was not.
    EventEffect(loggedInState.value.otpResendEvent, viewModel::onOtpResendEventConsumed) {
        when (it) {
            true -> {
                hostState.showSnackbar(smsSentText)
            }
            false -> {
                hostState.showSnackbar(smsNotSentText)
            }
        }
    }

    // Navigation bar and IME insets are removed from the scaffold's content insets. The outer Box
    // already pads for the IME and the snackbar host pads for navigation bars, so the content
    // would otherwise be padded twice.
    val scaffoldContentWindowInsets = ScaffoldDefaults.contentWindowInsets.exclude(
        WindowInsets.navigationBars
    ).exclude(WindowInsets.ime)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        Scaffold(
            topBar = {
                Boarding2TopBar(
                    isWelcome = isWelcome,
                    onExit = {
                        if (nav.popBackStack().not()) {
                            // Reached only when popBackStack reports that it popped nothing, so
                            // the exit button leaves the boarding flow instead of going back a
                            // step.
                            onExit.invoke()
                        }
                    },
                    isDevOptionsAvailable = isDevOpts.value,
                    onDebugPressed = onDebugPressed,
                    isDark = isDark,
                    onDayNightPressed = onDayNightPressed,
                    onLocaleSelected = onLocaleSelected
                )
            },
            snackbarHost = {
                SnackbarHost(hostState, Modifier.navigationBarsPadding())
            },
            contentWindowInsets = scaffoldContentWindowInsets
        ) {
            // The scaffold's inner padding is applied here, and this BoxWithConstraints scope is
            // passed to every destination so each can lay out against the space left under the top
            // bar.
            BoxWithConstraints(Modifier.padding(it), contentAlignment = Alignment.TopCenter) {
                // All transitions are None, so switching destinations is instant. The fade is kept
                // only for the progress overlay below.
                NavHost(
                    navController = nav,
                    startDestination = viewModel.startDestination,
                    enterTransition = { EnterTransition.None },
                    exitTransition = { ExitTransition.None },
                    popEnterTransition = { EnterTransition.None },
                    popExitTransition = { ExitTransition.None }
                ) {
                    // The sign-in route shows Boarding2WelcomeScreen. Starting sign-in without a
                    // PIN calls signInPin(null), while the PIN route calls it with the entered
                    // PIN.
                    composable(Boarding2Routing.SignIn.screenName) {
                        Boarding2WelcomeScreen(
                            this@BoxWithConstraints,
                            viewModel::onPhoneNumberChanged,
                            { viewModel.signInPin(null) },
                            onLocaleSelected = onLocaleSelected,
                            {
                                // The toggle sets showRecoveryPin directly on the current sign-in
                                // state object and then clears recoveryPin through
                                // _uiState.update, which rewrites the value with a copy.
                                viewModel.signInViewState.value.showRecoveryPin = it
                                viewModel._uiState.update {
                                    // This inner it is the current UI state value, which shadows
                                    // the lambda's Boolean it.
                                    it.copy(recoveryPin = "")
                                }
                            },
                            viewModel::onCountrySelectionButtonPressed,
                            viewModel::startLogin,
                            viewModel::startRegistration,
                            phoneUtil,
                            phone,
                            viewModel::set18YearsOld,
                            is18Years,
                            isSignUpAvailable,
                            { link ->
                                onLinkClicked.invoke(link)
                            },
                            loggedInState.value.showRecoveryPin,
                            onRecoveryPinPressed,
                            nav
                        )
                    }
                    composable(Boarding2Routing.OTP.screenName) {
                        // Shows the OTP step, with the deadline from the sign-in state and the
                        // localized phone number. Its back action only pops the local back stack.
                        Boarding2OTPScreen(
                            parentScope = this@BoxWithConstraints,
                            onChanged = viewModel::onOTPCodeChanged,
                            onContinuePressed = { viewModel.continueOTP() },
                            date = loggedInState.value.otpDeadlineISODate,
                            phoneNumberForDisplay = phone.value.localizedNumber,
                            onBackPressed = { nav.popBackStack() },
                            onResendPressed = viewModel::resendOTP,
                            onLocaleSelected = onLocaleSelected
                        )
                    }
                    composable(Boarding2Routing.PIN.screenName) {
                        // The PIN screen is given ApiConst.PIN_LENGTH as the number of digits to
                        // collect, and passes the completed PIN to signInPin.
                        Boarding2PINScreen(
                            parentScope = this@BoxWithConstraints,
                            onPINFullfilled = {
                                viewModel.signInPin(it)
                            },
                            onBackPressed = {
                                nav.popBackStack()
                            },
                            phone.value.localizedNumber,
                            ApiConst.PIN_LENGTH,
                            secretPin,
                            onLocaleSelected
                        )
                    }
                    composable(Boarding2Routing.Welcome.screenName) {
                        // Shown after the Welcome sign-in event. Its three actions are handed
                        // straight to the caller's callbacks.
                        Boarding2Welcome(
                            BoxWithConstraintsScope = this@BoxWithConstraints,
                            onTopUpPressed,
                            onCompleteProfilePressed,
                            onStartPlayingPressed
                        )
                    }
                }
            }
        }
    }

    // The value is copied into a local val so that the is-branch can smart-cast it and read
    // countries and selectedCountry. State.value is a property getter and cannot be smart-cast.
    val rememberedCountryPickState = countryPickState.value
    when (rememberedCountryPickState) {
        Boarding2ViewModel.CountryPickerState.None -> println()
        is Boarding2ViewModel.CountryPickerState.OpenCountrySelector -> {
            val selectString = stringResource(id = R.string.select_a_country)
            // The sheet is composed only while the state is OpenCountrySelector. Dismissing it
            // calls onCountryChanged(null), and applying a choice passes that choice to the same
            // method.
            KeyValuePickerBottomSheet(
                label = selectString,
                values = rememberedCountryPickState.countries.map {
                    KeyValue(
                        it.id,
                        it.flag,
                        it.title
                    )
                },
                preselectedId = rememberedCountryPickState.selectedCountry.id,
                onDismiss = {
                    viewModel.onCountryChanged(null)
                },
                onSelectionApplied = viewModel::onCountryChanged
            )
        }
    }

    // Placed after the Box so it draws above the scaffold and the picker sheet. It fades in and
    // out over 300 ms whenever inProgress changes.
    AnimatedVisibility(
        loggedInState.value.inProgress,
        enter = fadeIn(
            animationSpec = tween(durationMillis = 300)
        ),
        exit = fadeOut(
            animationSpec = tween(durationMillis = 300)
        )
    ) {
        Surface(
            Modifier.fillMaxSize(),
            shape = RectangleShape,
            color = Color(0x80000000),
            contentColor = Color.Unspecified
        ) {
            // progress.value is null until the Lottie raw resource has loaded, so the overlay can
            // appear before the animation does.
            LottieAnimation(progress.value)
        }
    }
}

/**
 * Preview that passes true as isDark to both the theme and the content. It takes its view model
 * from viewModel(), and every callback is a no-op.
 */
@Composable
@PreviewLightDark
private fun PreviewDark() {
    BelbetecAppTheme(true) {
        Boarding2Content(
            true,
            viewModel(),
            onDayNightPressed = {},
            onDebugPressed = {},
            onExit = {},
            onLinkClicked = {},
            onLoginInSuccess = {},
            onCaptchaRequested = {},
            onTopUpPressed = {},
            onCompleteProfilePressed = {},
            onStartPlayingPressed = {},
            onLocaleSelected = {},
            onRecoveryPinPressed = {}
        )
    }
}
