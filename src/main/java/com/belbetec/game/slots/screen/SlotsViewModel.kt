/*
 * Runs a slots game screen: it folds the game configuration, the balance flow, the mute flag and
 * the current slot machine handler into one SlotsViewState, and it turns user actions into state
 * changes, sounds and checkout calls. Init either uses a cached configuration or fetches one;
 * onConfigurationAvailable then derives wagers, draws, pay lines, sprites and the pay table and
 * installs a new SlotMachineHandler. Play sends one checkout request with one spin per selected
 * draw, and showResult animates each returned spin through the handler, with delays setting the
 * pace. Helper classes in this package write _viewState and jobShowResult directly.
 */
package com.belbetec.game.slots.screen

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.balance.BalancesState
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.AssetsProvider
import com.belbetec.common.api.errorMessage
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.common.resources.StringsProvider
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.bitmap.SpritesLoader
import com.belbetec.game.slots.screen.machine.SlotMachineHandler
import com.belbetec.game.slots.screen.machine.SlotMachineViewState
import com.belbetec.game.slots.screen.model.SlotHorizontalPayLine
import com.belbetec.game.slots.screen.model.SlotPayTableLine
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotSymbol
import com.belbetec.game.slots.screen.model.SlotSymbolBitmap
import com.belbetec.game.slots.screen.model.SlotSymbolKey
import com.belbetec.game.slots.screen.model.SlotsAnimationTimingsNormal
import com.belbetec.game.slots.screen.model.SlotsError
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent
import com.belbetec.game.slots.screen.model.SlotsPayTableInfo
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsTurboMode
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.model.SlotsWinningLabelEvent
import com.belbetec.game.slots.screen.nav.SlotsNavigation
import com.belbetec.game.slots.screen.ui.theme.SlotsGameTheme
import com.belbetec.game.slots.util.generateBitmapsMap
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutRequest
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutResponse
import com.belbetec.playerapp.base.api.model.slots.SlotsConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigDataSource
import com.belbetec.playerapp.base.config.GameConfigState
import com.belbetec.playerapp.base.sound.BelbetecSound
import com.belbetec.playerapp.base.sound.BelbetecSoundGameType
import com.belbetec.playerapp.base.sound.BelbetecSoundManagerWithState
import com.belbetec.playerapp.base.util.DownloadUtils
import com.belbetec.playerapp.base.util.StepperOperation
import com.belbetec.playerapp.base.util.doOperation
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Theme mapping
fun SlotsGameType.toTheme(): SlotsGameTheme = when (this) {
    // SLOT_3, SLOT_5 and UNKNOWN share one theme and only SLOT_4 gets the other;
    // onConfigurationAvailable repeats this mapping inline, so the two must change together.
    SlotsGameType.SLOT_3 -> SlotsGameTheme.AIR_BIDEN
    SlotsGameType.SLOT_4 -> SlotsGameTheme.JADENM
    SlotsGameType.SLOT_5 -> SlotsGameTheme.AIR_BIDEN
    SlotsGameType.UNKNOWN -> SlotsGameTheme.AIR_BIDEN
}

/**
 * configurationId is both the key for the cached configuration and the gameId sent with every
 * checkout request; slotGameType only picks the theme before a configuration exists and the
 * background music type.
 */
class SlotsViewModel(
    private val configurationId: String,
    val slotGameType: SlotsGameType,
    private val assetsProvider: AssetsProvider,
    private val stringsProvider: StringsProvider,
    private val balancesDataSource: BalancesDataSource,
    private val configurationDataSource: GameConfigDataSource,
    private val soundManager: BelbetecSoundManagerWithState,
    private val api: ApiRepository,
    private val spritesLoader: SpritesLoader,
    private val downloadUtils: DownloadUtils
) : BaseViewModel() {

    private val balance = balancesDataSource.balance

    /**
     * Handler with zero reels, zero lines and no symbols, so the state pipeline has a source
     * before any configuration arrives; onConfigurationAvailable emits the real one.
     */
    private val _slotMachine = MutableStateFlow(SlotMachineHandler(0, 0, emptyMap()))
    /**
     * flatMapMerge keeps collecting the state of every handler emitted so far, not only the
     * newest, and all of them feed slotMachineState.
     */
    private val slotMachineState = _slotMachine.flatMapMerge { state -> state.state }

    /**
     * Starts as NotLoaded and becomes Url once a configuration is available; init combines it with
     * the mute flow.
     */
    private val backgroundSoundUrl = MutableStateFlow<BackgroundSound>(BackgroundSound.NotLoaded)

    /**
     * Internal so the collector and handler classes in this package can update it; init assigns it
     * in both branches, each starting with configurationFetchingInProgress set to true.
     */
    internal val _viewState: MutableStateFlow<SlotsViewState>
    /**
     * Same instance as _viewState, exposed only as a read-only Flow.
     */
    val viewState: Flow<SlotsViewState>

    /**
     * Holds the coroutine animating the latest checkout result; play and CheckoutResultHandler
     * cancel it before storing a new one.
     */
    internal var jobShowResult: Job? = null

    init {
        // Null means no cached configuration for this id, so the theme comes from slotGameType and
        // loadConfiguration fetches one. Otherwise the theme comes from the cached configuration's
        // game type, and the configuration is applied in a coroutine because
        // onConfigurationAvailable suspends.
        val slotsConfiguration = configurationDataSource.getSlotsConfiguration(configurationId)
        if (slotsConfiguration == null) {
            _viewState = MutableStateFlow(SlotsViewState(theme = slotGameType.toTheme(), configurationFetchingInProgress = true))
            viewState = _viewState
            loadConfiguration()
        } else {
            _viewState = MutableStateFlow(SlotsViewState(theme = slotsConfiguration.gameType.toTheme(), configurationFetchingInProgress = true))
            viewState = _viewState
            launch {
                onConfigurationAvailable(slotsConfiguration)
            }
        }

        // Copies each slot machine state into the view state, as SlotMachineStateCollector does.
        launch {
            slotMachineState.collect { state ->
                _viewState.update { it.copy(slotMachineState = state) }
            }
        }

        // balanceReloading follows the balance state here.
        launch {
            // Because every emission rewrites balanceReloading, the true value that finish sets
            // lasts only until the next balance emission.
            balance.collect { balance ->
                _viewState.update {
                    it.copy(
                        balanceReloading = balance.isLoading,
                        balance = balance,
                    )
                }
            }
        }

        launch {
            // combine emits once both flows have a value, which both expose from the start, and
            // re-runs whenever either changes; only isMuted is written, and collect() just drives
            // the flow.
            combine(
                soundManager.muted,
                backgroundSoundUrl,
            ) { isMuted, backgroundMusicUrl ->
                _viewState.update { state ->
                    state.copy(
                        isMuted = isMuted,
                    )
                }
            }.collect()
        }
    }

    /**
     * Derives every configuration-dependent field and applies them in one view state update at the
     * end, after the new SlotMachineHandler is emitted, so configurationFetchingInProgress stays
     * true until all of it is ready.
     */
    private suspend fun onConfigurationAvailable(configuration: SlotsConfigurationResponse) {

        val musicUrl = BackgroundSound.Url(configuration.backgroundSoundUrl)
        // tryEmit on a MutableStateFlow always succeeds, since a state flow has no buffer to
        // overflow.
        backgroundSoundUrl.tryEmit(musicUrl)

        // Music loads in its own coroutine, so a slow download does not hold up the rest of the
        // setup.
        launch {
            loadMusicAndPlay(musicUrl)
        }

        val currencyViewCurrency = balancesDataSource.currency.value
        // A points balance uses the "HTG" code to pick the wager configuration; a Currency balance
        // uses its own code.
        val currency = when (currencyViewCurrency) {
            is CurrencyViewCurrency.Currency -> currencyViewCurrency.currency
            CurrencyViewCurrency.Points -> "HTG"
        }

        val imageUrl = configuration.symbolsImageUrl
        val drawsAllowed = configuration.numberOfDraws
        // An earlier selection survives a configuration reload; otherwise the first allowed draw
        // count is used, or null when the list is empty.
        val defaultDrawsSelected = _viewState.value.numberOfDrawsSelected ?: drawsAllowed.firstOrNull()

        val payouts = configuration.wagerConfigurations.firstOrNull { it.currency == currency }
        // Fallback order is the previously selected wager, then the matching configuration's
        // default, then 1. If no configuration matches the currency, wagersAllowed below also
        // falls back to [1].
        val defaultWager = _viewState.value.wagerSelected ?: payouts?.defaultWager.orElse(BigDecimal.ONE)
        // One bet per pay line, keyed by the row index of the line's first cell, each starting at
        // the default wager. associate keeps the last pair per key, so two pay lines starting on
        // the same row leave one entry; cells must be non-empty or [0] throws.
        val betsPerLine =
            configuration.payLines.associate { it.cells[0].rowIndex to SlotHorizontalPayLine(defaultWager, it.id) }
        val wagersAllowed = payouts?.wagersAllowed.orElse(listOf(BigDecimal.ONE))

        // A positive spinDurationMillis overrides the default spin duration, and null or 0
        // (orZero) keeps the defaults; for example, 1500 gives a 1500 ms spin and 0 gives the
        // default.
        val timings = if (configuration.spinDurationMillis.orZero() > 0) {
            SlotsAnimationTimingsNormal(
                spinDuration = configuration.spinDurationMillis.orZero()
            )
        } else {
            SlotsAnimationTimingsNormal()
        }

        // symbolsImageUrl must be non-null here, or !! throws and the configuration is never
        // applied.
        val spritesBitmap = spritesLoader.loadBitmap(imageUrl!!)
        val symbolImageSize = 100
        // Cuts the sheet into configuration.symbols.size images at a symbol size of 100; a null
        // bitmap yields an empty list.
        val sprites = spritesBitmap?.loadSprites(symbolImageSize, configuration.symbols.size).orEmpty()
        val symbolBitmaps = generateBitmapsMap(
            assetsProvider = assetsProvider,
            symbols = configuration.symbols.map { SlotSymbol(it.name, it.type) },
            bitmaps = sprites
        ).takeIf {
            // When no symbol could be paired with a bitmap, a single "*" entry with the
            // unknown-symbol drawable is used instead, so symbolCache is never empty.
            it.isNotEmpty()
        } ?: listOf(
            SlotSymbolBitmap(
                symbolKey = SlotSymbolKey("*"),
                icon = ImageBitmap.imageResource(
                    res = assetsProvider.context.resources,
                    id = R.drawable.ic_slots_unknown_symbol
                )
            )
        )
        // Keyed by symbol key for the lookups in showResult; duplicate keys keep the last bitmap.
        val symbolCache = symbolBitmaps.associateBy { it.symbolKey }
        // First symbol of type "JOKER", or null; it is left out of the pay table rows, and its
        // bitmap is shown separately.
        val jokerSymbol = configuration.symbols.firstOrNull { it.type == "JOKER" }
        // Pay table columns in display order: the prizes for 5, 4 and 3 matching cells.
        val numberOfSymbols = listOf(5, 4, 3)

        // Groups the non-joker winning combinations by symbol name, one group per pay table row.
        val paytableMapSymbolToLines = configuration
            .winningCombinations
            .filter {
                it.details.symbol != jokerSymbol?.name
            }.groupBy {
                it.details.symbol
            }

        // Each column takes the multiplier of the first combination with that cell count, else 0.
        // For example, combinations for 5 cells at 100 and 3 cells at 10 give prizes [100, 0, 10].
        // The sort puts real symbols before "*", then orders by 5-, 4- and 3-cell prize, highest
        // first, so [100, 0, 10] comes before [50, 20, 5].
        val payTableLines = paytableMapSymbolToLines.map { (key, value) ->
            SlotPayTableLine(
                symbol = SlotSymbolKey(key),
                numbers = numberOfSymbols,
                prizes = numberOfSymbols.map { symbolNumber ->
                    value.firstOrNull { it.details.numberOfCells.orZero() == symbolNumber }?.multiplier.orZero()
                }
            )
        }.sortedWith(
            compareByDescending<SlotPayTableLine> { it.symbol != SlotSymbolKey("*") }
                .thenByDescending { it.prizes[0] }
                .thenByDescending { it.prizes[1] }
                .thenByDescending { it.prizes[2] }
        )

        // The row with the best 5-cell prize gives the symbol that checkJackpot looks for; an
        // empty pay table gives "*".
        val topSymbolKey = payTableLines.firstOrNull()?.symbol?.symbol ?: "*"
        // Despite its name this is the joker's bitmap, null when there is no joker or no bitmap
        // for it.
        val topSymbol = jokerSymbol?.let {
            symbolBitmaps.firstOrNull { it.symbolKey == SlotSymbolKey(jokerSymbol.name) }
        }
        val payTableInfo = SlotsPayTableInfo(
            payTable = payTableLines,
            joker = topSymbol
        )

        // Replaces the zero-reel handler; flatMapMerge follows its state from here on.
        _slotMachine.tryEmit(
            SlotMachineHandler(
                numberOfReels = configuration.numberOfReels,
                numberOfLines = configuration.numberOfRowsDisplayed,
                symbols = symbolCache
            )
        )

        // Single update that applies everything above and clears configurationFetchingInProgress;
        // the theme here uses the same mapping as toTheme.
        _viewState.update { state ->
            state.copy(
                gameName = configuration.name,
                theme = when (configuration.gameType) {
                    SlotsGameType.UNKNOWN -> SlotsGameTheme.AIR_BIDEN
                    SlotsGameType.SLOT_3 -> SlotsGameTheme.AIR_BIDEN
                    SlotsGameType.SLOT_4 -> SlotsGameTheme.JADENM
                    SlotsGameType.SLOT_5 -> SlotsGameTheme.AIR_BIDEN
                },
                symbols = configuration.symbols.map { SlotSymbol(it.name, it.type) },
                symbolsImageUrl = configuration.symbolsImageUrl!!,
                configurationFetchingInProgress = false,
                wagersAllowed = wagersAllowed,
                wagerSelected = defaultWager,
                numberOfDraws = drawsAllowed,
                numberOfDrawsSelected = defaultDrawsSelected,
                betsPerLine = betsPerLine,
                payTable = payTableInfo,
                topSymbol = topSymbolKey,
                symbolBitmaps = symbolCache,
                normalTimings = timings,
            )
        }
    }


    /**
     * NotInitialized changes nothing, so configurationFetchingInProgress stays as it was. Available with no entry for
     * this id, Failed and NotAvailable all raise a non-recoverable error.
     */
    private fun loadConfiguration() {
        launch {
            // Suspends until the data source returns one state; this method acts on that single
            // value and does not watch for later changes.
            val configurationState = configurationDataSource.updateSlotsConfiguration()
            when (configurationState) {
                GameConfigState.NotInitialized -> Unit
                is GameConfigState.Available -> {
                    // Looks up this screen's configuration by id in the freshly loaded set.
                    val config = configurationState.map(configurationId)
                    if (config != null) {
                        onConfigurationAvailable(config)
                    } else {
                        // The error branches all set a wager of 1 and a single draw, so the
                        // steppers hold valid values alongside the non-recoverable error.
                        _viewState.updateAndGet { state ->
                            state.copy(
                                configurationFetchingInProgress = false,
                                wagerSelected = BigDecimal.ONE,
                                wagersAllowed = listOf(BigDecimal.ONE),
                                numberOfDraws = listOf(1),
                                numberOfDrawsSelected = 1,
                                apiError = triggered(SlotsError.NonRecoverable(stringsProvider.getString(com.belbetec.common.R.string.error_general_internal_server_error)))
                            )
                        }
                    }
                }

                is GameConfigState.Failed -> {
                    _viewState.updateAndGet { state ->
                        state.copy(
                            configurationFetchingInProgress = false,
                            wagerSelected = BigDecimal.ONE,
                            wagersAllowed = listOf(BigDecimal.ONE),
                            numberOfDraws = listOf(1),
                            numberOfDrawsSelected = 1,
                            apiError = triggered(SlotsError.NonRecoverable(configurationState.error.errorMessage()))
                        )
                    }
                }

                // Loading only keeps the fetching flag on; nothing in this method requests again.
                GameConfigState.Loading -> {
                    _viewState.updateAndGet { state ->
                        state.copy(
                            configurationFetchingInProgress = true
                        )
                    }
                }

                GameConfigState.NotAvailable -> {
                    _viewState.updateAndGet { state ->
                        state.copy(
                            configurationFetchingInProgress = false,
                            wagerSelected = BigDecimal.ONE,
                            wagersAllowed = listOf(BigDecimal.ONE),
                            numberOfDraws = listOf(1),
                            numberOfDrawsSelected = 1,
                            apiError = triggered(SlotsError.NonRecoverable(stringsProvider.getString(com.belbetec.common.R.string.error_general_internal_server_error)))
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job; onFinished runs on the main dispatcher after reload returns.
     */
    private fun reloadBalance(onFinished: () -> Unit) = launch {
        balancesDataSource.reload()
        withContext(Dispatchers.Main) {
            onFinished()
        }
    }

    private fun mute() {
        // Toggles by writing the inverse of the current muted value.
        soundManager.mute(!soundManager.muted.value)
    }

    /**
     * Animates one checkout response. It builds the per-spin display models first, then for each
     * spin starts the reels, waits spinDuration, reveals the prize and plays a sound, and then
     * waits showResultDuration. Cancelling the running job stops it at the next delay, which
     * throws CancellationException; the isActive checks return early before state writes.
     */
    internal suspend fun showResult(data: SlotsCheckoutResponse) {
        // Read once at the start; getValue below throws if the response holds a symbol missing
        // from this map.
        val symbolCache = _viewState.value.symbolBitmaps

        // Sum of every bet's prize across all spins, with a null prize counted as 0; for example,
        // spins with prizes [2, null] and [5] give 7.
        val totalWinningAmount = data.spins.fold(BigDecimal.valueOf(0)) { acc, spin ->
            acc + spin.bets.fold(BigDecimal.valueOf(0)) { acc, bet ->
                acc + bet.prize.orZero()
            }
        }
        // Per-spin symbol grids, indexed as grid[reel][row] below.
        val result = data.spins.map { spinResult -> spinResult.result }
        // Builds the display model of each spin: all winning cells of its bets, its total wager
        // and prize, and one line per bet.
        val spinResult = data.spins.mapIndexed { spinIndex, spin ->
            val winningCells =
                spin.bets.flatMap { bet ->
                    bet.winningCells.orEmpty()
                }.map { cell -> SlotResultSpin.WinningCell(cell.reelIndex, cell.rowIndex) }.toList()

            val totalAmount = spin.bets.fold(BigDecimal.valueOf(0)) { acc, bet ->
                acc + bet.amount
            }

            val totalPrize = spin.bets.fold(BigDecimal.valueOf(0)) { acc, bet ->
                acc + bet.prize.orZero()
            }
            SlotResultSpin(
                spinIndex = spinIndex,
                wager = totalAmount,
                prize = totalPrize,
                payLines = spin.bets.mapIndexed { lineIndex, bet ->
                    SlotResultSpin.SlotResultLine(
                        symbols = result[spinIndex].map { it[lineIndex] }.mapIndexed { reelIndex, symbol ->
                            SlotResultSpin.PayLineSymbol(
                                symbol = symbolCache.getValue(SlotSymbolKey(symbol)),
                                highlighted = bet.winningCells?.find { cell ->
                                    cell.rowIndex == lineIndex && cell.reelIndex == reelIndex
                                } != null
                            )
                        },
                        wager = bet.amount,
                        prize = bet.prize.orZero()
                    )
                },
                result = spin.result,
                winningCells = winningCells,
            )
        }

        if (!isActive) return
        // Multi-spin runs start with turbo off, and single spins run in normal mode.
        _viewState.updateAndGet { state ->
            state.copy(
                winningLabelState = triggered(SlotsWinningLabelEvent.Idle),
                turboMode = if (data.spins.size > 1) SlotsTurboMode.TurboOff else SlotsTurboMode.Normal
            )
        }

        spinResult.forEachIndexed { spinIndex, spin ->
            val numberOfGames = data.spins.size

            // showPrize stays false while the reels turn, which makes play() ignore Play until the
            // prize is revealed.
            val result = SlotsScreenState.ShowingResult(
                currentDraw = spinIndex,
                totalDraws = numberOfGames,
                result = SlotResult(
                    id = data.id,
                    symbolsImageUrl = _viewState.value.symbolsImageUrl,
                    gameType = data.gameType,
                    currency = balancesDataSource.currency.value,
                    wager = _viewState.value.wagerSelected.orZero(),
                    prize = totalWinningAmount,
                    created = data.created,
                    symbols = _viewState.value.symbols,
                    draws = spinResult
                ),
                showPrize = false
            )

            if (!isActive) return
            _viewState.updateAndGet { state ->
                state.copy(
                    screenState = result,
                    topHeaderState = triggered(SlotsHeaderEvent.GettingResult),
                    winningLabelState = triggered(SlotsWinningLabelEvent.Idle),
                )
            }

            // Hands this spin's draw to the current handler, which animates the reels; the plane
            // sound is tied to one theme only.
            _slotMachine.value.spin(result.result.draws[spinIndex])
            if (_viewState.value.theme == SlotsGameTheme.AIR_BIDEN) {
                soundManager.playSound(BelbetecSound.SlotsAirPlane)
            }

            // The wait lets the spin animation finish before the prize is revealed.
            val timings = _viewState.value.timings
            delay(timings.spinDuration.toLong())
            // The header shows Won with this spin's prize when it is above zero, otherwise Lost.
            val spinTotalPrize = spin.payLines.fold(BigDecimal.valueOf(0)) { acc, line ->
                acc + line.prize.orZero()
            }

            if (!isActive) return
            _viewState.update { state ->
                state.copy(
                    screenState = result.copy(
                        showPrize = true
                    ),
                    topHeaderState = triggered(
                        when {
                            spinTotalPrize > BigDecimal.ZERO -> SlotsHeaderEvent.Won(spinTotalPrize)
                            else -> SlotsHeaderEvent.Lost
                        }
                    ), winningLabelState = triggered(SlotsWinningLabelEvent.Show)
                )
            }

            // Plays the jackpot sound when some row is all top symbol; otherwise it plays the
            // non-jackpot win sound when any line paid, and a losing spin plays nothing.
            soundManager.stopSlotMachineSound()
            if (checkJackpot(data.spins[spinIndex].result)) {
                soundManager.playSound(BelbetecSound.SlotsWin)
            } else {
                if (spin.payLines.any { it.prize.orZero() > BigDecimal.ZERO }) {
                    soundManager.playSound(BelbetecSound.KenoWonNonJackpot)
                }
            }

            // Keeps the result on screen before the next spin starts.
            delay(timings.showResultDuration.toLong())
        }

        if (!isActive) return
        // Only multi-spin runs move to the results screen and clear highlights; a single spin
        // stays on the machine with its winning cells shown.
        if (data.spins.size > 1) {
            _viewState.update { state ->
                state.copy(
                    navigation = SlotsNavigation.ShowResults,
                    topHeaderState = triggered(SlotsHeaderEvent.ReadyToPlay),
                    winningLabelState = triggered(SlotsWinningLabelEvent.Idle),
                )
            }

            _slotMachine.value.resetHighlights()
        }
        // Refreshes the balance once all spins have been shown, for single and multi-spin runs
        // alike.
        balancesDataSource.reload()
    }

    // A jackpot is a row made only of the top symbol.
    private fun checkJackpot(result: List<List<String>>): Boolean {
        // For example, with top symbol "A", reels [A,B], [A,C] and [A,B] make row 0 all A and
        // return true; an empty grid has no rows and returns false.
        val topSymbol = _viewState.value.topSymbol
        // Inner lists are reels. A row counts when every reel holds topSymbol at that row index.
        return result.firstOrNull().orEmpty().indices.any { rowIndex ->
            result.all { reel ->
                reel.getOrNull(rowIndex) == topSymbol
            }
        }
    }

    /**
     * Ignored while reels are turning (ShowingResult with the prize not yet shown); any other
     * state starts a new checkout.
     */
    private fun play() {
        val screenState = _viewState.value.screenState
        if (screenState is SlotsScreenState.ShowingResult && !screenState.showPrize) return
        launch {
            // Falls back to one spin when no draw count is selected.
            val numberOfRequests = _viewState.value.numberOfDrawsSelected.orElse(1)
            _viewState.update { state ->
                state.copy(
                    screenState = SlotsScreenState.GettingResult,
                    winningLabelState = triggered(SlotsWinningLabelEvent.Idle),
                    topHeaderState = triggered(SlotsHeaderEvent.GettingResult)
                )
            }

            // Every spin carries the same bets, one per betsPerLine entry; for example, 3 draws
            // with 2 lines send 3 spins of 2 bets each. On a failed call, screenState stays
            // GettingResult until OnRecoverableErrorReacted resets it.
            api.checkoutSlots(
                SlotsCheckoutRequest(
                    gameId = configurationId,
                    spins = List(numberOfRequests) {
                        SlotsCheckoutRequest.Spin(
                            bets = _viewState.value.betsPerLine.values.map { paylineBet ->
                                SlotsCheckoutRequest.Spin.Bet(
                                    amount = paylineBet.bet,
                                    payLineId = paylineBet.payLineId
                                )
                            }
                        )
                    }
                )
            ).parseResultSuspended(
                { data ->
                    jobShowResult?.cancelAndJoin()
                    // Launched as a separate job so CheckoutResultHandler and later plays can
                    // cancel it; the cancelAndJoin above waits for the previous animation to stop
                    // first.
                    jobShowResult = launch { showResult(data) }
                },
                { },
                { error ->
                    _viewState.update { state ->
                        state.copy(
                            apiError = triggered(SlotsError.Recoverable(error.errorMessage()))
                        )
                    }
                }
            )
        }
    }

    fun finish(onFinish: () -> Unit) {
        _viewState.update { state ->
            state.copy(
                balanceReloading = true
            )
        }
        // balanceReloading is set first so the screen can react while the balance reloads. onFinish runs
        // afterwards.
        reloadBalance(onFinish)
    }

    /**
     * Steps the wager through wagersAllowed with doOperation. A new value is copied into every
     * line's bet (null as 0) and plays the click sound, while an unchanged value plays the error
     * sound.
     */
    private fun onWagerChanged(operation: StepperOperation) {
        val currentViewState = _viewState.value
        val wagersAllowed = currentViewState.wagersAllowed
        val wagerSelected = currentViewState.wagerSelected
        val newWager = wagersAllowed.doOperation(wagerSelected, operation)
        if (newWager != wagerSelected) {
            _viewState.update { state ->
                state.copy(
                    wagerSelected = newWager,
                    betsPerLine = currentViewState.betsPerLine.mapValues { (_, lineBet) ->
                        lineBet.copy(bet = newWager.orZero())
                    }
                )
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    /**
     * Same stepping as onWagerChanged, applied to the draw count only.
     */
    private fun onNumberOfDrawsChanged(operation: StepperOperation) {
        val currentViewState = _viewState.value
        val numberOfDraws = currentViewState.numberOfDraws
        val numberOfDrawsSelected = currentViewState.numberOfDrawsSelected
        val newNumberOfDrawsSelected = numberOfDraws.doOperation(numberOfDrawsSelected, operation)
        if (newNumberOfDrawsSelected != numberOfDrawsSelected) {
            _viewState.update { state ->
                state.copy(
                    numberOfDrawsSelected = newNumberOfDrawsSelected
                )
            }
            notifyButtonPressed()
        } else {
            notifyError()
        }
    }

    private fun notifyError() {
        soundManager.playSound(BelbetecSound.KenoError)
    }

    private fun notifyButtonPressed() {
        soundManager.playSound(BelbetecSound.KenoButtonPressed)
    }

    private fun payTableClicked() {
        _viewState.update { state ->
            state.copy(
                showPayTable = true
            )
        }
    }

    /**
     * NotLoaded until a configuration arrives; Url may hold a null URL, which loadMusicAndPlay
     * passes on as null music.
     */
    sealed class BackgroundSound {
        data object NotLoaded : BackgroundSound()
        data class Url(val musicUrl: String?) : BackgroundSound()
    }

    /**
     * Single entry point for screen actions; the Consumed actions reset one-shot events the screen
     * has handled, so each fires once.
     */
    fun onActionTriggered(action: SlotsAction) {
        when (action) {
            SlotsAction.Back -> {
                // Back from the results screen returns to the machine and resets turbo. Anywhere
                // else it raises onExitRequested for the screen to handle.
                if (_viewState.value.navigation == SlotsNavigation.ShowResults) {
                    _viewState.update { state ->
                        state.copy(
                            navigation = SlotsNavigation.Main,
                            screenState = SlotsScreenState.ReadyToPlay,
                            turboMode = SlotsTurboMode.Normal,
                        )
                    }
                } else {
                    _viewState.update { state ->
                        state.copy(
                            onExitRequested = triggered
                        )
                    }
                }
            }

            SlotsAction.Mute -> mute()
            // While turbo is on, Play switches turbo off instead of starting a new checkout.
            SlotsAction.Play -> {
                if (_viewState.value.turboMode == SlotsTurboMode.TurboOn) {
                    turnOffTurboMode()
                } else {
                    play()
                }
            }

            SlotsAction.OnBackPressedConsumed -> {
                _viewState.update { state ->
                    state.copy(
                        onExitRequested = consumed
                    )
                }
            }

            SlotsAction.DecreaseNumberOfGames -> onNumberOfDrawsChanged(StepperOperation.Decrease)
            SlotsAction.DecreaseWager -> onWagerChanged(StepperOperation.Decrease)
            SlotsAction.IncreaseNumberOfGames -> onNumberOfDrawsChanged(StepperOperation.Increase)
            SlotsAction.IncreaseWager -> onWagerChanged(StepperOperation.Increase)
            SlotsAction.OnPayTableClicked -> {
                payTableClicked()
            }

            SlotsAction.OnPayTableDismissed -> {
                _viewState.update { state ->
                    state.copy(
                        showPayTable = false
                    )
                }
            }

            SlotsAction.TurnOnTurboMode -> {
                turnOnTurboMode()
            }

            SlotsAction.TurnOffTurboMode -> {
                turnOffTurboMode()
            }

            SlotsAction.OnTopHeaderEventConsumed -> {
                _viewState.update { state ->
                    state.copy(
                        topHeaderState = consumed()
                    )
                }
            }

            SlotsAction.OnWinningLabelEventConsumed -> {
                _viewState.update { state ->
                    state.copy(
                        winningLabelState = consumed()
                    )
                }
            }

            SlotsAction.OnErrorConsumed -> {
                _viewState.update { state ->
                    state.copy(
                        apiError = consumed()
                    )
                }
            }

            // Returns to ReadyToPlay after the screen has shown a recoverable error, which clears
            // the GettingResult or GettingResultError state.
            SlotsAction.OnRecoverableErrorReacted -> {
                _viewState.update { state ->
                    state.copy(
                        screenState = SlotsScreenState.ReadyToPlay,
                        topHeaderState = triggered(SlotsHeaderEvent.ReadyToPlay),
                        winningLabelState = triggered(SlotsWinningLabelEvent.Idle)
                    )
                }
            }

            // A non-recoverable error ends the screen through the exit event.
            SlotsAction.OnNonRecoverableErrorReacted -> {
                _viewState.update { state ->
                    state.copy(
                        exit = triggered
                    )
                }
            }

            SlotsAction.PlayReelScrollSound -> {
                soundManager.playReelSound()
            }
        }
    }

    /**
     * Turbo can only change while a result is shown; in any other state the update returns the
     * state unchanged.
     */
    private fun turnOffTurboMode() {
        _viewState.update { state ->
            if (state.screenState is SlotsScreenState.ShowingResult) {
                state.copy(
                    turboMode = SlotsTurboMode.TurboOff,
                )
            } else {
                return@update state
            }
        }
    }

    private fun turnOnTurboMode() {
        _viewState.update { state ->
            if (state.screenState is SlotsScreenState.ShowingResult) {
                state.copy(
                    turboMode = SlotsTurboMode.TurboOn,
                )
            } else {
                return@update state
            }
        }
    }

    /**
     * NotLoaded plays nothing. The cast holds because Url is the only other subclass, and a null
     * URL skips the download and passes null music. UNKNOWN and SLOT_5 use the Slot3 sound type.
     */
    private suspend fun loadMusicAndPlay(musicUrl: BackgroundSound) {
        if (musicUrl == BackgroundSound.NotLoaded) return
        val music = (musicUrl as BackgroundSound.Url).musicUrl?.let { downloadUtils.loadMusic(it) }
        when (slotGameType) {
            SlotsGameType.UNKNOWN -> {
                soundManager.playBackgroundMusic(
                    music,
                    BelbetecSoundGameType.Slot3,
                    true
                )
            }

            SlotsGameType.SLOT_3 -> soundManager.playBackgroundMusic(
                music,
                BelbetecSoundGameType.Slot3,
                true
            )

            SlotsGameType.SLOT_4 -> soundManager.playBackgroundMusic(
                music,
                BelbetecSoundGameType.Slot4,
                true
            )

            SlotsGameType.SLOT_5 -> soundManager.playBackgroundMusic(
                music,
                BelbetecSoundGameType.Slot3,
                true
            )
        }
    }


    fun stopBackgroundMusic() {
        soundManager.stop()
    }

    fun pause() {
        soundManager.pause()
    }

    fun resume() {
        soundManager.resume()
    }

}
