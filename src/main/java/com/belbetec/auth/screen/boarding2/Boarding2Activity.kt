/*
 * Hosts the Compose onboarding screen and connects each callback from Boarding2Content to the view
 * model, the navigator, theme storage or the locale helper. The theme starts from the system night
 * mode and then follows the stored dark-theme flow. A reCAPTCHA result feeds its token into
 * registration on the view model. Picking a locale swaps the context given to the composition and
 * then recreates the activity. Back presses and the exit callback both finish the activity.
 */
package com.belbetec.auth.screen.boarding2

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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.screen.boarding.AfterSignUpNavigation
import com.belbetec.auth.screen.boarding.BoardingNavigator
import com.belbetec.auth.screen.boarding.forgot.ForgotPinActivity
import com.belbetec.auth.screen.recaptcha.ReCaptchaActivityContract
import com.belbetec.auth.settings.UIThemePreferencesStorage
import com.belbetec.common.locale.LocaleHelper
import com.belbetec.common.screen.DevOptionActivityContract
import com.belbetec.common.util.openInChromeTab
import com.belbetec.design.theme.BelbetecAppTheme
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class Boarding2Activity : ComponentActivity() {

  private val viewModel by viewModel<Boarding2ViewModel>()

  private val themePreferenceStorage: UIThemePreferencesStorage by inject()

  /**
   * Resolved from the Koin scope while the activity object is being constructed, with this
   * activity passed as the parameter.
   */
  private val boardingNavigator: BoardingNavigator = getKoinScope().get(parameters = {
    parametersOf(this@Boarding2Activity)
  })

  /**
   * Registration must happen before the activity is started, so it is done in a field initializer;
   * the returned result is ignored.
   */
  private val launchDevOptionsActivity = registerForActivityResult(DevOptionActivityContract()) {
    // do nothing
  }

  internal val launchReCaptchaActivity =
    registerForActivityResult(ReCaptchaActivityContract()) {
      // A null token does nothing, a blank one shows an error toast, and any other token continues
      // registration.
      it.token?.let { token ->
        if (token.isBlank()) {
          Toast.makeText(this, R.string.captcha_error, Toast.LENGTH_LONG).show()
        } else {
          viewModel.proceedToRegister(token)
        }
      }
    }

  /**
   * Because this is a member, each activity instance creates its own local; reading it without a
   * provider throws.
   */
  val LocalMutableContext = staticCompositionLocalOf<MutableState<Context>> {
    error("LocalMutableContext not provided")
  }

  override fun attachBaseContext(newBase: Context?) {
    // A null base is handed to super unchanged, without locale wrapping.
    newBase ?: return super.attachBaseContext(newBase)
    super.attachBaseContext(LocaleHelper.onAttach(newBase))
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    // The callback is created enabled and tied to this activity's lifecycle, so it replaces the
    // default back behaviour while the activity is alive.
    onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          performBackNavigation()
        }
      },
    )

    // Masking keeps only the night bits, so a night-mode configuration gives UI_MODE_NIGHT_YES and
    // defaultTheme becomes true.
    val systemUiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
    val defaultTheme = systemUiMode == Configuration.UI_MODE_NIGHT_YES

    setContent {
      // Until the storage flow emits, the screen renders with the system-derived default.
      val darkTheme by themePreferenceStorage.darkTheme(defaultTheme)
        .collectAsState(defaultTheme)
      val coroutineScope = rememberCoroutineScope()
      val contextForActivity = LocalContext.current
      val configuration = LocalConfiguration.current

      // remember keeps one state object across recompositions, and it starts out holding the
      // activity's context.
      val localMutableContext = remember { mutableStateOf(contextForActivity) }

      CompositionLocalProvider(LocalMutableContext provides localMutableContext) {
        val mutableContext = LocalMutableContext.current
        // Children read LocalContext from the mutable state, so replacing its value changes the
        // context they see.
        CompositionLocalProvider(LocalContext provides LocalMutableContext.current.value) {
          BelbetecAppTheme(darkTheme = darkTheme) {
            // Login success and start playing both go to main with Default, top up goes with
            // GoToTopUp, and complete profile opens the profile.
            Boarding2Content(
              isDark = darkTheme,
              viewModel = viewModel,
              onDayNightPressed = {
                coroutineScope.launch {
                  // The save runs in the remembered scope, which is cancelled when this content
                  // leaves the composition.
                  themePreferenceStorage.saveDarkTheme(it)
                }
              },
              onDebugPressed = { openDebugScreen() },
              onExit = { performBackNavigation() },
              onLinkClicked = { it.openInChromeTab(this@Boarding2Activity) },
              onLoginInSuccess = {
                boardingNavigator.navigateToMain(AfterSignUpNavigation.Default)
              },
              onCaptchaRequested = {
                launchReCaptchaActivity.launch(ReCaptchaActivityContract.Request)
              },
              onTopUpPressed = {
                boardingNavigator.navigateToMain(AfterSignUpNavigation.GoToTopUp)
              },
              onCompleteProfilePressed = { boardingNavigator.navigateToProfile() },
              onStartPlayingPressed = {
                boardingNavigator.navigateToMain(AfterSignUpNavigation.Default)
              },
              onLocaleSelected = { locale ->
                LocaleHelper.setLocale(this, locale)
                mutableContext.value =
                  contextForActivity.createConfigurationContext(configuration)
                recreate()
              },
              onRecoveryPinPressed = {
                with(viewModel) {
                  // The forgot-PIN screen gets the prefixed number built from the country and
                  // number currently held in the view model's phone state.
                  startActivity(
                    ForgotPinActivity.newIntent(
                      this@Boarding2Activity,
                      countryPhoneNumberManager.phoneNumberWithPrefix(
                        country = phoneNumber.value.country,
                        phoneNumber = phoneNumber.value.phoneNumber,
                      ),
                    ),
                  )
                }
              },
            )
          }
        }
      }
    }
  }

  private fun openDebugScreen() {
    launchDevOptionsActivity.launch(DevOptionActivityContract.Request)
  }

  private fun performBackNavigation() {
    // Exit and back share this path, so changing it affects both.
    finish()
  }

  companion object {

    fun newIntent(context: Context, applicationName: ApplicationName): Intent =
      Intent(context, Boarding2Activity::class.java)
        .apply {
          // Only Belbetec and PaperSale get flags; with NEW_TASK plus CLEAR_TASK the existing task
          // is cleared, this screen becomes its root, and no transition animation plays. Every
          // other name gets a plain intent.
          when (applicationName) {
            ApplicationName.Belbetec, ApplicationName.PaperSale ->
              flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                      Intent.FLAG_ACTIVITY_CLEAR_TOP or
                      Intent.FLAG_ACTIVITY_NO_ANIMATION or
                      Intent.FLAG_ACTIVITY_CLEAR_TASK

            else -> {}
          }
        }
  }
}
