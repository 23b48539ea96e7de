/*
 * Shows the balance tab as a Compose screen inside a fragment and turns its button presses into
 * navigation. Currency, balance and view state come from the view model as observed state and are
 * passed to TabBalanceComposeView, whose actions come back through one callback. Withdraw and
 * transfer go through result launchers registered while the fragment is built, and either result
 * can switch the host activity to the invites tab. Top-up and the three history kinds are opened
 * directly, and refresh goes back to the view model.
 */
package com.belbetec.screen.tab.balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.screen.tab.balance.compose.TabBalanceAction
import com.belbetec.screen.tab.balance.compose.TabBalanceComposeView
import com.belbetec.screen.transactions.TransactionHistoryActivity
import com.belbetec.common.arch.BaseFragment
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.contentView
import com.belbetec.screen.MainActivityNavigator
import com.belbetec.screen.transfers.TransferActivityResultContract
import com.belbetec.screen.withdrawal.screen.RemittanceActivityContract
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabBalanceFragment : BaseFragment() {

    /**
     * Resolved by Koin on first access and scoped to this fragment.
     */
    private val viewModel by viewModel<TabBalanceViewModel>()

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. Only a Success response leads anywhere; any other
     * response is ignored.
     */
    internal val launchRemittanceActivity = registerForActivityResult(RemittanceActivityContract()) { response ->
        if (response == RemittanceActivityContract.Response.Success) {
            (activity as? MainActivityNavigator)?.openInvitesTab()
        }
    }

    /**
     * Only NavigateToInvite moves to the invites tab. In both callbacks the safe cast means
     * nothing happens if the host activity is not a MainActivityNavigator.
     */
    internal val launchTransferActivity = registerForActivityResult(TransferActivityResultContract()) { result ->
        when (result) {
            TransferActivityResultContract.Result.Nothing -> Unit
            TransferActivityResultContract.Result.NavigateToInvite -> (activity as? MainActivityNavigator)?.openInvitesTab()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        contentView {
            // Each value is collected as Compose state, so a new emission recomposes the content
            // below.
            val currency = viewModel.balancesDataSource.currency.collectAsState()
            val balance = viewModel.balancesDataSource.balance.collectAsState()
            val viewState = viewModel.viewState.collectAsState()
            // The initial value of true keeps the screen dark until the stored preference emits
            // its first value.
            val isDark = viewModel.themePreferenceStorage.darkTheme().collectAsState(initial = true)

            MBAppTheme(dark = isDark.value) {
                TabBalanceContent(
                    launchRemittanceActivity = launchRemittanceActivity,
                    launchTransferActivity = launchTransferActivity,
                    currency = currency,
                    balance = balance,
                    viewState = viewState
                )
            }
        }

    /**
     * The balance cards; their buttons open top-up (tab), withdraw, transfer and the transaction
     * history of the chosen kind.
     */
    @Composable
    private fun TabBalanceContent(
        launchRemittanceActivity: ActivityResultLauncher<RemittanceActivityContract.Request>,
        launchTransferActivity: ActivityResultLauncher<TransferActivityResultContract.ScreenIntent>,
        currency: State<CurrencyViewCurrency>,
        balance: State<BalancesState>,
        viewState: State<TabBalanceViewModel.ViewState>,
    ) {
        // Every action from the composable is handled in this one when.
        TabBalanceComposeView(currency.value, balance.value, viewState.value) { action ->
            when (action) {
                TabBalanceAction.OnRefresh -> viewModel.refreshBalances()
                // Top-up opens as a tab in the host activity rather than as a new activity, and
                // passes null.
                TabBalanceAction.OnTopUpButtonPressed -> (activity as? MainActivityNavigator)?.openTopUpTab(null)
                TabBalanceAction.OnWithdrawButtonPressed -> launchRemittanceActivity.launch(RemittanceActivityContract.Request)
                TabBalanceAction.OnTransferButtonPressed -> launchTransferActivity.launch(TransferActivityResultContract.ScreenIntent)
                // All three history buttons open the same activity and differ only in the
                // TransactionHistoryType they pass.
                TabBalanceAction.OnPointTransactionsButtonPressed ->
                    startActivity(TransactionHistoryActivity.newIntent(requireContext(), TransactionHistoryType.POINTS))
                TabBalanceAction.OnCashTransactionsButtonPressed ->
                    startActivity(TransactionHistoryActivity.newIntent(requireContext(), TransactionHistoryType.CASH))
                TabBalanceAction.OnAllTransactionButtonPressed ->
                    startActivity(TransactionHistoryActivity.newIntent(requireContext(), TransactionHistoryType.ALL))
            }
        }
    }

    companion object {
        /**
         * Returned as BaseFragment, so callers only see the base type.
         */
        fun newInstance(): BaseFragment = TabBalanceFragment()
    }
}
