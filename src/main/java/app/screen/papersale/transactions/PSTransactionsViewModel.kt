/*
 * Drives a paged list of paper-sale transactions for one screen, combining a filter, server pages
 * and an on-device fallback into one Transactions value. Changes to filter, or an invalidation
 * from Invalidator, call loadTransactions, which runs a coroutine on the IO dispatcher. That
 * coroutine first posts a list ending in a Loading item, then replaces it with date headers and
 * transaction rows. Each fetched page is saved to the local database; on error the stored rows are
 * filtered and totalled locally, and an Error item is added at the end. All jobs are cancelled
 * when the ViewModel is cleared.
 */
package app.screen.papersale.transactions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.belbetec.playerapp.base.invalid.Invalidator
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.PSTransactionHistoryType
import com.belbetec.playerapp.base.api.PSTransactionsFilter
import com.belbetec.auth.session.Transaction
import com.belbetec.playerapp.base.api.model.paper.toTransactionItem
import com.belbetec.playerapp.base.api.model.paper.PSTransactionsResponse
import com.belbetec.common.api.parseResult
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.api.period.toDayEnd
import com.belbetec.playerapp.base.api.period.toDayStart
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.auth.session.Session
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Also acts as its own CoroutineScope, so every launch inside it is a child of parentJob.
 */
class PSTransactionsViewModel(
    private val api: ApiRepository,
    private val session: Session,
    private val database: PlayerDataBase,
    private val invalidator: Invalidator,
) : ViewModel(), CoroutineScope {

    companion object {
        private const val TAG = "PSTransactionsVM"
        const val PAGE_SIZE = 30
    }

    private val parentJob = Job()
    /**
     * Holds the single in-flight load; starting a new load cancels the previous one.
     */
    private var loadJob: Job? = null

    val filter = MutableLiveData<PSTransactionsFilter>(PSTransactionsFilter.DEFAULT)
    /**
     * Starts with page 0 of 0 and an empty list, so the first load sees no loaded last page and
     * fetches from page 0.
     */
    private val _transactions = MutableLiveData<Transactions>(
        Transactions(
            filter.value ?: PSTransactionsFilter.DEFAULT,
            BigDecimal.ZERO, emptyList<PSTransactionItem>(), 0, 0
        )
    )


    /**
     * While observed, the filter source fires with its current value, so the first load starts as
     * soon as the UI observes this. Every later filter change reloads too.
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
     * Clears invalidTransactions after a forced reload, so the same command is not handled twice.
     */
    private val invalidatorCommand = Observer<Invalidator.InvalidCommand?> {
        if (it != null) {
            if (it.invalidTransactions) {
                loadTransactions(true)
                it.invalidTransactions = false
            }
        }
    }

    init {
        // Registered with observeForever, so it stays active without a lifecycle owner until
        // onCleared removes it.
        invalidator.invalidatedData.observeForever(invalidatorCommand)
    }

    /**
     * Read once when the ViewModel is built; later profile changes are not reflected.
     */
    val myId: LiveData<Long?> = MutableLiveData<Long?>().apply {
        value = session.profile?.userId
    }

    sealed class Command(var executed: Boolean = false) {
        class OpenDatePicker(val dateFrom: Date, val dateTo: Date) : Command() {
        }
    }

    private val _command = MutableLiveData<Command>()
    val command: LiveData<Command>
        get() = _command

    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    override fun onCleared() {
        super.onCleared()
        invalidator.invalidatedData.removeObserver(invalidatorCommand)
        // Cancelling the parent stops any running load, and the isActive check keeps it from
        // posting afterwards.
        parentJob.cancel()
    }

    /**
     * With force, or when the filter differs from the one last loaded, paging and the list restart
     * from page 0. Otherwise the next page is appended.
     */
    private fun loadTransactions(force: Boolean) {
        val filter = filter.value ?: return
        val internalTransactions = _transactions.value ?: return
        var internalPageNumber = internalTransactions.currentPage
        var internalPageTotal = internalTransactions.pageTotal
        var reset = false
        if (force || filter != internalTransactions.filter) {
            internalPageNumber = 0
            internalPageTotal = 0
            reset = true
        }

        // The last page has already been loaded
        if ((internalPageTotal > 0 && internalPageTotal - 1 == internalPageNumber)) return
        // Only one load may run, so a newer request replaces an older unfinished one.
        loadJob?.cancel()
        loadJob = launch {
            val new = internalTransactions.transactions.toMutableList()
            if (reset) {
                new.clear()
            } else {
                // Removes any Loading or Error placeholder left by the previous attempt before
                // more rows are appended.
                new.removeAll { it is PSTransactionItem.Loading || it is PSTransactionItem.Error }
            }
            // Counts only real rows, so an empty list always asks for page 0.
            val start = new.size
            new.add(PSTransactionItem.Loading)
            _transactions.postValue(
                internalTransactions.copy(
                    filter = filter,
                    transactions = new
                )
            )
            // The page index is advanced only for an append. For example, after page 0 of a list,
            // the next call asks for page 1.
            val response =
                api.getPSAllTransactions(
                    filter,
                    session.profile?.userId ?: 0L,
                    if (start == 0 || reset) 0 else ++internalPageNumber,
                    PAGE_SIZE
                )
            // A job cancelled during the request, by a newer load or by onCleared, must not
            // overwrite the list.
            if (!isActive) return@launch
            response.parseResult(
                onSuccess = {
                    val tr = it.transactions
                    val df = database.paperSaleTransactionsDAO()
                    df.saveTransactions(*tr.data.toTypedArray())
                    val convert = tr.processResults()
                    val result = ArrayList<PSTransactionItem>()
                    convert.groupBy { it.onlyDate }.forEach {
                        // groupBy keeps the order in which dates first appear, so each date header
                        // comes right before that day's rows.
                        result.add(PSTransactionItem.Date(it.key))
                        result.addAll(it.value.map { PSTransactionItem.Transaction(it) })
                    }
                    new.addAll(result)
                    new.removeAll { it is PSTransactionItem.Loading || it is PSTransactionItem.Error }
                    _transactions.postValue(
                        internalTransactions.copy(
                            filter = filter,
                            total = it.total,
                            pageTotal = tr.totalPages,
                            transactions = new.distinct(),
                            currentPage = tr.pageNumber
                        )
                    )
                },
                onComplete = {
                },
                onError = {
                    // Fall back to the transactions stored on the device
                    val onDevice =
                        database.paperSaleTransactionsDAO().getAllTransactions().map { it.toTransactionItem() }
                    val forFilter = onDevice.filter {
                        // On error the type filter is applied locally: SALES keeps BET rows and
                        // PAYMENTS keeps WITHDRAW rows.
                        when (filter.type) {
                            PSTransactionHistoryType.ALL -> true
                            PSTransactionHistoryType.SALES -> it.type == Transaction.TransactionType.BET
                            PSTransactionHistoryType.PAYMENTS -> it.type == Transaction.TransactionType.WITHDRAW
                        }
                    }.filter {
                        // Both ends of the period count, compared in milliseconds.
                        val start = filter.periodHolder.dateFrom.time
                        val end = filter.periodHolder.dateTo.time
                        it.date.time in start..end
                    }
                    val bets =
                        forFilter.filter { it.type == Transaction.TransactionType.BET }.map { it.amount }
                            .map {
                                // A bet's value is the sum of its four point kinds. The sum over
                                // all bets is taken as an absolute value.
                                it.regularPoints
                                    .add(it.royaltyPoints)
                                    .add(it.promotionalPoints)
                                    .add(it.bonusPoints)
                            }.fold(BigDecimal.ZERO) { acc, i ->
                                acc.add(i)
                            }.abs()
                    val withdrawals = forFilter.filter { it.type == Transaction.TransactionType.WITHDRAW }
                        .map { it.amount }
                        .map {
                            // Withdrawals count only their cash amount, summed and then taken as
                            // an absolute value.
                            it.cash
                        }.fold(BigDecimal.ZERO) { acc, i ->
                            acc.add(i)
                        }.abs()
                    val total = when (filter.type) {
                        // For ALL the result is net. For example, bets summing to -12 and cash of
                        // -4 give 12 - 4 = 8.
                        PSTransactionHistoryType.ALL -> bets.subtract(withdrawals)
                        PSTransactionHistoryType.SALES -> bets
                        PSTransactionHistoryType.PAYMENTS -> withdrawals
                    }
                    val result = ArrayList<PSTransactionItem>()
                    forFilter.groupBy { it.onlyDate }.forEach {
                        // Grouped the same way as the server path, so both paths show the same
                        // layout.
                        result.add(PSTransactionItem.Date(it.key))
                        result.addAll(it.value.map { PSTransactionItem.Transaction(it) })
                    }
                    result.add(PSTransactionItem.Error(it))
                    // The device's rows are the whole list, so they count as the last page.
                    _transactions.postValue(
                        internalTransactions.copy(
                            filter = filter,
                            total = total,
                            transactions = result.distinct(),
                            currentPage = result.size / PAGE_SIZE,
                            pageTotal = result.size / PAGE_SIZE + 1
                        )
                    )
                }

            )

        }
    }

    fun reloadTransactions() {
        loadTransactions(true)
    }

    fun loadNextPage() {
        loadTransactions(false)
    }

    /**
     * The whole state shown by the screen: the filter it was loaded for, the total, the rows and
     * headers, and the paging position.
     */
    data class Transactions(
        val filter: PSTransactionsFilter,
        val total: BigDecimal,
        val transactions: List<PSTransactionItem>,
        val currentPage: Int,
        val pageTotal: Int,
    )

    /**
     * Converts one server page into domain transactions in server order.
     */
    private fun PSTransactionsResponse.processResults(): List<Transaction> {
        return data.map { it.toTransactionItem() }
    }

    fun setTransactionHistoryType(type: PSTransactionHistoryType) {
        // Changing the filter triggers a fresh load through the mediator source.
        filter.value = filter.value?.copy(
            type = type
        )
    }

    fun setTransactionsPeriod(period: PeriodHolder) {
        filter.value = filter.value?.copy(
            periodHolder = period
        )
    }

    fun showRangePicker() {
        // Falls back to the current time for each end when no period is set.
        _command.value =
            Command.OpenDatePicker(
                filter.value?.periodHolder?.dateFrom ?: Date(),
                filter.value?.periodHolder?.dateTo ?: Date(),
            )
    }

    fun setCustomDateRange(dateFrom: Date, dateTo: Date) {
        // Both chosen dates go through toDayStart or toDayEnd on a Calendar before the new period
        // is stored.
        val start = Calendar.getInstance().apply {
            time = dateFrom
            toDayStart()
        }.time
        val end = Calendar.getInstance().apply {
            time = dateTo
            toDayEnd()
        }.time
        filter.value = filter.value?.copy(
            periodHolder = PeriodHolder(
                start,
                end
            ),
        )
    }
}
