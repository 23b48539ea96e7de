/*
 * Captures the arguments of one end-of-bar call as a Function2<Composer, Int, Unit>, so that the
 * same drawing can be run again later from a Composer and an Int. On invoke, the stored composable
 * lambda calls BottomBarEndComposable with those fields. onEvent is stored untyped and cast to
 * (BottomBarAction) -> Unit at draw time. color holds a packed Long that Color(color.toULong())
 * turns back into a Compose Color.
 */
package com.belbetec.design.component.bottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

// Restarts the game bottom bar with its captured arguments on recomposition
class BottomBarEndRestartLambda(
    @JvmField val modifier: Modifier,
    @JvmField val showingResult: GameState.ShowingResult,
    @JvmField val onEvent: Function1<*, *>,
    @JvmField val bottomBarState: BottomBarState,
    @JvmField val playButtonState: PlayButtonState,
    @JvmField val isPreviewMode: Boolean,
    @JvmField val betLabel: String,
    @JvmField val color: Long,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Casts the composable lambda to a plain two-argument function so this non-composable override
     * can call it, passing the given composer and Int straight through.
     */
    override fun invoke(composer: Composer, force: Int) {
        // A cast to a function type cannot be checked at runtime because of erasure, so the
        // warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        (bottomBarEndContent as (Composer, Int) -> Unit)(composer, force)
    }

    // The end side of the game bottom bar, drawn from the captured arguments.
    private val bottomBarEndContent: @Composable () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        BottomBarEndComposable(
            modifier = modifier,
            result = showingResult,
            onActionTriggered = onEvent as (BottomBarAction) -> Unit,
            bottomBarState = bottomBarState,
            playButtonState = playButtonState,
            isPreviewMode = isPreviewMode,
            betLabel = betLabel,
            color = Color(color.toULong()),
        )
    }
}
