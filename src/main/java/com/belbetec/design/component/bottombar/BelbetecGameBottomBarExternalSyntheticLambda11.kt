package com.belbetec.design.component.bottombar

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Restarts the game bottom bar with its captured arguments on recomposition
class `BelbetecGameBottomBarKt$$ExternalSyntheticLambda11`(
    @JvmField val modifier: Modifier,
    @JvmField val showingResult: GameState.ShowingResult,
    @JvmField val onEvent: Function1<*, *>,
    @JvmField val bottomBarState: BottomBarState,
    @JvmField val playButtonState: PlayButtonState,
    @JvmField val enabled: Boolean,
    @JvmField val text: String,
    @JvmField val color: Long,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Only the composer and force come from the caller. Every other argument is a field captured
     * when this object was built, so each call reuses the same inputs.
     */
    override fun invoke(composer: Composer, force: Int) {
        gameBottomBarLambda(
            modifier,
            showingResult,
            onEvent,
            bottomBarState,
            playButtonState,
            enabled,
            text,
            color,
            changed,
            defaults,
            composer,
            force
        )
    }
}
