/*
 * Wraps the reel list settings as a plain LazyListScope builder function, so it can be passed
 * wherever LazyColumn or LazyRow expect their content lambda. It holds the shared state holders
 * without reading them.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.belbetec.game.slots.screen.machine.SymbolWithBitmapAndHighlight
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

internal class ReelLazyListLambda(
    private val showDebug: Boolean,
    private val theme: SlotBaseTheme,
    private val reelState: MutableState<List<SymbolWithBitmapAndHighlight>>,
    private val cellHeight: MutableIntState,
    private val highlightAnimationTrigger: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    /**
     * Not composable; it only delegates the item declarations to slotReelLazyList.
     */
    override operator fun invoke(scope: LazyListScope) {
        scope.slotReelLazyList(
            showDebug = showDebug,
            theme = theme,
            reelState = reelState,
            cellHeight = cellHeight,
            highlightAnimationTrigger = highlightAnimationTrigger
        )
    }
}
