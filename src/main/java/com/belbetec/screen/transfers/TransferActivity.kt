/*
 * Runs a transfer screen in Compose, drawn from the view state of TransferViewModel. One-shot
 * events in that state open dialogs for phone verification, PIN confirmation and the transfer
 * outcome. Those dialogs send their answers back through fragment result listeners keyed by
 * string. The listeners then either pass actions to the view model or finish the activity, in some
 * cases with a result for the caller. All listeners are registered in onCreate with the activity
 * as lifecycle owner, so they are active before any dialog can post a result.
 */
package com.belbetec.screen.transfers

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.view.WindowCompat
import com.belbetec.auth.screen.pin2.PinConfirm2Dialog
import com.belbetec.auth.screen.profile.validate.ValidatePhoneActivity
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialog
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialogListener
import com.belbetec.common.api.errorMessage
import com.belbetec.common.arch.BaseActivity
import com.belbetec.design.computeWindowSizeClasses
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.screen.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferActivity : BaseActivity(), VerifyPhoneDialogListener {

    /**
     * Resolved lazily through Koin, so the view model outlives configuration changes and keeps the
     * view state across recreation.
     */
    private val viewModel: TransferViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Turns off decor fitting so content draws behind the system bars, which leaves inset
        // handling to the composables.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            val darkTheme by viewModel.themePreferenceStorage.darkTheme()
                .collectAsState(initial = true)
            val viewState = viewModel.viewState.collectAsState()
            // remember has no key, so this holds the phoneNumberUtil read on first composition and
            // does not read it again on recomposition.
            val phoneNumberUtilState = remember { mutableStateOf(viewModel.phoneNumberUtil) }
            // Each EventEffect pairs one event field of the view state with the view model
            // callback passed as onConsumed.
            EventEffect(
                event = viewState.value.validatePhoneNumber,
                onConsumed = viewModel::onValidatePhoneNumberConsumed
            ) {
                VerifyPhoneDialog().show(supportFragmentManager, "VerifyPhoneDialog")
            }
            EventEffect(
                event = viewState.value.askPinCodeEvent,
                onConsumed = viewModel::onAskPinCodeEventConsumed,
            ) {
                // The event is a pair: first is the amount, stored as Serializable, and second is
                // the contact string. Both go into the dialog arguments and also into the dialog
                // content.
                val bundle = Bundle().apply {
                    putSerializable("arg_confirm_transfer_amount", it.first)
                    putString("arg_contact", it.second)
                }
                // The tag DIALOG_PIN is also the key of the listener registered further down,
                // which is how the entered PIN comes back here.
                PinConfirm2Dialog.showDialog(
                    fragmentManager = supportFragmentManager,
                    backButtonRes = com.belbetec.common.R.drawable.ic_arrow_back_white_24dp,
                    title = R.string.dialog_title_confirm_transfer,
                    tag = DIALOG_PIN,
                    arguments = bundle,
                    pinDialogContent = {
                        ConfirmTransferDialogContent(
                            amount = it.first,
                            contact = it.second,
                            windowSizeInfo = computeWindowSizeClasses()
                        )
                    }
                )
            }
            EventEffect(
                event = viewState.value.transferResult,
                onConsumed = viewModel::onTransferResultConsumed,
            ) { result ->
                handleTransferResult(result)
            }
            MBAppTheme(dark = darkTheme) {
                TransferActivityScreen(
                    onBackPressed = ::finish,
                    viewState = viewState.value,
                    phoneNumberUtil = phoneNumberUtilState.value,
                    action = viewModel::onEvent
                )
            }
        }
        // Bound to this activity's lifecycle; the key check inside only repeats the registered
        // key.
        supportFragmentManager.setFragmentResultListener(
            "PlayerNotFoundDialog",
            this
        ) { key, bundle ->
            if (key == "PlayerNotFoundDialog") {
                @Suppress("DEPRECATION")
                val result = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("result_item", PlayerNotFoundDialog.Result::class.java)
                } else {
                    bundle.getSerializable("result_item") as? PlayerNotFoundDialog.Result
                }
                if (result != null) {
                    when (result) {
                        // Dismissing the dialog leaves the screen as it is.
                        PlayerNotFoundDialog.Result.Dismissed -> {}
                        PlayerNotFoundDialog.Result.InviteFriendsPressed -> {
                            val resultIntent = Intent()
                            // The caller reads NavigateToInvite through
                            // TransferActivityResultContract and handles the navigation after this
                            // activity finishes.
                            resultIntent.putExtra("result", TransferActivityResultContract.Result.NavigateToInvite)
                            setResult(RESULT_OK, resultIntent)
                            finish()
                        }

                        PlayerNotFoundDialog.Result.TryAgain -> {
                            // Sends the same action as tapping transfer, so the whole transfer
                            // flow runs again.
                            viewModel.onEvent(TransferAction.OnTransferClicked)
                        }
                    }
                }
            }
        }
        supportFragmentManager.setFragmentResultListener(
            "TransferAcceptedDialog",
            this,
        ) { key, bundle ->
            if (key == "TransferAcceptedDialog") {
                @Suppress("DEPRECATION")
                val result = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("result_item", TransferAcceptedDialog.Result::class.java)
                } else {
                    bundle.getSerializable("result_item") as? TransferAcceptedDialog.Result
                }
                if (result != null) {
                    when (result) {
                        TransferAcceptedDialog.Result.Finish -> finish()
                        // Keeps the activity open and lets the view model reset for a new
                        // transfer.
                        TransferAcceptedDialog.Result.MakeAnotherTransfer -> viewModel.onTransferFinished()
                    }
                }
            }
        }
        supportFragmentManager.setFragmentResultListener(
            DIALOG_PIN,
            this
        ) { key, bundle ->
            if (key == DIALOG_PIN) {
                // Only the presence of a PIN is checked, and the entered value is not passed to
                // pinConfirmed.
                val pin = bundle.getString("arg_entered_pin")
                if (pin != null) {
                    viewModel.pinConfirmed()
                }
            }
        }
    }
    /**
     * Maps every TransferResult case to exactly one dialog. Because the when is exhaustive, adding
     * a new result type will not compile until it is handled here.
     */
    private fun handleTransferResult(result: TransferResult) {
        when (result) {
            is TransferResult.Failed -> {
                // Failed carries an error whose text comes from errorMessage().
                showErrorDialog(result.error.errorMessage())
            }

            is TransferResult.Success -> {
                // The tag matches the "TransferAcceptedDialog" listener, which handles Finish and
                // MakeAnotherTransfer.
                TransferAcceptedDialog.showDialog(
                    fragmentManager = supportFragmentManager,
                    amount = result.amount,
                    contact = result.phoneNumber,
                    tag = "TransferAcceptedDialog"
                )
            }

            is TransferResult.UserNotFound -> {
                PlayerNotFoundDialog.show(
                    fragmentManager = supportFragmentManager,
                    phone = result.phoneNumber
                )
            }

            TransferResult.WrongReceivingCountry -> {
                showErrorDialog(getString(R.string.transfer_error_another_country))
            }

            TransferResult.WrongUser -> {
                showErrorDialog(getString(R.string.error_transfer_is_not_allowed_to_this_number))
            }
            TransferResult.TransferToYourselfIsNotAllowed -> {
                showErrorDialog(getString(R.string.error_can_not_transfer_points_to_yourself))
            }
        }
    }

    private fun showErrorDialog(message: String) {
        TransferErrorDialog.show(
            fragmentManager = supportFragmentManager,
            errorMessage = message
        )
    }

    /**
     * Opens phone validation on top of this screen without finishing it, so the user comes back
     * here afterwards.
     */
    override fun onVerifyPhoneDialogAccepted() {
        val intent = ValidatePhoneActivity.newIntent(this)
        startActivity(intent)
    }

    override fun onVerifyPhoneDialogDismissed() = Unit

    companion object {
        /**
         * Used both as the PIN dialog tag and as the fragment result key, so the two values must
         * stay equal.
         */
        private const val DIALOG_PIN = "pin_confirm"
        /**
         * Creates an intent that starts [TransferActivity].
         */
        fun newIntent(context: Context) = Intent(context, TransferActivity::class.java)
    }
}
