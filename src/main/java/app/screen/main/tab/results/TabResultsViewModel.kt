package app.screen.main.tab.results

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.common.api.ApiError
import com.belbetec.common.config.LotteryResponse
import com.belbetec.playerapp.base.api.model.LotteryResultEntity
import com.belbetec.playerapp.base.api.model.winningNumber
import com.belbetec.common.api.parseResult
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.playerapp.base.config.FusedGameConfigState
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.db.PlayerDataBase
import com.belbetec.playerapp.base.db.mapper.LotteryMapper
import com.belbetec.playerapp.base.db.mapper.LotteryResultsMapper
import com.belbetec.base.util.orFalse
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Results tab responsible for showing the winning numbers for all lotteries
 */
class TabResultsViewModel(
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    private val gameConfigDataSource: GameConfigDataSource,
) : BaseViewModel() {

    companion object {
        private const val TAG = "TabResultsVM"
        const val MID_DAY_THRESHOLD_HOUR = 16
        const val PAGE_SIZE = 10
    }

    private val _lotteries = MutableLiveData<List<LotteryResponse>>()
    val lotteries: LiveData<List<LotteryResponse>> = _lotteries

    private val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _selectedLottery = MutableLiveData<SelectedLotteryViewState>()
    val selectedLottery: LiveData<SelectedLotteryViewState> = _selectedLottery

    private val _winningNumbers = MutableLiveData<WinningNumbers2>()
    val winningNumbers: LiveData<WinningNumbers2> = _winningNumbers

    init {
        // Initial state has pageTotal Int.MAX_VALUE, so the page-limit check cannot block the
        // first load.
        _winningNumbers.value = WinningNumbers2(
            emptyList(),
            emptyList(),
            0,
            Int.MAX_VALUE,
        )

        // Loaded and Failed configuration states both reload the lotteries. Any other state is
        // ignored.
        viewModelScope.launch {
            gameConfigDataSource.gamesConfiguration.collect {
                if (it is FusedGameConfigState.Loaded) {
                    reloadWinningNumbers()
                } else if (it is FusedGameConfigState.Failed) {
                    reloadWinningNumbers()
                }
            }
        }
    }

    private fun loadLotteries() {
        // While the state is Loading, loadResultsForLottery does nothing, because it needs a
        // Loaded selection.
        _selectedLottery.postValue(SelectedLotteryViewState.Loading)
        launch {
            // On success the cached lotteries are replaced completely. On error the cached list is
            // shown and the selection is marked Failed. On failure the cached list is shown, so the
            // progress stops and the first lottery is selected again.
            api.getLotteries().parseResultSuspended(
                onSuccess = { lotteries ->
                    database.lotteriesDAO().deleteAll()
                    database.lotteriesDAO().saveLottery(*lotteries.map { LotteryMapper.mapToEntity(it) }.toTypedArray())
                    _lotteries.postValue(lotteries)
                },
                onFailure = {
                    _lotteries.postValue(database.lotteriesDAO().getLotteries().map { with(LotteryMapper) { it.mapToResponse() } })
                },
                onError = { apiError ->
                    _lotteries.postValue(database.lotteriesDAO().getLotteries().map { LotteryMapper.mapToResponse(it) })
                    _selectedLottery.postValue(SelectedLotteryViewState.Failed(apiError))
                }
            )
        }
    }

    fun reloadWinningNumbers() {
        loadLotteries()
    }

    fun loadNextPage() {
        loadResultsForLottery(false)
    }

    fun loadWinningNumbers() {
        loadResultsForLottery(true)
    }

    private val drawTimeFormatter = SimpleDateFormat("hh:mma", Locale.getDefault())

    private var resultsRequest = 0

    private fun loadResultsForLottery(reset: Boolean) {
        // isLoading is set synchronously before launching and cleared by postValue, so a second
        // next-page request made in the meantime returns here. A reset goes ahead, and the older
        // request's answer is then dropped.
        if (!reset && isLoading.value.orFalse()) {
            // If we are already currently loading, don't allow for another page to be loaded
            return
        }
        (selectedLottery.value as? SelectedLotteryViewState.Loaded)?.selectedLottery?.let { lottery ->
            val lotteryId = lottery.id
            // init always sets a value, so this return only covers a null LiveData value.
            val wns = _winningNumbers.value ?: return
            var pageTotal = wns.pageTotal
            var currentPage = wns.currentPage

            // Make a copy of the current loaded winning number results
            val winningNumbersItems = wns.items.toMutableList()

            var correctedReset = reset
            if (reset) {
                currentPage = 0
                pageTotal = Int.MAX_VALUE
                correctedReset = true
            }

            // A reset sets pageTotal to Int.MAX_VALUE, so a reload never stops here. A pageTotal
            // of 0 does not stop here either, so a later call still fetches.
            if ((pageTotal > 0) && (pageTotal == currentPage)) {
                // Make sure we don't call for no reason.
                return
            }

            // Update state
            val request = ++resultsRequest
            _isLoading.value = true

            launch {
                val winningNumbers = wns.numbers.toMutableList()

                if (correctedReset) {
                    // Start over from empty lists when reloading
                    winningNumbersItems.clear()
                    winningNumbers.clear()
                } else {
                    // Remove Errors and Loading Items
                    winningNumbers.removeAll {
                        it is WinningNumbersItem.Error || it is WinningNumbersItem.Loading
                    }
                }

                // Get Current count
                val currentCount = winningNumbers.count()

                // Show loading Item when loading more results
                winningNumbers.add(WinningNumbersItem.Loading)
                // Post updated numbers thus far
                _winningNumbers.postValue(wns.copy(numbers = winningNumbers))

                // If you already have loaded numbers, and don't intent to reload, load the next page, otherwise start from the first page.
                val page = if ((currentCount == 0) || correctedReset) 0 else currentPage
                api.getWinningNumbersByLottery(
                    lotteryId = lotteryId,
                    page = page,
                    take = PAGE_SIZE
                ).parseResult(
                    onSuccess = { lotteryPaginations ->
                        if (request != resultsRequest) return@parseResult
                        val mappedResults = lotteryPaginations.data.map {
                            LotteryResultsMapper.mapToEntity(it)
                        }

                        // Save the results
                        database.lotteryResultDAO().saveLottery(*mappedResults.toTypedArray())

                        // Add new numbers
                        winningNumbersItems.addAll(mappedResults)

                        val groupedWinningNumbers = winningNumbersItems
                            .sortedBy { it.dateTime.displayDateTimeUtc.time }
                            .groupBy { it.dateTime.localDateForResults }
                            .map { (date, list) ->
                            WinningNumbersItem.WinningNumbers(date, map(list))
                        }.toMutableList()

                        val displayWns = groupedWinningNumbers.apply {
                            // Inside apply this clears the outer displayed list, not the grouped
                            // one. displayWns is the grouped list itself, which then refills the
                            // displayed list below.
                            winningNumbers.clear()
                        }

                        // Replace the displayed numbers with all grouped results, newest date first
                        winningNumbers.addAll(displayWns.sortedByDescending { it.date })
                        winningNumbers.removeAll {
                            it is WinningNumbersItem.Error || it is WinningNumbersItem.Loading
                        }

                        // Update state
                        _isLoading.postValue(false)

                        // Post updated results and numbers
                        _winningNumbers.postValue(wns.copy(
                            items = winningNumbersItems,
                            numbers = winningNumbers.distinct(),
                            currentPage = currentPage + 1,
                            pageTotal = (lotteryPaginations.totalPages)
                        ))
                    },
                    onFailure = {
                        if (request != resultsRequest) return@parseResult
                        winningNumbers.removeAll {
                            it is WinningNumbersItem.Loading
                        }
                        _isLoading.postValue(false)
                        _winningNumbers.postValue(wns.copy(numbers = winningNumbers))
                    },
                    onError = { apiError ->
                        if (request != resultsRequest) return@parseResult
                        Log.d(TAG, apiError.toString())

                        winningNumbers.removeAll {
                            it is WinningNumbersItem.Error || it is WinningNumbersItem.Loading
                        }

                        // Fetch the local numbers
                        val allWinningNumbers = database.lotteryResultDAO().getAllWinningNumbers(lotteryId = lotteryId)
                        val localWinningNumbers = allWinningNumbers
                            .groupBy {
                                it.dateTime.localDateForResults
                            }.map { (date, list) ->
                                WinningNumbersItem.WinningNumbers(date, map(list))
                            }.toMutableList()

                        // Add the error
                        localWinningNumbers.add(
                            WinningNumbersItem.Error(apiError)
                        )

                        // Update state
                        _isLoading.postValue(false)

                        // Post updated results and numbers with the error data
                        _winningNumbers
                            .postValue(
                                wns.copy(
                                    items = winningNumbersItems,
                                    numbers = localWinningNumbers.distinct(),
                                    currentPage = (allWinningNumbers.size / PAGE_SIZE),
                                    pageTotal = (allWinningNumbers.size / PAGE_SIZE),
                                )
                            )
                    }
                )
            }
        }
    }

    /**
     * If the id is unknown, the selection is left unchanged and an empty state with pageTotal 0 is
     * posted.
     */
    fun onLotterySelected(lottery: ResultsLottery) {
        (lotteries.value.orEmpty()).find {
            it.id == lottery.id
        }?.let {
            _selectedLottery.postValue(SelectedLotteryViewState.Loaded(selectedLottery = it))
        } ?: kotlin.run {
            _winningNumbers.postValue(
                WinningNumbers2(
                    items = listOf(),
                    numbers = listOf(),
                    currentPage = 0,
                    pageTotal = 0,
                )
            )
        }
    }

    // Splits the results of one day into morning and evening numbers
    private fun map(list: List<LotteryResultEntity>): List<WinningNumberItem> {
        // An end time of exactly 16:00 fails this filter and passes the evening one, so that
        // result is grouped with the evening numbers.
        val preMid = list
            .filter { it.dateTime.endTime.isBefore(LocalTime.of(MID_DAY_THRESHOLD_HOUR, 0)) }
            .map {
                WinningNumberItem.MorningNumber(it.winningNumber, makeLotteryName(it))
            }

        val postMid = list
            .filter { !it.dateTime.endTime.isBefore(LocalTime.of(MID_DAY_THRESHOLD_HOUR, 0)) }
            .map {
                WinningNumberItem.EveningNumber(it.winningNumber, makeLotteryName(it))
            }

        // A Separator appears only when a day has both morning and evening results.
        return if (preMid.isNotEmpty() && postMid.isNotEmpty()) {
            // Both mid day and evening numbers are available
            preMid + WinningNumberItem.Separator + postMid
        } else if (preMid.isEmpty()) {
            if (postMid.isNotEmpty()) postMid else emptyList()
        } else preMid
    }

    private fun makeLotteryName(item: LotteryResultEntity): String {
        return try {
            // The pattern gives text such as "02:30PM". The AM/PM marker follows the device
            // locale. Any formatting exception yields an empty string.
            drawTimeFormatter.format(item.dateTime.displayDateTimeUtc)
        } catch (e: Exception) {
            ""
        }.let {
            // The label is timeName and the time on two lines. With a blank time it is timeName
            // alone. Without timeName it is the time, which may be empty.
            if (item.dateTime.timeName != null && it.isNotBlank()) {
                "${item.dateTime.timeName}\n${it}"
            } else {
                item.dateTime.timeName ?: it
            }
        }
    }

    // Selected lottery view state data class / cases
    sealed class SelectedLotteryViewState {
        object Loading : SelectedLotteryViewState()
        data class Loaded(val selectedLottery: LotteryResponse) : SelectedLotteryViewState()
        data class Failed(val error: ApiError) : SelectedLotteryViewState()
    }

    // Winning numbers data class
    data class WinningNumbers2(
        val items: List<LotteryResultEntity>,
        val numbers: List<WinningNumbersItem>,
        val currentPage: Int,
        val pageTotal: Int
    )

}
