/*
 * Renders the sign-in route of the boarding navigation graph. Each invocation reads the current
 * phone number and phone-number utility from their state holders and passes them to
 * BoardingSignInScreenContent along with its callbacks. Phone edits and country-code clicks go to
 * the view model, while forgot-PIN and register clicks navigate to the PinForLogin and SignUp
 * routes. Composition tracing brackets the call only while a trace is active.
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

import com.belbetec.common.locale.AvailableLocale
import com.belbetec.common.phone.PhoneNumber

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.CoroutineScope

/**
 * Everything here is captured once when the destination is built. The state holders are stored
 * rather than their values, so each invocation reads them afresh.
 */
private class SignInDestination(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val viewModel: Boarding2ViewModel,
    private val onLocaleSelected: (AvailableLocale) -> Unit,
    private val dirty: Int,
    private val phoneNumberState: State<PhoneNumber>,
    private val phoneNumberUtilState: MutableState<PhoneNumberUtil>,
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The changed flags are forwarded only to the trace start call.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1589578436,
                changed,
                -1,
                "com.belbetec.auth.screen.boarding2.Boarding2Content.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Boarding2Content.kt:205)",
            )
        }
        // The delegated reads take each holder's value at this point in every invocation. The
        // content therefore gets the latest phone number and utility, not the values from
        // construction time.
        val phoneNumberValue by phoneNumberState
        val phoneNumberUtilValue by phoneNumberUtilState

        BoardingSignInScreenContent(
            coroutineScope = coroutineScope,
            bringIntoViewRequester = bringIntoViewRequester,
            phoneNumber = phoneNumberValue,
            phoneNumberUtil = phoneNumberUtilValue,
            onPhoneNumberChange = viewModel::onPhoneNumberChanged,
            onCountryCodeClicked = viewModel::openCountrySelector,
            onForgotPinClick = {
                navController.navigate(Boarding2Routing.PinForLogin.screenName)
            },
            onRegisterClick = {
                navController.navigate(Boarding2Routing.SignUp.screenName)
            },
            onLocaleSelected = onLocaleSelected,
        )
        // Closes the trace section opened above, after the content call returns.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
