/*
 * Keeps the player's balance as a state flow and derives from it the currency to display and that
 * currency's localized name. Whenever the private state is NotLoaded, `reload` runs, which sets
 * Loading and then the result of `updateBalance`. `updateBalance` fetches the payment account,
 * stores it in the session, refreshes app settings and builds a Loaded or Failed state. `currency`
 * combines the balance with the demo-user flag, and `currencyInfo` adds a name matched to the
 * device language. Every derived flow is shared eagerly in this object's own scope on the IO
 * dispatcher.
 */
package com.belbetec.playerapp.base.balance

import com.belbetec.auth.api.AuthApiRepository
import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.auth.api.model.currencyCode
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.ApiResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.flags.FlagsManager
import java.math.BigDecimal
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.random.Random
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class BalancesDataSource(
    private val api: AuthApiRepository,
    private val sessionManager: SessionManager,
    private val authApiRepository: AuthApiRepository,
    val appSettingsManager: AppSettingsManager,
    private val flagsManager: FlagsManager,
) : CoroutineScope {
    /**
     * Parent job for the eagerly started `stateIn` collectors below, which run as its children.
     */
    private val parentJob: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * Returns a real currency only when `flags` maps the code to a non-null flag; a null code, an
     * unknown code or a null flag gives Points. A hit means the code is a map key and so not null,
     * which makes `!!` hold.
     */
    fun makeCurrency(currencyStr: String?): CurrencyViewCurrency {
        return flags.value[currencyStr]?.let {
            CurrencyViewCurrency.Currency(currencyStr!!, it)
        } ?: CurrencyViewCurrency.Points
    }

    sealed class BalancesState {
        object NotLoaded : BalancesState()
        object Loading : BalancesState()

        data class Loaded(
            val balance: BalanceResponse,
            val balanceResponse: BalanceDetailsResponse,
            val currency: CurrencyViewCurrency,
            val seed: Int
        ) : BalancesState()

        data class Failed(var error: ApiError) : BalancesState()

        /**
         * For Loaded this is cash plus total points, for example 10 + 5 = 15; every other state
         * gives zero.
         */
        val availableToPlay: BigDecimal
            get() = when (this) {
                is Loaded -> balance.cash + balance.totalPoints
                else -> BigDecimal.ZERO
            }
    }

    /**
     * Starting at NotLoaded makes the eager collector below trigger the first load as soon as it
     * is created.
     */
    private val _balance = MutableStateFlow<BalancesState>(BalancesState.NotLoaded)

    // Loads the balance whenever the state is NotLoaded.
    val balance: StateFlow<BalancesState> = _balance.onEach { balance ->
        if (balance is BalancesState.NotLoaded) {
            reload()
        }
    }.stateIn(this, SharingStarted.Eagerly, BalancesState.NotLoaded)

    val currency: StateFlow<CurrencyViewCurrency> = balance.combine(
        appSettingsManager.isDemoUserFlow
    ) { b, isDemoUser ->
        when (b) {
            is BalancesState.Failed -> CurrencyViewCurrency.Points
            is BalancesState.Loaded -> if (isDemoUser) {
                // Demo users always see Points, even when the loaded account has a real currency
                // code.
                CurrencyViewCurrency.Points
            } else {
                b.currency
            }
            // States without loaded data also fall back to Points.
            BalancesState.Loading -> CurrencyViewCurrency.Points
            BalancesState.NotLoaded -> CurrencyViewCurrency.Points
        }
    }.stateIn(this, SharingStarted.Eagerly, CurrencyViewCurrency.Points)

    val currencyInfo: StateFlow<CurrencyInfo> = currency.combine(
        appSettingsManager.currencyNames,
    ) { currency, currencyNames ->
        val name = (currency as? CurrencyViewCurrency.Currency)?.let { currency ->
            currencyNames.find {
                it.currency == currency.currency
            }?.names?.find {
                // Language codes are compared case-insensitively, so "EN" matches a device
                // language of "en". Points, or no matching name, gives a null name.
                it.language.lowercase() == Locale.getDefault().language.lowercase()
            }?.name
        }
        CurrencyInfo(currency, name)
    }.stateIn(this, SharingStarted.Eagerly, CurrencyInfo(CurrencyViewCurrency.Points, null))

    val flags: StateFlow<Map<String, String?>> = flagsManager.currencyToFlag

    suspend fun updateBalance(): BalancesState {
        return when (val result = api.getPaymentAccount()) {
            // Complete carries no data, so it is reported as a failure with code -1.
            ApiResult.Complete -> BalancesState.Failed(
                ApiError(-1, "impossible", null, null)
            )
            is ApiResult.Error -> BalancesState.Failed(
                result.error
            )
            is ApiResult.Success -> {
                // The session is updated before the settings refresh, and failures of that refresh
                // are ignored. The demo check below runs after the refresh.
                sessionManager.updatePaymentAccount(result.data)
                authApiRepository.getAppSettings().parseResultSuspended(
                    {
                        appSettingsManager.updateAppSettings(it)
                    },
                    {

                    },
                    {

                    },
                )
                BalancesState.Loaded(
                    result.data.balance,
                    result.data.balanceDetails,
                    if (appSettingsManager.isDemoUser) {
                        CurrencyViewCurrency.Points
                    } else {
                        val currencyCode = result.data.balance.currencyCode
                        // Unlike `makeCurrency`, this keeps the currency even when no flag is
                        // known; the flag is then null.
                        CurrencyViewCurrency.Currency(
                            currencyCode,
                            flagsManager.currencyToFlag.value[currencyCode],
                        )
                    },
                    Random.nextInt()
                )
            }
        }
    }

    suspend fun reload() {
        // Loading is set first so collectors can show progress while the request runs.
        _balance.tryEmit(BalancesState.Loading)
        _balance.tryEmit(updateBalance())
    }

    fun clear() {
        // Sets Loading, not NotLoaded, so the `onEach` collector does not start a reload; the
        // state stays Loading until `reload` is called.
        _balance.tryEmit(BalancesState.Loading)
    }
}
