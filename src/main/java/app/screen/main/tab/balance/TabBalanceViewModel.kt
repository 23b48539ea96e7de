/*
 * Builds the balance tab's screen state from the current session whenever the shared balance
 * source emits. While viewState is observed, each emitted value is discarded and viewState() reads
 * the session instead. refreshBalances starts a coroutine that asks the source to reload.
 */
package app.screen.main.tab.balance

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.common.api.model.Role
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.SessionManager
import kotlinx.coroutines.launch

class TabBalanceViewModel(
    private val sessionManager: SessionManager,
    private val api: ApiRepository,
    private val balancesDataSource: BalancesDataSource,
) : BaseViewModel() {

    /**
     * The emitted balance is ignored, so Loaded depends only on what the session already holds.
     */
    private val _viewState = balancesDataSource.balance.map { viewState() }
    val viewState: LiveData<TabBalanceViewModel.ViewState> = _viewState

    fun refreshBalances() {
        launch {
            balancesDataSource.reload()
        }
    }

    sealed class ViewState {

        object Loading : TabBalanceViewModel.ViewState()

        data class Failed(
            val error: Throwable,
            var executed: Boolean = false
        ) : TabBalanceViewModel.ViewState()

        data class Loaded(
            val userRole: Role,
            val balance: BalanceResponse?,
            val balanceDetails: BalanceDetailsResponse?,
        ) : TabBalanceViewModel.ViewState()
    }

    fun viewState(): ViewState {
        val session = sessionManager.getSession()
        // Both fields must be present: a session with a balance but no details still yields
        // Failed.
        return if (session.balance != null && session.balanceDetails != null) {
            // A missing profile, or a profile with no role, falls back to the PLAYER role.
            ViewState.Loaded(
                userRole = session.profile?.role ?: Role.PLAYER,
                balance = session.balance,
                balanceDetails = session.balanceDetails
            )
        } else {
            ViewState.Failed(error = RuntimeException("Balances aren't available."))
        }
    }
}
