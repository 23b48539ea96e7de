/*
 * Turns the view model's flows into Compose State once at the top and passes the State holders,
 * not their values, into a BoardingBoxContent that is built once. The routes then read current
 * values on their own. One-shot sign-in and OTP-resend events run through EventEffect together
 * with the view model's consume callbacks; handling them pushes routes on the shared
 * navController, shows snackbars or calls out of the flow. countryPickerState chooses between the
 * country and nickname sheets, and a dimming progress overlay follows signInViewState.inProgress.
 */
package com.belbetec.auth.screen.boarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import com.belbetec.auth.R
import com.belbetec.common.locale.AvailableLocale
import com.belbetec.design.component.keyvaluepicker.KeyValue
import com.belbetec.design.component.keyvaluepicker.KeyValuePickerBottomSheet
import com.belbetec.design.mvibase.EventEffect

/**
 * The boarding screen: top bar, the navigation graph of [BoardingBoxContent] (sign-in, PIN, OTP,
 * sign-up, avatar and nickname, welcome), the country and nickname pickers and the progress
 * overlay. The view model's sign-in events move between the routes; leaving the flow goes
 * through the callbacks.
 */
@Composable
fun BoardingContent(
    isDarkTheme: Boolean,
    viewModel: BoardingViewModel,
    switchTheme: (Boolean) -> Unit,
    openDebugScreen: () -> Unit,
    performBackNavigation: () -> Unit,
    openInChromeTab: (String) -> Unit,
    navigateToMain: () -> Unit,
    navigateToRecaptcha: () -> Unit,
    navigateToMainAndTopUp: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToMainAndReplace: () -> Unit,
    onLanguageChanged: (AvailableLocale) -> Unit,
    onForgotPinClicked: () -> Unit,
) {
    // Remembered, so the back stack survives recomposition; the same controller drives the graph,
    // the top bar's back button and the event handler.
    val navController = rememberNavController()
    val phoneNumber = viewModel.phoneNumber.collectAsState()
    // These two flows need an initial value, so the country selector and sign-up count as
    // unavailable until their first emission. The other collectAsState calls take no initial
    // value, a form Compose offers only for StateFlow.
    val isCountrySelectorEnabled = viewModel.isCountrySelectionAvailable.collectAsState(initial = false)
    val is18YearsOld = viewModel.is18YearsOld.collectAsState()
    val isSignUpAvailable = viewModel.isSignUpAvailable.collectAsState(initial = false)
    val secretPin = viewModel.secretPin.collectAsState()
    val signInViewState = viewModel.signInViewState.collectAsState()
    val countryPickerState = viewModel.countryPickerState.collectAsState()
    val isDevOptionsAvailable = viewModel.isDevOptionsAvailable.collectAsState()
    val environment = viewModel.environmentManager.environmentFlow.collectAsState()
    // Wrapped in remembered State so they can be passed like the collected values; both are read
    // only once, at first composition.
    val phoneNumberUtil = remember { mutableStateOf(viewModel.phoneNumberUtil) }
    val appVersion = remember { mutableStateOf(viewModel.appVersionProvider.appVersionFullName()) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Null before the graph has a current destination; the top bar treats that like the sign-in
    // and welcome routes.
    val route = navController.currentBackStackEntryAsState().value?.destination?.route

    EventEffect(signInViewState.value.signInEvent, viewModel::onSignInEventConsumed) { event ->
        when (event) {
            is BoardingViewModel.SignInViewState.SignInEvent.Failed -> snackbarHostState.showSnackbar(event.error)
            BoardingViewModel.SignInViewState.SignInEvent.CaptchaRequested -> navigateToRecaptcha()
            BoardingViewModel.SignInViewState.SignInEvent.OTPRequestedForSignUp ->
                navController.navigate(BoardingRouting.OTPForSignUp.screenName)
            BoardingViewModel.SignInViewState.SignInEvent.OTPRequestedForSignIn ->
                navController.navigate(BoardingRouting.OTPForSignIn.screenName)
            BoardingViewModel.SignInViewState.SignInEvent.SignInSuccess -> navigateToMain()
            BoardingViewModel.SignInViewState.SignInEvent.AvatarAndNickname ->
                navController.navigate(BoardingRouting.AvatarAndNickname.screenName)
            BoardingViewModel.SignInViewState.SignInEvent.Welcome ->
                navController.navigate(BoardingRouting.Welcome.screenName)
        }
    }
    // Read here during composition, since stringResource cannot be called from the event handler
    // below.
    val smsSent = stringResource(R.string.sms_has_been_sent)
    val smsNotSent = stringResource(R.string.sms_has_not_been_sent)
    EventEffect(signInViewState.value.otpResendEvent, viewModel::onOtpResendEventConsumed) { sent ->
        snackbarHostState.showSnackbar(if (sent) smsSent else smsNotSent)
    }

    // imePadding on the outer box lifts the whole scaffold above the keyboard.
    Box(modifier = Modifier.fillMaxSize().imePadding()) {
        // The top bar's back action pops the boarding graph. popBackStack returns false when there
        // is nothing to pop, and only then does performBackNavigation leave the screen.
        Scaffold(
            topBar = {
                BoardingTopBar(
                    isOnTop = route == null || route == BoardingRouting.SignIn.screenName ||
                        route == BoardingRouting.Welcome.screenName,
                    onBackPressed = { if (!navController.popBackStack()) performBackNavigation() },
                    isDevOptionsAvailable = isDevOptionsAvailable.value,
                    onDebugPressed = openDebugScreen,
                    isNightMode = isDarkTheme,
                    onDayNightPressed = switchTheme,
                    onLocaleSelected = onLanguageChanged,
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            BoxWithConstraints(Modifier.padding(padding), contentAlignment = Alignment.TopCenter) {
                // Keyed on viewModel and navController only, so the callbacks and State holders
                // kept here are the ones from the first composition. Lambdas passed to
                // BoardingContent later reach it only once one of the keys changes.
                val content = remember(viewModel, navController) {
                    BoardingBoxContent(
                        navController = navController,
                        phoneNumber = phoneNumber,
                        viewModel = viewModel,
                        isCountrySelectorEnabled = isCountrySelectorEnabled,
                        onLocaleSelected = onLanguageChanged,
                        is18YearsOld = is18YearsOld,
                        isSignUpAvailable = isSignUpAvailable,
                        secretPin = secretPin,
                        signInViewState = signInViewState,
                        onLinkClicked = openInChromeTab,
                        onTopUpPressed = navigateToMainAndTopUp,
                        onCompleteProfilePressed = navigateToProfile,
                        onStartPlayingPressed = navigateToMainAndReplace,
                        onRecoveryPinPressed = onForgotPinClicked,
                        phoneNumberUtil = phoneNumberUtil,
                        isDevOptionsAvailable = isDevOptionsAvailable,
                        appVersion = appVersion,
                        environmentTitle = environment,
                    )
                }
                // Content is called with content as its receiver, so recomposition re-runs it
                // without building a new BoardingBoxContent.
                with(content) { Content() }
            }
        }
    }

    // Drawn outside the Scaffold, and None adds nothing. The country sheet gets the countries as
    // id, flag and title triples, along with the current country's id. Both of its callbacks end
    // in onCountryChanged, and one of them always passes null.
    when (val pickerState = countryPickerState.value) {
        BoardingViewModel.CountryPickerState.None -> Unit
        is BoardingViewModel.CountryPickerState.OpenCountrySelector -> KeyValuePickerBottomSheet(
            stringResource(id = R.string.select_a_country),
            pickerState.countries.map { KeyValue(it.id, it.flag, it.title) },
            pickerState.selectedCountry.id,
            { viewModel.onCountryChanged(null) },
            viewModel::onCountryChanged,
        )
        is BoardingViewModel.CountryPickerState.OpenNicknameSelector -> NicknamePicker(viewModel)
    }

    // Declared after the Scaffold, so it draws over it. 0x80000000 is black at half opacity,
    // dimming the screen while inProgress is true, and it fades in and out instead of appearing at
    // once.
    AnimatedVisibility(signInViewState.value.inProgress, enter = fadeIn(), exit = fadeOut()) {
        Surface(Modifier.fillMaxSize(), color = Color(0x80000000)) {
            Box(contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

/**
 * The nicknames the server offers, page by page; a tap picks one, dismissing picks none.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun NicknamePicker(viewModel: BoardingViewModel) {
    // The list is paged: itemCount grows as pages load, and reading an index near the end asks the
    // pager for the next page.
    val nicknames = viewModel.nicknames.collectAsLazyPagingItems()
    // Dismissing the sheet reports null through the same call that a tap makes with a nickname.
    ModalBottomSheet(onDismissRequest = { viewModel.onNicknameSelected(null) }) {
        Text(
            text = stringResource(R.string.title_pick_a_nickname),
            modifier = Modifier.padding(16.dp),
        )
        LazyColumn {
            items(nicknames.itemCount) { index ->
                val nickname = nicknames[index] ?: return@items
                Text(
                    text = nickname,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { viewModel.onNicknameSelected(nickname) }
                        .padding(16.dp),
                )
            }
        }
    }
}
