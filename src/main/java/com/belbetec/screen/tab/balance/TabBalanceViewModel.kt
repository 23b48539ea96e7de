/*
 * Turns the balance data source's state stream into screen state for the balance tab, adding the
 * session profile's role and whether the user is a demo user. Each emitted BalancesState goes
 * through viewState, and the result is held in a StateFlow seeded with the default ViewState.
 * refreshBalances asks for a reload, whose result arrives through the same stream.
 */
package com.belbetec.screen.tab.balance

import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.api.model.Role
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.user.UserManager

import kotlin.random.Random

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TabBalanceViewModel(
    private val sessionManager: SessionManager,
    private val userManager: UserManager,
    val balancesDataSource: BalancesDataSource,
    val appSettingsManager: AppSettingsManager,
) : BaseViewModel() {

    private val _viewState = balancesDataSource.balance
        .map(::viewState)

    /**
     * Eagerly starts collecting when the view model is created; until the first emission,
     * observers see the default with isLoading true.
     */
    val viewState: StateFlow<ViewState> = _viewState.stateIn(this, SharingStarted.Eagerly, ViewState())

    fun refreshBalances() {
        launch {
            balancesDataSource.reload()
        }
    }

    /**
     * Session role and demo status are read only when the balance stream emits, so changes to them
     * alone produce no new state.
     */
    fun viewState(balancesState: BalancesState): ViewState {
        return with(sessionManager.session) {
            val isDemo = userManager.isDemoUser()
            // Demo users get every action flag false; a non-demo paper sale agent gets top-up even
            // when the app setting is off. The random seed makes consecutive states unequal, so
            // the StateFlow, which skips equal values, still emits them.
            ViewState(
                balancesState.isLoading,
                userRole = profile?.role ?: Role.PLAYER,
                balance = balancesState.balance,
                balanceDetails = balancesState.balanceResponse,
                readyToWithdraw = !isDemo,
                readyToTransfer = !isDemo,
                isTransferAvailable = !isDemo,
                isTopUpAvailable = !isDemo && (appSettingsManager.isTopUpAvailable || profile?.role?.isPaperSaleAgent() == true),
                seed = Random.nextInt(),
                error = balancesState.error
            )
        }
    }

    data class ViewState(
        val isLoading: Boolean = true,
        val userRole: Role = Role.PLAYER,
        val balance: BalanceResponse? = null,
        val balanceDetails: BalanceDetailsResponse? = null,
        val readyToWithdraw: Boolean = false,
        val readyToTransfer: Boolean = false,
        val isTransferAvailable: Boolean = false,
        val isTopUpAvailable: Boolean = false,
        val seed: Int = 0,

        val error: Throwable? = null
    )
}
