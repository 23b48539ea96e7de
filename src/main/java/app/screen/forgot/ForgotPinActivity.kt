/*
 * Runs the forgot-PIN flow for one phone number, which arrives as an intent extra and is handed to
 * the view model as its parameter. Two view-model streams drive the screen: the recovery options
 * state controls the progress bar, error text and retry button and picks the first fragment, and
 * the recovery PIN request state swaps in the temporary-PIN or new-PIN step. Every step shares one
 * container without a back stack, so back and Up navigation ask the view model to step back first.
 */
package app.screen.forgot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import app.screen.profile.reset.PinHasBeenResetDialogListener
import com.karumi.dexter.R
import com.belbetec.androidapp.databinding.ActivityForgotPinBinding
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ForgotPinActivity : BaseActivity(), PinHasBeenResetDialogListener {

    private lateinit var binding : ActivityForgotPinBinding

    /**
     * Built lazily on first use in onCreate; a launch without the phone number extra throws there.
     */
    private val viewModel by viewModel<ForgotPinViewModel> {
        parametersOf(intent?.getStringExtra(ARG_PHONE_NUMBER) ?: throw RuntimeException("No phone number provided."))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityForgotPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbarWithTitle(binding.toolbar.toolbar, 0)

        // Loading and Loaded hide the error and retry button; Failed shows both with the localized
        // error text.
        viewModel.recoveryOptionsViewState.observe(this) { state ->
            when (state) {
                is ForgotPinViewModel.RecoveryOptionsViewState.Loading -> {
                    binding.progressBar.isVisible = true
                    binding.buttonTryAgain.isVisible = false
                    binding.textViewError.isVisible = false
                }
                is ForgotPinViewModel.RecoveryOptionsViewState.Loaded -> {
                    binding.progressBar.isVisible = false
                    binding.buttonTryAgain.isVisible = false
                    binding.textViewError.isVisible = false
                    // An empty options list means no recovery path, so a different fragment is
                    // shown.
                    if (state.options.isEmpty()) {
                        replaceFragment(ForgotPinNoRecoveryFragment())
                    } else {
                        replaceFragment(ForgotPinRecoveryOptionsFragment())
                    }
                }
                is ForgotPinViewModel.RecoveryOptionsViewState.Failed -> {
                    binding.progressBar.isVisible = false
                    binding.buttonTryAgain.isVisible = true
                    binding.textViewError.isVisible = true
                    binding.textViewError.text = state.error.localizedError(this)
                }
            }
        }

        viewModel.recoveryPinRequestViewState.observe(this) { state ->
            when (state) {
                is ForgotPinViewModel.SendRecoveryPinViewState.AskRecoveryPin ->
                    replaceFragment(ForgotPinAskTempPinFragment.newInstance())
                is ForgotPinViewModel.SendRecoveryPinViewState.AskNewPin ->
                    replaceFragment(ForgotPinAskNewPinFragment.newInstance())
            }
        }

        binding.buttonTryAgain.setOnClickListener {
            viewModel.loadRecoveryOptions()
        }

        // Starts the first load; the retry button repeats the same call after a failure.
        viewModel.loadRecoveryOptions()
    }

    /**
     * Replaces without adding to the back stack, so stepping back between fragments relies on the
     * view model.
     */
    private fun replaceFragment(fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    private fun popBack(): Boolean = viewModel.popBack()

    /**
     * The view model gets the first chance to handle back; default handling runs only when it
     * returns false.
     */
    override fun onBackPressed() {
        if (!popBack())
            super.onBackPressed()
    }

    /**
     * Up mirrors back but finishes the activity directly when the view model cannot step back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            if (!popBack())
                finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPinHasBeenResetDialogDismissed() {
        finish()
    }

    companion object {
        private const val ARG_PHONE_NUMBER = "arg_phone_number"

        /**
         * Use this to start the screen so the phone number the view model needs is present.
         */
        fun newIntent(context: Context, phoneNumber: String): Intent =
            Intent(context, ForgotPinActivity::class.java).apply {
                putExtra(ARG_PHONE_NUMBER, phoneNumber)
            }
    }
}
