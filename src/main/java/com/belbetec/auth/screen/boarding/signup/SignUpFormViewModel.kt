/*
 * Drives the multi-step sign-up flow (phone and age check, captcha, one-time code, invitation
 * code, PIN) and exposes each step's outcome as a LiveData state for the screens to observe. Form
 * inputs live in MutableLiveData fields, and the validate methods read them, post a navigation or
 * error state, and call AuthApiRepository inside coroutines. The captcha token is shared state:
 * validatePhoneAndProceedToCaptcha clears it, validateFormAndProceed stores it, and the final PIN
 * step silently does nothing until it is set. On construction, a pending invite-code deep link
 * pre-fills and locks in the invitation code.
 */
package com.belbetec.auth.screen.boarding.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.messaging.FirebaseMessaging
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.PromotionMessageResponse
import com.belbetec.auth.api.model.SignUpRequest
import com.belbetec.common.AppVersionProvider
import com.belbetec.common.await
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.Role
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.deeplink.DeepLink
import com.belbetec.common.deeplink.DeepLinkManager
import com.belbetec.common.device.DeviceIdManager
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SignUpFormViewModel(
    private val authApiRepository: AuthApiRepository,
    private val appVersionProvider: AppVersionProvider,
    private val countryPhoneNumberManager: CountryPhoneNumberManager,
    private val deepLinkManager: DeepLinkManager,
    private val deviceIdManager: DeviceIdManager
) : BaseViewModel() {

    /**
     * Subclasses declared as classes get a fresh executed flag per posted instance, while the
     * object subclasses (Undefined, Loading) share one flag across every post; this view model
     * never sets the flag itself.
     */
    sealed class PhoneNumberViewState(
        var executed: Boolean = false
    ) {
        object Undefined : PhoneNumberViewState()
        class NavigateToCaptcha : PhoneNumberViewState()
        object Loading : PhoneNumberViewState()
        class NavigateToVerificationCode : PhoneNumberViewState()
        class NavigateToSignIn : PhoneNumberViewState()
        /**
         * iAM18IsNotChecked is true when the adult box is unchecked, the negation of iAmAdult.
         */
        data class ValidationError(
            val phoneNumberValidation: CountryPhoneNumberManager.PhoneValidation,
            val iAM18IsNotChecked: Boolean
        ) : PhoneNumberViewState()
        data class OTPSendingFailed(val error: ApiError): PhoneNumberViewState()
    }

    sealed class OtpSentState(
        var executed: Boolean = false
    ) {
        class Failed : OtpSentState()
        class Sent : OtpSentState()
    }

    sealed class SignUpPinViewState {
        object Undefined : SignUpPinViewState()
        object ValidationError : SignUpPinViewState()
        object Loading : SignUpPinViewState()
        object PinOk : SignUpPinViewState()
        data class SignUpError(
            val error: ApiError
        ) : SignUpPinViewState()
    }

    sealed class SignUpOtpViewState {
        object Undefined : SignUpOtpViewState()
        object Loading : SignUpOtpViewState()
        /**
         * SignedIn is posted for both a Success and a Complete login result.
         */
        data class SignedIn(var executed: Boolean = false) : SignUpOtpViewState()
        data class SignedInFailed(val error: Throwable, var executed: Boolean = false) : SignUpOtpViewState()
        data class OTPValidationError(var executed: Boolean = false) : SignUpOtpViewState()
    }

    sealed class GetOTPSpikeViewState {
        object Undefined : GetOTPSpikeViewState()
        data class Failed(val error: Throwable, var executed: Boolean = false) : GetOTPSpikeViewState()
        data class OTP(val otpCode: String, var executed: Boolean = false) : GetOTPSpikeViewState()
        object Loading : GetOTPSpikeViewState()
    }

    sealed class InvitationCodeViewState(
        var executed: Boolean = false
    ) {
        object ValidationCodeIsEmptyError : InvitationCodeViewState()
        object ValidationCodeIsInvalidError : InvitationCodeViewState()
        object ValidationCodeIsNotActiveError : InvitationCodeViewState()
        object Loading : InvitationCodeViewState()
        object Undefined : InvitationCodeViewState()
        data class InvitationCodeCheckingFailed(val error: ApiError ) : InvitationCodeViewState()
        class CodeIsValid : InvitationCodeViewState()
    }

    /**
     * Defaults to PLAYER; nothing in this class changes it.
     */
    internal var userRole : Role = Role.PLAYER
    val mobilePhoneNumber = MutableLiveData<PhoneNumber>(PhoneNumber.empty())
    private val _invitedByProfile = MutableLiveData<PlayerResponse.InvitedByProfile?>(null)
    val invitedByProfile: LiveData<PlayerResponse.InvitedByProfile?> = _invitedByProfile

    /**
     * Set by validateFormAndProceed and required by validatePinAndGoToWelcomeScreen, which returns
     * without posting any state while it is null.
     */
    private var captchaToken: String? = null

    internal val _promotionalMessage = MutableLiveData<PromotionalMessageViewStatus>(PromotionalMessageViewStatus.Loading)
    val promotionalMessage: LiveData<PromotionalMessageViewStatus> = _promotionalMessage
    sealed class PromotionalMessageViewStatus {
        object Loading : PromotionalMessageViewStatus()
        data class Loaded(
            val message: PromotionMessageResponse
        ) : PromotionalMessageViewStatus()
        data class Error(
            val error: ApiError
        ) : PromotionalMessageViewStatus()
    }

    val pinCode = MutableLiveData("")
    /**
     * Starts true, so validation passes the age check unless the user unchecks the box.
     */
    val iAmAdult = MutableLiveData(true)
    /**
     * Kept in step with invitationCode by setInvitationCode: a blank code makes this true, a
     * non-blank code makes it false.
     */
    val iHaveNoInvitationCode = MutableLiveData(true)

    val invitationCode = MutableLiveData("")

    val signUpPhoneNumberState = MutableLiveData<PhoneNumberViewState>(PhoneNumberViewState.Undefined)
    val invitationCodeState = MutableLiveData<InvitationCodeViewState>(InvitationCodeViewState.Undefined)
    val signUpPinState = MutableLiveData<SignUpPinViewState>(SignUpPinViewState.Undefined)

    private val otpCode = MutableLiveData("")
    val signUpOtpViewState = MutableLiveData<SignUpOtpViewState>(SignUpOtpViewState.Undefined)

    val signUpOtpSpikeViewState = MutableLiveData<GetOTPSpikeViewState>(GetOTPSpikeViewState.Undefined)


    private val _hasPredefinedInvitationCode = MutableLiveData(false)
    val hasPredefinedInvitationCode: LiveData<Boolean> = _hasPredefinedInvitationCode

    /**
     * Requires pinCode to hold a value, since the !! throws on null; the initial value is an empty
     * string.
     */
    fun checkPin(){
        launch {
            val result = authApiRepository.loginPin(pinCode.value!!)
            when(result){
                is ApiResult.Success -> {}
                is ApiResult.Error -> {}
                ApiResult.Complete -> {}
            }
        }
    }

    /**
     * Resets to Loading before the request, so a repeated load shows Loading again instead of the
     * previous Loaded or Error.
     */
    fun loadPromotionalMessage() {
        _promotionalMessage.value = PromotionalMessageViewStatus.Loading
        launch {
            val result = authApiRepository.getRegistrationPromotionMessage()
            result.parseResultSuspended(promotionalMessageSuccess(), promotionalMessageComplete(), promotionalMessageError())
        }
    }

    fun setPinCode(pinCode: String) {
        this.pinCode.value = pinCode
    }

    fun setPhoneNumber(phoneNumber: PhoneNumber) {
        mobilePhoneNumber.value = phoneNumber

    }

    fun fetchOTP() {
        // The phone number is read before launching, so a later edit does not change the number
        // this request uses; a null number returns without posting Loading.
        val phoneNumber: String = (mobilePhoneNumber.value ?: return).onlyDigits
        launch {
            signUpOtpSpikeViewState.postValue(GetOTPSpikeViewState.Loading)
            when(val result = authApiRepository.getOTP(phoneNumber) ) {
                is ApiResult.Success -> {
                    // A Complete result matches no posting branch, leaving the state at Loading.
                    signUpOtpSpikeViewState.postValue(GetOTPSpikeViewState.OTP(result.data.rawOtp))
                }
                is ApiResult.Error -> {
                    signUpOtpSpikeViewState.postValue(GetOTPSpikeViewState.Failed(result.error))
                }
                else -> {

                }
            }
        }
    }

    /**
     * Meant to run after the captcha step; the token is stored before the phone check, so it is
     * kept even when validation fails.
     */
    fun validateFormAndProceed(captchaToken: String) {
        this.captchaToken = captchaToken
        val phoneNumber = mobilePhoneNumber.value ?: return
        val iAmAdultValue = iAmAdult.value ?: false
        if (phoneNumber.isValid() && iAmAdultValue) {
            signUpPhoneNumberState.postValue(
                PhoneNumberViewState.NavigateToVerificationCode()
            )
        } else {
            signUpPhoneNumberState.postValue(
                PhoneNumberViewState.ValidationError(
                    phoneNumber.validation,
                    !iAmAdultValue
                )
            )
        }
    }

    fun setIAmAdult(checked: Boolean) {
        // Assigning only on a real change avoids re-notifying observers, which keeps a two-way
        // bound checkbox from looping; a null current value counts as false.
        if ((iAmAdult.value ?: false) != checked) {
            iAmAdult.value = checked
        }
    }

    fun navigateToSignIn() {
        signUpPhoneNumberState.value = PhoneNumberViewState.NavigateToSignIn()
    }

    fun validateOTPCodeAndProceed() {
        // A null code also fails here because null is not equal to 4; for example "123" posts
        // OTPValidationError, while "1234" goes on to the login call.
        if(otpCode.value?.length != 4) {
            signUpOtpViewState.postValue(SignUpOtpViewState.OTPValidationError())
        } else {
            val phoneNumber = mobilePhoneNumber.value ?: return
            val otp = otpCode.value ?: return
            val phoneNumberValue: String = phoneNumber.onlyDigits
            launch {
                signUpOtpViewState.postValue(SignUpOtpViewState.Loading)
                // Any result other than Error, Success or Complete alike, is treated as a
                // successful sign-in.
                when (val result = authApiRepository.loginOTP(phoneNumber = phoneNumberValue, otpCode = otp) ) {
                    is ApiResult.Error -> {
                        signUpOtpViewState.postValue(SignUpOtpViewState.SignedInFailed(result.error))
                    }
                    else -> {
                        signUpOtpViewState.postValue(SignUpOtpViewState.SignedIn())
                    }
                }
            }
        }
    }

    fun setOTPCode(otpCode: String) {
        this.otpCode.value = otpCode
    }

    fun validatePinAndGoToWelcomeScreen() {
        val invitationCodeValue = invitationCode.value
        // Each missing input (phone, PIN, captcha token) returns early without posting a state, so
        // the screen gets no feedback in those cases.
        val signUpPhoneNumber = mobilePhoneNumber.value?.onlyDigits ?: return
        val pinCode = pinCode.value ?: return
        val captchaToken = captchaToken ?: return
        // Only the length is checked: "12" posts ValidationError, and any four characters go on to
        // the request.
        if (pinCode.length != 4) {
            signUpPinState.postValue(SignUpPinViewState.ValidationError)
        } else {
            signUpPinState.postValue(SignUpPinViewState.Loading)
            launch {
                // Fetching the messaging token can fail; the exception is swallowed and deviceId
                // stays null, which later skips device-id and push-token registration without
                // affecting sign-up.
                var deviceId: String? = null
                try {
                    deviceId = FirebaseMessaging.getInstance().token.await()
                } catch(e: Exception) {

                }

                val signUpRequest = SignUpRequest(
                    phone = signUpPhoneNumber,
                    pin = pinCode,
                    invitationCode = if (invitationCodeValue.isNullOrBlank()) {
                        null
                    } else {
                        invitationCodeValue
                    }
                )
                when (val result = authApiRepository.signUp(captchaToken, signUpRequest)) {
                    is ApiResult.Error -> signUpPinState.postValue(SignUpPinViewState.SignUpError(result.error))
                    is ApiResult.Success -> {
                        // Registration happens only after a successful sign-up, and its result is
                        // ignored because the push-token callbacks are empty.
                        if (deviceId != null) {
                            deviceIdManager.updateDeviceId(deviceId)
                            val appVersionName = appVersionProvider.appVersionName()
                            val pushTokenResult = authApiRepository.updatePushToken(deviceId, appVersionName)
                            pushTokenResult.parseResult(pushTokenSuccess(), pushTokenComplete(), pushTokenError())
                        }
                        // Waits 3000 ms before publishing the inviter profile and PinOk, so the
                        // Loading state stays visible for at least that long after success.
                        delay(3000)
                        // Posted before PinOk so an observer reacting to PinOk can already read
                        // the inviter, which may be null when the user has none.
                        _invitedByProfile.postValue(result.data.user?.invitedBy)
                        signUpPinState.postValue(SignUpPinViewState.PinOk)
                    }
                    // A Complete result reaches PinOk without setting invitedByProfile.
                    ApiResult.Complete -> signUpPinState.postValue(SignUpPinViewState.PinOk)
                }
            }
        }
    }

    fun validateInvitationCodeAndProceed() {
        val code = invitationCode.value ?: return
        // Both values are initialised non-null, so the early returns apply only if a null is later
        // assigned.
        val heHasNoInvitationCode = iHaveNoInvitationCode.value ?: return

        // When the user says they have no code, any typed text is cleared and the step passes
        // without a server call.
        if (heHasNoInvitationCode) {
            invitationCode.value = ""
            invitationCodeState.postValue(InvitationCodeViewState.CodeIsValid())
        } else {
            if (code.isBlank()) {
                invitationCodeState.postValue(InvitationCodeViewState.ValidationCodeIsEmptyError)
            } else {
                launch {
                    invitationCodeState.postValue(InvitationCodeViewState.Loading)
                    authApiRepository.findInvitationCode(code).parseResult(invitationCodeSuccess(), invitationCodeComplete(), invitationCodeError())
                }
            }
        }
    }

    /**
     * The lookup response is ignored; any successful lookup counts as a valid code.
     */
    private fun invitationCodeSuccess() = { _: Any? ->
        invitationCodeState.postValue(InvitationCodeViewState.CodeIsValid())
    }

    private fun invitationCodeComplete() = {

    }

    private fun pushTokenSuccess() = { _: Any? ->

    }

    private fun pushTokenError() = { _: ApiError ->

    }

    private fun pushTokenComplete() = {

    }

    /**
     * Uses value rather than postValue, so it must run on the main thread, unlike the
     * invitation-code callbacks.
     */
    private fun promotionalMessageSuccess(): suspend (PromotionMessageResponse) -> Unit = { response ->
        _promotionalMessage.value = PromotionalMessageViewStatus.Loaded(response)
    }

    private fun promotionalMessageComplete(): suspend () -> Unit = {

    }

    private fun promotionalMessageError(): suspend (ApiError) -> Unit = { error ->
        _promotionalMessage.value = PromotionalMessageViewStatus.Error(error)
    }

    private fun invitationCodeError() = { error: ApiError ->
        invitationCodeState.postValue(InvitationCodeViewState.InvitationCodeCheckingFailed(error))
    }

    /**
     * Example: setting "ABC" makes iHaveNoInvitationCode false, and setting "" makes it true, so
     * validation follows the last entered text.
     */
    fun setInvitationCode(code: String) {
        invitationCode.value = code
        iHaveNoInvitationCode.value = code.isBlank()
    }

    init {
        // The as? cast yields null for any link that is not an InviteCode, including no link at
        // all.
        val deepLink = deepLinkManager.currentLink.takeIf { it is DeepLink.InviteCode } as? DeepLink.InviteCode
        if (deepLink != null) {
            setInvitationCode(deepLink.inviteCode)
            _hasPredefinedInvitationCode.value = true
            // Consumed after use so the same deep link does not pre-fill the code again.
            deepLinkManager.consumeDeepLink()
        }

    }

    fun validatePhoneAndProceedToCaptcha() {
        val phoneNumber = mobilePhoneNumber.value ?: return
        // Clearing the token first means a token from an earlier pass can never reach sign-up,
        // which makes the captcha step mandatory each time the phone step is submitted.
        captchaToken = null
        val iAmAdultValue = iAmAdult.value ?: false
        // The same check as validateFormAndProceed, but success leads to the captcha screen
        // instead of the code screen.
        if (phoneNumber.isValid() && iAmAdultValue) {
            signUpPhoneNumberState.postValue(PhoneNumberViewState.NavigateToCaptcha())
        } else {
            signUpPhoneNumberState.postValue(PhoneNumberViewState.ValidationError(phoneNumber.validation, !iAmAdultValue))
        }
    }
}
