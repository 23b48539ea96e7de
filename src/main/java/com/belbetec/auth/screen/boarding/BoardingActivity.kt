/*
 * Runs the boarding flow as a Compose screen. The activity wraps its base context with the saved
 * locale and renders BoardingContent, themed by a dark-mode preference that falls back to the
 * system night mode. Screen events go back through callbacks to the navigator, the reCAPTCHA and
 * dev-options result launchers, and ForgotPinActivity. A language change swaps the provided
 * context and then recreates the activity, so attachBaseContext applies the new locale again.
 */
@file:OptIn(KoinInternalApi::class)

package com.belbetec.auth.screen.boarding

import org.koin.core.annotation.KoinInternalApi

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.screen.forgot.ForgotPinActivity
import com.belbetec.auth.screen.recaptcha.ReCaptchaActivityContract
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.common.screen.DevOptionActivityContract
import com.belbetec.common.util.openInChromeTab
import com.belbetec.common.util.setupFadeInFadeOutTransitionAnimation
import com.belbetec.design.mb.theme.MBAppTheme
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BoardingActivity : ComponentActivity() {

    private val viewModel by viewModel<BoardingViewModel>()
    private val themePreferenceStorage by inject<UIThemePreferencesStorage>()

    private val launchDevOptionsActivity =
        registerForActivityResult(DevOptionActivityContract()) {}

    /**
     * A null token is ignored. A blank token shows the captcha error toast. Any other token is
     * passed to viewModel.proceedToRegister.
     */
    private val launchReCaptchaActivity =
        registerForActivityResult(ReCaptchaActivityContract()) { result ->
            result.token?.let {
                if (it.isBlank()) {
                    Toast.makeText(this, R.string.captcha_error, Toast.LENGTH_LONG).show()
                } else {
                    viewModel.proceedToRegister(it)
                }
            }
        }

    /**
     * This is resolved from the activity's Koin scope with the activity itself as the parameter.
     * Because it is a property initializer, it runs when the activity object is constructed,
     * before attachBaseContext and onCreate.
     */
    private val boardingNavigator: BoardingNavigator = getKoinScope().get<BoardingNavigator> {
        parametersOf(this)
    }

    /**
     * The default factory throws, so reading this local anywhere outside the provider set up in
     * setContent fails with that message. It is an instance member, so each activity instance
     * creates its own local.
     */
    val LocalMutableContext: ProvidableCompositionLocal<MutableState<Context>> =
        staticCompositionLocalOf {
            error("LocalMutableContext not provided")
        }

    /**
     * A null base is passed through unchanged. Otherwise LocaleHelper.onAttach wraps the base, and
     * resources then resolve through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase == null) {
            super.attachBaseContext(newBase)
        } else {
            val wrappedContext = LocaleHelper.onAttach(newBase)
            super.attachBaseContext(wrappedContext)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFadeInFadeOutTransitionAnimation()
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The callback is created enabled and bound to this activity's lifecycle, so every back
        // press goes to performBackNavigation, which finishes the activity.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    performBackNavigation()
                }
            }
        )
        // Masks uiMode down to its night bits, so UI_MODE_NIGHT_YES gives true and
        // UI_MODE_NIGHT_NO gives false.
        val systemTheme = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES

        setContent {
            // systemTheme is both the fallback passed to the storage and the initial collected
            // value, so the first frame uses the system mode until the flow emits.
            val isDarkTheme = themePreferenceStorage.darkTheme(systemTheme)
                .collectAsState(initial = systemTheme)

            val coroutineScope = rememberCoroutineScope()
            val context = LocalContext.current
            val configuration = LocalConfiguration.current
            // remember keeps one state holder across recompositions, starting from the context
            // that is current on first composition.
            val mutableContext = remember { mutableStateOf(context) }
            CompositionLocalProvider(LocalMutableContext provides mutableContext) {
                val mutableContextInner = LocalMutableContext.current
                // LocalContext is overridden with the mutable state's current value, so
                // descendants see whichever context was last assigned to it. Reading value here
                // makes this scope recompose when it changes.
                CompositionLocalProvider(LocalContext provides LocalMutableContext.current.value) {
                    MBAppTheme(isDarkTheme.value) {
                        // onLanguageChanged stores the locale, assigns a configuration context to
                        // the mutable state, and then calls recreate so the new activity wraps its
                        // base context again. navigateToMain and navigateToMainAndReplace both
                        // pass AfterSignUpNavigation.Default.
                        BoardingContent(
                            isDarkTheme = isDarkTheme.value,
                            viewModel = viewModel,
                            switchTheme = { darkTheme ->
                                coroutineScope.launch {
                                    // The save runs in the composition's remembered scope, which
                                    // is cancelled when the composition leaves.
                                    themePreferenceStorage.saveDarkTheme(darkTheme)
                                }
                            },
                            openDebugScreen = { openDebugScreen() },
                            performBackNavigation = { performBackNavigation() },
                            openInChromeTab = { link -> link.openInChromeTab(this) },
                            navigateToMain = {
                                boardingNavigator.navigateToMain(AfterSignUpNavigation.Default)
                            },
                            navigateToRecaptcha = {
                                launchReCaptchaActivity.launch(ReCaptchaActivityContract.Request)
                            },
                            navigateToMainAndTopUp = {
                                boardingNavigator.navigateToMain(AfterSignUpNavigation.GoToTopUp)
                            },
                            navigateToProfile = {
                                boardingNavigator.navigateToProfile()
                            },
                            navigateToMainAndReplace = {
                                boardingNavigator.navigateToMain(AfterSignUpNavigation.Default)
                            },
                            onLanguageChanged = {
                                LocaleHelper.setLocale(this, it)
                                mutableContextInner.value = context.createConfigurationContext(configuration)
                                recreate()
                            },
                            onForgotPinClicked = {
                                val phoneWithPrefix = viewModel.countryPhoneNumberManager.phoneNumberWithPrefix(
                                    viewModel.phoneNumber.value.country,
                                    viewModel.phoneNumber.value.phoneNumber,
                                )
                                startActivity(
                                    ForgotPinActivity.newIntent(this, phoneWithPrefix),
                                )
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * The result callback for this launcher is empty, so nothing is done when the dev-options
     * screen returns.
     */
    private fun openDebugScreen() {
        launchDevOptionsActivity.launch(DevOptionActivityContract.Request)
    }

    private fun performBackNavigation() {
        finish()
    }

    companion object {
        /**
         * Both listed application names get the same flags. NEW_TASK with CLEAR_TASK starts
         * boarding in a task cleared of earlier activities, and NO_ANIMATION suppresses the
         * transition.
         */
        fun newIntent(context: Context, applicationName: ApplicationName): Intent {
            val intent = Intent(context, BoardingActivity::class.java)
            return when (applicationName) {
                ApplicationName.Belbetec,
                ApplicationName.PaperSale -> {
                    intent.apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION
                    }
                }
            }
        }
    }
}
