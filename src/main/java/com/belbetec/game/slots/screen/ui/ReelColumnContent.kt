/*
 * Bundles every setting for one reel column into an object that can itself be called as a
 * composable with no arguments. A caller can therefore hand over a ready-made reel column wherever
 * a @Composable () -> Unit slot is expected. Invoking it forwards each stored value unchanged to
 * SlotReelColumn, with theme passed as colorTheme.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.core.Easing
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belbetec.game.slots.screen.machine.SymbolWithBitmapAndHighlight
import com.belbetec.game.slots.screen.model.SlotsAnimationTimings
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

/**
 * All values are fixed at construction, so changing any setting needs a new instance.
 */
internal class ReelColumnContent(
    private val modifier: Modifier,
    private val reel: List<SymbolWithBitmapAndHighlight>,
    private val numberOfSpins: Int,
    private val scrollTo: Int,
    private val duration: Int,
    private val delay: Int,
    private val direction: SlotReelDirection,
    private val easing: Easing,
    private val timings: SlotsAnimationTimings,
    private val showDebug: Boolean,
    private val theme: SlotBaseTheme,
    private val onSpinEnd: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        SlotReelColumn(
            modifier = modifier,
            reel = reel,
            numberOfSpins = numberOfSpins,
            scrollTo = scrollTo,
            duration = duration,
            delay = delay,
            direction = direction,
            easing = easing,
            timings = timings,
            showDebug = showDebug,
            colorTheme = theme,
            onSpinEnd = onSpinEnd
        )
    }
}
