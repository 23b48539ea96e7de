/*
 * Runs the state for a screen that transfers points to another player by phone number. All state
 * sits in one TransferViewState flow, changed only through copy inside update. Amount, phone and
 * country actions rebuild the form and its isValid flag. A transfer click either asks for phone
 * validation or raises a PIN prompt, and pinConfirmed then sends the request and maps the outcome
 * to a TransferResult. Each triggered event stays in the state until the UI calls the matching
 * consumed method, and onTransferFinished clears the form afterwards.
 */
package com.belbetec.screen.transfers

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.business.validate.MoneyFieldValidator
import com.belbetec.common.api.ApiResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.phone.AppCountriesManager
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.PhoneNumber
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.common.phone.onlyDigits
import com.belbetec.common.util.asFormattedPhoneNumber
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.TransactionRequest
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class TransferViewModel(
    private val session: Session,
    private val sessionManager: SessionManager,
    private val api: ApiRepository,
    private val authApiRepository: AuthApiRepository,
    val balancesDataSource: BalancesDataSource,
    private val countries: SupportedCountriesManager,
    private val countryPhoneNumberManager: CountryPhoneNumberManager,
    appCountriesManager: AppCountriesManager,
    val phoneNumberUtil: PhoneNumberUtil,
) : BaseViewModel() {
    /**
     * Collectors of viewState see every change here, including one-shot events kept as triggered
     * or consumed fields.
     */
    private val _viewState = MutableStateFlow(TransferViewState())
    val viewState = _viewState.asStateFlow()

    /**
     * Its availableMoney limit is set from the balance flow, so each validate call checks against
     * the last balance received.
     */
    private val moneyValidator = MoneyFieldValidator()

    init {
        appCountriesManager.getSupportedCountries()
        launch {
            // This collects for the life of the launched coroutine. Each emission updates both the
            // floored display text and the validator limit, and a missing possibleToTransfer
            // counts as zero through orZero.
            balancesDataSource.balance.collect { balance ->
                val amount = balance.balanceResponse.possibleToTransfer.orZero()
                _viewState.value = _viewState.value.copy(
                    availableToTransfer = amount.toMoneyFlooredFormat()
                )
                moneyValidator.availableMoney = amount
            }
        }
    }

    fun onEvent(action: TransferAction) {
        when (action) {
            is TransferAction.OnAmountChanged -> {
                // The validation runs on the raw input, but only its digits are stored, so an
                // input of "1 500" is kept as "1500" for the later toBigDecimalOrNull parse.
                _viewState.update { state ->
                    val amountValidation = moneyValidator.validate(action.amount)
                    // isValid needs both a valid phone number and a Valid amount. The phone and
                    // country branches recompute the same rule, so any input change keeps the flag
                    // in step.
                    val isTransferEnabled = state.phoneNumber.isValid() &&
                        amountValidation == MoneyFieldValidator.ValidationState.Valid
                    state.copy(
                        amountValidation = amountValidation,
                        amountRaw = action.amount.onlyDigits(),
                        isValid = isTransferEnabled,
                    )
                }
            }
            is TransferAction.OnCountrySelected -> onCountrySelected(action.countryCode)
            TransferAction.OnOpenCountryPickerPressed -> {
                _viewState.update { state ->
                    state.copy(
                        openCountryPicker = triggered(OpenCountryPickerEvent(
                            countries = countries.generateCountryList(),
                            selectedCountry = state.phoneNumber.country,
                        ))
                    )
                }
            }
            TransferAction.OnOpenCountryPickerEventConsumed -> {
                _viewState.update { it.copy(openCountryPicker = consumed()) }
            }
            is TransferAction.OnPhoneNumberChanged -> {
                val phoneNumberRaw = action.phoneNumber
                // The number is rebuilt from the raw text with whichever country is selected at
                // this moment, so the country must be chosen or the number retyped before it is
                // valid for that country.
                val phoneNumber = countryPhoneNumberManager.makePhoneNumber(
                    phoneNumber = phoneNumberRaw,
                    country = _viewState.value.phoneNumber.country
                )
                _viewState.update { state ->
                    state.copy(
                        phoneNumberRaw = phoneNumberRaw,
                        phoneNumber = phoneNumber,
                        isValid = phoneNumber.isValid() &&
                            state.amountValidation == MoneyFieldValidator.ValidationState.Valid
                    )
                }
            }
            TransferAction.OnTransferClicked -> transfer()
        }
    }

    /**
     * This event carries no payload, so it uses the plain consumed and triggered values rather
     * than the function forms.
     */
    fun onValidatePhoneNumberConsumed() = _viewState.update { it.copy(validatePhoneNumber = consumed) }
    fun onAskPinCodeEventConsumed() = _viewState.update { it.copy(askPinCodeEvent = consumed()) }
    fun onTransferResultConsumed() = _viewState.update { it.copy(transferResult = consumed()) }

    /**
     * The OTP check comes before anything else. Without a token the flow stops at validation and
     * no PIN prompt appears.
     */
    private fun transfer() {
        // Without an OTP token the phone number has to be validated first
        session.otpAuthToken ?: return validatePhoneNumber()
        // An empty or unparsable amountRaw makes toBigDecimalOrNull return null, and the click
        // then does nothing.
        val amount = _viewState.value.amountRaw.toBigDecimalOrNull() ?: return
        val phoneNumber = _viewState.value.phoneNumber
        // The PIN prompt receives a pair of the amount and the phone digits formatted for display.
        // The request itself is only sent from pinConfirmed.
        _viewState.update { state ->
            state.copy(
                askPinCodeEvent = triggered(
                    content = amount to phoneNumber.onlyDigits.asFormattedPhoneNumber()
                )
            )
        }
    }

    fun pinConfirmed() {
        // Amount and phone are read again from the current state, not taken from the PIN event, so
        // whatever the state holds now is sent.
        val amount = _viewState.value.amountRaw.toBigDecimalOrNull() ?: return
        val phoneNumber = _viewState.value.phoneNumber
        launch {
            // Each error branch and the success branch clear isLoading. Complete is a success
            // without a body.
            _viewState.update { state -> state.copy(isLoading = true) }
            // With no profile in the session, userIdFrom is sent as 0.
            val result = api.transferPoints(
                TransactionRequest(
                    amount = amount,
                    phone = phoneNumber.onlyDigits,
                    userIdFrom = session.profile?.userId ?: 0L
                )
            )
            when (result) {
                is ApiResult.Error -> {
                    // The flags are checked in this order and the first match wins. Any error that
                    // matches none of them becomes a generic Failed result carrying the error.
                    when {
                        result.error.isPlayerNotFoundError -> setTransferUserNotFoundState(phoneNumber)
                        result.error.isTransferToYourselfIsNotAllow -> setTransferToYourselfIsNotAllowState()
                        result.error.isTransferToRoleNotAllowed -> setTransferToRoleNotAllowedState()
                        result.error.isTransferNotAllowedToOtherCountry -> setTransferNotAllowedToOtherCountryState()
                        else -> _viewState.update { state ->
                            state.copy(
                                isLoading = false,
                                transferResult = triggered(
                                    content = TransferResult.Failed(
                                        error = result.error
                                    )
                                )
                            )
                        }
                    }
                    // This returns early so the success branch's account refresh never runs after
                    // an error.
                    return@launch
                }
                ApiResult.Complete, is ApiResult.Success -> {
                    // The payment account is refreshed so the session reflects the new balance. If
                    // this call fails, the session is left unchanged and the transfer is still
                    // reported as successful.
                    val accountResult = authApiRepository.getPaymentAccount()
                    if (accountResult is ApiResult.Success) {
                        sessionManager.updatePaymentAccount(accountResult.data)
                    }
                    setTransferSuccessState(phoneNumber, amount)
                }
            }
        }
    }

    /**
     * The result carries the phone digits, so the UI can show which number was not found.
     */
    private fun setTransferUserNotFoundState(phoneNumber: PhoneNumber) {
        _viewState.update { state ->
            state.copy(
                isLoading = false,
                transferResult = triggered(
                    content = TransferResult.UserNotFound(
                        phoneNumber = phoneNumber.onlyDigits
                    )
                )
            )
        }
    }

    private fun setTransferToYourselfIsNotAllowState() {
        _viewState.update { state ->
            state.copy(
                isLoading = false,
                transferResult = triggered(
                    content = TransferResult.TransferToYourselfIsNotAllowed
                )
            )
        }
    }

    private fun setTransferToRoleNotAllowedState() {
        _viewState.update { state ->
            state.copy(
                isLoading = false,
                transferResult = triggered(
                    content = TransferResult.WrongUser
                )
            )
        }
    }

    private fun setTransferNotAllowedToOtherCountryState() {
        _viewState.update { state ->
            state.copy(
                isLoading = false,
                transferResult = triggered(
                    content = TransferResult.WrongReceivingCountry
                )
            )
        }
    }

    /**
     * The success result carries the digits and the amount that was actually sent, taken from the
     * values captured in pinConfirmed.
     */
    private fun setTransferSuccessState(phoneNumber: PhoneNumber, amount: BigDecimal) {
        _viewState.update { state ->
            state.copy(
                isLoading = false,
                transferResult = triggered(
                    content = TransferResult.Success(
                        phoneNumber = phoneNumber.onlyDigits,
                        amount = amount
                    )
                )
            )
        }

    }


    private fun onCountrySelected(countryCode: String?) {
        // A null or unknown code matches no country, and the state is then left untouched.
        val country = countries.countries.firstOrNull { it.id == countryCode } ?: return
        // The number is rebuilt from the raw text the user typed, so switching country re-parses
        // the same digits under the new country's rules.
        _viewState.update { state ->
            val phoneNumber = countryPhoneNumberManager.makePhoneNumber(
                phoneNumber = state.phoneNumberRaw,
                country = country
            )
            state.copy(
                phoneNumber = phoneNumber,
                isValid = phoneNumber.isValid() &&
                    state.amountValidation == MoneyFieldValidator.ValidationState.Valid
            )
        }
    }

    /**
     * Setting validatePhoneNumber to triggered tells the UI to start phone verification, which the
     * session needs before it holds an OTP token.
     */
    private fun validatePhoneNumber() {
        _viewState.update { state ->
            state.copy(validatePhoneNumber = triggered)
        }
    }

    fun onTransferFinished() {
        // Only the form inputs are reset. Resetting amountValidation to null and isValid to false
        // forces fresh input before another transfer, while availableToTransfer and the event
        // fields keep their values.
        _viewState.update {
            it.copy(
                phoneNumberRaw = "",
                phoneNumber = PhoneNumber.empty(),
                amountRaw = "",
                amountValidation = null,
                isValid = false
            )
        }
    }
}
