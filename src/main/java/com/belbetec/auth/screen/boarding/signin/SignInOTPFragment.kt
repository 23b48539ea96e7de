/*
 * Runs the one-time-code step of sign-in. It picks a layout for the current application, passes
 * the typed code to the shared form view model, and reacts to three LiveData streams from it: the
 * sign-in result, the resend result and the autofilled code. Both view models are activity-scoped,
 * so their states outlive this fragment's view, and a current state is delivered again whenever
 * the view is recreated. The one-shot states carry an executed flag that the fragment sets after
 * acting on them, so the same message or fill is not repeated. On a successful sign-in, the
 * boarding router handles navigation.
 */
package com.belbetec.auth.screen.boarding.signin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.belbetec.auth.BuildConfig
import com.belbetec.auth.R
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.databinding.FragmentSignInOtpBinding
import com.belbetec.auth.screen.boarding.BoardingViewModel
import com.belbetec.auth.screen.boarding.signin.SignInFormViewModel.GetOTPSpikeViewState
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.localizedError
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class SignInOTPFragment : BaseFragment() {

    /**
     * Activity-scoped, so the entered code and the emitted states are kept in the activity's view
     * model rather than in this fragment.
     */
    private val formModel: SignInFormViewModel by activityViewModel()
    /**
     * The binding only works on the view inflated in onCreateView, so every layout returned there
     * must contain the ids used below.
     */
    private val binding by viewBinding(FragmentSignInOtpBinding::bind)
    private val routerModel: BoardingViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // PaperSale and Belbetec share the default layout and only Boobool gets its own. The when
        // is exhaustive over ApplicationName, so adding a value needs a branch here.
        return when(routerModel.applicationName)  {
            ApplicationName.PaperSale -> inflater.inflate(R.layout.fragment_sign_in_otp, container, false)
            ApplicationName.Belbetec -> inflater.inflate(R.layout.fragment_sign_in_otp, container, false)
            ApplicationName.Boobool -> inflater.inflate(R.layout.fragment_boobool_sign_in_otp, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Undefined is ignored. Loading shows a modal dialog, which SignedIn and SignedInFailed
        // then hide. OTPValidationError leaves the dialog as it is.
        formModel.signInOtpViewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState is SignInFormViewModel.SignInOtpViewState.Undefined) {
                return@observe
            } else if (viewState is SignInFormViewModel.SignInOtpViewState.Loading) {

                when(routerModel.applicationName)  {
                    ApplicationName.PaperSale -> (activity as? BaseActivity)?.showModalProgressDialog()
                    ApplicationName.Belbetec -> (activity as? BaseActivity)?.showModalProgressDialog()
                    // Boobool passes its own loading animation resource to the dialog.
                    ApplicationName.Boobool -> (activity as? BaseActivity)?.showModalProgressDialog(R.raw.boobool_loading)
                }
            } else if (viewState is SignInFormViewModel.SignInOtpViewState.SignedIn) {
                (activity as? BaseActivity)?.hideModalProgressDialog()

                routerModel.goToMainScreen()
            } else if (viewState is SignInFormViewModel.SignInOtpViewState.SignedInFailed) {
                (activity as? BaseActivity)?.hideModalProgressDialog()

                // The flag is stored on the state object itself, so when the same failure is
                // delivered again, only the dialog is hidden and the error text is not set a
                // second time.
                if (viewState.executed) {
                    return@observe
                } else {
                    viewState.executed = true
                }

                // A wrong-code ApiError gets a dedicated message, and any other ApiError uses its
                // localized text. Any non-API error falls back to a generic sign-in failure
                // message.
                binding.textViewErrorMessage.text = when (viewState.error) {
                    is ApiError -> {
                        if (viewState.error.isWrongOTPError()) {
                            getString(R.string.error_invalid_otp_code)
                        } else {
                            localizedError(viewState.error, requireContext())
                        }
                    }
                    else -> {
                        getString(R.string.error_signing_in_has_failed)
                    }
                }
                binding.textViewErrorMessage.visibility = View.VISIBLE

            } else if (viewState is SignInFormViewModel.SignInOtpViewState.OTPValidationError) {
                binding.textViewErrorMessage.text = getString(R.string.error_too_short_otp)
                binding.textViewErrorMessage.visibility = View.VISIBLE
                // Error mode stays on until the text watcher below clears it on the next edit.
                binding.editTextPinEntry.setErrorMode(true)
            }
        }

        // Only IME_ACTION_GO is consumed here. Returning false for other actions leaves them to
        // default handling.
        binding.editTextPinEntry.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                hideKeyboard(binding.editTextPinEntry)
                formModel.validateOTPCodeAndProceed()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }


        binding.buttonProceed.setOnClickListener {
            hideKeyboard(binding.editTextPinEntry)
            formModel.validateOTPCodeAndProceed()
        }

        // Every edit clears any shown error and copies the whole current text into the form model,
        // so validation always sees the latest code.
        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher { otpCode ->
            binding.textViewErrorMessage.visibility = View.GONE
            binding.editTextPinEntry.setErrorMode(false)
            formModel.OTPCode = otpCode
        })

        binding.buttonResend.setOnClickListener {

            // The button is disabled for 5 seconds after each tap, which limits how often a resend
            // can be requested.
            binding.buttonResend.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.white))
            binding.buttonResend.isEnabled = false
            binding.buttonResend.setText(R.string.button_code_is_sent)

            binding.buttonResend.postDelayed({
                // This runs 5 seconds later, possibly after the view is destroyed, when the
                // binding is no longer usable. The button is restored only while the fragment is
                // still attached and has its view.
                if (isAdded && !isDetached && view != null) {
                    binding.buttonResend.setTextColor(ContextCompat.getColor(requireContext(), com.belbetec.common.R.color.colorAccent))
                    binding.buttonResend.isEnabled = true
                    binding.buttonResend.setText(R.string.button_resend)
                }
            }, 5_000)

            // Clearing the field fires the text watcher, so the model's code becomes empty and any
            // error is hidden before the resend starts.
            binding.editTextPinEntry.setText("")
            formModel.resendOTP()
        }

        formModel.otpSentState.observe(viewLifecycleOwner) { otpSentState ->
            if (otpSentState?.executed == true) {
                return@observe
            }

            if (otpSentState is SignInFormViewModel.OtpSentState.Sent) {
                Toast.makeText(requireContext(), getString(R.string.sms_has_been_sent), Toast.LENGTH_LONG).show()
                otpSentState.executed = true
            } else if (otpSentState is SignInFormViewModel.OtpSentState.Failed) {
                Toast.makeText(requireContext(), getString(R.string.sms_has_not_been_sent), Toast.LENGTH_LONG).show()
                otpSentState.executed = true
            }
        }

        formModel.signInOtpSpikeViewState.observe(viewLifecycleOwner) { viewState ->
            if (viewState == GetOTPSpikeViewState.Undefined) {
                return@observe
            } else if (viewState == GetOTPSpikeViewState.Loading) {
                (activity as? BaseActivity)?.showModalProgressDialog()
            } else if (viewState is GetOTPSpikeViewState.OTP) {
                (activity as? BaseActivity)?.hideModalProgressDialog()
                if (viewState.executed) {
                    return@observe
                }
                // Setting the text fires the text watcher, so the fetched code reaches
                // formModel.OTPCode as if it had been typed. Sign-in is not started until the user
                // proceeds.
                binding.editTextPinEntry.setText(viewState.otpCode)
                viewState.executed = true
            } else if (viewState is GetOTPSpikeViewState.Failed) {
                (activity as? BaseActivity)?.hideModalProgressDialog()

                if (viewState.executed) {
                    return@observe
                }
                // A failed fetch shows the same message as a failed SMS send.
                Toast.makeText(requireContext(), getString(R.string.sms_has_not_been_sent), Toast.LENGTH_LONG).show()

                viewState.executed = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen refocuses the field and raises the
        // keyboard again.
        binding.editTextPinEntry.requestFocus()
        showKeyboard(binding.editTextPinEntry)

        // The fetch happens only in builds with this flag and repeats on each resume. Each
        // resulting state object fills the field at most once.
        if (BuildConfig.OTP_AUTOFILL) {
            formModel.fetchOTP()
        }
    }

    companion object {

        /**
         * Takes no arguments because all input and state come from the activity-scoped view
         * models.
         */
        fun newInstance(): SignInOTPFragment = SignInOTPFragment()
    }

}
