/*
 * Builds the transaction history screen from three parts: a list of tab pairs with localized
 * labels, a selection state seeded from the type passed in, and a Scaffold. The Scaffold's top bar
 * and body come from separate composable objects. The tab list, the selection state and the three
 * State values given to this class all go to TransactionHistoryBody, together with the Scaffold's
 * content padding. The selection state is created here, so each component that receives it reads
 * and writes the same value.
 */
package com.belbetec.screen.transactions

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.screen.R

import kotlin.Pair
import kotlin.collections.listOf

/** Screen content of [TransactionHistoryActivity]: history tabs and the scaffold. */
internal class TransactionHistoryContent(
    private val activity: TransactionHistoryActivity,
    private val transactionHistoryType: TransactionHistoryType,
    private val viewState: State<TransactionHistoryViewModel.ViewState>,
    private val myId: State<Long>,
    private val currency: State<CurrencyViewCurrency>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Demo users have no cash tab.
        val tabs = run {
            // The labels are read from string resources on every recomposition, because the list
            // is built outside remember.
            val tabAll = Pair(
                TransactionHistoryType.ALL,
                activity.getString(R.string.tab_transactions_all),
            )
            val tabPoints = Pair(
                TransactionHistoryType.POINTS,
                activity.getString(R.string.tab_transactions_points),
            )
            // For a demo user the order is ALL, POINTS. Otherwise CASH sits between them, giving
            // three tabs in the order ALL, CASH, POINTS.
            if (activity.viewModel.appSettingsManager.isDemoUser) {
                listOf(tabAll, tabPoints)
            } else {
                listOf(
                    tabAll,
                    Pair(
                        TransactionHistoryType.CASH,
                        activity.getString(R.string.tab_transactions_cash),
                    ),
                    tabPoints,
                )
            }
        }
        // remember keeps the selection across recompositions. transactionHistoryType only seeds it
        // on first composition, so passing a different type later does not move the selected tab.
        val selectedHistoryType = remember {
            mutableStateOf(transactionHistoryType)
        }
        Column {
            Scaffold(
                topBar = { TopBarContent(activity).invoke() },
                content = { padding ->
                    TransactionHistoryBody(
                        activity,
                        tabs,
                        selectedHistoryType,
                        viewState,
                        myId,
                        currency,
                    ).invoke(padding)
                },
            )
        }
    }
}
