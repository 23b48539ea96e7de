/*
 * Keeps a symbol strip for each reel and publishes them as a SlotMachineViewState flow. Each strip
 * holds twice as many entries as there are distinct symbols and starts out random. spin rebuilds
 * each strip from its previous second half followed by new stop symbols from a spin result,
 * flagging winning cells; resetHighlights clears every flag. Both methods update all reels first
 * and only then emit a fresh state, so collectors see complete strips.
 */
package com.belbetec.game.slots.screen.machine

import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotSymbolBitmap
import com.belbetec.game.slots.screen.model.SlotSymbolKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This is mutable helper class for slot machine reels, manage
 * reel's spin and stop
 */
data class SlotMachineHandler(
    val numberOfReels: Int,
    val numberOfLines: Int,
    val symbols: Map<SlotSymbolKey, SlotSymbolBitmap>,
) {

    private val symbolsCount = symbols.size

    /**
     * Throws at construction if symbols is empty, since random() needs at least one value.
     */
    private var wheel = List(numberOfReels) {
        val reelSymbols = MutableList(symbolsCount * 2) {
            SymbolWithBitmapAndHighlight(symbol = symbols.values.random(), highlighted = false)
        }
        SlotReel(reelSymbols)
    }

    private val _state = MutableStateFlow(generateState())
    val state: StateFlow<SlotMachineViewState> = _state

    private fun spinWheel(
        wheelIndex: Int,
        target: List<String>,
        winningCells: List<SlotResultSpin.WinningCell>,
    ) {
        // Example with 3 distinct symbols: a 6-entry strip keeps its last 3 entries, unflagged,
        // and gets 3 new stop entries appended, so its length stays 6.
        val highlighted = wheel[wheelIndex].wheel.takeLast(symbolsCount).map {
            it.copy(highlighted = false)
        }
        val stopSymbols = (0 until symbolsCount).map { rowIndex ->

            val highlightSymbol = winningCells.any {
                it.reelIndex == wheelIndex && it.rowIndex == rowIndex
            }

            // Rows past the target list are padded with random, unflagged symbols. A target id
            // missing from symbols makes getValue throw.
            if (rowIndex < target.size) {
                SymbolWithBitmapAndHighlight(
                    symbol = symbols.getValue(SlotSymbolKey(target[rowIndex])),
                    highlighted = highlightSymbol
                )
            } else {
                SymbolWithBitmapAndHighlight(
                    symbol = symbols.values.random(),
                    highlighted = false
                )
            }
        }
        wheel[wheelIndex].wheel = highlighted + stopSymbols
    }

    private fun generateState(): SlotMachineViewState {
        val reels = wheel.map { it.wheel }
        return SlotMachineViewState(reels, numberOfReels, numberOfLines)
    }

    /**
     * result.result must hold an entry for each reel index below numberOfReels.
     */
    fun spin(result: SlotResultSpin) {
        repeat(numberOfReels) { wheelIndex ->
            spinWheel(wheelIndex, result.result[wheelIndex], result.winningCells)
        }
        _state.value = generateState()
    }

    fun resetHighlights() {
        repeat(numberOfReels) { wheelIndex ->
            wheel[wheelIndex].wheel = wheel[wheelIndex].wheel.map { it.copy(highlighted = false) }
        }
        _state.value = generateState()
    }
}
