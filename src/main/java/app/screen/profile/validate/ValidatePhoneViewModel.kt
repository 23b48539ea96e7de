/*
 * Drives an OTP phone check for the profile held in the session. It requests a code for the
 * profile's phone, stores what the user types, and submits that code to log in. Progress flows
 * through signUpOtpViewState, moving to Loading, then to OtpSent or a sign-in outcome, while
 * otpSentState separately reports whether the request went out. setOTPCode must run before
 * sendOtp, since sendOtp reads the stored code. Network work runs in coroutines started by launch,
 * so results arrive through postValue rather than as return values.
 */
package app.screen.profile.validate

import android.content.pm.PackageManager
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.business.user.UserActivationNotifier
import app.screen.main.tab.invites.share.ShareApp
import app.util.appInstalledOrNot

import com.belbetec.androidapp.BuildConfig
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.auth.session.Session
import com.belbetec.base.util.onlyDigits

import kotlinx.coroutines.launch

class ValidatePhoneViewModel(
    private val session: Session,
    packageManager: PackageManager,
    private val apiRepository: ApiRepository,
    val userActivationNotifier: UserActivationNotifier
) : BaseViewModel() {

    sealed class Command {
        class LogOut(var executed: Boolean = false) : Command()
    }

    /**
     * The executed flag is mutable and never set here, so a fresh instance is posted each time to
     * mark a new event.
     */
    sealed class OtpSentState(var executed: Boolean = false) {
        class Sent : OtpSentState()
        class Failed : OtpSentState()
    }

    private val _command = MutableLiveData<Command>()
    val command: LiveData<Command> get() = _command

    val profile: LiveData<PlayerResponse>

    val whatsAppState: LiveData<Boolean>

    private var otpCode: String

    private val _otpSentState = MutableLiveData<OtpSentState>()
    val otpSentState: LiveData<OtpSentState>
        get() = _otpSentState

    val signUpOtpViewState = MutableLiveData<SignUpOtpViewState>(SignUpOtpViewState.Undefined)

    /**
     * Construction throws RuntimeException when the session has no profile, so a profile must be
     * present before this model is created.
     */
    init {
        profile = MutableLiveData<PlayerResponse>(
            session.profile ?: throw RuntimeException("Profile is null.")
        )
        // Captured once at construction, so installing or removing the app later does not update
        // it.
        whatsAppState =
            MutableLiveData<Boolean>(packageManager.appInstalledOrNot(ShareApp.WHATS_UP.packageName))
        otpCode = ""
    }

    /**
     * Posts Sent at once, before any request. resendOTP posts again when the request settles, and
     * does nothing further if the profile has no phone.
     */
    fun validateViaSMS() {
        _otpSentState.postValue(OtpSentState.Sent())
        resendOTP()
    }

    fun sendOtp() {
        // Only the length is checked: "1234" is submitted, while "123" or "12345" posts
        // OTPValidationError with no network call.
        if (otpCode.length == 4) {
            // A missing profile or phone returns silently and posts no state.
            val phone = session.profile?.phone?.onlyDigits() ?: return
            launch {
                signUpOtpViewState.postValue(SignUpOtpViewState.Loading)
                val otpLoginResult = apiRepository.loginOTP(phoneNumber = phone, otp = otpCode)

                // Any result other than Error, including Complete, counts as signed in.
                when (otpLoginResult) {
                    is ApiResult.Error -> {
                        signUpOtpViewState.postValue(
                            SignUpOtpViewState.SignedInFailed(otpLoginResult.error)
                        )
                    }

                    else -> {
                        signUpOtpViewState.postValue(
                            SignUpOtpViewState.SignedIn()
                        )
                    }
                }
            }
        } else {
            signUpOtpViewState.postValue(SignUpOtpViewState.OTPValidationError())
        }
    }

    fun resendOTP() {
        val phone = session.profile?.phone?.onlyDigits() ?: return
        launch {
            signUpOtpViewState.postValue(SignUpOtpViewState.Loading)
            val result = apiRepository.requestOTP(phone)
            // Every branch posts OtpSent to the view state; only the failure branch marks
            // otpSentState as Failed.
            result.parseResultSuspended(
                onSuccess = { _ ->
                    signUpOtpViewState.postValue(SignUpOtpViewState.OtpSent)
                    _otpSentState.postValue(OtpSentState.Sent())
                    getDebugOTP(phone)
                },
                onComplete = {
                    signUpOtpViewState.postValue(SignUpOtpViewState.OtpSent)
                    _otpSentState.postValue(OtpSentState.Sent())
                },
                onFailure = { _ ->
                    signUpOtpViewState.postValue(SignUpOtpViewState.OtpSent)
                    _otpSentState.postValue(OtpSentState.Failed())
                },
            )
        }
    }

    // Only fetches and logs the OTP when the build enables OTP autofill.
    private suspend fun getDebugOTP(phoneNumber: String) {
        if (!BuildConfig.OTP_AUTOFILL) return
        val result = apiRepository.getOTP(phoneNumber)
        when (result) {
            is ApiResult.Success -> {
                Log.d("OTP", "OTP: ${result.data.rawOtp}")
            }

            is ApiResult.Error -> {
                Log.d("OTP", "OTP: Failed: ${result.error.errorMessage}")
            }

            // Complete carries no data, so nothing is logged.
            ApiResult.Complete -> {
            }
        }
    }

    sealed class SignUpOtpViewState {
        object Undefined : SignUpOtpViewState()

        object Loading : SignUpOtpViewState()

        object OtpSent : SignUpOtpViewState()

        data class OTPValidationError(var executed: Boolean = false) : SignUpOtpViewState()

        data class SignedIn(var executed: Boolean = false) : SignUpOtpViewState()

        data class SignedInFailed(
            val error: Throwable,
            var executed: Boolean = false
        ) : SignUpOtpViewState()
    }

    /**
     * Stored as given, with no trimming or checks; sendOtp applies the length rule later.
     */
    fun setOTPCode(otp: String) {
        otpCode = otp
    }

}
