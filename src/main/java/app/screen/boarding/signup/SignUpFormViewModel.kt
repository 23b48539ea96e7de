/*
 * Holds the state of a multi-step sign-up flow covering phone entry, captcha, OTP, invitation code
 * and PIN. The screen writes its input into the MutableLiveData fields. Each validate or fetch
 * method reads those fields, checks them locally, and posts a view-state object for the screen to
 * observe, often after an ApiRepository call made inside a launched coroutine. The captcha token
 * links the steps: validatePhoneAndProceedToCaptcha clears it, validateFormAndProceed stores it,
 * and validatePinAndGoToWelcomeScreen does nothing while it is null. An invite-code deep link
 * present at construction pre-fills the invitation code.
 */
package app.screen.boarding.signup

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.business.deeplink.DeepLink
import app.business.deeplink.DeepLinkManager
import app.util.appVersion

import com.google.firebase.messaging.FirebaseMessaging
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.auth.api.model.PromotionMessageResponse
import com.belbetec.common.api.model.Role
import com.belbetec.auth.api.model.SignUpRequest
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.auth.session.SessionManager
import com.belbetec.common.await

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignUpFormViewModel(
    private val apiRepository: ApiRepository,
    private val countryPhoneNumberManager: CountryPhoneNumberManager,
    private val deepLinkManager: DeepLinkManager,
    private val sessionManager: SessionManager,
    private val deviceIdManager: DeviceIdManager,
) : BaseViewModel() {
    /**
     * Set only by validateFormAndProceed and reset to null by validatePhoneAndProceedToCaptcha.
     * While it is null, PIN submission returns without posting any state.
     */
    private var captchaToken: String? = null
    internal var userRole: Role = Role.PLAYER

    /**
     * Starts as an empty number with the default country's code rather than null, so the methods
     * that return on a null phone still run and reach validation.
     */
    internal val mobilePhoneNumber = MutableLiveData<PhoneNumber>().apply {
        value = PhoneNumber("", SupportedCountry.defaultCountry().code)
    }

    /**
     * Stays null until a successful sign-up posts the new user's invitedBy, which may itself be
     * null.
     */
    private val _invitedByProfile = MutableLiveData<PlayerResponse.InvitedByProfile?>().apply {
        value = null
    }
    val invitedByProfile: LiveData<PlayerResponse.InvitedByProfile?>
        get() = _invitedByProfile

    /**
     * Starts in Loading, so observers see Loading before the first loadPromotionalMessage call.
     */
    internal val _promotionalMessage =
        MutableLiveData<PromotionalMessageViewStatus>(PromotionalMessageViewStatus.Loading)

    val promotionalMessage: LiveData<PromotionalMessageViewStatus>
        get() = _promotionalMessage

    /**
     * Resets to Loading synchronously, then fetches in a coroutine. The first callback receives
     * the message and posts Loaded, and the third receives the ApiError and posts Error. The
     * middle callback is empty, so that outcome leaves the status at Loading.
     */
    fun loadPromotionalMessage() {
        _promotionalMessage.value = PromotionalMessageViewStatus.Loading
        launch {
            val result = apiRepository.getRegistrationPromotionMessage()
            parseResultSuspended(
                result,
                { _promotionalMessage.postValue(PromotionalMessageViewStatus.Loaded(it)) },
                { },
                { _promotionalMessage.postValue(PromotionalMessageViewStatus.Error(it)) },
            )
        }
    }

    val pinCode = MutableLiveData<String>().apply {
        this.value = ""
    }

    /**
     * Both checkboxes default to checked: the adult confirmation, and the flag saying no
     * invitation code is used.
     */
    val iAmAdult = MutableLiveData<Boolean>().apply { value = true }
    val iHaveNoInvitationCode = MutableLiveData<Boolean>().apply { value = true }

    val invitationCode = MutableLiveData<String>().apply {
        value = ""
    }

    //Status variables
    val signUpPhoneNumberState = MutableLiveData<PhoneNumberViewState>().apply {
        value = PhoneNumberViewState.Undefined
    }

    val invitationCodeState = MutableLiveData<InvitationCodeViewState>().apply {
        value = InvitationCodeViewState.Undefined
    }

    val signUpPinState = MutableLiveData<SignUpPinViewState>().apply {
        value = SignUpPinViewState.Undefined
    }

    private val otpCode = MutableLiveData<String>().apply {
        value = ""
    }

    val signUpOtpViewState = MutableLiveData<SignUpOtpViewState>().apply {
        value = SignUpOtpViewState.Undefined
    }

    val signUpOtpSpikeViewState = MutableLiveData<GetOTPSpikeViewState>().apply {
        value = GetOTPSpikeViewState.Undefined
    }

    /**
     * Becomes true only in init, when a deep link supplied the invitation code.
     */
    private val _hasPredefinedInvitationCode = MutableLiveData(false)

    val hasPredefinedInvitationCode: LiveData<Boolean>
        get() = _hasPredefinedInvitationCode

    /**
     * Kotlin runs initializers in textual order, so this block must stay below invitationCode,
     * iHaveNoInvitationCode and _hasPredefinedInvitationCode, which it writes. Only an InviteCode
     * link is acted on, and it is consumed through the manager after being applied. A non-blank
     * code also sets iHaveNoInvitationCode to false through setInvitationCode.
     */
    init {
        deepLinkManager.currentLink.let { deepLink ->
            if (deepLink is DeepLink.InviteCode) {
                setInvitationCode(deepLink.inviteCode)
                _hasPredefinedInvitationCode.value = true
                deepLinkManager.consumeDeepLink()
            }
        }
    }

    /**
     * Has no initial value, so observers receive nothing until resendOTP posts Sent or Failed.
     */
    internal val _otpSentState = MutableLiveData<OtpSentState>()

    val otpSentState: LiveData<OtpSentState>
        get() = _otpSentState

    fun setPinCode(pinCode: String) {
        this.pinCode.value = pinCode
    }

    fun setPhoneNumber(phoneNumber: PhoneNumber) {
        Log.d("PH-NUMBER", phoneNumber.toString())
        this.mobilePhoneNumber.value = phoneNumber
    }

    /**
     * Requests an OTP for the digits-only number and posts the raw code returned by the server. A
     * Complete result posts nothing, which leaves the state at Loading.
     */
    fun fetchOTP() {
        val phone = mobilePhoneNumber.value ?: return

        val onlyDigitsPhone = phone.onlyDigits
        launch {
            signUpOtpSpikeViewState.postValue(GetOTPSpikeViewState.Loading)
            when (val result = apiRepository.getOTP(onlyDigitsPhone)) {
                is ApiResult.Success -> {
                    signUpOtpSpikeViewState.postValue(GetOTPSpikeViewState.OTP(result.data.rawOtp))
                }
                ApiResult.Complete -> {

                }
                is ApiResult.Error -> {
                    signUpOtpSpikeViewState.postValue(GetOTPSpikeViewState.Failed(result.error))
                }
            }
        }
    }

    /**
     * Stores the token before any check, so it is kept even when validation fails. Both conditions
     * must hold: for example, a VALID number with the adult box unchecked posts
     * ValidationError(VALID, true), and an invalid number with the box checked posts
     * ValidationError(result, false).
     */
    fun validateFormAndProceed(captchaToken: String) {
        this.captchaToken = captchaToken
        val phone = mobilePhoneNumber.value ?: return
        val phoneValidation =
            countryPhoneNumberManager.validatePhoneNumber(phone.phoneNumber, phone.countryCode)
        // A null checkbox value counts as not adult.
        val i18 = iAmAdult.value ?: false
        val isNum18ValidData =
            phoneValidation == CountryPhoneNumberManager.PhoneValidation.VALID && i18

        if (isNum18ValidData) {
            signUpPhoneNumberState.postValue(PhoneNumberViewState.NavigateToVerificationCode())
        } else {
            val iAM18IsNotChecked = !i18
            signUpPhoneNumberState.postValue(PhoneNumberViewState.ValidationError(phoneValidation, iAM18IsNotChecked))
        }
    }

    /**
     * Writes only when the value changes, because setValue notifies observers even when the value
     * is the same.
     */
    fun setIAmAdult(checked: Boolean) {
        if ((iAmAdult.value ?: false) != checked) {
            iAmAdult.value = checked
        }
    }

    fun navigateToSignIn() {
        signUpPhoneNumberState.value = PhoneNumberViewState.NavigateToSignIn()
    }

    /**
     * The code must be exactly 4 characters: "123" or "12345" posts OTPValidationError, and "1234"
     * calls loginOTP. Any non-Error result, including Complete, is treated as SignedIn.
     */
    fun validateOTPCodeAndProceed() {
        // This local shadows the property; the later line reads the property through this.
        val otpCode = otpCode.value
        val isOtpLengthValid = otpCode?.length == 4

        if (isOtpLengthValid) {
            val phone = mobilePhoneNumber.value ?: return
            val code = this.otpCode.value ?: return
            val onlyDigitsPhone = phone.onlyDigits
            launch {
                signUpOtpViewState.postValue(SignUpOtpViewState.Loading)
                when (val loginOTPResult = apiRepository.loginOTP(onlyDigitsPhone, code)) {
                    is ApiResult.Error -> {
                        signUpOtpViewState.postValue(SignUpOtpViewState.SignedInFailed(loginOTPResult.error))
                    }
                    else -> {
                        signUpOtpViewState.postValue(SignUpOtpViewState.SignedIn())
                    }
                }
            }
        } else {
            signUpOtpViewState.postValue(SignUpOtpViewState.OTPValidationError())
        }
    }

    fun setOTPCode(otpCode: String) {
        this.otpCode.value = otpCode
    }

    /**
     * Returns without posting anything if the phone, the PIN or the captcha token is null. Only
     * then is the PIN length checked, which must be exactly 4. A blank or null invitation code is
     * sent as null. Only an Error result posts SignUpError. Success posts invitedBy after a
     * 3-second wait and then PinOk. A Complete result posts PinOk at once, without the wait and
     * without touching invitedBy.
     */
    fun validatePinAndGoToWelcomeScreen() {
        val invitationCode = invitationCode.value

        val phone = mobilePhoneNumber.value?.onlyDigits ?: return
        val pinCode = pinCode.value ?: return

        val isPinCodeLengthValid = pinCode.length == 4

        val captchaToken = captchaToken ?: return

        if (isPinCodeLengthValid) {
            signUpPinState.postValue(SignUpPinViewState.Loading)
            launch {

                // Fetch FCM token
                val token = try {
                    FirebaseMessaging.getInstance().token.await()
                } catch (e: Exception) {
                    null
                }

                // Sign Up
                val signUpResult = apiRepository.signUp(
                    captchaToken,
                    SignUpRequest(
                        phone,
                        pinCode,
                        if (invitationCode.isNullOrBlank()) null else invitationCode
                    )
                )

                if (signUpResult is ApiResult.Error) {
                    signUpPinState.postValue(SignUpPinViewState.SignUpError(signUpResult.error))
                } else if (signUpResult is ApiResult.Success) {
                    // update push token
                    if (token != null) {
                        // Runs only after a successful sign-up. The device id and the server push
                        // token both use the same messaging token, and all outcomes of the update
                        // are ignored.
                        deviceIdManager.updateDeviceId(token)
                        val push = apiRepository.updatePushToken(token, appVersion())
                        parseResult(
                            push,
                            {},
                            {},
                            {},
                        )
                    }

                    // Keeps the screen in Loading for 3 seconds before the result is posted.
                    delay(3000)

                    val user = signUpResult.data.user
                    // show info about invited player
                    val invitedBy = user?.invitedBy
                    // Posted before PinOk, so the inviter data has already been queued when
                    // observers react to PinOk.
                    _invitedByProfile.postValue(invitedBy)

                    signUpPinState.postValue(SignUpPinViewState.PinOk)
                } else {
                    signUpPinState.postValue(SignUpPinViewState.PinOk)
                }
            }
        } else {
            signUpPinState.postValue(SignUpPinViewState.ValidationError)
        }
    }

    /**
     * Returns silently if either field is null. When no code is used, the code is cleared and
     * CodeIsValid is posted without a server call. Otherwise a blank code posts the empty error,
     * and a non-blank code is looked up on the server. That lookup's middle callback is empty, so
     * that outcome leaves the state at Loading.
     */
    fun validateInvitationCodeAndProceed() {
        val invitationCode = invitationCode.value ?: return
        val iHaveNoInvitationCode = iHaveNoInvitationCode.value ?: return
        if (iHaveNoInvitationCode) {
            this.invitationCode.value = ""
            this.invitationCodeState.postValue(InvitationCodeViewState.CodeIsValid())
        } else {
            if (invitationCode.isNotBlank()) {
                launch {
                    invitationCodeState.postValue(InvitationCodeViewState.Loading)
                    val result = apiRepository.findInvitationCode(invitationCode)
                    parseResult(
                        result,
                        { invitationCodeState.postValue(InvitationCodeViewState.CodeIsValid()) },
                        {},
                        { invitationCodeState.postValue(InvitationCodeViewState.InvitationCodeCheckingFailed(it)) },
                    )
                }
            } else {
                invitationCodeState.postValue(InvitationCodeViewState.ValidationCodeIsEmptyError)
            }
        }
    }

    /**
     * Keeps the checkbox consistent with the text: "" or "  " sets iHaveNoInvitationCode to true,
     * and "AB12" sets it to false.
     */
    fun setInvitationCode(code: String) {
        invitationCode.value = code
        iHaveNoInvitationCode.value = code.isBlank()
    }

    /**
     * Clears the entered OTP first, so a stale code is not validated against the new one. When the
     * phone is null or has no digits, nothing is requested and no state is posted. The first two
     * callbacks both post Sent, and only the error callback posts Failed.
     */
    fun resendOTP() {
        otpCode.postValue("")
        val phone = mobilePhoneNumber.value
        val onlyDigits = phone?.onlyDigits ?: ""
        if (onlyDigits.isNotBlank()) {
            launch {
                val result = apiRepository.requestOTPForSignUp(onlyDigits)
                parseResult(
                    result,
                    { _otpSentState.postValue(OtpSentState.Sent()) },
                    { _otpSentState.postValue(OtpSentState.Sent()) },
                    { _otpSentState.postValue(OtpSentState.Failed()) },
                )
            }
        }
    }

    /**
     * Resets only the text and the state, leaving iHaveNoInvitationCode as it was.
     */
    fun clearInvitationCode() {
        invitationCode.postValue("")
        invitationCodeState.postValue(InvitationCodeViewState.Undefined)
    }

    /**
     * Clears the stored captcha token before validating, so PIN submission stays blocked until
     * validateFormAndProceed stores a new one. The phone and adult checks match
     * validateFormAndProceed, but success posts NavigateToCaptcha instead.
     */
    fun validatePhoneAndProceedToCaptcha() {
        val phone = mobilePhoneNumber.value ?: return
        captchaToken = null
        val phoneValidation =
            countryPhoneNumberManager.validatePhoneNumber(phone.phoneNumber, phone.countryCode)
        val i18 = iAmAdult.value ?: false
        val isNum18ValidData =
            phoneValidation == CountryPhoneNumberManager.PhoneValidation.VALID && i18

        if (isNum18ValidData) {
            signUpPhoneNumberState.postValue(PhoneNumberViewState.NavigateToCaptcha())
        } else {
            signUpPhoneNumberState.postValue(PhoneNumberViewState.ValidationError(phoneValidation, !i18))
        }
    }

    /**
     * The executed flag is mutable and starts false for every case. The navigation cases are
     * classes, not objects, so each post is a new instance with its own flag, while the object
     * cases share a single flag.
     */
    sealed class PhoneNumberViewState(var executed: Boolean) {
        object Undefined : PhoneNumberViewState(false)
        object Loading : PhoneNumberViewState(false)
        class NavigateToVerificationCode : PhoneNumberViewState(false)
        class NavigateToCaptcha : PhoneNumberViewState(false)
        class NavigateToSignIn : PhoneNumberViewState(false)
        data class ValidationError(
            val phoneNumberValidation: CountryPhoneNumberManager.PhoneValidation,
            val iAM18IsNotChecked: Boolean
        ) : PhoneNumberViewState(false)

        data class OTPSendingFailed(val error: Throwable) : PhoneNumberViewState(false)
    }

    sealed class InvitationCodeViewState(var executed: Boolean) {
        object Undefined : InvitationCodeViewState(false)
        object Loading : InvitationCodeViewState(false)
        class CodeIsValid : InvitationCodeViewState(false)
        object ValidationCodeIsInvalidError : InvitationCodeViewState(false)
        object ValidationCodeIsNotActiveError : InvitationCodeViewState(false)
        object ValidationCodeIsEmptyError : InvitationCodeViewState(false)
        data class InvitationCodeCheckingFailed(val error: Throwable) :
            InvitationCodeViewState(false)
    }

    /**
     * Here the executed flag belongs to each data class and defaults to false, and Undefined and
     * Loading have none.
     */
    sealed class SignUpOtpViewState {
        object Undefined : SignUpOtpViewState()
        object Loading : SignUpOtpViewState()
        data class OTPValidationError(var executed: Boolean = false) : SignUpOtpViewState()
        data class SignedIn(var executed: Boolean = false) : SignUpOtpViewState()
        data class SignedInFailed(val error: Throwable, var executed: Boolean = false) :
            SignUpOtpViewState()
    }

    /**
     * Has no executed flag. SignUpError carries an ApiError, whereas the other error states carry
     * a Throwable.
     */
    sealed class SignUpPinViewState {
        object Undefined : SignUpPinViewState()
        object Loading : SignUpPinViewState()
        object ValidationError : SignUpPinViewState()
        data class SignUpError(val error: ApiError) : SignUpPinViewState()
        object PinOk : SignUpPinViewState()
    }

    /**
     * OTP carries the raw code exactly as fetchOTP received it from the server.
     */
    sealed class GetOTPSpikeViewState {
        object Undefined : GetOTPSpikeViewState()
        object Loading : GetOTPSpikeViewState()
        data class OTP(val otpCode: String, var executed: Boolean = false) :
            GetOTPSpikeViewState()

        data class Failed(val error: Throwable, var executed: Boolean = false) :
            GetOTPSpikeViewState()
    }

    sealed class PromotionalMessageViewStatus {
        object Loading : PromotionalMessageViewStatus()
        data class Loaded(val message: PromotionMessageResponse) :
            PromotionalMessageViewStatus()

        data class Error(val error: ApiError) : PromotionalMessageViewStatus()
    }

    /**
     * Both cases are classes, so every post from resendOTP is a new instance whose executed flag
     * starts false.
     */
    sealed class OtpSentState(var executed: Boolean) {
        class Sent : OtpSentState(false)
        class Failed : OtpSentState(false)
    }
}
