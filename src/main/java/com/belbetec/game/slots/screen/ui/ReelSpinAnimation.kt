/*
 * Runs one reel spin in two steps. It jumps instantly far down the repeating list, then swaps in
 * the new reel. Last, it animates a scroll to the target offset.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.belbetec.game.slots.screen.machine.SymbolWithBitmapAndHighlight

internal suspend fun reelSpinAnimation(
    listState: LazyListState,
    numberOfSpins: Int,
    reel: List<SymbolWithBitmapAndHighlight>,
    scrollTo: Int,
    duration: Int,
    delay: Int,
    easing: Easing,
    reelState: MutableState<List<SymbolWithBitmapAndHighlight>>
) {
    // Jumps with no animation; with 10 symbols and 3 spins, item 30 is placed at the top.
    listState.scrollToItem(reel.size * numberOfSpins)
    reelState.value = reel
    // scrollTo is a pixel distance, not an item count; tween waits delay ms, then scrolls over
    // duration ms.
    listState.animateScrollBy(scrollTo.toFloat(), animationSpec = tween(duration, delay, easing))
}
