/*
 * Loads the payment-method configuration once, on creation, and exposes it as view state alongside
 * the provider the user has picked. The init block calls loadPaymentMethods, which posts Loading
 * and then starts a coroutine that asks the API for the configuration. Success and error both end
 * in Loaded, built by generatePaymentMethods; the error path uses allEnabledConfig instead of the
 * server's answer. The selected provider is kept apart from the list and is never checked against
 * it.
 */
package app.screen.main.tab.topup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.base.api.model.PaymentMethodsConfiguration
import com.belbetec.common.arch.BaseViewModel
import kotlinx.coroutines.launch

class TabTopUpViewModel(private val api: ApiRepository) : BaseViewModel() {

    /**
     * Starts as Loading; Loaded can hold an empty list when no provider is enabled.
     */
    sealed class PaymentMethodsViewState {
        object Loading : PaymentMethodsViewState()
        data class Loaded(val methods: List<TopUpPaymentType>) : PaymentMethodsViewState()
    }

    private val _paymentMethods = MutableLiveData<PaymentMethodsViewState>(
        PaymentMethodsViewState.Loading)
    val paymentMethods: LiveData<PaymentMethodsViewState> = _paymentMethods

    private val _paymentProvider = MutableLiveData<TopUpPaymentType?>(null)
    val paymentProvider: LiveData<TopUpPaymentType?> = _paymentProvider

    /**
     * Uses setValue rather than postValue, so this must be called on the main thread.
     */
    fun setSelectedPaymentProvider(paymentProvider: TopUpPaymentType?) {
        _paymentProvider.value = paymentProvider
    }

    /**
     * Properties initialise in declaration order, so this block must stay below _paymentMethods,
     * or loadPaymentMethods would post to an uninitialised field.
     */
    init {
        loadPaymentMethods()
    }

    private fun loadPaymentMethods() {
        _paymentMethods.postValue(PaymentMethodsViewState.Loading)
        launch {
            val result = api.getPaymentMethodsConfiguration()
            result.parseResultSuspended (
                loading = { },
                success = {
                    _paymentMethods.postValue(
                        PaymentMethodsViewState.Loaded(generatePaymentMethods(it)))
                },
                // On error, fall back to offering every payment method
                error = { _ ->
                    _paymentMethods.postValue(
                        PaymentMethodsViewState.Loaded(generatePaymentMethods(
                            PaymentMethodsConfiguration.allEnabledConfig)))
                })
        }
    }

    /**
     * Adds a provider only when its entry is non-null and enabled is exactly true. For example,
     * hpay enabled and moncash null gives [HPay]; the result is always ordered HPay, then MonCash.
     */
    private fun generatePaymentMethods(config: PaymentMethodsConfiguration): List<TopUpPaymentType> {
        val list = mutableListOf<TopUpPaymentType>()
        config.hpay?.let { if (it.enabled == true) list.add(TopUpPaymentType.HPay) }
        config.moncash?.let { if (it.enabled == true) list.add(TopUpPaymentType.MonCash) }
        return list
    }

}
