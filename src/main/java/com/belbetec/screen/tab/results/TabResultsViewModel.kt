/*
 * Drives a results tab: it fetches the lottery list, selects the first lottery, and pages through
 * that lottery's winning numbers, falling back to the local database when a request fails. Lottery
 * loading ends in a results reload on success and on failure, so the flow runs from a config
 * emission to loadLotteries, then loadWinningNumbers, then loadResultsForLottery. The paging
 * position, the fetched entities and the built display rows live together in the winningNumbers
 * LiveData, while the lottery list, the results loading flag and the selection are StateFlows. A
 * request counter lets only the newest results request publish its outcome. Display rows group
 * results by local date and split each day into evening and morning draws.
 */
package com.belbetec.screen.tab.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belbetec.base.util.orFalse
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.LotteryResultEntity
import com.belbetec.playerapp.base.api.model.winningNumber
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.db.mapper.LotteryMapper
import com.belbetec.playerapp.base.db.mapper.LotteryResultsMapper
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the state for the results screen; UI input arrives through performAction.
 */
class TabResultsViewModel(
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    private val gameConfigDataSource: GameConfigDataSource
) : BaseViewModel() {

    /**
     * Replaced as a whole, from the network list on success or from the cached database rows on
     * failure.
     */
    private val _lotteries = MutableStateFlow<List<LotteryResponse>>(emptyList())
    val lotteries = _lotteries.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _selectedLottery = MutableStateFlow(
        SelectedLotteryViewState()
    )
    val selectedLottery = _selectedLottery.asStateFlow()

    /**
     * pageTotal starts at Int.MAX_VALUE so the end-of-pages check in loadResultsForLottery cannot
     * block the first load.
     */
    private val _winningNumbers = MutableLiveData<WinningNumbersPagingData>().apply {
        value = WinningNumbersPagingData(
            items = emptyList(),
            numbers = emptyList(),
            currentPage = 0,
            pageTotal = Int.MAX_VALUE
        )
    }
    val winningNumbers: LiveData<WinningNumbersPagingData> = _winningNumbers

    init {
        viewModelScope.launch {
            // Each Available or Failed configuration emission triggers a full reload of lotteries
            // and results; other states are ignored.
            gameConfigDataSource.configurationLottery.collect { config ->
                when (config) {
                    is GameConfigState.Available -> {
                        reloadWinningNumbers()
                    }
                    is GameConfigState.Failed -> {
                        reloadWinningNumbers()
                    }
                    else -> { /* Do not react */ }
                }
            }
        }
    }

    /**
     * Renders draw times such as 06:30PM with the device locale; used by makeLotteryName.
     */
    private val drawTimeFormatter = SimpleDateFormat("hh:mma", Locale.getDefault())

    /**
     * Incremented for each results request that actually starts. Callbacks compare their captured
     * value against it, so a response to an older request is discarded, e.g. request 2 arriving
     * after a reload has started request 3.
     */
    private var resultsRequest = 0

    private fun loadLotteries() {
        // Marks the selection as loading before the network call; the success and error callbacks
        // both clear the flag.
        _selectedLottery.update { lotteryState ->
            lotteryState.copy(
                isLoading = true,
            )
        }
        launch {
            api.getLotteries()
                .parseResultSuspended(
                    { data ->
                        database.lotteriesDAO().deleteAll()
                        // Clearing before saving makes the cache hold exactly the latest list,
                        // which the error branch reads back.
                        database.lotteriesDAO().saveLottery(*data.map { with(LotteryMapper) { it.mapToEntity() } }
                            .toTypedArray())
                        _lotteries.tryEmit(data)
                        // The selection resets to the first lottery, or to null for an empty list,
                        // and a null id makes loadResultsForLottery return without loading.
                        val firstLotteryId = data.firstOrNull()
                        _selectedLottery.update { lotteryState ->
                            lotteryState.copy(
                                isLoading = false,
                                selectedLotteryId = firstLotteryId?.id
                            )
                        }
                        loadWinningNumbers()
                    },
                    onComplete = {},
                    onError = { error ->
                        val lotteries = database.lotteriesDAO().getLotteries().map {
                            // On failure the cached lotteries stand in, and the error is kept in
                            // the selection state.
                            with(LotteryMapper) { it.mapToResponse() }
                        }
                        _lotteries.tryEmit(lotteries)
                        _selectedLottery.update { lotteryState ->
                            lotteryState.copy(
                                isLoading = false,
                                selectedLotteryId = lotteries.firstOrNull()?.id,
                                error = error
                            )
                        }
                        loadWinningNumbers()
                    }
                )
        }
    }

    /**
     * Turns one day's results into display rows: entries before local 12:00 are morning, the rest
     * evening, each sorted newest first. Evening rows come first, with a separator only when both
     * halves exist. For example, draws at 09:00 and 18:00 give [Evening 06:00PM, Separator,
     * Morning 09:00AM], while a lone 09:00 draw gives a single morning row.
     */
    internal fun map(entities: List<LotteryResultEntity>): List<WinningNumberItem> {
        val morningNumbersList = entities.filter { entity ->
            val calendar = Calendar.getInstance()
            // The stored instant is converted to the device time zone before it is compared with
            // the threshold hour.
            calendar.time = entity.dateTime.displayDateTimeUtc
            calendar.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalTime()
                .isBefore(LocalTime.of(MID_DAY_THRESHOLD_HOUR, 0))
        }
            .sortedByDescending { it.dateTime.displayDateTimeUtc }
            .map {
                WinningNumberItem.MorningNumber(
                    number = it.winningNumber,
                    timeName = makeLotteryName(it)
                )
            }

        // Exact complement of the morning filter, so 12:00 itself counts as evening and every
        // entity lands in one of the two lists.
        val nightNumberList = entities.filter { entity ->
            val calendar = Calendar.getInstance()
            calendar.time = entity.dateTime.displayDateTimeUtc
            calendar.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalTime()
                .isBefore(LocalTime.of(MID_DAY_THRESHOLD_HOUR, 0)).not()
        }
            .sortedByDescending { it.dateTime.displayDateTimeUtc }
            .map {
                WinningNumberItem.EveningNumber(
                    number = it.winningNumber,
                    timeName = makeLotteryName(it)
                )
            }

        return if (morningNumbersList.isNotEmpty() && nightNumberList.isNotEmpty()) {
            nightNumberList + WinningNumberItem.Separator + morningNumbersList
        } else if (morningNumbersList.isNotEmpty()) {
            morningNumbersList
        } else if (nightNumberList.isNotEmpty()) {
            nightNumberList
        } else {
            emptyList()
        }
    }

    private fun makeLotteryName(entity: LotteryResultEntity): String {
        // A formatting exception or a blank result becomes the placeholder "--".
        val lotteryName = try {
            drawTimeFormatter.format(entity.dateTime.displayDateTimeUtc)
        } catch (e: Exception) {
            ""
        }
        return lotteryName.ifBlank { "--" }
    }

    /**
     * Loads one page of results for the selected lottery. With reload it restarts from page 0 and
     * discards the accumulated entities; otherwise it appends the next page. Rows are built from a
     * copy of the current state: a Loading row is shown first, then replaced either by the grouped
     * results or by cached rows plus an Error row.
     */
    private fun loadResultsForLottery(reload: Boolean) {
        // Load-more calls are dropped while a request is running, so repeated load-more calls
        // cannot fetch the same page twice.
        if (!reload && isLoading.value.orFalse()) return

        // Nothing is loaded until a lottery is selected.
        val selectedLotteryId = _selectedLottery.value.selectedLotteryId ?: return
        val currentState = _winningNumbers.value ?: return
        var currentTotalPages = currentState.pageTotal
        var currentPage = currentState.currentPage
        val currentResults = currentState.items.toMutableList()

        if (reload) {
            currentPage = 0
            currentTotalPages = Int.MAX_VALUE
        }

        // Stops paging once every page has been read, e.g. pageTotal 3 and currentPage 3. A
        // pageTotal of 0 never matches, so an empty result can still be retried.
        if (currentTotalPages > 0 && currentTotalPages == currentPage) return

        // The counter is bumped only after all early returns, so a skipped call never invalidates
        // a running request.
        val request = ++resultsRequest
        _isLoading.value = true
        launch {
            val mappedItems = currentState.numbers.toMutableList()

            if (reload) {
                currentResults.clear()
                mappedItems.clear()
            } else {
                // Stale Loading or Error rows from a previous attempt are dropped before a fresh
                // Loading row is added.
                mappedItems.removeAll { it is WinningNumbersItem.Error || it is WinningNumbersItem.Loading }
            }

            // An empty row list restarts from page 0 even when currentPage holds a higher value.
            val pageToFetch = if (mappedItems.size == 0 || reload) 0 else currentPage

            mappedItems.add(WinningNumbersItem.Loading)
            _winningNumbers.postValue(
                currentState.copy(numbers = mappedItems)
            )

            // On failure, an outdated request is ignored just as on success. Otherwise all cached
            // results for the lottery are shown, grouped by date in database order, plus an Error
            // row. Both page fields are set to the cached count divided by PAGE_SIZE, e.g. 45 rows
            // give 2, so load-more then stops at the end-of-pages check until a reload.
            api.getWinningNumbersByLottery(selectedLotteryId, pageToFetch, PAGE_SIZE)
                .parseResult(
                    { data ->
                        if (request != resultsRequest) return@parseResult
                        // Fetched entities are cached, merged into the accumulated list, sorted
                        // oldest first, grouped by local date, turned into day rows through map,
                        // and then ordered newest date first.
                        val mappedData = data.data.map { with(LotteryResultsMapper) { it.mapToEntity() } }
                        // Save data to database
                        database.lotteryResultDAO().saveLottery(*mappedData.toTypedArray())
                        currentResults.addAll(mappedData)
                        val newMappedList = currentResults
                            .sortedBy { it.dateTime.displayDateTimeUtc.time }
                            .groupBy { it.dateTime.localDateForResults }
                            .map { entry ->
                                WinningNumbersItem.WinningNumbers(entry.key, map(entry.value))
                            }
                            .sortedByDescending { it.date }
                        mappedItems.clear()
                        mappedItems.addAll(newMappedList)
                        mappedItems.removeAll { it is WinningNumbersItem.Error || it is WinningNumbersItem.Loading }

                        _isLoading.tryEmit(false)
                        // currentPage advances by one and pageTotal comes from the server, which
                        // feeds the end-of-pages check on the next call.
                        _winningNumbers.postValue(
                            currentState.copy(
                                items = currentResults,
                                numbers = mappedItems.distinct(),
                                currentPage = currentPage + 1,
                                pageTotal = data.totalPages
                            )
                        )
                    },
                    onComplete = {
                        if (request == resultsRequest) _isLoading.tryEmit(false)
                    },
                    onError = {
                        if (request != resultsRequest) return@parseResult
                        mappedItems.removeAll { it is WinningNumbersItem.Error || it is WinningNumbersItem.Loading }

                        val dbResults =
                            database.lotteryResultDAO().getAllWinningNumbers(selectedLotteryId)

                        val newMappedList = dbResults
                            .groupBy { it.dateTime.localDateForResults }
                            .map { entry ->
                                WinningNumbersItem.WinningNumbers(
                                    entry.key,
                                    map(entry.value)
                                )
                            }.toMutableList<WinningNumbersItem>()
                        newMappedList.add(WinningNumbersItem.Error(it))

                        _isLoading.tryEmit(false)
                        val pages = dbResults.size / PAGE_SIZE

                        _winningNumbers.postValue(
                            currentState.copy(
                                items = currentResults,
                                numbers = newMappedList.distinct(),
                                currentPage = pages,
                                pageTotal = pages,
                            )
                        )
                    }
                )
        }
    }

    /**
     * Full refresh that goes through the lottery list, so the selection is rebuilt as well.
     */
    internal fun reloadWinningNumbers() {
        loadLotteries()
    }

    private fun loadNextPage() {
        loadResultsForLottery(reload = false)
    }

    /**
     * Called after lottery loading and on selection changes; it always restarts paging from page
     * 0.
     */
    internal fun loadWinningNumbers() {
        loadResultsForLottery(reload = true)
    }

    /**
     * The reload bumps resultsRequest, so a response for the previously selected lottery that is
     * still in flight is ignored.
     */
    private fun onLotterySelected(lotteryId: Long) {
        _selectedLottery.update { lotteryState ->
            lotteryState.copy(
                selectedLotteryId = lotteryId
            )
        }
        loadWinningNumbers()
    }

    /**
     * Maps each UI action to one private handler.
     */
    fun performAction(action: Action) {
        when (action) {
            is Action.OnLotterySelected -> onLotterySelected(action.lotteryId)
            Action.LoadMoreWinningNumbers -> loadNextPage()
        }
    }

    sealed class Action {
        data class OnLotterySelected(val lotteryId: Long) : Action()
        data object LoadMoreWinningNumbers : Action()
    }

    /**
     * isLoading here tracks the lottery list request, separately from the view model's results
     * loading flag.
     */
    data class SelectedLotteryViewState(
        val isLoading: Boolean = false,
        val selectedLotteryId: Long? = null,
        val error: ApiError? = null,
    )

    /**
     * items holds the raw accumulated entities used to rebuild rows when the next page arrives;
     * numbers holds the display rows; currentPage is the next page index to request.
     */
    data class WinningNumbersPagingData(
        val items: List<LotteryResultEntity>,
        val numbers: List<WinningNumbersItem>,
        val currentPage: Int,
        val pageTotal: Int,
    )

    companion object {
        /**
         * Local hour at which map switches draws from morning to evening.
         */
        const val MID_DAY_THRESHOLD_HOUR = 12
        /**
         * Results requested per page; also used to derive page counts from cached rows.
         */
        const val PAGE_SIZE = 20
    }
}
