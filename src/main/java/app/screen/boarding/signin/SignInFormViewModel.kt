/*
 * Runs a phone-number sign-in screen. It holds the entered phone number and OTP code, checks them,
 * calls the API repository and reports each outcome through LiveData view states. setPhoneNumber
 * stores the number and validatePhoneNumberAndProceed chooses between the pin-code step and an
 * error. proceedSingIn logs in with a pin and the push token, then loads the profile, and may fall
 * back to requesting an OTP. validateOTPCodeAndProceed then completes login with the code stored
 * by setOTPCode. Each network method returns without making a call when mobilePhoneNumber is null.
 */
package app.screen.boarding.signin

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.messaging.FirebaseMessaging
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult
import com.belbetec.common.resources.StringsProvider
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.await
import com.belbetec.playerapp.R

import kotlinx.coroutines.launch

class SignInFormViewModel constructor(
    private val apiRepository: ApiRepository,
    private val sessionManager: SessionManager,
    private val deviceIdManager: DeviceIdManager,
    private val phoneNumberManager: CountryPhoneNumberManager,
    private val stringsProvider: StringsProvider,
) : BaseViewModel() {

    /**
     * Starts as an empty number with the default country's code. validatePhoneNumberAndProceed
     * therefore always has a non-null value, even before setPhoneNumber is called.
     */
    private val mobilePhoneNumber: MutableLiveData<PhoneNumber?> =
        MutableLiveData(PhoneNumber("", SupportedCountry.defaultCountry().code))

    /**
     * Starts empty, so validateOTPCodeAndProceed reports a validation error until a four-character
     * code has been set.
     */
    private val otpCode: MutableLiveData<String> = MutableLiveData("")

    val phoneNumberViewState: MutableLiveData<PhoneNumberViewState?> =
        MutableLiveData(PhoneNumberViewState.Undefined)

    sealed class PhoneNumberViewState {
        object Undefined : PhoneNumberViewState()
        // Declared on the sealed base, so every subclass has this flag. Undefined is a single
        // object, so all its uses share one flag; the other subclasses get a fresh flag per
        // instance. This class never sets the flag.
        var executed: Boolean = false

        class NavigateToPinCode : PhoneNumberViewState()
        class NavigateToSignUp : PhoneNumberViewState()
        class PhoneNumberValidationError : PhoneNumberViewState()
    }

    sealed class SignInPinCodeViewState {
        object Undefined : SignInPinCodeViewState()
        object Loading : SignInPinCodeViewState()

        /**
         * requestOtp is false when the profile loaded straight after pin login. It is true when an
         * OTP was requested and still has to be entered.
         */
        data class SignedIn(
            val requestOtp: Boolean,
            var executed: Boolean = false,
        ) : SignInPinCodeViewState()

        /**
         * isSuspended is only set by proceedSingIn, from the login error code.
         */
        data class SignedInFailed(
            val error: Throwable,
            val isSuspended: Boolean = false,
            var executed: Boolean = false,
        ) : SignInPinCodeViewState()
    }

    sealed class SignInOtpViewState {
        object Undefined : SignInOtpViewState()
        object Loading : SignInOtpViewState()
        data class SignedIn(var executed: Boolean = false) : SignInOtpViewState()
        object OTPValidationError : SignInOtpViewState()
        data class SignedInFailed(
            val error: Throwable,
            val isSuspended: Boolean = false,
            var executed: Boolean = false,
        ) : SignInOtpViewState()
    }

    sealed class GetOTPSpikeViewState {
        object Undefined : GetOTPSpikeViewState()
        object Loading : GetOTPSpikeViewState()
        /**
         * Holds the rawOtp field of a successful getOTP response.
         */
        data class OTP(val otpCode: String, var executed: Boolean = false) : GetOTPSpikeViewState()
        data class Failed(
            val error: Throwable,
            var executed: Boolean = false,
        ) : GetOTPSpikeViewState()
    }

    val signInPinCodeViewState: MutableLiveData<SignInPinCodeViewState?> =
        MutableLiveData(SignInPinCodeViewState.Undefined)

    val signInOtpViewState: MutableLiveData<SignInOtpViewState?> =
        MutableLiveData(SignInOtpViewState.Undefined)

    val signInOtpSpikeViewState: MutableLiveData<GetOTPSpikeViewState?> =
        MutableLiveData(GetOTPSpikeViewState.Undefined)

    /**
     * Each post creates a new Sent or Failed instance, so repeated results are separate objects,
     * each with its own executed flag.
     */
    sealed class OtpSentState(var executed: Boolean = false) {
        class Sent : OtpSentState()
        class Failed : OtpSentState()
    }

    sealed class Command {
        object Undefined : Command()
        /**
         * Carries the digits-only form of the stored number.
         */
        data class OpenForgotPinFlow(var phoneNumber: String) : Command()
    }

    val command: MutableLiveData<Command?> = MutableLiveData(Command.Undefined)

    private val _otpSentState = MutableLiveData<OtpSentState>()
    val otpSentState: LiveData<OtpSentState> = _otpSentState

    fun setPhoneNumber(number: PhoneNumber) {
        Log.d("PH-NUMBER", number.toString())
        mobilePhoneNumber.value = number
    }

    fun validatePhoneNumberAndProceed() {
        val phoneNumber = mobilePhoneNumber.value ?: return
        val validationResult = phoneNumberManager.validatePhoneNumber(phoneNumber)
        when (validationResult) {
            // postValue delivers asynchronously, so the state observed may lag the call. Any
            // result other than VALID, whatever it is, becomes a validation error.
            CountryPhoneNumberManager.PhoneValidation.VALID -> phoneNumberViewState.postValue(
                PhoneNumberViewState.NavigateToPinCode()
            )
            else -> phoneNumberViewState.postValue(
                PhoneNumberViewState.PhoneNumberValidationError()
            )
        }
    }

    fun goToSignUp() {
        // Uses a direct value assignment, so this must run on the main thread, unlike the posting
        // methods.
        phoneNumberViewState.value = PhoneNumberViewState.NavigateToSignUp()
    }

    fun fetchOTP() {
        val phone = mobilePhoneNumber.value ?: return
        launch {
            signInOtpSpikeViewState.postValue(GetOTPSpikeViewState.Loading)
            when (val result = apiRepository.getOTP(phone.onlyDigits)) {
                is ApiResult.Success -> {
                    signInOtpSpikeViewState.postValue(GetOTPSpikeViewState.OTP(result.data.rawOtp))
                }
                // Complete posts nothing, so the state stays at Loading.
                ApiResult.Complete -> {}
                is ApiResult.Error -> {
                    signInOtpSpikeViewState.postValue(GetOTPSpikeViewState.Failed(result.error))
                }
            }
        }
    }

    fun validateOTPCodeAndProceed() {
        val enteredOTP = otpCode.value ?: return
        // Only the length is checked: "12a4" passes, while "" and "12345" fail. Letters are left
        // for the server to reject.
        if (enteredOTP.isBlank() || enteredOTP.length != 4) {
            signInOtpViewState.postValue(SignInOtpViewState.OTPValidationError)
            return
        }
        // If the code passes but no number is stored, this returns without posting any state.
        val onlyDigits = mobilePhoneNumber.value?.onlyDigits ?: return
        launch {

            signInOtpViewState.postValue(SignInOtpViewState.Loading)

            // Complete is treated like Success, and the flow goes on to load the profile.
            when (val result = apiRepository.loginOTP(onlyDigits, enteredOTP)) {
                is ApiResult.Success -> {}
                ApiResult.Complete -> {}
                is ApiResult.Error -> {
                    signInOtpViewState.postValue(SignInOtpViewState.SignedInFailed(result.error))
                    return@launch
                }
            }

            // The session is only filled from a Success. Complete skips logInUser but still
            // reaches the SignedIn post below.
            when (val result = apiRepository.getPlayerProfile()) {
                is ApiResult.Success -> {
                    sessionManager.logInUser(result.data)
                }
                ApiResult.Complete -> {}
                is ApiResult.Error -> {
                    signInOtpViewState.postValue(SignInOtpViewState.SignedInFailed(result.error))
                    return@launch
                }
            }

            signInOtpViewState.postValue(SignInOtpViewState.SignedIn())
        }
    }

    fun setOTPCode(otpCode: String) {
        this.otpCode.value = otpCode
    }

    fun proceedSingIn(pinCode: String) {
        val onlyDigits = mobilePhoneNumber.value?.onlyDigits ?: return
        launch {
            signInPinCodeViewState.postValue(SignInPinCodeViewState.Loading)
            // The messaging token doubles as the device id. A failure posts an error and yields
            // null, and the elvis then ends the coroutine.
            val deviceId: String = try {
                FirebaseMessaging.getInstance().token.await()
            } catch (e: Exception) {
                signInPinCodeViewState.postValue(
                    SignInPinCodeViewState.SignedInFailed(
                        RuntimeException(stringsProvider.getString(R.string.error_can_not_get_device_id))
                    )
                )
                null
            } ?: return@launch
            // Stored before loginPlayer runs, so the new id is kept even when login fails.
            deviceIdManager.updateDeviceId(deviceId)
            when (val result = apiRepository.loginPlayer(onlyDigits, pinCode, deviceId)) {
                is ApiResult.Success -> {}
                ApiResult.Complete -> {}
                is ApiResult.Error -> {
                    signInPinCodeViewState.postValue(
                        SignInPinCodeViewState.SignedInFailed(
                            result.error,
                            result.error.errorCode == "error.login.suspended"
                        )
                    )
                    return@launch
                }
            }

            // Profile loading decides the outcome. Success logs the user in with requestOtp false.
            // An invalid pin-token error leads to an OTP request instead. Complete posts nothing,
            // so Loading remains.
            when (val result = apiRepository.getPlayerProfile()) {
                is ApiResult.Success -> {
                    sessionManager.logInUser(result.data)
                    signInPinCodeViewState.postValue(SignInPinCodeViewState.SignedIn(false))
                }
                ApiResult.Complete -> {}
                is ApiResult.Error -> {
                    // Any error other than an invalid pin token ends the flow with a failure.
                    if (!result.error.isPinTokenInvalidError()) {
                        signInPinCodeViewState.postValue(
                            SignInPinCodeViewState.SignedInFailed(
                                result.error
                            )
                        )
                        return@launch
                    }

                    // An error here fails the sign-in. Success and Complete both lead to
                    // SignedIn(true).
                    when (val requestResponse = apiRepository.requestOTP(onlyDigits)) {
                        is ApiResult.Success -> {}
                        ApiResult.Complete -> {}
                        is ApiResult.Error -> {
                            signInPinCodeViewState.postValue(
                                SignInPinCodeViewState.SignedInFailed(
                                    requestResponse.error
                                )
                            )
                            return@launch
                        }
                    }

                    // Posted without calling logInUser. The session is only filled later, when
                    // validateOTPCodeAndProceed succeeds.
                    signInPinCodeViewState.postValue(SignInPinCodeViewState.SignedIn(true))
                }
            }
        }
    }

    fun resendOTP() {
        // Clears the entered code before the phone check, so the code is cleared even when no
        // request is sent.
        otpCode.postValue("")
        val onlyDigits = mobilePhoneNumber.value?.onlyDigits ?: return
        launch {
            // The first two handlers both post Sent and the third posts Failed. Only the third
            // handler's case is reported as a failure.
            parseResult(
                apiRepository.requestOTP(onlyDigits),
                { _otpSentState.postValue(OtpSentState.Sent()) },
                { _otpSentState.postValue(OtpSentState.Sent()) },
                { _otpSentState.postValue(OtpSentState.Failed()) },
            )
        }
    }

    /**
     * Does nothing when no number is stored. Assigns the value directly, so it must be called on
     * the main thread.
     */
    fun onForgotPinPressed() {
        mobilePhoneNumber.value?.onlyDigits?.let {
            command.value = Command.OpenForgotPinFlow(it)
        }
    }
}
