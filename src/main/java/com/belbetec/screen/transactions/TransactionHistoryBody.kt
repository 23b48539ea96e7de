/*
 * Lays out the transaction history body under the scaffold padding: the tab segment row, an
 * empty-list message, and a lazy list. The list holds date headers, transaction rows, a loading
 * spinner and an error row with retry. A derived atEnd flag and a LaunchedEffect ask the view
 * model for the next page once the last row is visible. Commands from the view state, of which
 * only the date-picker request is handled, run through EventEffect. Tapping a transaction launches
 * the details screen through the activity.
 */
package com.belbetec.screen.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.DATE_SIMILAR_TRANSACTIONS_FORMATTER
import com.belbetec.common.api.errorMessage
import com.belbetec.common.util.DatePicker
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.screen.R
import com.belbetec.screen.transactions.details.TransactionDetailsActivityContract

/**
 * Body of [TransactionHistoryActivity]: the tab segments and the list, which asks for the next page
 * when its last row shows.
 */
internal class TransactionHistoryBody(
    private val activity: TransactionHistoryActivity,
    private val tabs: List<Pair<TransactionHistoryType, String>>,
    private val selectedHistoryType: MutableState<TransactionHistoryType>,
    private val viewState: State<TransactionHistoryViewModel.ViewState>,
    private val myId: State<Long>,
    private val currency: State<CurrencyViewCurrency>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        val state = viewState.value
        // The picker opens on the command's current range and the chosen pair goes back to
        // setCustomDateRange. The view model's onCommandConsumed is passed along with the event.
        EventEffect(event = state.command, activity.viewModel::onCommandConsumed) { command ->
            when (command) {
                is TransactionHistoryViewModel.Command.OpenDatePicker -> with(DatePicker) {
                    activity.supportFragmentManager.showDateRangePicker(command.dateFrom, command.dateTo) { dateFrom, dateTo ->
                        activity.viewModel.setCustomDateRange(dateFrom, dateTo)
                    }
                }
            }
        }
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            SingleChoiceSegmentedButtonRow(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
            ) {
                TabSegmentsContent(tabs, activity, selectedHistoryType).invoke(this)
            }
            val listState = rememberLazyListState()
            // derivedStateOf turns scroll layout changes into one boolean, so readers recompose
            // only when it flips. With 20 rows and row 19 visible it is true; with no rows
            // lastOrNull gives -1 and it is false.
            val atEnd = remember {
                derivedStateOf {
                    val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                    last >= 0 && last >= listState.layoutInfo.totalItemsCount - 1
                }
            }
            // Keyed on both values, so the check also reruns when a page arrives while the list is
            // still at its end. No request is made while a Loading or Error row is present, or
            // while the list has fewer rows than PAGE_SIZE. That row count includes date headers.
            LaunchedEffect(atEnd.value, state.transactions.size) {
                val loading = state.transactions.any { it is TransactionItem.Loading || it is TransactionItem.Error }
                if (atEnd.value && !loading && state.transactions.size >= TransactionHistoryViewModel.PAGE_SIZE) {
                    activity.viewModel.loadNextPage()
                }
            }
            // Shown above the list rather than instead of it; the LazyColumn is still composed
            // with no rows.
            if (state.transactions.isEmpty()) {
                Text(
                    text = stringResource(R.string.no_transactions_yet),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
            LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Rows have no keys, so they are tracked by position.
                items(state.transactions) { item ->
                    when (item) {
                        is TransactionItem.Date -> Text(
                            text = DATE_SIMILAR_TRANSACTIONS_FORMATTER.format(item.date),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        is TransactionItem.Transaction -> TransactionItemComposable(
                            userId = myId.value,
                            transaction = item.transaction,
                            userCurrency = currency.value,
                            onClick = { activity.launchDetails.launch(TransactionDetailsActivityContract.Request(it)) },
                        )
                        is TransactionItem.Loading -> Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator()
                        }
                        is TransactionItem.Error -> Column(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // errorMessage may give null, which is shown as empty text.
                            Text(text = item.error.errorMessage().orEmpty(), color = MaterialTheme.colorScheme.error)
                            // Retry goes through reloadTransactions, the same call the activity
                            // makes when details return Ok.
                            TextButton(onClick = { activity.viewModel.reloadTransactions() }) {
                                Text(text = stringResource(com.belbetec.common.R.string.try_again))
                            }
                        }
                    }
                }
            }
        }
    }
}
