/*
 * Runs the invitation-code step of sign-up by showing state from the activity-scoped
 * SignUpFormViewModel and passing user actions back to it. Each text edit stores the code in the
 * form model. The IME action, the proceed button and a predefined code each call
 * validateInvitationCodeAndProceed. The resulting InvitationCodeViewState shows or hides the
 * activity's modal progress dialog, and then either sets an error on the field or asks the shared
 * BoardingViewModel to open PIN creation.
 */
package com.belbetec.auth.screen.boarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belbetec.auth.R
import com.belbetec.auth.databinding.FragmentSignUpInvitationCodeBinding
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.view.CustomRelativeLayout
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignUpInvitationCodeFragment: BaseFragment() {

  companion object {

    fun newInstance() = SignUpInvitationCodeFragment()
  }

  /**
   * Both models are scoped to the activity, so other sign-up steps see the same form state and
   * router.
   */
  private val routerModel: BoardingViewModel by activityViewModel()
  private val formModel: SignUpFormViewModel by activityViewModel()
  private val binding by viewBinding(FragmentSignUpInvitationCodeBinding::bind)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    return inflater.inflate(R.layout.fragment_sign_up_invitation_code, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Puts the stored code back into the field whenever the model's value changes, including when
    // the view is created again.
    formModel.invitationCode.observe(viewLifecycleOwner) { invitationCode ->
      binding.editTextInvitationCode.setText(invitationCode)
    }

    formModel.invitationCodeState.observe(viewLifecycleOwner) { viewState ->

      when(viewState) {

        is SignUpFormViewModel.InvitationCodeViewState.Loading -> {
          (activity as BaseActivity).showModalProgressDialog()
        }
        is SignUpFormViewModel.InvitationCodeViewState.ValidationCodeIsEmptyError -> {
          (activity as BaseActivity).hideModalProgressDialog()
          binding.editTextInvitationCode.setError(getString(R.string.error_this_field_is_required))
        }
        is SignUpFormViewModel.InvitationCodeViewState.ValidationCodeIsInvalidError -> {
          (activity as BaseActivity).hideModalProgressDialog()
          binding.editTextInvitationCode.setError(getString(R.string.error_code_is_invalid))
        }
        is SignUpFormViewModel.InvitationCodeViewState.ValidationCodeIsNotActiveError -> {
          (activity as BaseActivity).hideModalProgressDialog()
          binding.editTextInvitationCode.setError(getString(R.string.error_code_is_not_active))
        }
        is SignUpFormViewModel.InvitationCodeViewState.CodeIsValid -> {

          // LiveData gives its last value to each new observer, so without this flag a returning
          // view would navigate again for the same result.
          if (viewState.executed) return@observe

          viewState.executed = true

          (activity as BaseActivity).hideModalProgressDialog()
          routerModel.goToSignUpCreatePinCode()
        }
        is SignUpFormViewModel.InvitationCodeViewState.InvitationCodeCheckingFailed -> {

          if (viewState.executed) return@observe

          viewState.executed = true

          // An ApiError supplies its own localized message. Any other error falls back to a
          // generic message.
          viewState.error.let { value ->
            (value as? ApiError)?.let { error ->
              binding.editTextInvitationCode.setError(error.localizedError(requireContext()))
            } ?: run {
              binding.editTextInvitationCode.setError(getString(R.string.error_somesthing_gone_wrong))
            }
          }

          (activity as BaseActivity).hideModalProgressDialog()
        }

        is SignUpFormViewModel.InvitationCodeViewState.Undefined -> { /* do nothing */ }
      }
    }

    // The observed value is not used. The label depends on the field's current text: an empty
    // field gives "proceed without code", otherwise plain "proceed".
    formModel.iHaveNoInvitationCode.observe(viewLifecycleOwner) { iHaveNoInvitationCode ->
      if (binding.editTextInvitationCode.text.isEmpty()) {
        binding.buttonProceed.setText(getString(R.string.button_proceed_without_code))
      } else {
        binding.buttonProceed.setText(getString(R.string.button_proceed))
      }
    }

    // A code that is already known starts validation at once, with no user input. The keyboard is
    // hidden first.
    observeNonNull(formModel.hasPredefinedInvitationCode) { hasInvitationCode ->

      if (hasInvitationCode) {
        binding.editTextInvitationCode.hideKeyboard()
        formModel.validateInvitationCodeAndProceed()
      }
    }

    binding.editTextInvitationCode.setOnTextChanged { code ->
      formModel.setInvitationCode(code)
    }

    binding.editTextInvitationCode.setOnIMEActionPressed {
      binding.editTextInvitationCode.hideKeyboard()
      formModel.validateInvitationCodeAndProceed()
    }

    binding.buttonProceed.setOnClickListener {
      binding.editTextInvitationCode.hideKeyboard()
      formModel.validateInvitationCodeAndProceed()
    }

    (view as CustomRelativeLayout).setOnKeyboardOpenListener { isOpen ->

      if (isOpen) {
        // While the keyboard is open the header texts are hidden to free space.
        binding.textViewTitle.visibility = View.GONE
        binding.textViewMessage.visibility = View.GONE
        // The scroll is posted so it runs after the layout change, keeping the field and button in
        // view.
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
    // Clears any error so a stale message is not shown when the screen comes back.
    binding.editTextInvitationCode.setError(null)
    super.onStop()
  }

  override fun onPause() {
    // Drops focus so the field does not keep the cursor and keyboard while paused.
    binding.editTextInvitationCode.clearFocus()
    super.onPause()
  }
}
