/*
 * Hosts the phone-validation screen. It reads the view model's state and theme preference as
 * Compose state, then renders ValidatePhoneScreen with the view model's onAction as its only
 * action callback. One-shot events carried in that state become side effects: toasts, an external
 * link, or closing the activity. Each event is passed to EventEffect together with its matching
 * view model "consumed" callback.
 */
package com.belbetec.auth.screen.profile.validate

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import com.belbetec.auth.R
import com.belbetec.common.arch.BaseActivity
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import org.koin.androidx.viewmodel.ext.android.viewModel

class ValidatePhoneActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras; the RESULT_OK set on verification only reaches
         * callers that start this activity for a result.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ValidatePhoneActivity::class.java)
        }
    }

    /**
     * Resolved by Koin's viewModel delegate, so the instance is kept in this activity's
     * ViewModelStore across configuration changes.
     */
    private val viewModel: ValidatePhoneViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewState = viewModel.viewState.collectAsState()
            // Starts as true (dark) until the preference flow emits its first value.
            val isDark = viewModel.themePreferenceStorage.darkTheme().collectAsState(true)
            // Finishes without calling setResult, so the caller receives the default canceled
            // result.
            EventEffect(event = viewState.value.exitEvent, onConsumed = viewModel::onExitEventConsumed) {
                finish()
            }

            EventEffect(event = viewState.value.openWhatsAppEvent, onConsumed = viewModel::onOpenWhatsAppConsumed) {
                // Opens a fixed link with ACTION_VIEW; this activity stays open beneath it.
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://wa.me/15550000000")
                )
                startActivity(browserIntent)
            }

            EventEffect(event = viewState.value.phoneNumberVerifiedEvent, onConsumed = viewModel::onPhoneNumberVerifiedConsumed) {
                // The result is set before finish so that it is delivered to the caller.
                setResult(RESULT_OK)
                finish()
            }

            EventEffect(event = viewState.value.otpValidationFailedEvent, onConsumed = viewModel::onOtpValidationFailedConsumed) {
                Toast.makeText(this, getString(R.string.error_invalid_otp_code), Toast.LENGTH_LONG).show()
            }

            EventEffect(event = viewState.value.otpSentFailedEvent, onConsumed = viewModel::onOtpSentFailedConsumed) { errorMessage ->
                Toast.makeText(this, getString(R.string.sms_has_not_been_sent), Toast.LENGTH_LONG).show()
            }

            EventEffect(event = viewState.value.otpSentSuccessfullyEvent, onConsumed = viewModel::onOtpSentSuccessfullyConsumed) {
                Toast.makeText(this, getString(R.string.sms_has_been_sent), Toast.LENGTH_LONG).show()
            }

            // Re-renders when the theme value changes.
            MBAppTheme(isDark.value) {
                ValidatePhoneScreen(
                    viewState = viewState.value,
                    action = viewModel::onAction
                )
            }
        }
    }
}
