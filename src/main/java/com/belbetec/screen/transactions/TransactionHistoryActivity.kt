/*
 * Hosts the transaction history screen in Compose. onCreate reads the requested
 * TransactionHistoryType from the intent and passes it to the view model. It then collects the
 * theme, view state, user id and currency flows as Compose state and hands them to
 * TransactionHistoryContent. The period filter is exposed through selectedFilter for the top bar,
 * and details opened from the list report back through launchDetails.
 */
package com.belbetec.screen.transactions

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.arch.UIThemePreferencesStorage
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.playerapp.base.api.TransactionsFilter
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodFilterSupporter
import com.belbetec.screen.transactions.details.TransactionDetailsActivityContract
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.inject

/**
 * The transaction history: all, cash (not for demo users) or points, for a period; a row opens the
 * transaction's details.
 */
class TransactionHistoryActivity : BaseActivity(), PeriodFilterSupporter {

    companion object {
        private const val ARG_TRANSACTION_HISTORY_TYPE = "arg_transaction_history_type"

        /**
         * Puts the type as a Serializable extra under the key onCreate reads.
         */
        fun newIntent(
            context: Context,
            type: TransactionHistoryType
        ): Intent {
            return Intent(context, TransactionHistoryActivity::class.java).apply {
                putExtra(ARG_TRANSACTION_HISTORY_TYPE, type)
            }
        }
    }

    /**
     * Built on first access without locking, which holds as long as it is only touched from the
     * main thread.
     */
    internal val viewModel: TransactionHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        TransactionHistoryViewModelFactory(this, null, null, null).invoke() as TransactionHistoryViewModel
    }

    private val themePreferenceStorage: UIThemePreferencesStorage by inject()

    /**
     * Details reporting Ok means the list may have changed.
     */
    internal val launchDetails = registerForActivityResult(TransactionDetailsActivityContract()) { result ->
        if (result == TransactionDetailsActivityContract.Result.Ok) viewModel.reloadTransactions()
    }

    /**
     * Starts at LAST_7_DAYS; reads and writes go through TransactionHistoryPeriodObserver, which
     * is given this activity.
     */
    override var selectedFilter: PeriodFilter by TransactionHistoryPeriodObserver(PeriodFilter.LAST_7_DAYS, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each new instance starts on the tab another screen asked for.
        val type = (if (Build.VERSION.SDK_INT >= 33) {
            // API 33 and up use the typed getter; older versions cast instead. In either case a
            // missing or mistyped extra falls back to ALL.
            intent?.getSerializableExtra(ARG_TRANSACTION_HISTORY_TYPE, TransactionHistoryType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(ARG_TRANSACTION_HISTORY_TYPE) as? TransactionHistoryType
        }) ?: TransactionHistoryType.ALL
        viewModel.setTransactionHistoryType(type)

        setContent {
            val darkTheme by themePreferenceStorage.darkTheme().collectAsState(initial = true)
            // Placeholder state, an empty first page under the default filter, shown until the
            // view model emits.
            val viewState = viewModel.viewState.collectAsState(
                TransactionHistoryViewModel.ViewState(
                    filter = TransactionsFilter.DEFAULT,
                    transactions = emptyList(),
                    currentPage = 0,
                    pageTotal = 0,
                )
            )
            // remember keeps one mapped flow, so recompositions don't restart its collection; a
            // null id becomes 0.
            val myIdFlow = remember { viewModel.myId.map { it ?: 0L } }
            val myId = myIdFlow.collectAsState(0L)
            val currency = viewModel.balancesDataSource.currency.collectAsState()
            MBAppTheme(darkTheme) {
                TransactionHistoryContent(this, type, viewState, myId, currency).invoke()
            }
        }
    }
}
