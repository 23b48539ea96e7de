/*
 * Pages through the player's bets, either pending next-draw checkouts or period-filtered checkout
 * history, and also tracks which bets are selected for replay and a play-again event. Loads start
 * from changes to filter (through the bets mediator), from invalidator commands, or from
 * reloadHistory and loadNextPage. Each load posts a Loading placeholder into _bets, fetches a
 * page, saves it to the database and appends it, or on failure shows locally stored checkouts
 * followed by an Error item. The invalidator observer is registered forever in init and removed
 * only in onCleared.
 */
package com.belbetec.playerapp.mybets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.belbetec.common.api.parseResult
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.GameSettingsResponse
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.app.CheckoutItem
import com.belbetec.playerapp.base.api.model.app.toCheckoutItem
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.invalid.Invalidator

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class MyBetsBaseViewModel(
    private val type: Type,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    private val invalidator: Invalidator,
    private val gameConfigDataSource: GameConfigDataSource
) : BaseViewModel() {

    data class Checkouts(
        val filter: PeriodHolder,
        val checkouts: List<CheckoutItem>,
        val currentPage: Int,
        val pageTotal: Int
    )

    val filter = MutableLiveData<PeriodHolder>().apply { value = PeriodHolder.DEFAULT }

    private var loadJob: Job? = null

    /**
     * The seeded filter equals filter's initial DEFAULT, so the first load sees no filter change,
     * finds pageTotal 0 and zero previous items, and requests page 0.
     */
    private val _bets = MutableLiveData(
        Checkouts(
            filter = filter.value ?: PeriodHolder.DEFAULT,
            checkouts = listOf(),
            currentPage = 0,
            pageTotal = 0
        )
    )
    /**
     * Mediator sources are only active while bets has an active observer, so filter changes
     * trigger loads only then. Attaching the first observer delivers filter's current value and
     * starts the initial load.
     */
    val bets: LiveData<Checkouts> = MediatorLiveData<Checkouts>().apply {
        this.addSource(filter) { loadMyBets(reload = false) }
        this.addSource(_bets) { value = _bets.value }
    }

    private val invalidatorCommand: Observer<Invalidator.InvalidCommand?> = Observer { value ->
        if (value?.invalidReceipts == true) {
            loadMyBets(reload = true)
            // Clearing the flag stops a redelivered command from reloading again.
            value.invalidReceipts = false
        }
    }

    private val _selectedBetsToReplay = MutableLiveData<Set<Long>>(emptySet())
    val selectedBetsToReplay: LiveData<Set<Long>> = _selectedBetsToReplay


    init {
        invalidator.invalidatedData.observeForever(invalidatorCommand)
    }

    fun onSelectionChanged(newSelection: Set<Long>) {
        _selectedBetsToReplay.postValue(newSelection)
    }

    private val _onRegularGamePlay = MutableLiveData<OnRegularPlay>().apply { value = OnRegularPlay.Undefined }
    val onRegularGamePlay: LiveData<OnRegularPlay> = _onRegularGamePlay

    sealed class OnRegularPlay {

        object Undefined : OnRegularPlay()

        data class Pressed(
            val configs: List<GameSettingsResponse>,
            val game: GameType,
            val toReplay: Set<Long>,
            var executed: Boolean = false
        ) : OnRegularPlay()

        data class NoActiveGames(
            var executed: Boolean = false
        ) : OnRegularPlay()
    }

    fun replaySelectedBets() {
        // A null selection aborts; an empty set still goes on to post an event.
        val selected = _selectedBetsToReplay.value ?: return

        // If the configuration is not Available, or solo has no games, NoActiveGames is posted
        // instead of Pressed.
        val available = (gameConfigDataSource.configurationLottery.value as? GameConfigState.Available)
        val solo = available?.configuration?.lotteryResponse?.solo

        // the game with the lowest sort order is opened first
        val gameResponse = solo
            ?.games
            ?.minByOrNull { it.game.sortOrder }
            ?: run {
                _onRegularGamePlay.postValue(OnRegularPlay.NoActiveGames())
                return
            }

        _onRegularGamePlay.postValue(
            OnRegularPlay.Pressed(
                solo.games,
                gameResponse.game,
                selected
            )
        )
    }

    override fun onCleared() {
        invalidator.invalidatedData.removeObserver(invalidatorCommand)
        super.onCleared()
    }

    /**
     * reload or a changed filter starts from page 0 and cancels any running load. Otherwise the
     * next page is appended to the current list.
     */
    private fun loadMyBets(reload: Boolean) {
        val filterValue = filter.value ?: return
        val currentState = _bets.value ?: return

        var pageTotal = currentState.pageTotal
        var currentPage = currentState.currentPage

        // flag is used for filter changes and forced reloads
        val newFilter = reload || filterValue != currentState.filter
        if (newFilter) {
            loadJob?.cancel()
            pageTotal = 0
            currentPage = 0
        }

        // With pageTotal 3 and currentPage 2 the last page is already shown, so nothing is
        // fetched. When pageTotal is 0 this check never stops a load.
        if (pageTotal > 0 && pageTotal - 1 == currentPage) {
            // we are already on the last page so return
            return
        }

        // The job is kept so the next filter change or reload can cancel it.
        loadJob = launch {
            val newList = currentState.checkouts.toMutableList()

            if (newFilter) {
                newList.clear()
            } else {
                newList.removeAll { it is CheckoutItem.Error || it is CheckoutItem.Loading }
            }

            // Counts the items kept after cleanup; 0 forces page 0 even without a filter change.
            val hasPrevItems = newList.size
            newList.add(CheckoutItem.Loading)

            _bets.postValue(
                currentState.copy(
                    filter = filterValue,
                    checkouts = newList.toList()
                )
            )

            // With currentPage 1 and items already shown, page 2 is requested with PAGE_SIZE 30.
            val response = when (type) {
                Type.NEXT_DRAW -> api.getNextDrawCheckoutsAsync(
                    page = if (hasPrevItems == 0 || newFilter) 0 else currentPage + 1,
                    pageSize = PAGE_SIZE
                )

                Type.CHECKOUT_HISTORY -> api.getCheckoutHistoryAsync(
                    periodHolder = filterValue,
                    page = if (hasPrevItems == 0 || newFilter) 0 else currentPage + 1,
                    pageSize = PAGE_SIZE
                )
            }

            response.parseResult({ body ->
                database.checkoutsDAO().saveBet(*body.data.toTypedArray())
                newList.addAll(body.data.map {
                    val myBet = it.toMyBetItem(null)
                    val myBetItem = myBet.toCheckoutItem()
                    return@map myBetItem
                })
                // Drops the Loading placeholder added before the request.
                newList.removeAll { it is CheckoutItem.Error || it is CheckoutItem.Loading }

                // distinct drops equal items when a page repeats already shown entries; paging
                // values come from the response.
                _bets.postValue(
                    Checkouts(
                        filter = filterValue,
                        checkouts = newList.distinct(),
                        currentPage = body.pageNumber,
                        pageTotal = body.totalPages
                    )
                )
            }, {
                // ignore
            }, { error ->
                // fall back to the checkouts stored locally
                val checkoutsResponses = when (type) {
                    // Pending checkouts ignore the period filter.
                    Type.NEXT_DRAW -> database.checkoutsDAO().getAllPendingCheckouts()
                    Type.CHECKOUT_HISTORY -> {
                        // Inclusive range in epoch milliseconds; a checkout with no draw date
                        // yields null, which is never in the range, so it is left out.
                        val dateRange =
                            LongRange(filterValue.dateFrom.time, filterValue.dateTo.time)
                        database.checkoutsDAO().getAllFinishedCheckouts()
                            .filter { it.drawDate?.displayDrawDateTimeUtc?.time in dateRange }
                    }
                }
                val offlineList = mutableListOf<CheckoutItem>()
                offlineList.addAll(checkoutsResponses.map {
                    val myBet = it.toMyBetItem(null)
                    val myBetItem = myBet.toCheckoutItem()
                    return@map myBetItem
                })
                offlineList.add(CheckoutItem.Error(error))

                // currentPage is estimated from the stored count: 45 items give 45/30-1 = 0, and
                // 10 items give -1, so the next page request starts at page 0.
                _bets.postValue(
                    Checkouts(
                        filter = filterValue,
                        checkouts = offlineList.distinct(),
                        currentPage = checkoutsResponses.size / PAGE_SIZE - 1,
                        pageTotal = 0
                    )
                )
            })
        }
    }

    fun reloadHistory() {
        loadMyBets(reload = true)
    }

    fun loadNextPage() {
        loadMyBets(reload = false)
    }

    fun setFilter(filter: PeriodHolder?) {
        this.filter.postValue(filter)
    }

    enum class Type {
        NEXT_DRAW,
        CHECKOUT_HISTORY
    }

    companion object {
        /**
         * Sent as the page size to both endpoints and used to estimate the page after an offline
         * fallback.
         */
        const val PAGE_SIZE = 30
    }
}
