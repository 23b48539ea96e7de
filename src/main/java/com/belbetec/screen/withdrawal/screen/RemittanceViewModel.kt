/*
 * Runs a withdrawal screen. On creation it reloads balances and builds the list of withdrawal
 * accounts from app settings fetched from the server, or from the locally held settings if the
 * fetch fails. Balance emissions feed both the view state and the money validator's limit. User
 * actions arrive through onActionTriggered, which toggles the selected account, stores a
 * per-account amount with its validation result, and, once checks pass, posts one-shot commands
 * through LiveData for the screen to act on. Every change to the StateFlow view state is made by
 * copying the current state inside update.
 */
package com.belbetec.screen.withdrawal.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.R
import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.PaymentGateway
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.business.validate.MoneyFieldValidator
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.phone.onlyDigits
import com.belbetec.common.resources.StringsProvider
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RemittanceViewModel(
    private val sessionManager: SessionManager,
    private val balancesDataSource: BalancesDataSource,
    private val stringsProvider: StringsProvider,
    private val authApiRepository: AuthApiRepository,
    private val appSettingsManager: AppSettingsManager,
) : BaseViewModel() {

    /**
     * Starts at Undefined so an observer attached before any action sees a non-null value; every
     * later command is posted as a fresh instance.
     */
    private val _command = MutableLiveData<Command>(Command.Undefined)
    val command: LiveData<Command> = _command

    /**
     * update applies its lambda atomically, so the balance collector and the action handlers can
     * write different fields without overwriting each other.
     */
    private val _viewState = MutableStateFlow(WithdrawalViewState())
    val viewState: StateFlow<WithdrawalViewState> = _viewState

    /**
     * Validation results depend on availableMoney, which only the balance collector in init
     * assigns.
     */
    private val moneyValidator = MoneyFieldValidator()

    init {
        // Both steps run in sequence in one coroutine, so the payment method list is built only
        // after reload returns, because generatePaymentMethods reads account numbers from the
        // current balance value.
        launch {
            balancesDataSource.reload()
            loadPaymentMethods()
        }
        // collect keeps suspending while the balance flow is active, so it needs its own
        // coroutine; placed after loadPaymentMethods above, it would block nothing but would start
        // only after settings load.
        launch {
            balancesDataSource.balance.collect {
                _viewState.update { state ->
                    state.copy(availableBalance = it.availableToWithdraw)
                }
                // Amounts already entered keep their stored validation result; a new limit applies
                // only on the next edit through onCashAmountChanged.
                moneyValidator.availableMoney = it.availableToWithdraw
            }
        }
    }

    /**
     * isLoading is set before the request and cleared in both the success and the error branch.
     * The list is built once here and is not rebuilt when the balance later emits new account
     * numbers.
     */
    private suspend fun loadPaymentMethods() {
        _viewState.update { state -> state.copy(isLoading = true) }

        authApiRepository.getAppSettings()
            .parseResultSuspended(
                onSuccess = { appSettings ->
                    _viewState.update { state ->
                        state.copy(
                            isLoading = false,
                            paymentMethods = generatePaymentMethods(appSettings.payment.paymentMethods)
                        )
                    }
                },
                onComplete = { /* ignore */ },
                onError = {
                    _viewState.update { state ->
                        state.copy(
                            isLoading = false,
                            paymentMethods = generatePaymentMethods(appSettingsManager.availablePaymentMethods)
                        )
                    }
                },
            )
    }

    /**
     * Keeps only methods with withdrawal enabled, in their configured order, and for each emits
     * one entry per linked account of that method, sorted by account order. Example: NatCash with
     * order 1 and Moncash with order 2 enabled, plus NatCash accounts with order 2 and 1 and one
     * Moncash account, give NatCash(1), NatCash(2), Moncash. Methods without linked accounts and
     * names matched by no branch add nothing.
     */
    private fun generatePaymentMethods(fromAppSettings: List<AppSettingsResponse.PaymentMethod>): List<WithdrawalPaymentMethod> {
        val paymentMethods = mutableListOf<WithdrawalPaymentMethod>()
        val accountNumbers = balancesDataSource.balance.value.accountNumbers

        val withdrawalMethods = fromAppSettings
            .filter { it.isWithdrawalEnabled() }
            .sortedBy { it.order }
        withdrawalMethods.forEach { paymentMethod ->
            when (paymentMethod.name) {
                // Each branch has the same shape and differs only in gateway, title string and
                // logo; matching compares the settings entry's name string with the account's
                // paymentMethod string.
                AppSettingsResponse.PaymentMethod.NatCash.name -> {
                    paymentMethods += accountNumbers
                        .filter { it.paymentMethod == AppSettingsResponse.PaymentMethod.NatCash.name }
                        .sortedBy { it.order }
                        .map {
                            // phoneNumber carries the account number; together with name it forms
                            // the key under which the entered amount is stored.
                            WithdrawalPaymentMethod(
                                name = PaymentGateway.NATCASH,
                                title = stringsProvider.getString(R.string.nat_cash),
                                imageUrl = R.drawable.logo_circle_natcash,
                                phoneNumber = it.accountNumber,
                            )
                        }
                }

                AppSettingsResponse.PaymentMethod.TransferPam.name -> {
                    paymentMethods += accountNumbers
                        .filter { it.paymentMethod == AppSettingsResponse.PaymentMethod.TransferPam.name }
                        .sortedBy { it.order }
                        .map {
                            WithdrawalPaymentMethod(
                                name = PaymentGateway.TRANSFERPAM,
                                title = stringsProvider.getString(R.string.transfer_pam),
                                imageUrl = com.belbetec.playerapp.base.R.drawable.transfer_pam,
                                phoneNumber = it.accountNumber,
                            )
                        }
                }

                AppSettingsResponse.PaymentMethod.Moncash.name -> {
                    paymentMethods += accountNumbers
                        .filter { it.paymentMethod == AppSettingsResponse.PaymentMethod.Moncash.name }
                        .sortedBy { it.order }
                        .map {
                            WithdrawalPaymentMethod(
                                name = PaymentGateway.MONCASH,
                                title = stringsProvider.getString(R.string.mon_cash),
                                imageUrl = R.drawable.logo_circle_moncash,
                                phoneNumber = it.accountNumber,
                            )
                        }
                }

                AppSettingsResponse.PaymentMethod.HPay.name -> {
                    paymentMethods += accountNumbers
                        .filter { it.paymentMethod == AppSettingsResponse.PaymentMethod.HPay.name }
                        .sortedBy { it.order }
                        .map {
                            WithdrawalPaymentMethod(
                                name = PaymentGateway.HPAY,
                                title = stringsProvider.getString(R.string.h_pay),
                                imageUrl = com.belbetec.playerapp.base.R.drawable.hpay,
                                phoneNumber = it.accountNumber,
                            )
                        }
                }

                AppSettingsResponse.PaymentMethod.Nupeye.name -> {
                    paymentMethods += accountNumbers
                        .filter { it.paymentMethod == AppSettingsResponse.PaymentMethod.Nupeye.name }
                        .sortedBy { it.order }
                        .map {
                            WithdrawalPaymentMethod(
                                name = PaymentGateway.NUPEYE,
                                title = stringsProvider.getString(R.string.nupeye),
                                imageUrl = R.drawable.logo_circle_nupeye,
                                phoneNumber = it.accountNumber,
                            )
                        }
                }

                AppSettingsResponse.PaymentMethod.Belbetec.name -> {
                    paymentMethods += accountNumbers
                        .filter { it.paymentMethod == AppSettingsResponse.PaymentMethod.Belbetec.name }
                        .sortedBy { it.order }
                        .map {
                            WithdrawalPaymentMethod(
                                name = PaymentGateway.BELBETEC,
                                title = stringsProvider.getString(R.string.belbetec_agent),
                                imageUrl = R.drawable.logo_circle_belbetec,
                                phoneNumber = it.accountNumber,
                            )
                        }
                }
            }
        }
        return paymentMethods
    }


    /**
     * Single entry point for screen events; each branch either edits the view state or posts a
     * command.
     */
    fun onActionTriggered(action: WithdrawalMethodsAction) {
        when (action) {
            is WithdrawalMethodsAction.SetSelectedPaymentMethod ->
                if (_viewState.value.selectedPaymentCategory == action.paymentMethod) {
                    _viewState.update { state ->
                        state.copy(
                            selectedPaymentCategory = null,
                        )
                    }
                } else {
                    _viewState.update { state ->
                        state.copy(
                            selectedPaymentCategory = action.paymentMethod,
                        )
                    }
                }

            is WithdrawalMethodsAction.ProceedToWithdrawal -> validateAndProceed()
            is WithdrawalMethodsAction.SetCashAmount -> onCashAmountChanged(
                action.paymentMethod,
                action.amount.onlyDigits()
            )

            // postValue hands the value to the main thread later; if two commands are posted
            // before that happens, observers receive only the last one.
            WithdrawalMethodsAction.FinishFlow ->
                _command.postValue(Command.FinishActivity())

            WithdrawalMethodsAction.AddNewPaymentAccount ->
                _command.postValue(Command.AddNewAccount())
        }
    }

    /**
     * Amounts are kept per gateway and account number pair, so switching the selection keeps the
     * amount typed for each account.
     */
    private fun onCashAmountChanged(paymentMethod: WithdrawalPaymentMethod, cashAmount: String) {
        val withdrawMethodKey = WithdrawMethodKey(
            paymentMethod.name,
            paymentMethod.phoneNumber
        )
        // A copy of the current map is edited, then placed into the state, so the map held by the
        // previous state is left unchanged.
        _viewState.value.cashToWithdraw.toMutableMap().apply {
            this[withdrawMethodKey] = Pair(
                first = cashAmount,
                second = moneyValidator.validate(cashAmount),
            )
            _viewState.update { state ->
                state.copy(
                    cashToWithdraw = this
                )
            }
        }
    }

    /**
     * Checks run in this order: a selection exists, its stored amount is Valid, then for BELBETEC
     * a complete profile, then an OTP token. Any failed check returns, and only the two BELBETEC
     * checks post a prompt.
     */
    private fun validateAndProceed() {
        val selectedPaymentMethod =
            _viewState.value.selectedPaymentCategory ?: return
        val withdrawMethodKey =
            WithdrawMethodKey(selectedPaymentMethod.name, selectedPaymentMethod.phoneNumber)
        val withdrawMethod = _viewState.value.cashToWithdraw[withdrawMethodKey]
        if (withdrawMethod?.second != MoneyFieldValidator.ValidationState.Valid) return
        val sessionData = sessionManager.getSession()
        if (selectedPaymentMethod.name == PaymentGateway.BELBETEC) {
            // A null profile makes the comparison null, not false, so it passes this check and
            // goes on to the OTP check.
            if (sessionData.profile?.isProfileComplete() == false) {
                _command.postValue(Command.PromptToCompleteProfile())
                return
            }
        }
        if (selectedPaymentMethod.name == PaymentGateway.BELBETEC &&
            sessionData.otpAuthToken == null
        ) {
            _command.postValue(Command.PromptToValidatePhoneNumber())
            return
        }
        when (selectedPaymentMethod.name) {
            PaymentGateway.BELBETEC -> requestRemittance()
            // PAON is the only gateway refused here; every other gateway, including BELBETEC, goes
            // on to requestRemittance.
            PaymentGateway.PAON -> _command.postValue(Command.NotSupportedType())
            else -> requestRemittance()
        }
    }

    /**
     * Rereads the selection and the amount from the current state instead of taking them as
     * parameters, so it repeats the Valid check on its own.
     */
    private fun requestRemittance() {
        val selectedPaymentMethod =
            _viewState.value.selectedPaymentCategory ?: return
        val withdrawMethodKey =
            WithdrawMethodKey(selectedPaymentMethod.name, selectedPaymentMethod.phoneNumber)
        val amountToWithdraw = _viewState.value.cashToWithdraw[withdrawMethodKey]
        if (amountToWithdraw == null ||
            amountToWithdraw.second != MoneyFieldValidator.ValidationState.Valid
        ) {
            return
        }
        // If the stored digit string does not parse as a BigDecimal, the elvis return leaves the
        // function and no command is posted.
        _command.postValue(
            Command.RequestRemittance(
                paymentMethod = selectedPaymentMethod.name,
                amountToWithdraw = amountToWithdraw.first.toBigDecimalOrNull()
                    ?: return,
                accountNumber = selectedPaymentMethod.phoneNumber,
            )
        )
    }

    /**
     * executed is a mutable flag set per instance. Every subtype except Undefined and
     * RequestRemittance is a plain class, so two posts of the same kind never compare as equal.
     */
    sealed class Command(var executed: Boolean = false) {
        data object Undefined : Command(false)

        class NotSupportedType : Command(false)
        class FinishActivity : Command(false)
        class PromptToCompleteProfile : Command(false)
        class PromptToValidatePhoneNumber : Command(false)
        class AddNewAccount : Command(false)

        /**
         * A data class, so two requests with the same gateway, amount and account compare as
         * equal.
         */
        data class RequestRemittance(
            val paymentMethod: PaymentGateway,
            val amountToWithdraw: BigDecimal,
            val accountNumber: String,
        ) : Command(false)
    }
}
