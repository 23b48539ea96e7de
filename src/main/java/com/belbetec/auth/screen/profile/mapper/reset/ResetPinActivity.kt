/*
 * Screen where the user enters a new PIN to replace an old one passed in through the launching
 * intent. Each text change goes to ResetPINViewModel, and the reset starts from the proceed button
 * or the keyboard's Go action. The activity renders the view model's pinState as an inline error,
 * a modal progress dialog or a confirmation dialog. Dismissing that dialog returns RESULT_OK to
 * the caller and closes the screen.
 */
package com.belbetec.auth.screen.profile.mapper.reset

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.belbetec.auth.R
import com.belbetec.auth.databinding.ActivityResetPinBinding
import com.belbetec.auth.screen.forgot.PinHasBeenResetDialog
import com.belbetec.auth.screen.forgot.PinHasBeenResetDialogListener
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.common.arch.BaseActivity
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResetPinActivity: BaseActivity(), PinHasBeenResetDialogListener {
    companion object {
        private const val ARG_OLD_PIN = "arg_old_pin"

        /**
         * Callers should start the screen through this, because the view model cannot be built
         * without the old PIN extra.
         */
        fun newIntent(context: Context, oldPin: String): Intent {
            return Intent(context, ResetPinActivity::class.java).apply {
                putExtra(ARG_OLD_PIN, oldPin)
            }
        }
    }

    /**
     * The view model is created lazily on first access, which here is the pinState observe call in
     * onCreate; the old PIN from the intent is handed to Koin as a parameter, and a missing extra
     * throws RuntimeException at that point.
     */
    private val viewModel: ResetPINViewModel by viewModel {
        parametersOf(
            intent?.getStringExtra(ARG_OLD_PIN)
                ?: throw RuntimeException("Pin is not provided.")
        )
    }

    private lateinit var binding: ActivityResetPinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(
            toolbar,
            titleRes = R.string.activity_reset,
        )

        viewModel.pinState.observe(this) { state ->
            when (state) {
                is ResetPINViewModel.SignUpPinViewState.ValidationError -> {
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    // A validation error always shows the too-short message, whatever the view
                    // model found wrong.
                    binding.textViewErrorMessage.text = getString(R.string.pin_is_too_short)
                    binding.editTextPinEntry.setErrorMode(true)
                }
                is ResetPINViewModel.SignUpPinViewState.Loading -> {
                    showModalProgressDialog()
                }
                is ResetPINViewModel.SignUpPinViewState.PinOk -> {
                    // The progress dialog opened on Loading is closed on both PinOk and
                    // SignUpError; ValidationError does not touch it.
                    hideModalProgressDialog()
                    PinHasBeenResetDialog.show(supportFragmentManager, state.pin)

                }
                is ResetPINViewModel.SignUpPinViewState.SignUpError -> {
                    hideModalProgressDialog()
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    binding.textViewErrorMessage.text = state.error.localizedMessage
                    binding.editTextPinEntry.setErrorMode(true)
                }
                ResetPINViewModel.SignUpPinViewState.Undefined -> {
                    // Do nothing.
                }
            }
        }

        binding.buttonProceed.setOnClickListener {
            binding.editTextPinEntry.hideKeyboard()
            viewModel.resetPin()
        }

        binding.editTextPinEntry.addTextChangedListener(
            SimpleTextWatcher {
                // Any edit clears the error display before the new text reaches the view model, so
                // an error stays visible only until the next keystroke.
                binding.textViewErrorMessage.visibility = View.INVISIBLE
                binding.editTextPinEntry.setErrorMode(false)
                viewModel.setPinCode(it)
            }
        )

        binding.editTextPinEntry.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                // Returning true marks Go as handled; every other action returns false and gets
                // the default handling.
                EditorInfo.IME_ACTION_GO -> {
                    binding.editTextPinEntry.hideKeyboard()
                    viewModel.resetPin()
                    true
                }
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so focus and the keyboard come back after the user returns from
        // another screen, 300 ms later.
        binding.editTextPinEntry.postDelayed({
            binding.editTextPinEntry.requestFocus()
            binding.editTextPinEntry.showKeyboard()
        }, 300L)
    }

    /**
     * Called through PinHasBeenResetDialogListener once the confirmation dialog shown for PinOk is
     * dismissed.
     */
    override fun onPinHasBeenResetDialogDismissed() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
