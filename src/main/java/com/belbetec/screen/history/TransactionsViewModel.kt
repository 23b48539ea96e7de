/*
 * Pages a player's transaction history into a list of date headers and transaction rows, and
 * reloads it whenever the filter changes. The filter setters replace the value of `filter`. The
 * mediator observes `filter` and calls `loadTransactions`, which posts a Loading item, fetches one
 * page, saves it to the database and posts the merged list through `_transactions`; the mediator
 * then forwards that list. When offline, the list is rebuilt from cached rows that match the
 * filter. All loads share one `loadJob`: a reload or a new filter cancels the running load, while
 * a next-page request is dropped if a load is running.
 */
package com.belbetec.screen.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belbetec.auth.session.Session
import com.belbetec.auth.session.Transaction
import com.belbetec.auth.session.toTransactionItem
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.playerapp.base.api.TransactionsFilter
import com.belbetec.playerapp.base.api.model.TransactionsResponse
import com.belbetec.playerapp.base.api.model.app.toEntity
import com.belbetec.playerapp.base.api.model.app.toResponse
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.api.period.toDayEnd
import com.belbetec.playerapp.base.api.period.toDayStart
import com.belbetec.playerapp.base.balance.BalancesDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TransactionsViewModel(
    private val api: ApiRepository,
    private val session: Session,
    private val database: PlayerDataBase,
    val appSettingsManager: AppSettingsManager,
    val balancesDataSource: BalancesDataSource,
) : BaseViewModel() {

    val filter: MutableLiveData<TransactionsFilter> = MutableLiveData<TransactionsFilter>()
        .apply {
            value = TransactionsFilter.DEFAULT
        }

    /**
     * Starts with the same filter as `filter`, so the first filter emission is not treated as a
     * change: it loads page 0 only because the list is empty and `pageTotal` is 0.
     */
    private val _transactions =
        MutableLiveData(
            Transactions(
                filter = filter.value ?: TransactionsFilter.DEFAULT,
                transactions = emptyList(),
                currentPage = 0,
                pageTotal = 0,
            )
        )

    /**
     * Sources dispatch only while the mediator has an active observer, so the first observer
     * receives the current filter and this triggers the first load.
     */
    val transactions: LiveData<Transactions> = MediatorLiveData<Transactions>().apply {
        addSource(filter) {
            loadTransactions(force = false)
        }
        addSource(_transactions) {
            value = _transactions.value
        }
    }

    /**
     * Read once at construction, so a later change of profile is not reflected.
     */
    val myId: LiveData<Long?> = MutableLiveData(session.profile?.userId)

    /**
     * Holds a one-shot request for the screen; `command` exposes it read-only.
     */
    private val _command: MutableLiveData<Command?> = MutableLiveData()

    val command: LiveData<Command?> = _command

    /**
     * The running load, shared by reloads, filter changes and next-page requests.
     */
    private var loadJob: Job? = null

    private fun loadTransactions(force: Boolean) {
        val filter = filter.value ?: return
        val value = _transactions.value ?: return
        // Paging state comes from the last posted snapshot, not from the latest response still in
        // flight.
        var pageTotal = value.pageTotal
        var currentPage = value.currentPage
        var isFirstLoad = false
        // A changed filter is detected by comparing it with the filter stored in the snapshot, so
        // every setter below ends up here as a first load.
        if (force || filter != value.filter) {
            currentPage = 0
            pageTotal = 0
            isFirstLoad = true
        }
        // Last page already loaded
        if (pageTotal > 0 && pageTotal == currentPage + 1) return

        // A reload or a changed filter replaces a running load, so an older filter's response
        // cannot land after it; a next page waits for the running load.
        if (!isFirstLoad && loadJob?.isActive == true) return
        // Only reached when no load is running or this is a first load, so this cancels a previous
        // filter's request.
        loadJob?.cancel()
        loadJob = launch {
            // Works on a copy, so `value` still describes the list as it was before this load when
            // `copy` is called later.
            val tmp = value.transactions.toMutableList()
            if (isFirstLoad) {
                tmp.clear()
            } else {
                tmp.removeAll {
                    it is TransactionItem.Error || it is TransactionItem.Loading
                }
            }

            // Counts the kept rows before Loading is appended. Zero forces page 0 even for a
            // next-page request, for example after an earlier first load failed and left only its
            // Error item.
            val loadedItemCount = tmp.size

            tmp.add(TransactionItem.Loading)
            // `postValue` is used because this runs inside a coroutine.
            _transactions.postValue(value.copy(filter = filter, transactions = tmp))

            val response = api.getPlayerAllTransactions(
                filter,
                userId = session.profile?.userId ?: 0L,
                page = when {
                    // Example: with `currentPage` 2 already shown, a next-page load requests page
                    // 3.
                    loadedItemCount == 0 -> 0
                    isFirstLoad -> 0
                    else -> currentPage + 1
                },
                pageSize = PAGE_SIZE,
            )
            // A load cancelled by a newer filter stops here, so its stale response is never
            // posted.
            if (!isActive) return@launch
            parseResult(
                response,
                onSuccess = { transactions ->
                    database.transactionsDAO().saveTransactions(
                        *transactions.data.map { it.toEntity() }.toTypedArray()
                    )

                    val newItemList = mutableListOf<TransactionItem>()
                    transactions.processResults()
                        .groupBy { it.onlyDate }
                        .forEach { (date, trans) ->
                            newItemList.add(TransactionItem.Date(date))
                            // `groupBy` keeps the order in which each date first appears, so
                            // headers follow the order of the server's rows.
                            newItemList.addAll(trans.map { TransactionItem.Transaction(it) })
                        }

                    tmp.addAll(newItemList)
                    tmp.removeAll {
                        // Also removes the Loading item added before the request; `distinct` then
                        // keeps only the first of any equal items.
                        it is TransactionItem.Error || it is TransactionItem.Loading
                    }
                    _transactions.postValue(
                        value.copy(
                            filter = filter,
                            transactions = tmp.distinct(),
                            currentPage = transactions.pageNumber,
                            pageTotal = transactions.totalPages,
                        )
                    )
                },
                onDefault = { ex ->
                    // A failure other than being offline ends the list with its error instead of
                    // the Loading item.
                    tmp.removeAll { it is TransactionItem.Loading }
                    tmp.add(TransactionItem.Error(ex))
                    _transactions.postValue(value.copy(filter = filter, transactions = tmp))
                },
                onOffline = { ex ->
                    // Rebuild the list from cached transactions matching the filter
                    val errorItem =
                        TransactionItem.Error(ex)
                    val cachedItemList = mutableListOf<TransactionItem>()
                    database.transactionsDAO().allTransactions
                        .map { it.toResponse().toTransactionItem() }
                        .filter {
                            // The cache holds every saved transaction, so the filter's type and
                            // period are applied here by hand.
                            when (filter.type) {
                                TransactionHistoryType.ALL -> true
                                TransactionHistoryType.CASH -> it.currency == com.belbetec.auth.session.Transaction.Currency.CASH
                                TransactionHistoryType.POINTS -> it.currency == com.belbetec.auth.session.Transaction.Currency.POINTS
                            }
                        }
                        .filter {
                            // Inclusive millisecond range, so a row exactly at either bound is
                            // kept.
                            it.date.time in filter.periodHolder.dateFrom.time..filter.periodHolder.dateTo.time
                        }
                        .groupBy { it.onlyDate }
                        .forEach { (date, trans) ->
                            cachedItemList.add(TransactionItem.Date(date))
                            cachedItemList.addAll(trans.map { TransactionItem.Transaction(it) })
                        }
                    cachedItemList.add(errorItem)
                    // The cache is the whole list, so it counts as the last page.
                    val cur = cachedItemList.size / PAGE_SIZE
                    val tot = cur + 1
                    _transactions.postValue(
                        value.copy(
                            filter = filter,
                            transactions = cachedItemList.distinct(),
                            currentPage = cur,
                            pageTotal = tot,
                        )
                    )
                },
            )
        }
    }

    /**
     * Forces page 0 and cancels any running load.
     */
    fun reloadTransactions() {
        loadTransactions(force = true)
    }

    /**
     * Ignored while a load is running or after the last page.
     */
    fun loadNextPage() {
        loadTransactions(force = false)
    }

    private fun TransactionsResponse.processResults(): List<Transaction> {
        return this.data.map { it.toTransactionItem() }
    }

    fun setTransactionHistoryType(type: TransactionHistoryType) {
        // If the filter were null, this would store null and `loadTransactions` would return
        // without loading.
        filter.value = filter.value?.copy(type = type)
    }

    fun setTransactionsPeriod(period: PeriodHolder) {
        filter.value = filter.value?.copy(periodHolder = period)
    }

    /**
     * Falls back to the current time for a missing bound.
     */
    fun showRangePicker() {
        _command.value = Command.OpenDatePicker(
            dateFrom = this.filter.value?.periodHolder?.dateFrom ?: Date(),
            dateTo = this.filter.value?.periodHolder?.dateTo ?: Date(),
        )
    }

    /**
     * Each bound is set on a Calendar and passed through `toDayStart` or `toDayEnd` before it is
     * stored in the new `PeriodHolder`.
     */
    fun setCustomDateRange(dateFrom: Date, dateTo: Date) {
        val filter = filter.value
        this.filter.value = filter?.copy(
            periodHolder = PeriodHolder(
                dateFrom = Calendar.getInstance().apply {
                    time = dateFrom
                    toDayStart()
                }.time,
                dateTo = Calendar.getInstance().apply {
                    time = dateTo
                    toDayEnd()
                }.time
            )
        )
    }

    companion object {
        /**
         * Used as the request page size and as the divisor for the offline page numbers.
         */
        const val PAGE_SIZE = 30
    }

    /**
     * One snapshot of the list; keeping `filter` in it lets `loadTransactions` tell a filter
     * change from a next-page request.
     */
    data class Transactions(
        val filter: TransactionsFilter,
        val transactions: List<TransactionItem>,
        val currentPage: Int,
        val pageTotal: Int,
    )

    /**
     * `executed` is mutable and is not set anywhere in this class.
     */
    sealed class Command(var executed: Boolean = false) {

        class OpenDatePicker(
            val dateFrom: Date,
            val dateTo: Date
        ) : Command()
    }
}
