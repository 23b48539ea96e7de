/*
 * Keeps the user's balance in a StateFlow and refreshes it from the payment account and app
 * settings calls. updateBalance fetches the payment account and, on success, also fetches app
 * settings and resolves the currency and its localized name, then writes one merged state. A
 * collector started at construction calls reload whenever the state's seed is 0, so clear() leads
 * to a fresh load. Each success or error sets a new random seed. Coroutines run on Dispatchers.IO
 * under a Job owned by the instance.
 */
package com.belbetec.auth.balance

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.PaymentMethodResponse
import com.belbetec.auth.api.model.currencyCode
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.ApiResult
import com.belbetec.common.flags.FlagsManager
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

class BalancesDataSource(
    private val api: AuthApiRepository,
    private val sessionManager: SessionManager,
    private val authApiRepository: AuthApiRepository,
    val appSettingsManager: AppSettingsManager,
    private val flagsManager: FlagsManager
) : CoroutineScope {
    /**
     * This is the parent of the coroutines launched from this scope, such as the seed collector.
     */
    private val parentJob = Job()
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    private val _balance = MutableStateFlow(BalancesState())

    // The state as stored, so that a read right after updateBalance() sees that update.
    val balance: StateFlow<BalancesState> = _balance

    // A zero seed means the state is stale and has to be reloaded
    init {
        // Collecting a StateFlow never returns, so this coroutine lives as long as parentJob.
        // Because reload runs inside the collector, states emitted meanwhile are conflated, and
        // only the latest is checked afterwards.
        launch { _balance.collect { if (it.seed == 0) reload() } }
    }

    /**
     * Holds Points until the first mapped value arrives. Eagerly keeps it current even with no
     * subscribers.
     */
    val currency: StateFlow<CurrencyViewCurrency> = balance
        .map { it.currencyInfo.currency }
        .stateIn(this, SharingStarted.Eagerly, CurrencyViewCurrency.Points)

    /**
     * Demo users always get Points. Otherwise a code is treated as a currency only if the flag map
     * has an entry for it. For example, "EUR" with a flag gives Currency("EUR", flag), while an
     * unknown code or null gives Points.
     */
    fun makeCurrency(currencyStr: String?): CurrencyViewCurrency {
        if (appSettingsManager.isDemoUserFlow.value) {
            return CurrencyViewCurrency.Points
        }
        return if (currencyStr == null) {
            CurrencyViewCurrency.Points
        } else {
            (flagsManager.currencyToFlag.value[currencyStr])
                ?.let { CurrencyViewCurrency.Currency(currencyStr, it) }
                ?: CurrencyViewCurrency.Points
        }
    }

    /**
     * Returns the state after writing it, so the caller and collectors see the same value.
     */
    suspend fun updateBalance(): BalancesState {
        val paymentAccount = api.getPaymentAccount()

        return when (paymentAccount) {
            is ApiResult.Complete -> {
                // A Complete result carries no data here. It is recorded as an error with code -1,
                // and loading stops.
                _balance.update {
                    it.copy(
                        isLoading = false,
                        error = ApiError(-1, "impossible", null, null)
                    )
                }
                _balance.value
            }
            is ApiResult.Error -> {
                // The new seed makes the state non-stale, so the collector does not retry the
                // load. The error stays on the state.
                _balance.update {
                    it.copy(
                        isLoading = false,
                        seed = Random.nextInt(),
                        error = paymentAccount.error
                    )
                }
                _balance.value
            }
            is ApiResult.Success -> {
                sessionManager.updatePaymentAccount(paymentAccount.data)
                val paymentMethods = mutableListOf<AppSettingsResponse.PaymentMethod>()

                // A settings failure does not stop the update. The method list just stays empty,
                // and appSettingsManager is not updated.
                when (val appSettings = authApiRepository.getAppSettings()) {
                    is ApiResult.Success -> {
                        appSettingsManager.updateAppSettings(appSettings.data)
                        paymentMethods.addAll(appSettings.data.payment.paymentMethods)
                    }
                    is ApiResult.Error, ApiResult.Complete -> Unit
                }

                // A missing userDetails or missing method list becomes an empty list.
                val userPaymentAccounts = paymentAccount.data
                    .userDetails
                    ?.paymentMethods ?: listOf()

                val currencyCode = paymentAccount.data.balance.currencyCode
                val currency = makeCurrency(currencyCode)

                // The name is found by currency, then by the language that matches the device
                // language ignoring case. For example, EUR with "fr" and "en" names on an English
                // device picks "en". Any missing step gives null.
                val currencyName = when (currency) {
                    is CurrencyViewCurrency.Currency -> appSettingsManager
                        .currencyNames
                        .value
                        .firstOrNull { it.currency == currency.currency }
                        ?.names
                        ?.firstOrNull {
                            it.language.lowercase(Locale.ROOT) ==
                                Locale.getDefault().language.lowercase(Locale.ROOT)
                        }
                        ?.name
                    CurrencyViewCurrency.Points -> null
                }

                // A single update writes every field, so collectors never see a new balance with
                // an old currency.
                _balance.update {
                    it.copy(
                        seed = Random.nextInt(),
                        error = null,
                        isLoading = false,
                        balance = paymentAccount.data.balance,
                        balanceResponse = paymentAccount.data.balanceDetails,
                        accountNumbers = userPaymentAccounts,
                        availablePaymentMethods = paymentMethods,
                        currencyInfo = CurrencyInfo(
                            currency = currency,
                            currencyName = currencyName
                        )
                    )
                }
                _balance.value
            }
        }
    }

    suspend fun reload() {
        // Setting this first lets observers see loading while the network calls run.
        _balance.update { it.copy(isLoading = true) }
        // updateBalance already stored this value, and a MutableStateFlow ignores an equal value,
        // so this emit changes nothing visible.
        _balance.tryEmit(updateBalance())
    }

    /**
     * Only loading and the seed change, so the old balance stays until the collector sees seed 0
     * and reloads.
     */
    fun clear() {
        _balance.update { it.copy(isLoading = true, seed = 0) }
    }
}
