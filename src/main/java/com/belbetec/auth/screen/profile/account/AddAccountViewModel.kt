/*
 * Runs the add-payment-account screen: at creation it turns the payment methods from app settings
 * into selectable account types, and onAction folds each user event into one view state held in a
 * StateFlow. Phone input is parsed against the default country and combined with the chosen method
 * to compute isValid, which gates saving. savePaymentMethod sends the request in a coroutine and
 * maps the outcome to a close event, a PIN prompt or an error. The UI calls the consumed methods
 * after handling closeEvent or askPinCodeEvent.
 */
package com.belbetec.auth.screen.profile.account

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.AddPaymentMethodRequest
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AddAccountViewModel(
    private val countryPhoneNumberManager: CountryPhoneNumberManager,
    appSettingsManager: AppSettingsManager,
    private val api: AuthApiRepository,
) : BaseViewModel() {
    val phoneNumberUtil: PhoneNumberUtil = countryPhoneNumberManager.phoneUtil

    private val _viewState = MutableStateFlow(AddNewPaymentAccountViewState())
    val viewState: StateFlow<AddNewPaymentAccountViewState> = _viewState

    init {
        // Methods are matched by enum name, and any name outside the four known ones is dropped by
        // mapNotNull, so settings listing [NatCash, something else] yield only [Natcash].
        val availablePaymentMethods =
            appSettingsManager.availablePaymentMethods.mapNotNull { paymentMethod ->
                when (paymentMethod.name) {
                    AppSettingsResponse.PaymentMethod.NatCash.name -> ProfileItemAccountType.Natcash
                    AppSettingsResponse.PaymentMethod.TransferPam.name -> ProfileItemAccountType.TransferPam
                    AppSettingsResponse.PaymentMethod.Moncash.name -> ProfileItemAccountType.Moncash
                    AppSettingsResponse.PaymentMethod.HPay.name -> ProfileItemAccountType.HPay
                    else -> null
                }
            }
        // Replaces the default initial state with the filtered list and a null selection, so
        // saving stays blocked until the user picks a method.
        _viewState.tryEmit(
            AddNewPaymentAccountViewState(
                paymentMethods = availablePaymentMethods,
                selectedPaymentMethod = null,
            )
        )
    }

    fun onAction(event: AddNewPaymentAccountViewEvent) {
        when (event) {
            is AddNewPaymentAccountViewEvent.OnPhoneNumberChanged -> {
                val enteredPhoneNumber = event.phoneNumber
                // The number is reparsed from the raw text on every change, always using the
                // default country.
                val phoneNumber = countryPhoneNumberManager.makePhoneNumber(
                    enteredPhoneNumber,
                    SupportedCountry.defaultCountry()
                )
                // Both a valid number and a chosen method are needed for isValid, and any edit
                // clears an earlier request error.
                _viewState.update { state ->
                    state.copy(
                        phoneNumberRaw = enteredPhoneNumber,
                        phoneNumber = phoneNumber,
                        isValid = phoneNumber.isValid() && state.selectedPaymentMethod != null,
                        error = null
                    )
                }
            }

            is AddNewPaymentAccountViewEvent.OnPaymentMethodSelected -> {
                // Selecting null clears the choice and makes the form invalid even when the number
                // is valid.
                _viewState.update { state ->
                    state.copy(
                        selectedPaymentMethod = event.paymentMethod,
                        isValid = state.phoneNumber.isValid() && event.paymentMethod != null,
                        error = null
                    )
                }
            }

            AddNewPaymentAccountViewEvent.ExitWithoutSaving -> {
                _viewState.update { it.copy(closeEvent = triggered) }
            }

            AddNewPaymentAccountViewEvent.OnSaveClicked -> {
                // Clicks on an invalid form are ignored without feedback.
                if (_viewState.value.isValid) {
                    savePaymentMethod()
                }
            }
        }
    }

    private fun savePaymentMethod() {
        val phoneNumber = _viewState.value.phoneNumber
        // Both conditions are checked again against the current state, and the method returns
        // silently if either fails.
        val type = _viewState.value.selectedPaymentMethod?.typeName ?: return
        if (!phoneNumber.isValid()) {
            return
        }

        // isLoading is raised and the old error cleared before the request, so the UI shows
        // progress during the call.
        launch {
            _viewState.update { state ->
                state.copy(isLoading = true, error = null)
            }

            // Only the digits of the parsed number are sent, together with the chosen type's name.
            val request = AddPaymentMethodRequest(
                phoneNumber.onlyDigits,
                0,
                type
            )
            val result = api.addPaymentAccount(request = request)
            result.parseResultSuspended(
                onSuccess = {
                    _viewState.update { state ->
                        state.copy(
                            isLoading = false,
                            closeEvent = triggered
                        )
                    }
                },
                onComplete = {
                    // No action needed
                },
                onError = { exception ->
                    when {
                        // PIN failures leave error unset and raise askPinCodeEvent instead, so the
                        // UI asks for the PIN rather than showing an error.
                        exception.isPinTokenInvalidError() || exception.isPinInvalidError() -> {
                            _viewState.update { state ->
                                state.copy(isLoading = false, askPinCodeEvent = triggered)
                            }
                        }

                        else -> {
                            // Any other failure is kept in error until the next phone or method
                            // change clears it.
                            _viewState.update { state ->
                                state.copy(
                                    isLoading = false,
                                    error = exception
                                )
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Resets the one-shot close event so a redraw does not close the screen again.
     */
    fun onCloseEventConsumed() {
        _viewState.update { state ->
            state.copy(closeEvent = consumed)
        }
    }

    /**
     * Resets the PIN prompt event so it is shown only once per failure.
     */
    fun onAskPinCodeEventConsumed() {
        _viewState.update { state ->
            state.copy(askPinCodeEvent = consumed)
        }
    }
}
