/*
 * Drives a transaction history screen that pages through a player's transactions by filter and
 * shows them under date headers. The state lives in one MutableStateFlow whose filter, list, page
 * counters and one-shot command are changed only through copy-and-update. Filter setters first
 * write the new filter, then force a reload. loadTransactions reads that filter, shows a Loading
 * row, fetches the next page and merges it. On failure it shows matching cached rows from the
 * database and an Error row. The date-range command stays in the state until the UI calls
 * onCommandConsumed.
 */
package com.belbetec.screen.transactions

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.toTransactionItem
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.mvibase.StateEventWithContent
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.playerapp.base.api.TransactionsFilter
import com.belbetec.playerapp.base.api.model.TransactionsResponse
import com.belbetec.playerapp.base.api.model.app.toEntity
import com.belbetec.playerapp.base.api.model.app.toResponse
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.api.period.toDayEnd
import com.belbetec.playerapp.base.api.period.toDayStart
import com.belbetec.playerapp.base.db.PlayerDataBase

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TransactionHistoryViewModel(
    private val api: ApiRepository,
    private val session: Session,
    private val database: PlayerDataBase,
    val appSettingsManager: AppSettingsManager,
    val balancesDataSource: BalancesDataSource,
) : BaseViewModel() {

    /**
     * One-shot requests to the UI, delivered through ViewState.command rather than a separate
     * channel.
     */
    sealed class Command(var executed: Boolean = false) {
        class OpenDatePicker(
            val dateFrom: Date,
            val dateTo: Date
        ) : Command()
    }

    /**
     * currentPage is the last page loaded, starting at 0, and pageTotal is the server's page
     * count, where 0 means not yet known.
     */
    @Immutable
    @Stable
    data class ViewState(
        val filter: TransactionsFilter,
        val transactions: List<TransactionItem>,
        val currentPage: Int,
        val pageTotal: Int,
        val command: StateEventWithContent<Command> = consumed(),
    )

    private val _viewState = MutableStateFlow(
        ViewState(
            filter = TransactionsFilter.DEFAULT,
            transactions = emptyList(),
            currentPage = 0,
            pageTotal = 0,
        )
    )

    val viewState: Flow<ViewState> = _viewState

    /**
     * Holds the user id read once at construction; nothing in this class updates it later.
     */
    val myId: Flow<Long?> = MutableStateFlow(session.profile?.userId)

    /**
     * The single load in flight, used both to cancel it on reload and to drop next-page requests
     * while it runs.
     */
    private var loadJob: Job? = null

    private fun loadTransactions(forceReload: Boolean) {
        // A reload replaces a running load, so an older filter's response cannot land after it;
        // a next page waits for the running load.
        if (!forceReload && loadJob?.isActive == true) return
        loadJob?.cancel()
        loadJob = launch {
            // The state is read once here, so the request and every later write use the filter
            // that was current when this job began.
            val state = _viewState.value
            val filter = state.filter
            var pageTotal = state.pageTotal
            var currentPage = state.currentPage

            if (forceReload) {
                currentPage = 0
                pageTotal = 0
            }

            val currentList = state.transactions.toMutableList()
            if (forceReload) {
                currentList.clear()
            } else {
                // A previous attempt may have left a trailing Error or Loading row; it is removed
                // before one new Loading row is added.
                currentList.removeAll {
                    it is TransactionItem.Error || it is TransactionItem.Loading
                }
            }

            // Counted before Loading is appended, so 0 means nothing is shown and the first page
            // must be requested.
            val currentItemsCount = currentList.size
            currentList.add(TransactionItem.Loading)
            _viewState.update {
                it.copy(transactions = currentList, filter = filter)
            }

            // Stops at the last page, e.g. pageTotal 3 and currentPage 2. A reload reset pageTotal
            // to 0, so it never stops here.
            if (
                pageTotal > 0
                && pageTotal - 1 == currentPage
            ) {
                // Everything's loaded, no need to load more
                _viewState.update {
                    it.copy(
                        transactions = currentList.filterNot { item -> item is TransactionItem.Loading },
                        filter = filter,
                    )
                }
                return@launch
            }

            // With no profile the request is made for player id 0.
            val userId = session.profile?.userId ?: 0L
            // Example: two pages shown (currentPage 1) gives nextPage 2. After an error set
            // currentPage to nextPage - 1, this asks again for the same page.
            val nextPage = when {
                currentItemsCount == 0 -> 0
                forceReload -> 0
                else -> currentPage + 1
            }

            val response = api.getPlayerAllTransactions(
                filter,
                playerId = userId,
                page = nextPage,
                pageSize = PAGE_SIZE,
            )
            // Drops the result if the job was cancelled while the request ran, so a superseded
            // filter cannot overwrite newer state.
            if (!isActive) return@launch
            response.parseResultSuspended(
                onSuccess = { response ->
                    database.transactionsDAO().saveTransactions(
                        *response.data.map { it.toEntity() }.toTypedArray()
                    )
                    val transactions = mutableListOf<TransactionItem>()
                    response.processResults().groupBy { it.onlyDate }.forEach { (date, dateItems) ->
                        transactions.add(TransactionItem.Date(date))
                        // groupBy keeps the order in which each onlyDate first appears, putting
                        // one Date header before that day's rows.
                        transactions.addAll(dateItems.map { TransactionItem.Transaction(it) })
                    }

                    val merged = currentList.toMutableList().apply {
                        this.addAll(transactions)
                        // currentList still holds the Loading row added above, so it is removed
                        // after the new rows are appended.
                        this.removeAll { it is TransactionItem.Error || it is TransactionItem.Loading }
                    }

                    _viewState.update {
                        // distinct drops items equal to ones already listed. The page counters
                        // come from the response, not from nextPage.
                        it.copy(
                            transactions = merged.distinct(),
                            filter = filter,
                            currentPage = response.pageNumber,
                            pageTotal = response.totalPages,
                        )
                    }
                },
                onComplete = {},
                onError = {
                    // Offline fallback: show cached transactions matching the current filter
                    val transactions = database.transactionsDAO()
                        .getAllTransactions()
                        .map { it.toResponse().toTransactionItem() }
                        .filter {
                            // Applies the same type filter to the cache as the server request
                            // would.
                            when (filter.type) {
                                TransactionHistoryType.ALL -> true
                                TransactionHistoryType.CASH -> it.currency == Transaction.Currency.CASH
                                TransactionHistoryType.POINTS -> it.currency == Transaction.Currency.POINTS
                            }
                        }
                        .filter {
                            val timeFrom = filter.periodHolder.dateFrom.time
                            val timeTo = filter.periodHolder.dateTo.time
                            val transactionDate = it.date.time
                            // Both bounds are inclusive. setCustomDateRange puts them at the start
                            // and end of a day, so both end days are kept.
                            timeFrom <= transactionDate && transactionDate <= timeTo
                        }
                    val list = mutableListOf<TransactionItem>()
                    transactions.groupBy { it.onlyDate }.forEach { (date, dateItems) ->
                        list.add(TransactionItem.Date(date))
                        // This list replaces the whole shown list rather than merging with it, and
                        // the Error row always goes last.
                        list.addAll(dateItems.map { TransactionItem.Transaction(it) })
                    }
                    list.add(TransactionItem.Error(it))

                    _viewState.update { state ->
                        state.copy(
                            transactions = list.distinct(),
                            filter = filter,
                            currentPage = nextPage - 1,
                            pageTotal = pageTotal,
                        )
                    }
                })
        }
    }

    /**
     * Starts again from page 0 with an empty list, cancelling any running load.
     */
    fun reloadTransactions() = loadTransactions(forceReload = true)

    /**
     * Does nothing while a load is running.
     */
    fun loadNextPage() = loadTransactions(forceReload = false)

    private fun TransactionsResponse.processResults(): List<Transaction> {
        return this.data.map { it.toTransactionItem() }
    }

    /**
     * The filter must be written before loading, because the load reads its filter from the state.
     */
    fun setTransactionHistoryType(type: TransactionHistoryType) {
        _viewState.update {
            it.copy(filter = it.filter.copy(type = type))
        }
        loadTransactions(true)
    }

    fun setTransactionsPeriod(period: PeriodHolder) {
        _viewState.update {
            it.copy(filter = it.filter.copy(periodHolder = period))
        }
        loadTransactions(true)
    }

    /**
     * Passes the current range so the picker opens on it. The UI must then call onCommandConsumed.
     */
    fun showRangePicker() {
        val dateFrom = _viewState.value.filter.periodHolder.dateFrom
        val dateTo = _viewState.value.filter.periodHolder.dateTo
        _viewState.update {
            it.copy(
                command = triggered(
                    Command.OpenDatePicker(dateFrom, dateTo)
                )
            )
        }
    }

    /**
     * Each bound goes through a Calendar adjusted by toDayStart or toDayEnd before its time is
     * taken.
     */
    fun setCustomDateRange(dateFrom: Date, dateTo: Date) {
        _viewState.update {
            val filter = it.filter
            it.copy(
                filter = filter.copy(
                    periodHolder = PeriodHolder(
                        dateFrom = Calendar.getInstance().apply {
                            time = dateFrom
                            toDayStart()
                        }.time,
                        dateTo = Calendar.getInstance().apply {
                            time = dateTo
                            toDayEnd()
                        }.time,
                    )
                )
            )
        }
        loadTransactions(true)
    }

    /**
     * Clears the command so the same picker request is not handled again on the next state
     * emission.
     */
    fun onCommandConsumed() {
        _viewState.update {
            it.copy(command = consumed())
        }
    }

    companion object {
        /**
         * Number of transactions asked for in each page request.
         */
        const val PAGE_SIZE = 30
    }
}
