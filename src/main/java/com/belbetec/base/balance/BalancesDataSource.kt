/*
 * Fetches the payment account, exposes it as LiveData of BalancesState and pushes the fetched
 * account into SessionManager. getBalance starts the first load lazily and reload fetches again.
 * All network work runs on the IO dispatcher under one parent job.
 */
package com.belbetec.base.balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.base.api.ApiRepository
import com.belbetec.base.api.ApiResult
import com.belbetec.base.api.model.ApiError
import com.belbetec.base.api.model.BalanceDetailsResponse
import com.belbetec.base.api.model.BalanceResponse
import com.belbetec.base.session.SessionManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BalancesDataSource(
    private val api: ApiRepository,
    private val sessionManager: SessionManager,
) : CoroutineScope {

    private val parentJob = Job()
    override val coroutineContext: CoroutineContext
            get() = parentJob + Dispatchers.IO

    private val _balance = MutableLiveData<BalancesState>(null)

    fun getBalance(): LiveData<BalancesState> {
        // Null means nothing has been loaded yet. Setting Loading here uses setValue, so this must
        // be called on the main thread; repeat calls return the same LiveData without fetching
        // again.
        if (_balance.value == null) {
            _balance.value = BalancesState.Loading
            launch {
                reload()
            }
        }
        return _balance
    }

    suspend fun updateBalance(): BalancesState {
        return when (val result = api.getPaymentAccount()) {
            is ApiResult.Success -> {
                sessionManager.updatePaymentAccount(result.data)
                BalancesState.Loaded(
                    balance = result.data.balance,
                    balanceResponse = result.data.balanceDetails,
                )
            }
            // Complete carries no data, so it is mapped to a Failed state with code -1.
            ApiResult.Complete -> BalancesState.Failed(ApiError(-1, "impossible", null, null))
            is ApiResult.Error -> BalancesState.Failed(result.error)
        }
    }

    suspend fun reload() {
        // Uses postValue because this runs on the IO dispatcher; Loading is posted before the
        // fetch so observers can show progress.
        _balance.postValue(BalancesState.Loading)
        _balance.postValue(updateBalance())
    }

    fun clear() {
        // Leaves the value non-null, so a later getBalance will not start a load on its own;
        // reload must be called.
        _balance.postValue(BalancesState.Loading)
    }

    sealed class BalancesState {
        object Loading : BalancesState()
        data class Loaded(
            val balance: BalanceResponse,
            val balanceResponse: BalanceDetailsResponse,
        ) : BalancesState()

        data class Failed(var error: ApiError) : BalancesState()
    }
}
