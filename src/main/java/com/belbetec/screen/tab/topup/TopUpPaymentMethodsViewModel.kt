/*
 * Runs the top-up payment method picker. It loads methods from remote app settings, or from
 * locally stored settings on an HTTP or other exception, then filters and orders them into a view
 * state that is merged with the balance currency. Picking MonCash or NatCash raises a confirmation
 * dialog that waits for ProceedToTopUp or CancelTopUp; other methods raise a one-shot
 * topUpRequested event at once. A deep-link command naming a provider is matched against the
 * loaded methods and emitted once. Each triggered event must be reset through its consumed
 * callback.
 */
package com.belbetec.screen.tab.topup

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.InviteSettingsStorage
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.screen.tab.command.TabCommand
import com.belbetec.screen.tab.command.TabCommandManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TopUpPaymentMethodsViewModel(
    private val sessionManager: SessionManager,
    private val authApiRepository: AuthApiRepository,
    private val appSettingsManager: AppSettingsManager,
    private val preferencesManager: InviteSettingsStorage,
    balancesDataSource: BalancesDataSource,
    tabCommandManager: TabCommandManager
) : BaseViewModel() {

    /**
     * Replay of one keeps the latest recommendation, so a collector that subscribes after
     * showRedirectToInviteIfNeeded still receives it.
     */
    private val _recommendationEvent = MutableSharedFlow<Recommendation>(replay = 1)

    val recommendationEvent: Flow<Recommendation> = _recommendationEvent

    private val _viewState = MutableStateFlow(TopUpPaymentMethodsViewState())
    /**
     * Currency is only overlaid on the public flow. Reads of _viewState.value inside this class
     * therefore never see the currency.
     */
    val viewState = _viewState.combine(balancesDataSource.currency) { state, currency ->
        state.copy(currency = currency)
    }

    /**
     * combine re-runs on every view state emission, so setting command.consumed is what stops the
     * same provider from being emitted again after later state changes. Matching ignores case: a
     * provider of "HPAY" finds a method whose name prints as "HPay". Nothing is emitted while
     * methods are still Loading.
     */
    val navigationFromDeeplink = tabCommandManager.command
        .combine(viewState) { command, viewState ->
            if (command is TabCommand.OpenSpecificTopUpProvider) {
                (viewState.paymentMethods?.let { it as? PaymentMethodsViewState.Loaded })?.methods
                    ?.find { "${it.name}".lowercase() == command.provider.lowercase() }
                    ?.takeIf { command.consumed.not() }
                    ?.also { command.consumed = true }
            } else {
                null
            }
        }
        .filterNotNull()

    init {
        // Loading starts at construction, so the state is already Loading before any UI collects
        // it.
        loadPaymentMethods()
    }

    /**
     * The selection is stored before the null check, so passing null clears any earlier choice and
     * stops there.
     */
    fun setSelectedPaymentProvider(paymentProvider: TopUpPaymentType?) {
        _viewState.update {
            it.copy(selectedPaymentMethod = paymentProvider)
        }
        paymentProvider ?: return
        // MonCash and NatCash stay selected until the dialog leads to proceedToTopUp or
        // cancelTopUp. The else branch relies on the selection stored just above, because
        // proceedToTopUp reads it back from _viewState.
        when (paymentProvider) {
            TopUpPaymentType.MonCash,
            TopUpPaymentType.NatCash -> {
                _viewState.update {
                    it.copy(
                        isLoading = false,
                        areYouSureDialog = triggered(TopUpAreYouSureDialog(paymentProvider))
                    )
                }
            }

            else -> {
                _viewState.update {
                    it.copy(isLoading = false)
                }
                proceedToTopUp()
            }
        }
    }

    fun performAction(action: PaymentMethodsAction) {
        when (action) {
            is PaymentMethodsAction.ProceedToTopUp -> proceedToTopUp()
            is PaymentMethodsAction.SetSelectedPaymentMethod -> {
                setSelectedPaymentProvider(action.paymentMethod)
            }

            is PaymentMethodsAction.CancelTopUp -> {
                cancelTopUp()
            }

            is PaymentMethodsAction.OnAreYouSureDialogShowEventConsumed -> {
                onAreYouSureDialogShowEventConsumed()
            }
        }
    }

    /**
     * This path never produces an error state. Both failure branches fall back to the stored
     * settings list and still end in Loaded.
     */
    private fun loadPaymentMethods() {
        _viewState.update {
            it.copy(paymentMethods = PaymentMethodsViewState.Loading)
        }
        launch {
            val result = authApiRepository.getAppSettings()
            result.parseResultSuspended(
                onSuccess = { appSettings ->
                    val paymentMethods =
                        generatePaymentMethods(appSettings.payment.paymentMethods)
                    _viewState.update {
                        it.copy(paymentMethods = PaymentMethodsViewState.Loaded(methods = paymentMethods))
                    }
                },
                onHttpException = {
                    // Fall back to the locally stored payment methods
                    val paymentMethods = generatePaymentMethods(appSettingsManager.availablePaymentMethods)
                    _viewState.update {
                        it.copy(paymentMethods = PaymentMethodsViewState.Loaded(methods = paymentMethods))
                    }
                },
                onOtherException = {
                    // Fall back to the locally stored payment methods
                    val paymentMethods = generatePaymentMethods(appSettingsManager.availablePaymentMethods)
                    _viewState.update {
                        it.copy(paymentMethods = PaymentMethodsViewState.Loaded(methods = paymentMethods))
                    }
                }
            )
        }
    }

    /**
     * Transforms and sorts payment methods from config response to UI
     * @param paymentMethodsAvailable - List of payment methods from config; only those enabled for top up are kept
     * */
    private fun generatePaymentMethods(paymentMethodsAvailable: List<AppSettingsResponse.PaymentMethod>) =
        paymentMethodsAvailable
            .filter(AppSettingsResponse.PaymentMethod::itTopUpEnabled)
            .sortedBy(AppSettingsResponse.PaymentMethod::order)
            .mapNotNull { paymentMethod ->
                when (paymentMethod.name) {
                    // Names not listed here are dropped by mapNotNull, and the order from sortedBy
                    // is kept. For example, enabled hPay with order 2 and moncash with order 1
                    // give [MonCash, HPay], while a disabled method never reaches this mapping.
                    AppSettingsResponse.PaymentMethod.natCash.name -> TopUpPaymentType.NatCash
                    AppSettingsResponse.PaymentMethod.transferPam.name -> TopUpPaymentType.TransferPam
                    AppSettingsResponse.PaymentMethod.moncash.name -> TopUpPaymentType.MonCash
                    AppSettingsResponse.PaymentMethod.moncashWeb.name -> TopUpPaymentType.MonCashWeb
                    AppSettingsResponse.PaymentMethod.moncashApp.name -> TopUpPaymentType.MonCashApp
                    AppSettingsResponse.PaymentMethod.hPay.name -> TopUpPaymentType.HPay
                    else -> null
                }
            }

    /**
     * Show is emitted only when the user has not opted out of the invite and the role is not a
     * paper-sale agent. Otherwise nothing is emitted.
     */
    fun showRedirectToInviteIfNeeded() {
        if (preferencesManager.doNotShowInviteAfterTopUp.not() && sessionManager.userRole().isPaperSaleAgent().not()
        ) {
            _recommendationEvent.tryEmit(Recommendation.Show)
        }
    }

    /**
     * Resetting the event to consumed keeps the dialog from reappearing when the state is
     * collected again.
     */
    fun onAreYouSureDialogShowEventConsumed() {
        _viewState.update {
            it.copy(areYouSureDialog = consumed())
        }
    }

    /**
     * Like the dialog event, topUpRequested stays triggered until the UI reports that it has been
     * handled.
     */
    fun onTopUpRequestedConsumed() {
        _viewState.update {
            it.copy(topUpRequested = consumed())
        }
    }

    fun proceedToTopUp() {
        // This does nothing when no method is selected. The selection is cleared in the same
        // update that triggers the event, so a second call cannot request the top-up again.
        val selectedPaymentMethod = _viewState.value.selectedPaymentMethod ?: return
        _viewState.update {
            it.copy(
                selectedPaymentMethod = null,
                topUpRequested = triggered(selectedPaymentMethod)
            )
        }
    }

    /**
     * Clearing the selection makes a later proceedToTopUp do nothing until another method is
     * picked.
     */
    fun cancelTopUp() {
        _viewState.update {
            it.copy(selectedPaymentMethod = null, isLoading = true)
        }
    }

    /**
     * Only Show is emitted by this view model.
     */
    sealed class Recommendation {
        data object Show : Recommendation()
        data object DoNotShow : Recommendation()
    }
}
