/*
 * Renders one item of the reel's lazy list by mapping the list position onto a symbol from the
 * shared reel state. It also passes the current cell height and highlight flag to ReelSymbol. The
 * same state objects are shared with the list builder and spin animation, so updates from them
 * show here.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.belbetec.game.slots.screen.machine.SymbolWithBitmapAndHighlight
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

internal class ReelItemContent(
    private val showDebug: Boolean,
    private val colorTheme: SlotBaseTheme,
    private val reelState: MutableState<List<SymbolWithBitmapAndHighlight>>,
    private val cellHeight: MutableIntState,
    private val highlightAnimationTrigger: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // Wraps the scroll position onto the reel so symbols repeat; with 8 symbols, index 19 maps
        // to 3. The reel list must be non-empty, because a size of 0 makes the remainder throw.
        val symbolIndex = index % reelState.value.size
        val highlightedSymbol = reelState.value[symbolIndex]
        // State values are read during composition, so this item recomposes when the reel, cell
        // height or trigger changes.
        ReelSymbol(
            cellHeight = cellHeight.intValue,
            option = highlightedSymbol,
            highlightAnimationTrigger = highlightAnimationTrigger.value,
            showDebug = showDebug,
            index = symbolIndex,
            scrollIndex = index,
            colorTheme = colorTheme
        )
    }
}
