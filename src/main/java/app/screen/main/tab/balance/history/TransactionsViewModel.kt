/*
 * Keeps a paged, filtered transaction history and exposes it as LiveData. Setting a new filter,
 * through the type, period or custom-range setters, reaches loadTransactions through the mediator.
 * loadNextPage appends the following page, and reloadTransactions starts again from page 0. Each
 * load runs on an IO coroutine: it first posts the list ending in a Loading item, then calls the
 * API. On success the rows are cached in the database and date-grouped items are appended; on a
 * server error the list is rebuilt from the cached rows. showRangePicker emits a one-shot command
 * holding the dates to open a picker with.
 */
package app.screen.main.tab.balance.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.playerapp.base.api.TransactionsFilter
import com.belbetec.playerapp.base.api.model.TransactionsResponse
import com.belbetec.auth.session.Transaction
import com.belbetec.playerapp.base.api.model.paper.toTransactionItem
import com.belbetec.common.api.parseResult
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.api.period.toDayEnd
import com.belbetec.playerapp.base.api.period.toDayStart
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.auth.session.Session
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The class is its own CoroutineScope, so every launch runs as a child of job, and cancelling job
 * in onCleared stops any pending load.
 */
class TransactionsViewModel(
    internal val api: ApiRepository,
    internal val session: Session,
    internal val database: PlayerDataBase
) : ViewModel(), CoroutineScope {

    private val job = Job()
    /**
     * Holds the last launched load so that a filter change or forced reload can cancel it and page
     * requests do not overlap.
     */
    private var loadJob: Job? = null
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    val filter = MutableLiveData<TransactionsFilter>().apply {
        value = TransactionsFilter.DEFAULT
    }
    /**
     * Starts with an empty list and page counters of 0, so the first load asks for page 0.
     */
    internal val _transactions = MutableLiveData<Transactions>().apply {
        value = Transactions(filter.value ?: TransactionsFilter.DEFAULT, emptyList(), 0, 0)
    }
    /**
     * Sources are only active while transactions is observed, so the first load starts when the
     * screen observes it. Filter emissions start a load, and posts to _transactions are forwarded.
     */
    val transactions: LiveData<Transactions> = MediatorLiveData<Transactions>().apply {
        addSource(filter) {
            loadTransactions(false)
        }
        addSource(_transactions) {
            value = _transactions.value
        }
    }
    /**
     * Read once at construction and null when the session has no profile.
     */
    val myId: LiveData<Long> = MutableLiveData<Long>().apply { value = session.getProfile()?.userId }

    private val _command = MutableLiveData<Command>()
    val command: LiveData<Command> = _command

    /**
     * A forced reload or a filter that differs from the one stored with the state clears the list.
     * Otherwise the call fetches the next page after currentPage.
     */
    private fun loadTransactions(forceReload: Boolean) {
        val currentFilter = filter.value ?: return
        val currentState = _transactions.value ?: return
        var currentPage = currentState.currentPage
        var pageTotal = currentState.pageTotal

        val loadNext: Boolean
        if (forceReload || currentFilter != currentState.filter) {
            currentPage = 0
            pageTotal = 0
            loadNext = false
        } else {
            loadNext = true
        }

        // Stops once the last page is loaded, because pages count from 0. With pageTotal 3 and
        // currentPage 2 nothing is requested; with pageTotal 0 a request is always made.
        if (pageTotal > 0 && pageTotal - 1 == currentPage) return

        // A next-page call made while a load runs is dropped. A reload or filter change instead
        // cancels the running load.
        if (loadNext && loadJob?.isActive == true) return
        loadJob?.cancel()
        loadJob = launch {
            // Works on a copy of the state captured before launching, so results build on the list
            // as it was when the call was made.
            val currentList = currentState.transactions.toMutableList()
            if (loadNext) {
                // Drops any leftover Error or Loading item from an earlier attempt so new rows
                // follow the real ones.
                currentList.removeAll { it is TransactionItem.Error || it is TransactionItem.Loading }
            } else {
                currentList.clear()
            }
            // Counts the rows already shown, headers included. It is only used to detect an empty
            // list, which makes even a next-page call request page 0.
            val pageSize = currentList.size
            currentList.add(TransactionItem.Loading)

            _transactions.postValue(
                currentState.copy(
                    filter = currentFilter,
                    transactions = currentList,
                    currentPage = currentState.currentPage,
                    pageTotal = currentState.pageTotal
                )
            )

            // With no profile the user id sent is 0. For example, a next-page call with rows shown
            // and currentPage 1 requests page 2.
            val response = api.getPlayerAllTransactions(
                currentFilter,
                session.getProfile()?.userId ?: 0L,
                page = if (loadNext && pageSize != 0) currentPage + 1 else 0,
                pageSize = PAGE_SIZE
            )
            // A load cancelled by a newer request throws its response away, so a stale page is
            // never posted.
            if (!isActive) return@launch

            response.parseResult(
                success = { response ->
                    val transactionsDAO = database.transactionsDAO()
                    transactionsDAO.saveTransactions(*response.data.toTypedArray())

                    val newItems = mutableListOf<TransactionItem>()
                    val parsedTransactions = response.processResults()
                    parsedTransactions.groupBy(Transaction::onlyDate).forEach { (onlyDate, items) ->
                        newItems.add(TransactionItem.Date(onlyDate))
                        // groupBy keeps the order in which dates first appear, so each date header
                        // is followed by that date's rows in response order.
                        newItems.addAll(items.map { TransactionItem.Transaction(it) })
                    }
                    currentList.addAll(newItems)
                    currentList.removeAll { it is TransactionItem.Error || it is TransactionItem.Loading }

                    _transactions.postValue(
                        currentState.copy(
                            filter = currentFilter,
                            transactions = currentList.distinct(),
                            currentPage = response.pageNumber,
                            pageTotal = response.totalPages

                        )
                    )
                },
                error = {
                    currentList.removeAll { it is TransactionItem.Loading }
                    _transactions.postValue(
                        currentState.copy(
                            filter = currentFilter,
                            transactions = currentList,
                            currentPage = currentState.currentPage,
                            pageTotal = currentState.pageTotal
                        )
                    )
                },
                serverError = { errorMessage ->
                    // Fall back to the cached transactions, filtered locally
                    val dao = database.transactionsDAO()
                    val filteredTransactions = dao.allTransactions
                        .map { it.toTransactionItem() }
                        .filter {
                            // ALL keeps every cached row. Every successful load writes to this
                            // cache, whatever filter it used.
                            when (currentFilter.type) {
                                TransactionHistoryType.ALL -> true
                                TransactionHistoryType.CASH -> it.currency == Transaction.Currency.CASH
                                TransactionHistoryType.POINTS -> it.currency == Transaction.Currency.POINTS
                            }
                        }
                        .filter {
                            // Keeps cached items with dateFrom <= date <= dateTo. A missing
                            // period date leaves that side open.
                            (currentFilter.periodHolder?.dateFrom?.time ?: Long.MIN_VALUE) <= it.date.time && it.date.time <= (currentFilter.periodHolder?.dateTo?.time ?: Long.MAX_VALUE)
                        }

                    val transactionItems = mutableListOf<TransactionItem>()
                    filteredTransactions.groupBy(Transaction::onlyDate).forEach { (onlyDate, items) ->
                        transactionItems.add(TransactionItem.Date(onlyDate))
                        // The fallback list ends with an Error item. currentPage is its size divided
                        // by PAGE_SIZE and pageTotal one more, e.g. 65 items give 2 and 3.
                        transactionItems.addAll(items.map { TransactionItem.Transaction(it) })
                    }
                    transactionItems.add(TransactionItem.Error(errorMessage))

                    val currentPage = transactionItems.size / PAGE_SIZE
                    val pageTotal = currentPage + 1

                    _transactions.postValue(
                        currentState.copy(
                            filter = currentFilter,
                            transactions = transactionItems.distinct(),
                            currentPage = currentPage,
                            pageTotal = pageTotal
                        )
                    )
                }
            )
        }
    }

    /**
     * Cancelling the parent job also cancels loadJob, which is its child.
     */
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    /**
     * Restarts at page 0 even when the filter has not changed.
     */
    fun reloadTransactions() = loadTransactions(forceReload = true)

    fun loadNextPage() = loadTransactions(forceReload = false)

    internal fun TransactionsResponse.processResults(): List<Transaction> {
        return data.map { it.toTransactionItem() }
    }

    /**
     * A copy equal to the current filter, such as the same type set again, is treated by
     * loadTransactions as a next-page request.
     */
    fun setTransactionHistoryType(type: TransactionHistoryType) {
        filter.value = filter.value?.copy(type = type)
    }

    fun setTransactionsPeriod(period: PeriodHolder) {
        filter.value = filter.value?.copy(periodHolder = period)
    }

    /**
     * A missing period date falls back to the current time.
     */
    fun showRangePicker() {
        val dateFrom = filter.value?.periodHolder?.dateFrom ?: Date()
        val dateTo = filter.value?.periodHolder?.dateTo ?: Date()
        _command.value = Command.OpenDatePicker(dateFrom, dateTo)
    }

    /**
     * Widens the range to whole days, from the start of dateFrom's day to the end of dateTo's day,
     * using Calendar's default time zone.
     */
    fun setCustomDateRange(dateFrom: Date, dateTo: Date) {
        filter.value = filter.value?.let {
            val c1 = Calendar.getInstance()
            c1.time = dateFrom
            c1.toDayStart()
            val startDate = c1.time

            val c2 = Calendar.getInstance()
            c2.time = dateTo
            c2.toDayEnd()
            val toDate = c2.time

            it.copy(
                periodHolder = PeriodHolder(startDate, toDate)
            )
        }
    }

    /**
     * executed starts false so an observer can mark a command as handled and skip it if it is
     * delivered again.
     */
    sealed class Command(var executed: Boolean = false) {
        class OpenDatePicker(val dateFrom: Date, val dateTo: Date) : Command()
    }

    /**
     * The filter is stored with the state so loadTransactions can tell whether the list belongs to
     * the current filter.
     */
    data class Transactions(
        val filter: TransactionsFilter,
        val transactions: List<TransactionItem>,
        val currentPage: Int,
        val pageTotal: Int
    )

    companion object {
        /**
         * Number of rows requested per page, and the divisor for the page counters in the
         * server-error fallback.
         */
        const val PAGE_SIZE = 30
    }
}
