/*
 * Runs a phone-number verification screen: the user picks a validation method, then enters a
 * four-digit one-time code that the server checks. All screen state sits in one immutable
 * ViewState held in a MutableStateFlow, and every action and network result replaces it through
 * update and copy. One-shot signals are stored as triggered events and stay set until the screen
 * calls the matching consumed method. The profile must be in the session at construction, but each
 * request reads the phone number from the session again.
 */
package com.belbetec.auth.screen.profile.validate

import android.content.pm.PackageManager

import com.belbetec.auth.BuildConfig
import com.belbetec.auth.api.ApplicationName
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.session.Session
import com.belbetec.auth.user.UserActivationNotifier
import com.belbetec.common.ShareApp
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.phone.onlyDigits
import com.belbetec.design.mvibase.StateEvent
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.util.appInstalledOrNot

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * packageManager is a plain constructor parameter rather than a property, so it is used only once,
 * inside init.
 */
class ValidatePhoneViewModel(
    private val session: Session,
    packageManager: PackageManager,
    private val authApiRepository: AuthApiRepository,
    val userActivationNotifier: UserActivationNotifier,
    val applicationName: ApplicationName,
) : BaseViewModel() {

    sealed class Action {
        data object Exit : Action()
        data object ResendOTP : Action()
        data object ValidateOTP : Action()
        data object VerifyViaWhatsApp : Action()
        data object NavigationToOTPValidation : Action()
        data class OnOtpEntered(val otpValue: String) : Action()
        data object OnOtpSentFailedConsumed : Action()
    }

    /**
     * profile has no default, so every ViewState must be built with one; init provides it from the
     * session.
     */
    data class ViewState(
        val isLoading: Boolean = false,
        val profile: PlayerResponse,
        val whatsAppState: Boolean = false,
        val navigation: ValidatePhoneViewModel.Navigation = ValidatePhoneViewModel.Navigation.ChooseValidationMethod,
        val otpCode: String = "",
        val exitEvent: StateEvent = consumed,
        val phoneNumberVerifiedEvent: StateEvent = consumed,
        val openWhatsAppEvent: StateEvent = consumed,
        val logOutEvent: StateEvent = consumed,
        val otpSentFailedEvent: StateEventWithContent<ApiError> = consumed(),
        val otpSentSuccessfullyEvent: StateEvent = consumed,
        val otpValidationFailedEvent: StateEvent = consumed,
    )

    enum class Navigation {
        ChooseValidationMethod,
        OTPValidation
    }

    private val _viewState: MutableStateFlow<ViewState>
    val viewState: StateFlow<ViewState>

    init {
        // If the session has no profile, construction fails with an exception instead of showing a
        // screen without a profile.
        val profile = session.profile ?: throw RuntimeException("Profile is null.")
        // WhatsApp availability is checked only here, so whatsAppState does not change while this
        // ViewModel exists.
        val whatsAppInstalled = packageManager.appInstalledOrNot(ShareApp.WHATS_UP.packageName)

        _viewState = MutableStateFlow(
            ViewState(profile = profile, whatsAppState = whatsAppInstalled)
        )
        viewState = _viewState.asStateFlow()
    }

    fun verifyOTP() {
        val otp = _viewState.value.otpCode
        // Only the length is checked locally; for example, "123" sets otpValidationFailedEvent and
        // makes no network call.
        if (otp.length != 4) {
            _viewState.update { it.copy(otpValidationFailedEvent = triggered) }
            return
        }

        // If the session profile or its phone is missing, the method returns silently, and
        // isLoading is never set.
        val phoneNumber = session.profile?.phone?.onlyDigits() ?: return

        launch {
            _viewState.update { it.copy(isLoading = true) }

            // Any result other than ApiResult.Error, including Complete, counts as a verified
            // phone number.
            when (val result = authApiRepository.loginOTP(phoneNumber, otp)) {
                is ApiResult.Error -> {
                    _viewState.update { it.copy(isLoading = false, otpSentFailedEvent = triggered(result.error)) }
                }

                else -> {
                    _viewState.update { it.copy(isLoading = false, phoneNumberVerifiedEvent = triggered) }
                }
            }
        }
    }

    private fun resendOTP() {
        val phoneNumber = session.profile?.phone?.onlyDigits() ?: return

        launch {
            _viewState.update { it.copy(isLoading = true) }

            // Both onSuccess and onComplete report the code as sent; only onSuccess then tries to
            // autofill it, and isLoading is cleared before that second request.
            authApiRepository.requestOTP(phoneNumber)
                .parseResultSuspended(
                    onSuccess = {
                        _viewState.update { it.copy(isLoading = false, otpSentSuccessfullyEvent = triggered) }
                        getDebugOTP(phoneNumber)
                    },
                    onComplete = {
                        _viewState.update { it.copy(isLoading = false, otpSentSuccessfullyEvent = triggered) }
                    },
                    onError = { error ->
                        _viewState.update { it.copy(isLoading = false, otpSentFailedEvent = triggered(error)) }
                    }
                )
        }
    }

    // Fills in the OTP automatically on builds that allow it
    private suspend fun getDebugOTP(phoneNumber: String) {
        // The BuildConfig flag decides whether this build may fetch the code from the server;
        // otherwise nothing happens.
        if (!BuildConfig.OTP_AUTOFILL) return

        // An error or empty result is ignored, so the user just types the code by hand.
        when (val result = authApiRepository.getOTP(phoneNumber)) {
            is ApiResult.Error -> Unit

            is ApiResult.Success -> {
                setOTPCode(result.data.rawOtp)
            }

            ApiResult.Complete -> Unit
        }
    }

    private fun setOTPCode(otp: String) {
        _viewState.update { it.copy(otpCode = otp) }
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.ResendOTP -> resendOTP()
            is Action.ValidateOTP -> verifyOTP()
            is Action.Exit -> _viewState.update { it.copy(exitEvent = triggered) }
            is Action.NavigationToOTPValidation -> {
                // The navigation is switched before a code is requested, so opening the code-entry
                // step always sends a new code.
                _viewState.update { it.copy(navigation = Navigation.OTPValidation) }
                resendOTP()
            }

            is Action.VerifyViaWhatsApp -> {
                // When WhatsApp was not detected, this action does nothing and gives the user no
                // feedback.
                if (_viewState.value.whatsAppState) {
                    _viewState.update { it.copy(openWhatsAppEvent = triggered) }
                }
            }

            is Action.OnOtpEntered -> {
                // The value is stored without checks; verifyOTP checks its length only when
                // validation is requested.
                setOTPCode(action.otpValue)
            }

            is Action.OnOtpSentFailedConsumed -> {
                // This has the same effect as onOtpSentFailedConsumed, so the screen can reset the
                // error through either path.
                _viewState.update { it.copy(otpSentFailedEvent = consumed()) }
            }
        }
    }

    /**
     * Each consumed method resets one event so that a recomposition or a later state does not fire
     * it again.
     */
    fun onExitEventConsumed() {
        _viewState.update { it.copy(exitEvent = consumed) }
    }

    fun onOpenWhatsAppConsumed() {
        _viewState.update { it.copy(openWhatsAppEvent = consumed) }
    }

    fun onPhoneNumberVerifiedConsumed() {
        _viewState.update { it.copy(phoneNumberVerifiedEvent = consumed) }
    }

    fun onOtpValidationFailedConsumed() {
        _viewState.update { it.copy(otpValidationFailedEvent = consumed) }
    }

    fun onOtpSentFailedConsumed() {
        _viewState.update { it.copy(otpSentFailedEvent = consumed()) }
    }

    fun onOtpSentSuccessfullyConsumed() {
        _viewState.update { it.copy(otpSentSuccessfullyEvent = consumed) }
    }
}
