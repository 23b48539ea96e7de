/*
 * Runs the one-time-code step of sign-in. Input from the pin field, the proceed button and the
 * resend button goes into the activity-scoped SignInFormViewModel. Three observed LiveData states
 * come back and drive the progress dialog, the error text, toasts, autofill of the field and
 * navigation through BoardingViewModel. One-shot states carry an executed flag, which the fragment
 * sets after acting, so a state replayed to a recreated view does not repeat its side effect.
 */
package app.screen.boarding.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.screen.boarding.BoardingViewModel
import com.belbetec.auth.view.SimpleTextWatcher

import com.belbetec.androidapp.BuildConfig
import com.belbetec.androidapp.databinding.FragmentSignInOtpBinding
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignInOTPFragment : BaseFragment() {

  /**
   * Binds lazily to the view inflated in onCreateView, so it is only usable while that view
   * exists.
   */
  private val binding by viewBinding(FragmentSignInOtpBinding::bind)
  /**
   * Both models are activity-scoped through Koin, so the typed code and sign-in state outlive this
   * fragment's view.
   */
  private val formModel by sharedViewModel<SignInFormViewModel>()
  private val routerModel by sharedViewModel<BoardingViewModel>()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_sign_in_otp, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    formModel.signInOtpViewState.observe(viewLifecycleOwner, { viewState ->
      when (viewState) {
        is SignInFormViewModel.SignInOtpViewState.Undefined -> {}

        is SignInFormViewModel.SignInOtpViewState.Loading -> {
          (activity as? BaseActivity)?.showModalProgressDialog()
        }
        is SignInFormViewModel.SignInOtpViewState.SignedInFailed -> {
          (activity as? BaseActivity)?.hideModalProgressDialog()

          // The error text is applied once per state object, so a replay after view recreation
          // leaves the message hidden.
          if (viewState.executed) return@observe
          viewState.executed = true

          viewState.error.let { error ->
            if (error is ApiError) {
              // A wrong-code API error gets its own message, other API errors get their localized
              // text, and any other error gets a generic failure message.
              if (error.isWrongOTPError) {
                binding.textViewErrorMessage.setText(getString(R.string.error_invalid_otp_code))
              } else {
                binding.textViewErrorMessage.setText(localizedError(error, requireContext()))
              }
            } else {
              binding.textViewErrorMessage.setText(getString(R.string.error_signing_in_has_failed))
            }
          }

          binding.textViewErrorMessage.visibility = View.VISIBLE
        }
        is SignInFormViewModel.SignInOtpViewState.SignedIn -> {
          (activity as? BaseActivity)?.hideModalProgressDialog()

          routerModel.goToMainScreen()
        }
        is SignInFormViewModel.SignInOtpViewState.OTPValidationError -> {
          // This state has no executed flag, so the message and error mode are reapplied on every
          // delivery.
          binding.textViewErrorMessage.setText(getString(R.string.error_too_short_otp))
          binding.textViewErrorMessage.visibility = View.VISIBLE
          binding.editTextPinEntry.setErrorMode(true)
        }
      }
    })

    // The keyboard's Go action does the same as the proceed button. Returning true consumes the
    // action, and false leaves other actions to default handling.
    binding.editTextPinEntry.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_GO) {
        binding.editTextPinEntry.hideKeyboard()
        formModel.validateOTPCodeAndProceed()
        return@setOnEditorActionListener true
      }

      false
    }

    binding.buttonProceed.setOnClickListener {
      binding.editTextPinEntry.hideKeyboard()
      formModel.validateOTPCodeAndProceed()
    }

    // Every edit clears the error display and pushes the full text to the model, so validation
    // always sees the current field contents.
    binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher {
      binding.textViewErrorMessage.visibility = View.GONE
      binding.editTextPinEntry.setErrorMode(false)
      formModel.setOTPCode(it)
    })

    binding.buttonResend.setOnClickListener {
      // The button is disabled and relabelled before the request, so repeated taps cannot resend
      // during the delay.
      binding.buttonResend.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.white))
      binding.buttonResend.isEnabled = false
      binding.buttonResend.setText(R.string.button_code_is_sent)

      // Re-enable resending after a short delay, if the screen is still shown
      binding.buttonResend.postDelayed({
        // The runnable fires 5000 ms later whatever happened meanwhile. The button is only
        // restored while the fragment is still attached and has its view.
        if (isAdded && !isDetached && view != null) {
          binding.buttonResend.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.keno.R.color.colorAccent))
          binding.buttonResend.isEnabled = true
          binding.buttonResend.setText(R.string.button_resend)
        }
      }, 5000)

      // Clearing the field also fires the watcher above, which empties the model's code and hides
      // any error.
      binding.editTextPinEntry.setText("")
      formModel.resendOTP()
    }

    formModel.otpSentState.observe(viewLifecycleOwner, {
      // Null and already-handled states are ignored, and states other than Sent and Failed fall
      // through the when with no effect.
      if (it?.executed == true) return@observe

      when (it) {
        is SignInFormViewModel.OtpSentState.Sent -> {
          Toast.makeText(requireContext(), getString(R.string.sms_has_been_sent), Toast.LENGTH_LONG).show()
          it.executed = true
        }
        is SignInFormViewModel.OtpSentState.Failed -> {
          Toast.makeText(requireContext(), getString(R.string.sms_has_not_been_sent), Toast.LENGTH_LONG).show()
          it.executed = true
        }
      }
    })

    formModel.signInOtpSpikeViewState.observe(viewLifecycleOwner, {
      when (it) {
        SignInFormViewModel.GetOTPSpikeViewState.Undefined -> {
        }
        SignInFormViewModel.GetOTPSpikeViewState.Loading -> {
          (activity as? BaseActivity)?.showModalProgressDialog()
        }
        is SignInFormViewModel.GetOTPSpikeViewState.OTP -> {
          (activity as? BaseActivity)?.hideModalProgressDialog()

          if (it.executed) return@observe

          // setText triggers the text watcher, so the fetched code reaches the model as if typed,
          // but it is not submitted.
          binding.editTextPinEntry.setText(it.otpCode)
          it.executed = true
        }
        is SignInFormViewModel.GetOTPSpikeViewState.Failed -> {
          (activity as? BaseActivity)?.hideModalProgressDialog()

          if (it.executed) return@observe

          // A failed code fetch reuses the not-sent message.
          Toast.makeText(requireContext(), getString(R.string.sms_has_not_been_sent), Toast.LENGTH_LONG).show()

          it.executed = true
        }
      }
    })
  }

  override fun onResume() {
    super.onResume()
    // Focus and keyboard are requested on every resume, not only on first display.
    binding.editTextPinEntry.requestFocus()
    binding.editTextPinEntry.showKeyboard()
    // The fetch depends on a build flag and repeats on each resume, so returning to the screen
    // fetches a code again.
    if (BuildConfig.OTP_AUTOFILL) {
      formModel.fetchOTP()
    }
  }

  companion object {

    fun newInstance(): SignInOTPFragment {
      return SignInOTPFragment()
    }
  }
}
