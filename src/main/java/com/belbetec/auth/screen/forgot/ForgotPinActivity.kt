/*
 * Hosts the forgot-PIN flow for one phone number, which arrives as an intent extra and is handed
 * to the Koin-provided view model as its constructor parameter. Two view-model states drive the
 * screen: the recovery-options state toggles the progress, error and retry views and picks the
 * first fragment, and the recovery-PIN state swaps in later steps. Every step replaces the single
 * fragment in the container. Back and Up are first offered to the view model's popBack, and a
 * reset-PIN dialog's dismissal closes the activity.
 */
package com.belbetec.auth.screen.forgot

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.belbetec.auth.databinding.ActivityForgotPinBinding
import com.belbetec.common.R
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForgotPinActivity : BaseActivity(), PinHasBeenResetDialogListener {

    companion object {
        private const val ARG_PHONE_NUMBER = "arg_phone_number"

        /**
         * Callers must supply the phone number, because the view model lookup throws when the
         * extra is absent.
         */
        fun newIntent(context: Context, phoneNumber: String): Intent {
            val intent = Intent(context, ForgotPinActivity::class.java)
            intent.putExtra(ARG_PHONE_NUMBER, phoneNumber)
            return intent
        }
    }

    /**
     * The lambda runs lazily on the first access to viewModel, in onCreate. A missing extra raises
     * a RuntimeException there, crashing the activity.
     */
    private val viewModel: ForgotPinViewModel by viewModel {
        val phoneNumber = intent?.getStringExtra(ARG_PHONE_NUMBER)
            ?: throw RuntimeException("No phone number provided.")

        parametersOf(phoneNumber)
    }

    private lateinit var binding: ActivityForgotPinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // System-bar insets become margins on the root so content stays clear of the bars. The
        // insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = systemBars.left
                bottomMargin = systemBars.bottom
                rightMargin = systemBars.right
                topMargin = systemBars.top
            }
            windowInsets
        }

        window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.charcoal_grey)))

        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, 0)

        // Loading and Loaded hide the error and retry views. Loaded chooses the fragment by option
        // count: zero options shows the no-recovery screen, and one or more shows the options
        // list. Failed shows retry with a localized error message.
        viewModel.recoveryOptionsViewState.observe(this) { state ->
            if (state == ForgotPinViewModel.RecoveryOptionsViewState.Loading) {
                binding.progressBar.isVisible = true
                binding.buttonTryAgain.isVisible = false
                binding.textViewError.isVisible = false
            }
            else if (state is ForgotPinViewModel.RecoveryOptionsViewState.Loaded) {
                binding.progressBar.isVisible = false
                binding.buttonTryAgain.isVisible = false
                binding.textViewError.isVisible = false

                if (state.options.isEmpty()) {
                    replaceFragment(ForgotPinNoRecoveryFragment.newInstance())
                }
                else {
                    replaceFragment(ForgotPinRecoveryOptionsFragment())
                }
            }
            else if (state is ForgotPinViewModel.RecoveryOptionsViewState.Failed) {
                binding.progressBar.isVisible = false
                binding.buttonTryAgain.isVisible = true
                binding.textViewError.isVisible = true
                binding.textViewError.text = state.error.localizedError(this)
            }
        }
        
        // Only AskRecoveryPin and AskNewPin change the UI, by swapping in the temporary-PIN and
        // new-PIN fragments. The other states leave the current screen as it is.
        observe(viewModel.recoveryPinRequestViewState) {
            if (it == ForgotPinViewModel.SendRecoveryPinViewState.AskRecoveryPin) {
                replaceFragment(ForgotPinAskTempPinFragment.newInstance())
            }
            else if (it == ForgotPinViewModel.SendRecoveryPinViewState.AskNewPin) {
                replaceFragment(ForgotPinAskNewPinFragment.newInstance())
            }
            else if (it is ForgotPinViewModel.SendRecoveryPinViewState.RecoveryPinSent) {

            }
            else if (it == ForgotPinViewModel.SendRecoveryPinViewState.Loading) {

            }
            else if (it is ForgotPinViewModel.SendRecoveryPinViewState.Failed) {

            }
            else if (it == ForgotPinViewModel.SendRecoveryPinViewState.Undefined) {

            }
        }

        // Retry reruns the same load, so the screen passes through Loading again.
        binding.buttonTryAgain.setOnClickListener {
            viewModel.loadRecoveryOptions()
        }

        // The load starts only after both observers are attached, so its first state reaches them.
        viewModel.loadRecoveryOptions()
    }

    /**
     * No transaction is added to the back stack. The fragment manager never undoes these swaps on
     * Back, so step navigation is left to the view model.
     */
    private fun replaceFragment(fragment: BaseFragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(com.belbetec.auth.R.id.container, fragment)
        fragmentTransaction.commit()
    }

    private fun popBack() = viewModel.popBack()

    override fun onBackPressed() {
        // The default Back behaviour runs only when the view model's popBack returns false.
        if (!popBack()) {
            super.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up follows the same rule as Back, but finishes the activity directly and reports the
        // item as handled.
        if (item.itemId == android.R.id.home) {
            if (!popBack()) {
                finish()
            }
            return true
        }
        else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Dismissing the confirmation dialog ends the flow.
     */
    override fun onPinHasBeenResetDialogDismissed() {
        finish()
    }
}
