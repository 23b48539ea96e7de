/*
 * Screen where the user enters a new PIN to replace an old PIN passed in through the launching
 * intent. Text edits go to the view model, and the proceed button or the keyboard's Go action asks
 * it to reset the PIN. The activity only renders the states the view model publishes. A successful
 * reset shows a dialog, and dismissing that dialog returns RESULT_OK to the caller and closes the
 * screen.
 */
package app.screen.profile.reset

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.common.arch.BaseActivity
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.belbetec.androidapp.databinding.ActivityResetPinBinding
import com.belbetec.playerapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ResetPinActivity: BaseActivity(), PinHasBeenResetDialogListener {

    companion object {
        private const val ARG_OLD_PIN = "arg_old_pin"

        /**
         * Start this screen through newIntent, since creating the view model throws if the old PIN
         * extra is absent.
         */
        fun newIntent(context: Context, oldPin: String): Intent {
            val i = Intent(context, ResetPinActivity::class.java)
            i.putExtra(ARG_OLD_PIN, oldPin)
            return i
        }
    }

    /**
     * The old PIN is read lazily, when the view model is first accessed in onCreate. A missing
     * extra throws RuntimeException rather than passing null on.
     */
    private val viewModel: ResetPINViewModel by viewModel {
        parametersOf(intent?.getStringExtra(ARG_OLD_PIN)
            ?: throw RuntimeException("Pin is not provided."))
    }

    private lateinit var binding: ActivityResetPinBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        

        initToolbarWithTitle(toolbar, R.string.activity_reset)

        // Loading shows the modal progress dialog, and PinOk and SignUpError hide it.
        // ValidationError leaves the dialog as it is and shows the too-short message.
        viewModel.pinState.observe(this) {
            when (it) {
                is ResetPINViewModel.SignUpPinViewState.Undefined -> Unit
                is ResetPINViewModel.SignUpPinViewState.PinOk -> {
                    hideModalProgressDialog()
                    PinHasBeenResetDialog.show(supportFragmentManager, it.pin)
                }
                is ResetPINViewModel.SignUpPinViewState.SignUpError -> {
                    hideModalProgressDialog()
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    binding.textViewErrorMessage.text = it.error.localizedMessage
                    binding.editTextPinEntry.setErrorMode(true)
                }
                is ResetPINViewModel.SignUpPinViewState.Loading -> showModalProgressDialog()
                is ResetPINViewModel.SignUpPinViewState.ValidationError -> {
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    binding.textViewErrorMessage.text = getString(R.string.pin_is_too_short)
                    binding.editTextPinEntry.setErrorMode(true)
                }
            }
        }

        binding.buttonProceed.setOnClickListener {
            binding.editTextPinEntry.hideKeyboard()
            viewModel.resetPin()
        }

        // Every edit clears any shown error and error mode before handing the new text to the view
        // model.
        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher { text ->
            binding.textViewErrorMessage.visibility = View.INVISIBLE
            binding.editTextPinEntry.setErrorMode(false)
            viewModel.setPinCode(text)
        })

        // Returning false for any action other than Go leaves it to the default handling.
        binding.editTextPinEntry.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                binding.editTextPinEntry.hideKeyboard()
                viewModel.resetPin()
                true
            } else {
                false
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Focus and the keyboard are requested 300 ms after each resume, not inside onResume
        // itself.
        binding.editTextPinEntry.postDelayed({
            binding.editTextPinEntry.requestFocus()
            binding.editTextPinEntry.showKeyboard()
        }, 300L)
    }

    /**
     * Called when the success dialog is dismissed, so RESULT_OK is set only after a PinOk state.
     */
    override fun onPinHasBeenResetDialogDismissed() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
