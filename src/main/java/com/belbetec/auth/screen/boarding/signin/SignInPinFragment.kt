/*
 * Shows the PIN step of sign-in: entered digits go to an activity-scoped form view model, and this
 * fragment reacts to the sign-in state it publishes. Loading shows a modal progress dialog.
 * Success or failure hides it, then either routes through the activity-scoped boarding view model
 * or shows an error on the PIN view. Each result state carries an executed flag, so navigation or
 * an error runs once even if the same state is delivered again to a recreated view.
 */
package com.belbetec.auth.screen.boarding.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belbetec.auth.R
import com.belbetec.auth.databinding.FragmentSignInPinBinding
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.screen.boarding.signin.SignInFormViewModel.SignInPinCodeViewState
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignInPinFragment : BaseFragment() {

  companion object {
    fun newInstance() = SignInPinFragment()
  }

  /**
   * Scoped to the activity, so the sign-in state outlives this fragment's view.
   */
  private val formModel by activityViewModel<SignInFormViewModel>()

  private val routerModel by activityViewModel<BoardingViewModel>()

  private val binding by viewBinding(FragmentSignInPinBinding::bind)

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_sign_in_pin, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    formModel.signInPinCodeViewState.observe(viewLifecycleOwner) {
      if (it is SignInPinCodeViewState.Undefined) return@observe
      // Loading is never marked executed, so a redelivered Loading shows the dialog again.
      if (it is SignInPinCodeViewState.Loading) (activity as BaseActivity).showModalProgressDialog()
      if (it is SignInPinCodeViewState.SignedIn) {
        (activity as BaseActivity).hideModalProgressDialog()
        // The flag lives on the state object itself, so it stays set across observers.
        if (it.executed) return@observe
        it.executed = true
        // A requested OTP sends the user to mobile verification instead of the main screen.
        if (it.requestOtp) {
          routerModel.goToSignInMobileVerification()
        } else {
          routerModel.goToMainScreen()
        }
      }
      if (it is SignInPinCodeViewState.SignedInFailed) {
        (activity as BaseActivity).hideModalProgressDialog()
        if (it.executed) return@observe
        it.executed = true
        val err = it.error
        // An ApiError shows its localized message and passes the suspended flag; any other error
        // falls back to the generic phone-or-PIN message.
        if (err is ApiError) {
          binding.pinView.setError(err.localizedError(requireContext()), it.isSuspended)
        } else {
          binding.pinView.setError(getString(R.string.error_phone_or_pin_incorrect))
        }
      }
    }

    binding.pinView.setOnForgotPinPressed {
      formModel.onForgotPinPressed()
    }

    binding.pinView.setOnPinCodeEntered { keyCode ->
      formModel.proceedSingIn(keyCode.joinToString(separator = ""))
    }
  }

  override fun onResume() {
    super.onResume()
    // Hide the keyboard of whatever view holds focus once the screen has settled
    view?.postDelayed({
      // The view is read again inside the runnable because it may be gone after the delay; with
      // nothing focused, nothing happens.
      val focus = view?.findFocus() ?: return@postDelayed
      focus.hideKeyboard()
    }, 500)
  }
}
