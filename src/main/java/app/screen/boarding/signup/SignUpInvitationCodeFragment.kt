/*
 * Runs the sign-up step that collects an invitation code and moves on to PIN creation once the
 * shared form model reports the code valid. Each text edit goes into the form model. The keyboard
 * action, the proceed button and a predefined-code signal all hide the keyboard and call
 * validateInvitationCodeAndProceed. The model answers through invitationCodeState, which this
 * fragment turns into a progress dialog, a field error or navigation through the boarding router.
 * Keyboard events from the root layout hide the title and message to make room for the field.
 */
package app.screen.boarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.screen.boarding.BoardingViewModel
import com.belbetec.androidapp.databinding.FragmentSignUpInvitationCodeBinding
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observeNonNull
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.belbetec.auth.view.CustomRelativeLayout

class SignUpInvitationCodeFragment : BaseFragment() {
    companion object {
        fun newInstance() = SignUpInvitationCodeFragment()
    }

    /**
     * Both models are scoped to the activity, so the entered code and the router are shared with
     * the other boarding fragments and outlive this fragment's replacement.
     */
    private val formModel by sharedViewModel<SignUpFormViewModel>(
        owner = {
            ViewModelOwner.from(requireActivity(), requireActivity())
        }
    )

    private val routerModel by sharedViewModel<BoardingViewModel>(
        owner = {
            ViewModelOwner.from(requireActivity(), requireActivity())
        }
    )

    /**
     * The binding exists only while the view does, which is why every observer below uses
     * viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentSignUpInvitationCodeBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_sign_up_invitation_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Restores the field from the shared model, for example when the view is recreated after
        // returning to this step.
        formModel.invitationCode.observe(viewLifecycleOwner) {
            binding.editTextInvitationCode.setText(it)
        }

        formModel.invitationCodeState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is SignUpFormViewModel.InvitationCodeViewState.Loading -> {
                    (activity as BaseActivity).showModalProgressDialog()
                }

                is SignUpFormViewModel.InvitationCodeViewState.CodeIsValid -> {
                    // One-shot states are handled only once, e.g. after re-observing
                    if (!viewState.executed) {
                        // The flag is stored on the state instance itself, so any later delivery
                        // of that same object skips the dialog hiding and the navigation.
                        viewState.executed = true
                        (activity as BaseActivity).hideModalProgressDialog()

                        routerModel.goToSignUpCreatePinCode()
                    }
                }

                is SignUpFormViewModel.InvitationCodeViewState.ValidationCodeIsEmptyError -> {
                    (activity as BaseActivity).hideModalProgressDialog()
                    // Validation errors have no executed guard, so redelivery simply reapplies the
                    // same error text, including after onStop has cleared it.
                    binding.editTextInvitationCode.error =
                        getString(R.string.error_this_field_is_required)
                }

                is SignUpFormViewModel.InvitationCodeViewState.ValidationCodeIsInvalidError -> {
                    (activity as BaseActivity).hideModalProgressDialog()
                    binding.editTextInvitationCode.error =
                        getString(R.string.error_code_is_invalid)
                }

                is SignUpFormViewModel.InvitationCodeViewState.ValidationCodeIsNotActiveError -> {
                    (activity as BaseActivity).hideModalProgressDialog()
                    binding.editTextInvitationCode.error =
                        getString(R.string.error_code_is_not_active)
                }

                is SignUpFormViewModel.InvitationCodeViewState.InvitationCodeCheckingFailed -> {
                    // Unlike the validation errors, a failed check is shown once, so after onStop
                    // clears the field error, returning to the screen does not bring it back.
                    if (!viewState.executed) {
                        viewState.executed = true

                        // An ApiError is shown with its own localized message, and any other error
                        // falls back to a generic string.
                        if (viewState.error is ApiError) {
                            binding.editTextInvitationCode.error =
                                viewState.error.localizedError(requireContext())
                        } else {
                            binding.editTextInvitationCode.error =
                                getString(R.string.error_somesthing_gone_wrong)
                        }

                        (activity as BaseActivity).hideModalProgressDialog()
                    }
                }

                // Undefined is the idle state with nothing to show.
                SignUpFormViewModel.InvitationCodeViewState.Undefined -> {}
            }
        }

        // The label depends on the field's current text, not on the emitted value: an empty field
        // shows the proceed-without-code text, and any typed code shows the plain proceed text.
        formModel.iHaveNoInvitationCode.observe(viewLifecycleOwner) {
            if (binding.editTextInvitationCode.text.isEmpty()) {
                binding.buttonProceed.text = getString(R.string.button_proceed_without_code)
            } else {
                binding.buttonProceed.text = getString(R.string.button_proceed)
            }
        }

        observeNonNull(formModel.hasPredefinedInvitationCode) {
            // A predefined code starts validation with no user action, while false leaves the
            // screen waiting for input.
            if (it) {
                binding.editTextInvitationCode.hideKeyboard()
                formModel.validateInvitationCodeAndProceed()
            }
        }

        binding.editTextInvitationCode.setOnTextChanged {
            formModel.setInvitationCode(it)
        }

        binding.editTextInvitationCode.setOnIMEActionPressed {
            binding.editTextInvitationCode.hideKeyboard()
            formModel.validateInvitationCodeAndProceed()
        }

        binding.buttonProceed.setOnClickListener {
            binding.editTextInvitationCode.hideKeyboard()
            formModel.validateInvitationCodeAndProceed()
        }

        (view as CustomRelativeLayout).setOnKeyboardOpenListener {
            // Hiding the header frees space, and the scroll is posted so it runs after the layout
            // pass caused by the visibility change and reaches the real bottom.
            if (it) {
                binding.textViewTitle.visibility = View.GONE
                binding.textViewMessage.visibility = View.GONE

                binding.scrollView.post {
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)
                }
            } else {
                binding.textViewTitle.visibility = View.VISIBLE
                binding.textViewMessage.visibility = View.VISIBLE
            }
        }
    }

    override fun onStop() {
        // Clears any shown error before the fragment stops, so only states that are delivered
        // again can restore an error.
        binding.editTextInvitationCode.error = null
        super.onStop()
    }
}
