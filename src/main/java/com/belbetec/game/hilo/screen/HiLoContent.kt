package com.belbetec.game.hilo.screen

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.ui.HiLoActivityContent

/**
 * The game's screen in the theme that the activity provides through localHiLoTheme.
 */
@Composable
internal fun HiLoContent(windowSizeClass: WindowSizeClass, viewState: HiLoViewState, onActionTriggered: (HiLoAction) -> Unit) {
    HiLoActivityContent(viewState, localHiLoTheme.current, windowSizeClass, onActionTriggered)
}
