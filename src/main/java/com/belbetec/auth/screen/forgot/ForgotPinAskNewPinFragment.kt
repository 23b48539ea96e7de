/*
 * Collects a new PIN during PIN recovery and shows the view model's PIN-creation state on screen.
 * Each keystroke is forwarded to the view model and clears any shown error. The proceed button or
 * the keyboard's Go action hides the keyboard and asks the view model to validate. The states it
 * emits show or hide the activity's modal progress dialog, show an error, or open a dialog
 * carrying the new PIN.
 */
package com.belbetec.auth.screen.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.belbetec.auth.R
import com.belbetec.auth.databinding.FragmentForgotPinEnterNewPinBinding
import com.belbetec.auth.screen.forgot.ForgotPinViewModel.CreateNewPinViewState
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ForgotPinAskNewPinFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so the PIN typed here and the state it produces live in the
     * activity's view model instance, not in this fragment.
     */
    private val viewModel: ForgotPinViewModel by activityViewModel()
    private val binding by viewBinding(FragmentForgotPinEnterNewPinBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_forgot_pin_enter_new_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with the view lifecycle, so updates stop once the view is destroyed; Undefined
        // leaves the screen untouched.
        viewModel.createNewPinState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CreateNewPinViewState.Undefined -> {}
                is CreateNewPinViewState.ValidationError -> {
                    binding.textViewErrorMessage.isVisible = true
                    // Every validation failure is shown as the too-short message, whatever its
                    // cause.
                    binding.textViewErrorMessage.text = getString(R.string.pin_is_too_short)
                    binding.editTextPinEntry.setErrorMode(true)
                }
                is CreateNewPinViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is CreateNewPinViewState.SignUpError -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()

                    binding.textViewErrorMessage.isVisible = true

                    // A rejected recovery PIN gets its own message; any other error falls back to
                    // the error's localized text.
                    if (state.error.isRecoveryPinInvalidError) {
                        binding.textViewErrorMessage.text = getString(R.string.error_invalid_recovery_pin)
                    } else {
                        binding.textViewErrorMessage.text = state.error.localizedError(requireContext())
                    }

                    binding.editTextPinEntry.setErrorMode(true)
                }
                is CreateNewPinViewState.PinCreated -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // The dialog gets the PIN carried by the state, not the text currently in the
                    // field.
                    PinHasBeenResetDialog.show(parentFragmentManager, state.newPin)
                }
            }
        }

        binding.buttonProceed.setOnClickListener {
            binding.editTextPinEntry.hideKeyboard()
            viewModel.validatePinAndGoToWelcomeScreen()
        }

        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher { code ->
            binding.textViewErrorMessage.isInvisible = true
            binding.editTextPinEntry.setErrorMode(false)
            viewModel.setNewPinCode(code)
        })

        // Only the Go action is consumed; returning false leaves other IME actions to default
        // handling.
        binding.editTextPinEntry.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                binding.editTextPinEntry.hideKeyboard()
                viewModel.validatePinAndGoToWelcomeScreen()
                true
            } else {
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val editTextPinEntry = binding.editTextPinEntry
        // Focus and keyboard are requested 300 ms after each resume rather than at once.
        editTextPinEntry.postDelayed({
            editTextPinEntry.requestFocus()
            editTextPinEntry.showKeyboard()
        }, 300L)
    }

    companion object {
        /**
         * Takes no arguments; all input reaches this screen through the shared view model.
         */
        fun newInstance(): ForgotPinAskNewPinFragment {
            return ForgotPinAskNewPinFragment()
        }
    }
}
