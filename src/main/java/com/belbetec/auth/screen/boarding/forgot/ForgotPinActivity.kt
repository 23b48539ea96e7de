/*
 * Runs the forgot-PIN flow for one phone number by swapping fragments into R.id.container as the
 * view model's state changes. The phone number comes from the launching intent and is passed to
 * the view model when it is created. Recovery options load on create and again on each retry tap.
 * The loaded options choose between a no-recovery screen and an options screen, and the
 * recovery-PIN request state moves on to the temporary-PIN or new-PIN screen. Back and Up first
 * ask the view model to step back and leave only when it declines.
 */
package com.belbetec.auth.screen.boarding.forgot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.belbetec.auth.R
import com.belbetec.auth.databinding.ActivityForgotPinBinding
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForgotPinActivity : BaseActivity(), PinHasBeenResetDialogListener {
    private val viewModel: ForgotPinViewModel by viewModel {
        // The view model is created lazily on first access, so a missing extra throws at that
        // point; start the activity through newIntent to avoid it.
        val phoneNumber = intent?.getStringExtra(ARG_PHONE_NUMBER)
            ?: throw RuntimeException("No phone number provided.")
        parametersOf(phoneNumber)
    }

    private lateinit var binding: ActivityForgotPinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(binding.toolbar.toolbar, 0) // Without title

        viewModel.recoveryOptionsViewState.observe(this) { state ->
            when (state) {
                ForgotPinViewModel.RecoveryOptionsViewState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.textViewError.visibility = View.GONE
                }
                is ForgotPinViewModel.RecoveryOptionsViewState.Loaded -> {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.GONE
                    binding.textViewError.visibility = View.GONE

                    // An empty option list leaves no way to recover, so the no-recovery screen
                    // replaces whatever fragment is shown.
                    if (state.options.isEmpty()) {
                        replaceFragment(ForgotPinNoRecoveryFragment.newInstance())
                    } else {
                        replaceFragment(ForgotPinRecoveryOptionsFragment())
                    }
                }
                is ForgotPinViewModel.RecoveryOptionsViewState.Failed -> {
                    binding.progressBar.visibility = View.GONE
                    binding.buttonTryAgain.visibility = View.VISIBLE
                    binding.textViewError.visibility = View.VISIBLE
                    // The error text is shown together with the retry button, and tapping that
                    // button loads the options again.
                    binding.textViewError.text = state.error.localizedError(this)
                }
            }
        }

        // Only AskRecoveryPin and AskNewPin change the screen; every other state leaves the
        // current fragment in place.
        observeNonNull(viewModel.recoveryPinRequestViewState) {
            when (it) {
                ForgotPinViewModel.SendRecoveryPinViewState.AskRecoveryPin -> {
                    replaceFragment(ForgotPinAskTempPinFragment.newInstance())
                }
                ForgotPinViewModel.SendRecoveryPinViewState.AskNewPin -> {
                    replaceFragment(ForgotPinAskNewPinFragment.newInstance())
                }
                ForgotPinViewModel.SendRecoveryPinViewState.Loading,
                is ForgotPinViewModel.SendRecoveryPinViewState.Failed,
                ForgotPinViewModel.SendRecoveryPinViewState.Undefined -> {
                }
                is ForgotPinViewModel.SendRecoveryPinViewState.RecoveryPinSent -> {
                }
            }
        }

        binding.buttonTryAgain.setOnClickListener {
            viewModel.loadRecoveryOptions()
        }

        // Runs on every onCreate, so a recreated activity requests the recovery options again.
        viewModel.loadRecoveryOptions()
    }

    /**
     * No transaction is added to the back stack, so back navigation depends on the view model's
     * popBack and not on the fragment manager.
     */
    private fun replaceFragment(fragment: BaseFragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    /**
     * True means the view model handled the step back, and the caller must then not leave the
     * screen.
     */
    private fun popBack(): Boolean {
        return viewModel.popBack()
    }

    override fun onBackPressed() {
        if (!popBack()) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up closes the activity with finish when there is no earlier step, rather than
                // using the default back handling.
                if (!popBack()) {
                    finish()
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The reset dialog is the end of the flow, so dismissing it closes the activity.
     */
    override fun onPinHasBeenResetDialogDismissed() {
        finish()
    }

    companion object {
        private const val ARG_PHONE_NUMBER = "arg_phone_number"

        /**
         * The extra is read back under the same ARG_PHONE_NUMBER key when the view model is
         * created.
         */
        fun newIntent(context: Context, phoneNumber: String): Intent {
            return Intent(context, ForgotPinActivity::class.java).
            apply {
                putExtra(ARG_PHONE_NUMBER, phoneNumber)
            }
        }
    }
}
