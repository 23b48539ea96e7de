/*
 * Screen in the forgot-PIN flow where the user enters a new PIN, backed by a view model shared
 * with the host activity. Each edit clears any shown error and sends the text to the view model.
 * The proceed button and the keyboard's Go action both hide the keyboard and ask the view model to
 * validate. The observed state then shows or hides the activity's modal progress dialog, shows an
 * error on the entry, or opens a dialog carrying the new PIN.
 */
package com.belbetec.auth.screen.boarding.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.belbetec.auth.R
import com.belbetec.auth.databinding.FragmentForgotPinEnterNewPinBinding
import com.belbetec.auth.screen.boarding.forgot.ForgotPinViewModel.CreateNewPinViewState
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ForgotPinAskNewPinFragment : BaseFragment() {

    private val binding by viewBinding(FragmentForgotPinEnterNewPinBinding::bind)
    /**
     * Scoped to the activity, so PIN text and state are shared with the other screens of this flow
     * that use the same activity.
     */
    private val viewModel by activityViewModel<ForgotPinViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_forgot_pin_enter_new_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle owner removes the observer when this view is
        // destroyed. The Undefined state deliberately leaves the UI unchanged.
        viewModel.createNewPinState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is CreateNewPinViewState.Undefined -> {
                }
                is CreateNewPinViewState.ValidationError -> {
                    binding.textViewErrorMessage.isVisible = true
                    binding.textViewErrorMessage.text = getString(R.string.pin_is_too_short)
                    binding.editTextPinEntry.setErrorMode(true)
                }
                is CreateNewPinViewState.PinCreated -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // The progress dialog opened by the Loading state is hidden just above, before
                    // the success dialog receives the new PIN.
                    PinHasBeenResetDialog.show(
                        parentFragmentManager,
                        state.newPin
                    )
                }
                is CreateNewPinViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is CreateNewPinViewState.SignUpError -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()

                    binding.textViewErrorMessage.isVisible = true
                    // A rejected recovery PIN gets its own message. Any other error uses the
                    // error's own localized text.
                    if (state.error.isRecoveryPinInvalidError()) {
                        binding.textViewErrorMessage.text =
                            getString(R.string.error_invalid_recovery_pin)
                    } else {
                        binding.textViewErrorMessage.text =
                            state.error.localizedError(requireContext())
                    }
                    binding.editTextPinEntry.setErrorMode(true)
                }
            }
        }

        binding.buttonProceed.setOnClickListener {
            binding.editTextPinEntry.hideKeyboard()
            viewModel.validatePinAndGoToWelcomeScreen()
        }

        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher {
            // Errors are shown with isVisible but hidden with isInvisible, so the error text keeps
            // its space and the layout does not jump while typing.
            binding.textViewErrorMessage.isInvisible = true
            binding.editTextPinEntry.setErrorMode(false)
            viewModel.setNewPinCode(it)
        })

        binding.editTextPinEntry.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Only the Go action is handled. Returning false for any other action leaves it to
                // the default editor behaviour.
                EditorInfo.IME_ACTION_GO -> {
                    binding.editTextPinEntry.hideKeyboard()
                    viewModel.validatePinAndGoToWelcomeScreen()
                    true
                }
                else -> false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The local captures the entry view at resume time, so the delayed runnable acts on that
        // instance.
        val editTextPinEntry = binding.editTextPinEntry
        editTextPinEntry.postDelayed({
            editTextPinEntry.requestFocus()
            editTextPinEntry.showKeyboard()
        }, 300)
    }

    companion object {
        fun newInstance() = ForgotPinAskNewPinFragment()
    }
}
