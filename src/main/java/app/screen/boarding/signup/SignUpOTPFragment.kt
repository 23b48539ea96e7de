/*
 * Runs the sign-up step where the user enters a one-time code. Typed text goes into a form model
 * shared across the activity, and so do submit, resend and optional autofill requests. The model
 * answers through three observed states. The fragment turns those states into a progress dialog,
 * inline error text, toasts, or navigation to the invitation-code step through the shared boarding
 * model. Handled results carry an executed flag that the fragment sets, so a value delivered again
 * to a new observer is not acted on twice.
 */
package app.screen.boarding.signup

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
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class SignUpOTPFragment : BaseFragment() {

    /**
     * Binds to the view returned by onCreateView, so it is only valid between onViewCreated and
     * the view's destruction.
     */
    private val binding by viewBinding(FragmentSignInOtpBinding::bind)

    /**
     * Both models are fetched with the activity as owner, so this fragment sees the same instances
     * as the other boarding screens. NONE skips locking because these are only read from
     * main-thread callbacks.
     */
    private val formModel: SignUpFormViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }

    private val routerModel: BoardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_sign_in_otp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData gives its current value to each new observer, for example after the view is
        // recreated. Results that were already handled are skipped by checking executed.
        formModel.signUpOtpViewState.observe(viewLifecycleOwner, { uiState ->

            when (uiState) {
                is SignUpFormViewModel.SignUpOtpViewState.Undefined -> {
                    // do nothing
                }
                is SignUpFormViewModel.SignUpOtpViewState.Loading -> {
                    (activity as BaseActivity).showModalProgressDialog()
                }
                is SignUpFormViewModel.SignUpOtpViewState.SignedIn -> {
                    // Setting the flag before navigating means a second delivery of the same
                    // SignedIn object does not navigate again.
                    if (uiState.executed) {
                        return@observe
                    }
                    uiState.executed = true
                    (activity as BaseActivity).hideModalProgressDialog()
                    routerModel.goToSignUpInvitationCode()
                }
                is SignUpFormViewModel.SignUpOtpViewState.SignedInFailed -> {
                    if (uiState.executed) {
                        return@observe
                    }
                    uiState.executed = true
                    (activity as BaseActivity).hideModalProgressDialog()
                    binding.textViewErrorMessage.text = getString(R.string.error_invalid_otp_code)
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    binding.editTextPinEntry.setErrorMode(true)
                }
                is SignUpFormViewModel.SignUpOtpViewState.OTPValidationError -> {
                    if (uiState.executed) {
                        return@observe
                    }
                    uiState.executed = true
                    // This branch does not touch the progress dialog. It only shows the too-short
                    // message and puts the pin field into error mode.
                    binding.textViewErrorMessage.text = getString(R.string.error_too_short_otp)
                    binding.textViewErrorMessage.visibility = View.VISIBLE
                    binding.editTextPinEntry.setErrorMode(true)
                }
            }
        })

        binding.buttonProceed.setOnClickListener {
            binding.editTextPinEntry.hideKeyboard()
            formModel.validateOTPCodeAndProceed()
        }

        // Each edit clears any shown error and passes the full current text to the model, so the
        // model's code always matches the field.
        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher {
            binding.textViewErrorMessage.visibility = View.GONE
            binding.editTextPinEntry.setErrorMode(false)
            formModel.setOTPCode(it)
        })

        // Returning true consumes the GO action. Returning false for other actions leaves them to
        // the default handling.
        binding.editTextPinEntry.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                formModel.validateOTPCodeAndProceed()
                binding.editTextPinEntry.hideKeyboard()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
        // The context is captured once so that the delayed callback below can resolve colors
        // without calling requireContext again.
        val context = requireContext()
        binding.buttonResend.setOnClickListener {
            binding.buttonResend.setTextColor(
                ContextCompat.getColor(
                context,
                com.belbetec.base.R.color.white)
            )
            // The button is disabled and relabelled for 5000 ms, then the posted runnable restores
            // the accent color, enables it again and sets the resend label.
            binding.buttonResend.isEnabled = false
            binding.buttonResend.setText(R.string.button_code_is_sent)
            val resendButton = binding.buttonResend
            resendButton.postDelayed({
                resendButton.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.belbetec.keno.R.color.colorAccent)
                )
                resendButton.isEnabled = true
                resendButton.setText(R.string.button_resend)
            }, 5_000)
            // Clearing the field fires the text watcher above, which hides any error and sends an
            // empty code to the model before the resend request.
            binding.editTextPinEntry.setText("")
            formModel.resendOTP()
        }
        // The state may be null. A null value passes the executed check and matches no branch of
        // the when, so nothing happens.
        formModel.otpSentState.observe(viewLifecycleOwner) { state ->
            if (state?.executed == true) {
                return@observe
            }
            when (state) {
                is SignUpFormViewModel.OtpSentState.Sent -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.sms_has_been_sent),
                        Toast.LENGTH_LONG
                    ).show()
                    state.executed = true
                }
                is SignUpFormViewModel.OtpSentState.Failed -> {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.sms_has_not_been_sent),
                        Toast.LENGTH_LONG
                    ).show()
                    state.executed = true
                }
            }
        }

        formModel.signUpOtpSpikeViewState.observe(viewLifecycleOwner) { uiState ->

            when (uiState) {
                is SignUpFormViewModel.GetOTPSpikeViewState.Undefined -> {
                    // do nothing
                }
                // Loading is matched by equality rather than by type, unlike the other branches.
                SignUpFormViewModel.GetOTPSpikeViewState.Loading -> {
                    (activity as? BaseActivity)?.showModalProgressDialog()
                }
                is SignUpFormViewModel.GetOTPSpikeViewState.OTP -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    // The dialog is hidden before the executed check, so a repeated delivery still
                    // dismisses it. Setting the text fires the text watcher, which stores the
                    // fetched code in the model.
                    if (uiState.executed) {
                        return@observe
                    }
                    binding.editTextPinEntry.setText(uiState.otpCode)
                    uiState.executed = true
                }
                is SignUpFormViewModel.GetOTPSpikeViewState.Failed -> {
                    (activity as? BaseActivity)?.hideModalProgressDialog()
                    if (uiState.executed) {
                        return@observe
                    }
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.sms_has_not_been_sent),
                        Toast.LENGTH_LONG
                    ).show()
                    uiState.executed = true
                }
            }
        }
        // Sets an empty invitation code every time the view is created, before the user can move
        // to the invitation-code step.
        formModel.setInvitationCode("")
    }

    /**
     * Runs on every resume, so focus and the keyboard return after the screen comes back. Any
     * stored invitation code is cleared again here.
     */
    override fun onResume() {
        super.onResume()
        binding.editTextPinEntry.requestFocus()
        binding.editTextPinEntry.showKeyboard()
        formModel.clearInvitationCode()
        // Autofill only runs when the build flag is on. Its result arrives through
        // signUpOtpSpikeViewState and fills the pin field.
        if (BuildConfig.OTP_AUTOFILL) {
            formModel.fetchOTP()
        }
    }

    companion object {
        /**
         * Takes no arguments. All the data for this step comes from the shared models.
         */
        fun newInstance(): SignUpOTPFragment {
            return SignUpOTPFragment()
        }
    }
}
