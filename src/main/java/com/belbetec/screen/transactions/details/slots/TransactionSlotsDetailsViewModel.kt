/*
 * Loads one slots transaction's checkout and exposes it as view state for a details screen.
 * Creation reads the transaction's reference id and fetches the checkout from the API. It then
 * loads sprite bitmaps for the symbols, maps the response to a SlotResult, saves it to the local
 * database and emits a Bet or Win state. If the API call fails, a cached checkout from the
 * database is used, and Failed is emitted only when none is stored. The symbol bitmap map is
 * shared state: it is filled before toUiModel runs, which reads it to pick each cell's icon.
 */
package com.belbetec.screen.transactions.details.slots

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.auth.session.Transaction
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.AssetsProvider
import com.belbetec.common.api.parseResultSuspended
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.bitmap.SpritesLoader
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotSymbol
import com.belbetec.game.slots.screen.model.SlotSymbolBitmap
import com.belbetec.game.slots.screen.model.SlotSymbolKey
import com.belbetec.game.slots.util.generateBitmapsMap
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.playerapp.base.api.ApiRepository
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsResponse
import com.belbetec.playerapp.base.db.PlayerDataBase

import java.math.BigDecimal

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class TransactionSlotsDetailsViewModel(
    private val _transaction: Transaction,
    private val api: ApiRepository,
    private val database: PlayerDataBase,
    val balancesDataSource: BalancesDataSource,
    private val spritesLoader: SpritesLoader,
    private val assetsProvider: AssetsProvider,
) : BaseViewModel() {

    /**
     * Loading lasts until a result arrives; Bet carries the checkout's total wager, Win its total
     * prize, with a null prize shown as zero.
     */
    sealed class ViewState {
        data object Loading : ViewState()
        data class Bet(val amount: BigDecimal, val checkout: SlotResult) : ViewState()
        data class Win(val amount: BigDecimal, val checkout: SlotResult) : ViewState()
        data class Failed(val error: Throwable) : ViewState()
    }
    private val _details = MutableStateFlow<ViewState>(ViewState.Loading)
    val details: StateFlow<ViewState> = _details

    /**
     * Holds only the constructor's transaction, and nothing here emits to it, so its value stays
     * fixed.
     */
    val transaction: StateFlow<Transaction> = MutableStateFlow(_transaction)
    data class Fused(
        val details: ViewState,
        val transaction: Transaction,
    )
    /**
     * Emits once both flows have a value, then again whenever details changes, pairing the current
     * state with the transaction.
     */
    val fused = combine(transaction, details) { tx, ds ->
        Fused(details = ds, transaction = tx)
    }

    /**
     * Starts the first load. Without metadata or a reference id nothing loads and details stays
     * Loading.
     */
    init {
        reloadTransaction()
    }

    private var symbolBitmaps: Map<SlotSymbolKey, SlotSymbolBitmap> = mapOf()

    /**
     * Can be called again to retry. It returns silently when metadata or referenceId is null,
     * leaving the current state untouched.
     */
    fun reloadTransaction() {
        val metadata = _transaction.metadata ?: return
        val referenceId = metadata.referenceId ?: return
        loadTransactionDetails(referenceId)
    }

    private fun loadTransactionDetails(transactionId: String) {
        launch {
            // Resets to Loading so a retry shows progress; tryEmit on a MutableStateFlow always
            // succeeds.
            _details.tryEmit(ViewState.Loading)
            val result = api.getSlotsCheckoutDetails(transactionId)
            // On success the bitmaps are loaded before toUiModel, because toUiModel looks each
            // symbol up in symbolBitmaps and would otherwise give every cell the unknown-symbol
            // icon.
            result.parseResultSuspended(
                onSuccess = {
                    val symbols = it.symbols.map { SlotSymbol(it.name, it.type) }
                    loadSymbolBitmaps(symbols, it.symbolsImageUrl)
                    val model = it.toUiModel()
                    onCheckoutLoaded(model)
                }, onComplete = {
                    // empty
                }, onError = {
                    val checkoutEntity = database.slotsCheckoutDAO().getCheckoutById(transactionId.toLong())
                    if (checkoutEntity != null) {
                        // The cached checkout is found by reading the reference id as a Long, and
                        // is posted without saving again.
                        val model = checkoutEntity.toUiModel(assetsProvider.context)
                        postCheckoutDetails(model)
                    } else {
                        _details.tryEmit(ViewState.Failed(it))
                    }
                }
            )
        }
    }

    private suspend fun loadSymbolBitmaps(symbols: List<SlotSymbol>, spritesUrl: String) {
        // Once the map is non-empty, later calls return at once, so reloads reuse the bitmaps from
        // the first successful load.
        if (symbolBitmaps.isNotEmpty()) {
            return
        }
        symbolBitmaps = loadBitmaps(symbols, spritesUrl).associateBy { it.symbolKey }
    }

    private suspend fun loadBitmaps(
        symbols: List<SlotSymbol>,
        spritesUrl: String
    ): List<SlotSymbolBitmap> {
        // When the sprite sheet cannot be loaded, the result is null and an empty list goes to
        // generateBitmapsMap.
        val bitmap = spritesLoader.loadBitmap(spritesUrl)
        val bitmaps = bitmap?.let {
            bitmap.loadSprites(100, symbols.size)
        } ?: listOf()
        return generateBitmapsMap(assetsProvider, symbols, bitmaps)
    }

    /**
     * The checkout is saved before posting, so the onError path can later show it from the cache.
     */
    private fun onCheckoutLoaded(checkout: SlotResult) {
        val entity = checkout.toEntity()
        database.slotsCheckoutDAO().saveCheckout(entity)
        postCheckoutDetails(checkout)
    }

    private fun postCheckoutDetails(checkout: SlotResult) {
        // Transaction types other than BET and WIN emit nothing, so the state stays Loading.
        when (transaction.value.type) {
            Transaction.TransactionType.BET -> {
                _details.tryEmit(ViewState.Bet(checkout.wager, checkout))
            }
            Transaction.TransactionType.WIN -> {
                val win = checkout.prize.orZero()
                _details.tryEmit(ViewState.Win(win, checkout))
            }
            else -> {}
        }
    }

    private fun SlotsCheckoutDetailsResponse.toUiModel(): SlotResult {
        val spinResults = spins.map {
            it.result
        }
        // Sums every bet's prize across all spins, counting null as zero. For example, spins with
        // bet prizes [1, null] and [2.5] give 3.5.
        val totalPrize = spins.fold(BigDecimal.valueOf(0)) { prize, spin ->
            prize + spin.bets.fold(BigDecimal.valueOf(0)) { sum, bet -> sum + bet.prize.orZero() }
        }
        // Same fold over bet amounts, giving the checkout's total wager.
        val totalAmount = spins.fold(BigDecimal.valueOf(0)) { prize, spin ->
            prize + spin.bets.fold(BigDecimal.valueOf(0)) { sum, bet -> sum + bet.amount }
        }
        // Each spin gets its own wager and prize from its bets only, plus one pay line per bet.
        val spinResultsUi = spins.mapIndexed { index, spin ->
            val spinPrize = spin.bets.fold(BigDecimal.valueOf(0)) { sum, bet -> sum + bet.prize.orZero() }
            val spinAmount = spin.bets.fold(BigDecimal.valueOf(0)) { sum, bet -> sum + bet.amount }
            SlotResultSpin(
                spinIndex = index,
                wager = spinAmount,
                prize = spinPrize,
                payLines = spin.bets.mapIndexed { lineIdx, bet ->
                    // symbols of this line taken from each reel of the spin result
                    val symbols = spinResults[index].map { it[lineIdx] }
                    // Bet number lineIdx reads row lineIdx from every reel, so a spin needs at
                    // least as many rows as bets.
                    SlotResultSpin.SlotResultLine(
                        symbols = symbols.mapIndexed { symbolIdx, symbol ->
                            val isWin = bet.winningCells?.find {
                                // A symbol is highlighted when a winning cell of this bet has the
                                // line's row and the symbol's reel. For example, cell (reel 2, row
                                // 1) lights the third symbol of the second line.
                                it.rowIndex == lineIdx && it.reelIndex == symbolIdx
                            } != null
                            // A symbol with no loaded bitmap falls back to the unknown-symbol
                            // drawable, decoded for each such cell.
                            SlotResultSpin.PayLineSymbol(
                                symbol = symbolBitmaps[SlotSymbolKey(symbol)].orElse(
                                    SlotSymbolBitmap(
                                        symbolKey = SlotSymbolKey(symbol),
                                        icon = ImageBitmap.imageResource(
                                            assetsProvider.context.resources,
                                            R.drawable.ic_slots_unknown_symbol
                                        ),
                                    )
                                ),
                                highlighted = isWin
                            )
                        },
                        wager = bet.amount,
                        prize = bet.prize.orZero()
                    )
                },
                result = spin.result,
                winningCells = spin.bets.flatMap { bet ->
                    bet.winningCells ?: listOf()
                }.map {
                    // Winning cells from all bets are flattened into one list, keeping duplicates.
                    SlotResultSpin.WinningCell(reelIndex = it.reelIndex, rowIndex = it.rowIndex)
                },
            )
        }
        val symbols = symbols.map { SlotSymbol(it.name, it.type) }
        // The currency is built by balancesDataSource from the response's currency value.
        val result = SlotResult(
            id = id,
            symbolsImageUrl = symbolsImageUrl,
            gameType = gameType,
            currency = balancesDataSource.makeCurrency(currency),
            wager = totalAmount,
            prize = totalPrize,
            created = created,
            symbols = symbols,
            draws = spinResultsUi,
        )
        return result
    }

}
