/*
 * Lets the user verify their phone number by choosing SMS verification and then typing the
 * received code into a PIN field. The activity only renders state streams from
 * ValidatePhoneViewModel and forwards taps and text to it. One-shot states carry an executed flag,
 * which the activity sets so that a value delivered again is not acted on twice. The screen
 * finishes with RESULT_OK when the number is verified or sign-in succeeds, and it goes to the
 * boarding screen on logout. smsMode(false) at the end of onCreate sets the first layout, and
 * smsMode(true) runs only after an OTP has been sent.
 */
package app.screen.profile.validate

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.core.content.ContextCompat

import app.screen.boarding.BoardingActivity
import com.belbetec.auth.view.SimpleTextWatcher
import app.view.bottom.KeyValue
import app.view.bottom.KeyValueBottomSheet

import com.belbetec.androidapp.databinding.ActivityValidatePhoneBinding
import com.belbetec.util.observeNonNull
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.common.util.dial
import com.belbetec.util.hideKeyboard
import com.belbetec.util.showKeyboard
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R

import org.koin.androidx.viewmodel.ext.android.viewModel

class ValidatePhoneActivity: BaseActivity(), KeyValueBottomSheet.OnKeyValueSelectedListener {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, ValidatePhoneActivity::class.java)
    }

    private val viewModel: ValidatePhoneViewModel by viewModel()
    private lateinit var binding: ActivityValidatePhoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityValidatePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_validate_phone)

        // Either success path closes the screen with RESULT_OK so the caller can react, and a
        // false value is ignored.
        observeNonNull(viewModel.getUserActivationNotifier().phoneNumberVerified){
            if (it){
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        observeNonNull(viewModel.getProfile()){profile->
            binding.textViewHeader.text = getString(R.string.your_phone_number_can_be_verified_via_following_options, asFormattedPhoneNumber(profile.phone))
        }

        // The WhatsApp status text is shown only when hasWhatsApp is false.
        observeNonNull(viewModel.getWhatsAppState()){hasWhatsApp->
            binding.textViewWhatsAppStatus.visibility = if (hasWhatsApp) View.GONE else View.VISIBLE
        }

        // A state that is already marked executed is skipped, so the toast and the switch to SMS
        // mode happen once per state object; other states fall to the empty branch and are not
        // marked.
        observeNonNull(viewModel.getOtpSentState()){otpSentState->
            if (otpSentState.executed) return@observeNonNull
            when(otpSentState){
                is ValidatePhoneViewModel.OtpSentState.Sent -> {
                    Toast.makeText(this, getString(R.string.sms_has_been_sent), Toast.LENGTH_LONG).show()
                    // Switches to the PIN layout and starts the 10-second resend timer.
                    smsMode(true)
                    otpSentState.executed = true
                }
                is ValidatePhoneViewModel.OtpSentState.Failed -> {
                    Toast.makeText(this, getString(R.string.sms_has_not_been_sent), Toast.LENGTH_LONG).show()
                    otpSentState.executed = true
                }
                else -> {
                }
            }
        }

        observeNonNull(viewModel.getSignUpOtpViewState()){signUpOtpViewState->
            when(signUpOtpViewState){
                ValidatePhoneViewModel.SignUpOtpViewState.Undefined -> {

                }
                // Loading opens the modal progress dialog, OtpSent closes it, and Undefined leaves
                // the screen untouched.
                ValidatePhoneViewModel.SignUpOtpViewState.Loading -> {
                    showModalProgressDialog()
                }
                ValidatePhoneViewModel.SignUpOtpViewState.OtpSent -> {
                   hideModalProgressDialog()
                }
                is ValidatePhoneViewModel.SignUpOtpViewState.SignedIn -> {
                    // Each result branch below is guarded by its executed flag, so finishing or
                    // showing an error happens only once.
                    if (signUpOtpViewState.executed) return@observeNonNull
                    signUpOtpViewState.executed = true
                    hideModalProgressDialog()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is ValidatePhoneViewModel.SignUpOtpViewState.SignedInFailed -> {
                    if (signUpOtpViewState.executed) return@observeNonNull
                    signUpOtpViewState.executed = true
                    hideModalProgressDialog()
                    // The error text and the PIN error mode stay until the user edits the field,
                    // because the text watcher below clears both.
                    binding.textViewSMSError.text = getString(R.string.error_invalid_otp_code)
                    binding.textViewSMSError.visibility = View.VISIBLE
                    binding.editTextPinEntry.setErrorMode(true)
                }
                is ValidatePhoneViewModel.SignUpOtpViewState.OTPValidationError -> {
                    if (signUpOtpViewState.executed) return@observeNonNull
                    signUpOtpViewState.executed = true
                    binding.textViewSMSError.text = getString(R.string.error_too_short_otp)
                    binding.textViewSMSError.visibility = View.VISIBLE
                    binding.editTextPinEntry.setErrorMode(true)
                }
            }
        }

        observeNonNull(viewModel.getCommand()){command->
            when(command){
                is ValidatePhoneViewModel.Command.LogOut -> {
                    // Logout cancels all notifications if the service is available, opens
                    // boarding, closes this screen, and then marks the command as handled.
                    if (command.executed) return@observeNonNull
                    (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
                    startActivity(BoardingActivity.newIntent(this))
                    finish()
                    command.executed = true
                }
            }
        }

        binding.buttonVerifyViaSMS.setOnClickListener {
            viewModel.validateViaSMS()
        }
        binding.buttonSendOTP.setOnClickListener {
            viewModel.sendOtp()
        }
        binding.buttonResend.setOnClickListener {
            binding.editTextPinEntry.setText("")
            // While the new code is on its way, the button is disabled and shows the sent label in
            // the primary colour; scheduleResendButtonAppearing re-enables it after 10,000 ms.
            binding.buttonResend.setTextColor(ContextCompat.getColor(this, com.belbetec.base.R.color.textColorPrimary))
            binding.buttonResend.isEnabled = false
            binding.buttonResend.setText(R.string.button_code_is_sent)
            scheduleResendButtonAppearing()
            binding.editTextPinEntry.setText("")
            viewModel.resendOTP()
        }

        // On every edit, any earlier error is hidden and the current text is pushed to the view
        // model, so sendOtp submits whatever was last typed.
        binding.editTextPinEntry.addTextChangedListener(SimpleTextWatcher{
            binding.textViewSMSError.visibility = View.GONE
            binding.editTextPinEntry.setErrorMode(false)
            viewModel.setOTPCode(it)
        })

        // The IME Go key submits the code just like buttonSendOTP and hides the keyboard;
        // returning true consumes that action, and any other action gets false so it keeps its
        // default handling.
        binding.editTextPinEntry.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO){
                viewModel.sendOtp()
                binding.editTextPinEntry.hideKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        smsMode(false)
    }

    /**
     * Each call posts its own runnable on the resend button, which after 10,000 ms shows the
     * resend controls in the accent colour and enables the button.
     */
    private fun scheduleResendButtonAppearing(){
        binding.buttonResend.postDelayed({
            binding.buttonResend.visibility = View.VISIBLE
            binding.textViewDidNotReceiveSMS.visibility = View.VISIBLE
            binding.buttonResend.setTextColor(ContextCompat.getColor(this, com.belbetec.keno.R.color.colorAccent))
            binding.buttonResend.isEnabled = true
            binding.buttonResend.setText(R.string.button_resend)
        }, 10_000)
    }

    /**
     * With has true, the option buttons give way to the SMS group, and the resend controls become
     * INVISIBLE, not GONE, so they keep their space until the timer reveals them; focus and the
     * keyboard are requested now and again 500 ms later. With has false, everything SMS-related is
     * GONE.
     */
    private fun smsMode(has: Boolean){
        if (has){
            binding.groupButtons.visibility = View.GONE
            binding.groupSMS.visibility = View.VISIBLE
            binding.textViewWhatsAppStatus.visibility = View.GONE
            binding.buttonResend.visibility = View.INVISIBLE
            binding.textViewDidNotReceiveSMS.visibility = View.INVISIBLE
            scheduleResendButtonAppearing()
            binding.editTextPinEntry.postDelayed({
                binding.editTextPinEntry.requestFocus()
                binding.editTextPinEntry.showKeyboard()
            }, 500)
            binding.editTextPinEntry.requestFocus()
            binding.editTextPinEntry.showKeyboard()
        }else{
            binding.groupButtons.visibility = View.VISIBLE
            binding.groupSMS.visibility = View.GONE
            binding.buttonResend.visibility = View.GONE
            binding.textViewDidNotReceiveSMS.visibility = View.GONE
        }
    }

    /**
     * The sheet's tag, not the selected keyValue, is handed to dial, and the intent it returns is
     * started.
     */
    override fun onKeyValueSelected(tag: String, keyValue: KeyValue) {
        startActivity(dial(tag))
    }
}
