/*
 * Shows the user's bets as a paged list, taken either from the next-draw checkouts or from the
 * checkout history within a chosen period. Every load goes through loadMyBets. It runs when the
 * filter changes, when the invalidator flags receipts, or when reloadHistory or loadNextPage is
 * called. Each load launches on the IO dispatcher and publishes a new Checkouts snapshot into
 * _bets with postValue. Successful pages are also saved to the database, and on failure the list
 * is rebuilt from the database. The class also holds the bets picked for replay and turns a replay
 * request into a regular-game event.
 */
package app.screen.mybets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import app.business.datasource.invalid.Invalidator

import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.CheckoutDetailsResponse
import com.belbetec.common.config.DrawConfigResponse
import com.belbetec.base.api.model.DrawType
import com.belbetec.playerapp.base.api.model.app.CheckoutItem
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.api.model.app.toCheckoutItem
import com.belbetec.playerapp.base.api.model.app.toMyBetItem
import com.belbetec.common.api.parseResult
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

open class MyBetsBaseViewModel(
        private val type: Type,
        internal val api: ApiRepository,
        internal val database: PlayerDataBase,
        private val invalidator: Invalidator,
        private val gameConfigDataSource: GameConfigDataSource,
) : ViewModel(), CoroutineScope {

    /**
     * Cancelled in onCleared, which also cancels every load launched in this scope.
     */
    private val parentJob = Job()

    /**
     * Only a refresh cancels this job, so a next-page call never aborts a refresh that is already
     * running.
     */
    private var loadJob: Job? = null

    override val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.IO

    /**
     * The executed flags are mutable and default to false; this class never sets them.
     */
    sealed class OnRegularPlay {
        data class Pressed(
                val configs: List<DrawConfigResponse>,
                val game: GameType,
                val toReplay: Set<Long>,
                var executed: Boolean = false
        ) : OnRegularPlay()

        data class NoActiveGames(var executed: Boolean = false) : OnRegularPlay()
        object Undefined : OnRegularPlay()
    }

    enum class Type {
        NEXT_DRAW,
        CHECKOUT_HISTORY
    }

    /**
     * currentPage is the last page index loaded and pageTotal is the count the server reports; a
     * pageTotal of 0 means it is unknown, and then paging is never blocked.
     */
    data class Checkouts(
            val filter: PeriodHolder,
            val checkouts: List<CheckoutItem>,
            val currentPage: Int,
            val pageTotal: Int
    )

    val filter = MutableLiveData<PeriodHolder>().apply {
        value = PeriodHolder.LAST_7_DAYS
    }
    private val _bets = MutableLiveData(Checkouts(filter.value ?: PeriodHolder.LAST_7_DAYS, emptyList(), 0, 0))
    /**
     * The filter source only starts a load and never sets a value here. Because filter already
     * holds a value, the first active observer of bets triggers the initial load.
     */
    val bets: LiveData<Checkouts> = MediatorLiveData<Checkouts>().apply {
        addSource(filter) { loadMyBets(false) }
        addSource(_bets) { value = _bets.value }
    }

    /**
     * Resetting invalidReceipts after the reload keeps the same command from starting a second
     * reload.
     */
    private val invalidatorCommand = Observer<Invalidator.InvalidCommand> { cmd ->
        if (cmd != null) {
            // если были заинвалидированы данные - инвалидируемся в этой модели
            if (cmd.invalidReceipts) {
                loadMyBets(reload = true)
                cmd.invalidReceipts = false
            }
        }
    }

    private val _selectedBetsToReplay = MutableLiveData<Set<Long>>(emptySet())
    val selectedBetsToReplay: LiveData<Set<Long>>
        get() = _selectedBetsToReplay

    /**
     * This uses observeForever because a ViewModel has no lifecycle owner, so onCleared must
     * remove the observer.
     */
    init {
        invalidator.invalidatedData.observeForever(invalidatorCommand)
    }

    private val _onRegularGamePlay = MutableLiveData<OnRegularPlay>().apply { value = OnRegularPlay.Undefined }
    val onRegularGamePlay: LiveData<OnRegularPlay>
        get() = _onRegularGamePlay

    /**
     * Replay takes the first config whose draw type is REGULAR and picks its game with the lowest
     * sortOrder. It posts every regular config with that game. If the config is not loaded or no
     * game is found, it posts NoActiveGames instead.
     */
    fun replaySelectedBets() {
        val bets = _selectedBetsToReplay.value ?: return
        val lotteryConfig = gameConfigDataSource.gamesConfiguration.value as? FusedGameConfigState.Loaded
                ?: return _onRegularGamePlay.postValue(OnRegularPlay.NoActiveGames())
        val regularGames = lotteryConfig.regularLotteryGames
                ?: return _onRegularGamePlay.postValue(OnRegularPlay.NoActiveGames())
        val drawConfig = regularGames.firstOrNull { it.drawType == DrawType.REGULAR }
                ?: return _onRegularGamePlay.postValue(OnRegularPlay.NoActiveGames())

        val defaultGame = drawConfig.games.minByOrNull { it.gameSettings.game.sortOrder }
        if (defaultGame != null) {
            _onRegularGamePlay.postValue(OnRegularPlay.Pressed(
                    regularGames, defaultGame.gameSettings.game, bets
            ))
        } else {
            _onRegularGamePlay.postValue(OnRegularPlay.NoActiveGames())
        }
    }

    override fun onCleared() {
        super.onCleared()
        invalidator.invalidatedData.removeObserver(invalidatorCommand)
        parentJob.cancel()
    }

    companion object {
        /**
         * Used as the request size and also in the page arithmetic of the database fallback.
         */
        const val PAGE_SIZE = 30
    }

    /**
     * A refresh happens when reload is set or the filter differs from the one in the cached
     * snapshot. Otherwise it stops once the last page is loaded: with pageTotal 3 and currentPage
     * 2 it returns without a request.
     */
    private fun loadMyBets(reload: Boolean) {
        val filter = filter.value ?: return
        val checkoutsCached = _bets.value ?: return

        var pageTotal = checkoutsCached.pageTotal
        var currentPage = checkoutsCached.currentPage
        val refresh = reload || filter != checkoutsCached.filter

        if (refresh) {
            loadJob?.cancel()
            currentPage = 0
            pageTotal = 0
        } else if (pageTotal > 0 && pageTotal - 1 == currentPage) {
            return
        }

        // The snapshot was captured before launch, so this coroutine builds on that list even if
        // _bets changes meanwhile.
        loadJob = launch {
            val checkouts = checkoutsCached.checkouts.toMutableList()
            if (refresh) {
                checkouts.clear()
            } else {
                checkouts.removeAll { it is CheckoutItem.Error || it is CheckoutItem.Loading }
            }

            val sizeBeforeRequest = checkouts.size
            checkouts.add(CheckoutItem.Loading)
            _bets.postValue(checkoutsCached.copy(filter = filter, checkouts = checkouts.toList()))

            // The page is 0 on a refresh or when the list is empty, and otherwise currentPage + 1.
            // For example, with currentPage 1 and 60 items it requests page 2.
            var pageIndex = 0
            if (sizeBeforeRequest != 0 && !refresh) {
                pageIndex = currentPage + 1
            }

            val request = when (type) {
                Type.NEXT_DRAW -> api.getNextDrawCheckoutsAsync(pageIndex, PAGE_SIZE)
                Type.CHECKOUT_HISTORY -> api.getCheckoutHistoryAsync(filter, pageIndex, PAGE_SIZE)
            }

            parseResult(
                    request,
                    work = { result ->
                        database.checkoutsDAO().saveBet(*result.data.toTypedArray())

                        val mapped = result.data.map { response ->
                            toCheckoutItem(toMyBetItem(response, null))
                        }

                        checkouts.addAll(mapped)
                        checkouts.removeAll { it is CheckoutItem.Error || it is CheckoutItem.Loading }

                        _bets.postValue(checkoutsCached.copy(
                                filter = filter,
                                checkouts = checkouts.distinct(),
                                currentPage = result.pageNumber,
                                pageTotal = result.totalPages
                        ))
                    },
                    complete = {

                    },
                    error = {
                        val checkoutDetails: List<CheckoutDetailsResponse> = when (type) {
                            // On failure the list comes from the database, not from the cached
                            // list. The page becomes size / PAGE_SIZE - 1, so 65 rows give page 1.
                            // pageTotal 0 lets loadNextPage retry.
                            Type.NEXT_DRAW -> database.checkoutsDAO().getAllPendingCheckouts()
                            Type.CHECKOUT_HISTORY -> database.checkoutsDAO().getAllFinishedCheckouts().filter {
                                // The range includes both end times in milliseconds; a checkout
                                // with no draw time is left out.
                                val range = filter.dateFrom.time..filter.dateTo.time
                                it.drawDate?.displayDrawDateTimeUtc?.time?.let {
                                    it in range
                                } ?: false
                            }
                        }

                        val mapped = checkoutDetails.map { response ->
                            toCheckoutItem(toMyBetItem(response, null))
                        }.toMutableList()

                        mapped.add(CheckoutItem.Error(it))

                        _bets.postValue(checkoutsCached.copy(
                                filter = filter,
                                checkouts = mapped.distinct(),
                                currentPage = checkoutDetails.size / PAGE_SIZE - 1,
                                pageTotal = 0
                        ))
                    }
            )
        }
    }

    fun reloadHistory() {
        loadMyBets(reload = true)
    }

    /**
     * This does nothing once the last known page is loaded.
     */
    fun loadNextPage() {
        loadMyBets(reload = false)
    }

    fun setFilter(filter: PeriodHolder) {
        // postValue makes the filter change asynchronous; the bets mediator then reacts and
        // refreshes.
        this.filter.postValue(filter)
    }

    fun onSelectionChanged(newSelection: Set<Long>) {
        // This set is what replaySelectedBets later passes on as toReplay.
        _selectedBetsToReplay.postValue(newSelection)
    }
}
