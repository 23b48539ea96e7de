/*
 * Drives the top-up payment-method screen by merging a private mutable view state with the balance
 * data source's stream, so each emission carries payment-method lists rebuilt from the balance's
 * available methods and saved account numbers. The UI sends PaymentMethodsAction values to
 * performAction, which edits per-method form state (amount and PIN), keyed by payment type and
 * phone. It also raises one-shot events such as dialogs, top-up requests and errors through
 * triggered/consumed fields, which the UI resets by sending the matching consumed action or
 * calling the consumed methods. Proceeding with a selected method builds a USSD dial string, calls
 * the MonCash web API, or marks the request as not supported.
 */
package com.belbetec.screen.tab.topup.methods

import com.belbetec.auth.api.model.PaymentMethodResponse
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.InviteSettingsStorage
import com.belbetec.common.api.model.AppSettingsResponse.PaymentMethod
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.phone.onlyDigits
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.pay.MonCashWebPaymentRequest
import com.belbetec.playerapp.base.config.remote.RemoteConfigManager
import com.belbetec.screen.tab.command.TabCommandManager
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.AddNewPaymentMethod
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.CancelTopUp
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.OnAdditionalPaymentMethodSelected
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.OnAmountChanged
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.OnClearFormEventConsumed
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.OnErrorConsumed
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.OnPinChanged
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.OnTopUpAreYouSureDialogShowEventConsumed
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.OnTopUpInExternalAppDialogShowEventConsumed
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.ProceedToExternalApp
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.ProceedToTopUp
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.ProceedToUssd
import com.belbetec.screen.tab.topup.methods.PaymentMethodsAction.SetSelectedPaymentMethod
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TopUpPaymentMethodsViewModel(
    private val sessionManager: SessionManager,
    private val preferencesManager: InviteSettingsStorage,
    private val balancesDataSource: BalancesDataSource,
    private val remoteConfigManager: RemoteConfigManager,
    private val api: ApiRepository,
    tabCommandManager: TabCommandManager,
) : BaseViewModel() {

    /**
     * replay = 1 keeps the latest emitted value, so a collector that subscribes after
     * showRedirectToInviteIfNeeded ran still receives it.
     */
    private val _recommendationEvent = MutableSharedFlow<Recommendation>(replay = 1)

    val recommendationEvent: Flow<Recommendation> = _recommendationEvent

    private val _viewState = MutableStateFlow(TopUpPaymentMethodsViewState())

    /**
     * Both lists are rebuilt on every emission of either source, so a keystroke that changes form
     * state also regenerates the payment-method lists from the current balance.
     */
    val viewState = combine(_viewState, balancesDataSource.balance) { viewState, balance ->
        val isLoading = balance.isLoading || viewState.isLoading
        val currency = balance.currencyInfo.currency

        val mainPaymentMethods =
            generateMainPaymentMethods(balance.availablePaymentMethods, balance.accountNumbers)
        val additionalPaymentMethods =
            generateAdditionalPaymentMethods(balance.availablePaymentMethods, balance.accountNumbers)

        viewState.copy(
            isLoading = isLoading,
            paymentMethods = mainPaymentMethods,
            additionalPaymentMethods = additionalPaymentMethods,
            currency = currency
        )
    }

    // Tab commands currently yield no navigation target
    val navigationFromDeeplink: Flow<TopUpPaymentType> = tabCommandManager.command
        .combine(viewState) { _, _ -> null as TopUpPaymentType? }
        .filterNotNull()

    init {
        loadPaymentMethods()
    }

    fun performAction(action: PaymentMethodsAction) {
        when (action) {
            is OnAmountChanged -> {
                // The copied set is built from a snapshot read outside update, and the whole
                // states field is then replaced with it.
                val updatedStates = _viewState.value.states.toMutableSet()
                val key = TopUpPaymentMethodKey(action.method, action.phoneNumber)
                val existingState = updatedStates.firstOrNull { it.key == key }

                if (existingState != null) {
                    // The old entry is removed by key before its copy is added, so this path
                    // leaves at most one state per type and phone.
                    updatedStates.removeIf { it.key == existingState.key }
                    val newState = existingState.copy(amount = action.amount.onlyDigits())
                    updatedStates.add(newState)
                } else {
                    // The first edit for a key creates its state with an empty PIN; proceedToTopUp
                    // finds nothing to submit for a key until this happens.
                    val newState = TopUpPaymentMethodState(
                        key = key,
                        amount = action.amount.onlyDigits(),
                        pinCode = ""
                    )
                    updatedStates.add(newState)
                }

                _viewState.update { it.copy(states = updatedStates) }
            }

            is OnPinChanged -> {
                val updatedStates = _viewState.value.states.toMutableSet()
                val key = TopUpPaymentMethodKey(action.method, action.phoneNumber)
                val existingState = updatedStates.firstOrNull { it.key == key }

                if (existingState != null) {
                    updatedStates.removeIf { it.key == existingState.key }
                    val newState = existingState.copy(pinCode = action.pin)
                    updatedStates.add(newState)
                } else {
                    // Mirrors the amount branch: a PIN typed before any amount creates the state
                    // with an empty amount.
                    val newState = TopUpPaymentMethodState(
                        key = key,
                        amount = "",
                        pinCode = action.pin
                    )
                    updatedStates.add(newState)
                }

                _viewState.update { it.copy(states = updatedStates) }
            }

            is SetSelectedPaymentMethod -> setSelectedPaymentProvider(action.paymentMethod)
            is ProceedToTopUp -> proceedToTopUp()
            is CancelTopUp -> cancelTopUp()
            is OnTopUpInExternalAppDialogShowEventConsumed -> _viewState.update {
                it.copy(topUpInExternalAppDialog = consumed())
            }

            // Clearing the selection alongside the add-account event means no method stays
            // selected when the user returns.
            AddNewPaymentMethod -> _viewState.update {
                it.copy(
                    addNewPaymentMethodRequested = triggered,
                    selectedPaymentMethod = null
                )
            }

            is ProceedToExternalApp -> _viewState.update {
                // Only the two app types map to a concrete request; any other type yields
                // NotSupported, and the selection is cleared in every case.
                it.copy(
                    selectedPaymentMethod = null,
                    topUpRequested = triggered(
                        when (action.paymentMethod) {
                            TopUpPaymentType.MonCashApp -> TopUpRequest.MonCashApp
                            TopUpPaymentType.NatCashApp -> TopUpRequest.NatCashApp
                            else -> TopUpRequest.NotSupported
                        }
                    )
                )
            }

            OnTopUpAreYouSureDialogShowEventConsumed -> _viewState.update {
                it.copy(topUpAreYouSureDialog = consumed())
            }

            is ProceedToUssd -> _viewState.update {
                // Unlike ProceedToExternalApp, this keeps selectedPaymentMethod, so the selected
                // form stays open after the dial request is raised.
                it.copy(topUpRequested = triggered(TopUpRequest.Ussd(action.ussd)))
            }

            OnErrorConsumed -> _viewState.update {
                it.copy(error = consumed())
            }

            OnClearFormEventConsumed -> _viewState.update {
                it.copy(clearFormEvent = consumed)
            }

            is OnAdditionalPaymentMethodSelected -> {
                // Only MonCashApp and NatCashApp open the external-app dialog, and the user's
                // choice there comes back as ProceedToExternalApp; other types are ignored.
                when (action.method.paymentType) {
                    TopUpPaymentType.MonCashApp -> _viewState.update {
                        it.copy(topUpInExternalAppDialog = triggered(TopUpInExternalAppDialog(TopUpPaymentType.MonCashApp)))
                    }

                    TopUpPaymentType.NatCashApp -> _viewState.update {
                        it.copy(topUpInExternalAppDialog = triggered(TopUpInExternalAppDialog(TopUpPaymentType.NatCashApp)))
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * MonCashWeb, MonCash and NatCash need an amount or PIN, so selecting them only records the
     * selection. Every other type goes straight to proceedToTopUp. A null provider clears the
     * selection and does nothing else.
     */
    private fun setSelectedPaymentProvider(paymentProvider: TopUpPaymentMethodUIItem?) {
        _viewState.update { it.copy(selectedPaymentMethod = paymentProvider) }
        paymentProvider?.paymentType?.also { type ->
            when (type) {
                TopUpPaymentType.MonCashWeb,
                TopUpPaymentType.MonCash,
                TopUpPaymentType.NatCash -> Unit

                else -> proceedToTopUp()
            }
        }
    }

    /**
     * Loads payment methods available for given user for top-up.
     */
    private fun loadPaymentMethods() {
        // Reload runs in a coroutine so construction does not wait for it; its result reaches the
        // screen through balancesDataSource.balance, which viewState combines.
        launch {
            balancesDataSource.reload()
        }
    }

    /**
     * Keeps top-up-enabled methods sorted by order and maps known names to types. Names not listed
     * here, including the app variants, get a null type and yield no items. Each typed method
     * expands to one item per saved account of that method, sorted by account order. MonCashWeb
     * also gets one leading item with no phone. Example: Moncash (order 1) with accounts A (order
     * 2) and B (order 1), plus MoncashWeb (order 2) with no accounts, gives [MonCash/B, MonCash/A,
     * MonCashWeb/null].
     */
    private fun generateMainPaymentMethods(
        paymentMethodsAvailable: List<PaymentMethod>,
        accountNumbers: List<PaymentMethodResponse>
    ): List<TopUpPaymentMethodUIItem> {
        val paymentMethodsEnabledForTopUp = paymentMethodsAvailable.filter { it.itTopUpEnabled }
        val sortedPaymentMethods = paymentMethodsEnabledForTopUp.sortedBy { it.order }

        return sortedPaymentMethods.flatMap { paymentMethod ->
            val paymentType = when (paymentMethod.name) {
                PaymentMethod.NatCash.name -> TopUpPaymentType.NatCash
                PaymentMethod.TransferPam.name -> TopUpPaymentType.TransferPam
                PaymentMethod.Moncash.name -> TopUpPaymentType.MonCash
                PaymentMethod.MoncashWeb.name -> TopUpPaymentType.MonCashWeb
                PaymentMethod.HPay.name -> TopUpPaymentType.HPay
                else -> null
            }

            // There is no phone for MonCashWeb paymentType
            val item = when (paymentType) {
                TopUpPaymentType.MonCashWeb -> TopUpPaymentMethodUIItem(paymentType, null)
                else -> null
            }

            val listOfPhones = accountNumbers.filter {
                it.paymentMethod == paymentMethod.name
            }.sortedBy {
                it.order
            }.mapNotNull {
                // With a null paymentType every account maps to null and mapNotNull drops it, so
                // unknown methods contribute no items even when accounts exist.
                paymentType?.let { type ->
                    TopUpPaymentMethodUIItem(
                        paymentType = type, phoneNumber = it.accountNumber
                    )
                }
            }

            buildList {
                if (item != null) add(item)
                addAll(listOfPhones)
            }
        }
    }

    /**
     * Yields at most one item per enabled MoncashApp or NatCashApp method. Each item borrows the
     * phone of the first saved account of the matching base method (Moncash or NatCash), in list
     * order rather than by account order. Without such an account, the app method is left out.
     */
    private fun generateAdditionalPaymentMethods(
        paymentMethodsAvailable: List<PaymentMethod>,
        accountNumbers: List<PaymentMethodResponse>
    ): List<TopUpPaymentMethodUIItem> {
        val paymentMethodsEnabledForTopUp = paymentMethodsAvailable.filter { it.itTopUpEnabled }
        val sortedPaymentMethods = paymentMethodsEnabledForTopUp.sortedBy { it.order }

        return sortedPaymentMethods.mapNotNull { paymentMethod ->
            val paymentType = when (paymentMethod.name) {
                PaymentMethod.MoncashApp.name -> TopUpPaymentType.MonCashApp
                PaymentMethod.NatCashApp.name -> TopUpPaymentType.NatCashApp
                else -> null
            }
            accountNumbers.find {
                // For any other name the target is null. Even if an account matched it,
                // paymentType is null there too, so the entry is dropped.
                it.paymentMethod == when (paymentMethod.name) {
                    PaymentMethod.MoncashApp.name -> PaymentMethod.Moncash.name
                    PaymentMethod.NatCashApp.name -> PaymentMethod.NatCash.name
                    else -> null
                }
            }?.accountNumber?.let {
                paymentType?.let { type ->
                    TopUpPaymentMethodUIItem(
                        paymentType = type, phoneNumber = it
                    )
                }
            }
        }
    }

    /**
     * Emits Show unless the user opted out of the invite after top-up or the session role is a
     * paper sale agent.
     */
    fun showRedirectToInviteIfNeeded() {
        if (!preferencesManager.doNotShowInviteAfterTopUp &&
            !sessionManager.userRole().isPaperSaleAgent()
        ) {
            _recommendationEvent.tryEmit(Recommendation.Show)
        }
    }

    /**
     * Resets the top-up request event after the UI has acted on it, so the same request is not
     * handled again on the next state emission.
     */
    fun onTopUpRequestedConsumed() {
        _viewState.update {
            it.copy(topUpRequested = consumed())
        }
    }

    /**
     * Resets the add-account event after the UI has handled it, matching the triggered value set
     * by AddNewPaymentMethod.
     */
    fun onAddNewPaymentAccountRequestedConsumed() {
        _viewState.update {
            it.copy(addNewPaymentMethodRequested = consumed)
        }
    }

    private fun proceedToTopUp() {
        // Without a selection there is nothing to submit, so the call returns silently.
        val selectedPaymentMethod = _viewState.value.selectedPaymentMethod ?: return
        val key = TopUpPaymentMethodKey(selectedPaymentMethod.paymentType, selectedPaymentMethod.phoneNumber)
        // Types that read the form wait until a form state exists for exactly this type and phone.
        // A state only exists once the amount or PIN has been edited.
        val model = _viewState.value.states.firstOrNull { it.key == key }
        when (selectedPaymentMethod.paymentType) {
            // HPay and TransferPam are raised as NotSupported requests without reading the form.
            TopUpPaymentType.HPay -> triggerTopUp(TopUpRequest.NotSupported)

            TopUpPaymentType.TransferPam -> triggerTopUp(TopUpRequest.NotSupported)
            // The return inside the argument exits proceedToTopUp when no form state exists for
            // this key, so no API call is made.
            TopUpPaymentType.MonCashWeb -> proceedToMoncashWebTopUp(amount = model?.amount ?: return)

            // Nat or Moncash via ussd code
            TopUpPaymentType.MonCash -> {
                // The USSD template comes from remote config keyed by the Moncash name. A missing
                // template, form state or account phone ends the call with no dialog.
                val topUpUssdCode = remoteConfigManager.config.value
                    .paymentConfig[PaymentMethod.Moncash.name]?.topUpUssdCode
                // The profile phone, or "-" when absent, is passed as the account to the template
                // and shown in the dialog as belbetecPhoneNumber.
                val players = sessionManager.session.profile?.phone.orElse("-")

                if (model == null || topUpUssdCode == null ||
                    selectedPaymentMethod.phoneNumber == null) {
                    return
                }

                // The "tel:" prefix turns the filled template into a dial URI. The confirmation
                // dialog carries it, and confirming comes back as ProceedToUssd with this string.
                val fullUssdCode = "tel:" + topUpUssdCode.updateUssd(
                    amount = model.amount,
                    account = players,
                    pin = model.pinCode
                )

                _viewState.update {
                    it.copy(
                        topUpAreYouSureDialog = triggered(
                            TopUpAreYouSureDialog(
                                paymentMethod = TopUpPaymentType.MonCash,
                                phoneNumber = selectedPaymentMethod.phoneNumber,
                                belbetecPhoneNumber = players,
                                ussd = fullUssdCode
                            )
                        )
                    )
                }
            }


            // Nat or Moncash via ussd code
            TopUpPaymentType.NatCash -> {
                // Same flow as MonCash but reads the template stored under the NatCash name and
                // tags the dialog as NatCash.
                val topUpUssdCode = remoteConfigManager.config.value
                    .paymentConfig[PaymentMethod.NatCash.name]?.topUpUssdCode
                val players = sessionManager.session.profile?.phone.orElse("-")

                if (model == null || topUpUssdCode == null ||
                    selectedPaymentMethod.phoneNumber == null) {
                    return
                }

                val fullUssdCode = "tel:" + topUpUssdCode.updateUssd(
                    amount = model.amount,
                    account = players,
                    pin = model.pinCode
                )

                _viewState.update {
                    it.copy(
                        topUpAreYouSureDialog = triggered(
                            TopUpAreYouSureDialog(
                                paymentMethod = TopUpPaymentType.NatCash,
                                phoneNumber = selectedPaymentMethod.phoneNumber,
                                belbetecPhoneNumber = players,
                                ussd = fullUssdCode
                            )
                        )
                    )
                }
            }

            // Handled in External App Dialog
            TopUpPaymentType.MonCashApp,
            TopUpPaymentType.NatCashApp  -> Unit
        }
    }

    /**
     * Raises the request as a one-shot event; selection and form state are left unchanged.
     */
    private fun triggerTopUp(request: TopUpRequest) {
        _viewState.update {
            it.copy(topUpRequested = triggered(request))
        }
    }

    /**
     * The amount is parsed as a BigDecimal, and an empty or unparsable string is sent as zero.
     * Loading stays on until success or error, since onComplete does nothing. Success clears the
     * selection and raises a MonCashWeb request carrying the response. Error keeps the selection
     * and raises the error event.
     */
    private fun proceedToMoncashWebTopUp(amount: String) {
        launch {
            _viewState.update { it.copy(isLoading = true) }
            api.purchasePointsViaMonCashWeb(MonCashWebPaymentRequest(amount.toBigDecimalOrNull().orZero()))
                .parseResultSuspended(
                    onSuccess = { response ->
                        _viewState.update {
                            it.copy(
                                isLoading = false,
                                selectedPaymentMethod = null,
                                topUpRequested = triggered(TopUpRequest.MonCashWeb(response))
                            )
                        }
                    },
                    onComplete = {},
                    onError = { error ->
                        _viewState.update {
                            it.copy(isLoading = false, error = triggered(error))
                        }
                    }
                )
        }
    }

    /**
     * Only the selection is cleared. Form states stay, so reselecting the same type and phone
     * finds the earlier amount and PIN.
     */
    private fun cancelTopUp() {
        _viewState.update { it.copy(selectedPaymentMethod = null) }
    }

    /**
     * Drops every form state, so form-based types cannot proceed until edited again.
     * clearFormEvent tells the UI to reset its inputs and is acknowledged with
     * OnClearFormEventConsumed.
     */
    fun clearForms() {
        _viewState.update { it.copy(states = emptySet(), clearFormEvent = triggered) }
    }

    sealed class Recommendation {
        data object Show : Recommendation()
        data object DoNotShow : Recommendation()
    }
}
