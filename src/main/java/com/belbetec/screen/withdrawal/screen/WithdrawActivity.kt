/*
 * Hosts the withdrawal flow. It draws a Compose screen from RemittanceViewModel state and turns
 * the view model's one-shot commands into dialogs, toasts or launches of other activities. It also
 * acts as listener for the fill-profile and verify-phone dialogs, so their buttons decide whether
 * the flow closes. The activity finishes with RESULT_OK only after the code step reports Success.
 * Every other exit leaves the default canceled result, which RemittanceActivityContract reads as
 * Cancelled.
 */
package com.belbetec.screen.withdrawal.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.belbetec.auth.screen.profile.ProfileActivity
import com.belbetec.auth.screen.profile.ProfileActivityContract
import com.belbetec.auth.screen.profile.validate.ValidatePhoneActivity
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialog
import com.belbetec.auth.screen.profile.verify.VerifyPhoneDialogListener
import com.belbetec.common.arch.BaseActivity
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.screen.FillProfileDialogListener
import com.belbetec.screen.R
import com.belbetec.screen.withdrawal.code.WithdrawCodeActivityContract
import com.belbetec.screen.withdrawal.screen.compose.WithdrawalPaymentMethodsScreen
import com.belbetec.screen.withdrawal.dialogs.FillProfileDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class WithdrawActivity : BaseActivity(), FillProfileDialogListener, VerifyPhoneDialogListener {
    companion object {
        fun newIntent(context: Context): Intent = Intent(context, WithdrawActivity::class.java)
    }

    private val viewModel: RemittanceViewModel by viewModel()

    /**
     * Result launchers must be registered before the activity is started, so they are created as
     * fields. A Success from the code step ends this activity with RESULT_OK. Any other response
     * leaves the user on this screen.
     */
    private val launchCodeActivity = registerForActivityResult(
        WithdrawCodeActivityContract()
    ) { response: WithdrawCodeActivityContract.Response ->
        if (response == WithdrawCodeActivityContract.Response.Success) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * The profile activity's result is ignored. Returning from it simply shows this screen again.
     */
    private val profileActivity = registerForActivityResult(ProfileActivityContract()) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Until the flows emit, the screen uses WithdrawalViewState(true) and a dark theme.
            val viewState by viewModel.viewState.collectAsState(WithdrawalViewState(true))
            val darkTheme by viewModel.themePreferenceStorage.darkTheme().collectAsState(true)
            MBAppTheme(dark = darkTheme) {
                WithdrawalPaymentMethodsScreen(viewState, viewModel::onActionTriggered)
            }
        }
        // LiveData hands its latest value again to a new observer, for example after rotation. The
        // executed flag stops a handled command from reopening a dialog or relaunching an
        // activity.
        viewModel.command.observe(this) { command ->
            if (command.executed) {
                return@observe
            }
            when (command) {
                RemittanceViewModel.Command.Undefined -> {
                    // do nothing
                }
                is RemittanceViewModel.Command.PromptToCompleteProfile -> {
                    FillProfileDialog().show(supportFragmentManager, "fill_profile_dialog")
                }
                is RemittanceViewModel.Command.PromptToValidatePhoneNumber -> {
                    VerifyPhoneDialog().show(supportFragmentManager, "VerifyPhoneDialog")
                }
                is RemittanceViewModel.Command.NotSupportedType -> {
                    Toast.makeText(
                        this,
                        getString(R.string.service_is_not_availiable),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is RemittanceViewModel.Command.RequestRemittance -> {
                    launchCodeActivity.launch(
                        WithdrawCodeActivityContract.Request(
                            amount = command.amountToWithdraw,
                            type = command.paymentMethod,
                            accountNumber = command.accountNumber
                        )
                    )
                }

                is RemittanceViewModel.Command.FinishActivity -> {
                    // Finishes without setResult, so the caller gets a canceled result.
                    finish()
                }

                is RemittanceViewModel.Command.AddNewAccount -> {
                    profileActivity.launch(ProfileActivityContract.Request.AddNewPaymentAccount)
                }
            }

            // Every command, Undefined included, is marked handled once the when block has run.
            command.executed = true
        }
    }

    /**
     * Dismissing the fill-profile prompt ends the whole withdrawal flow, because withdrawing
     * cannot continue without a complete profile.
     */
    override fun onFillProfileDialogDismissed() {
        finish()
    }

    /**
     * Finishing here means the user does not come back to this screen from the profile. The
     * withdrawal must be started again.
     */
    override fun onFillProfileDialogAccepted() {
        startActivity(ProfileActivity.newIntent(this, ProfileActivityContract.Request.Normal))
        finish()
    }

    /**
     * Unlike the profile path, this activity stays open, so the user returns here after validating
     * the phone.
     */
    override fun onVerifyPhoneDialogAccepted() {
        startActivity(ValidatePhoneActivity.newIntent(this))
    }

    /**
     * Dismissing leaves the withdrawal screen open, but the phone stays unvalidated.
     */
    override fun onVerifyPhoneDialogDismissed() {
        //nothing
    }
}
