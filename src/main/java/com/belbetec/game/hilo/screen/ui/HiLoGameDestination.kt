package com.belbetec.game.hilo.screen.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import com.belbetec.game.hilo.screen.ui.screens.HiLoGameScreen

/**
 * Отрисовка раздела Игра
 *
 * @param it entry back-stack навигации
 * @param isPreviewMode признак отображения компоновки в предварительном просмотре
 * @param windowSizeClass класс размеров окна, для контроля компоновки под него
 * @param viewState актуальное состояние экрана
 * @param endGameEvent состояние события окончания игры для показа
 * @param onActionTriggered метод сообщения экрану о пользовательском действии
 *
 * @return [Unit]
 */
@Composable
fun AnimatedContentScope.HiLoGameDestination(
    it: NavBackStackEntry,
    isMainScreen: Boolean,
    isPreviewMode: Boolean,
    windowSizeClass: WindowSizeClass,
    viewState: HiLoViewState,
    colorTheme: HiLoBaseTheme,
    onActionTriggered: (HiLoAction) -> Unit,
    endGameEvent: MutableState<HiLoEndGameEvent?>
) {
    // Reads endGameEvent.value here, so this destination recomposes every time the event is set or
    // cleared, as EndGameEventEffect does. Preview mode, main-screen flag and window size class
    // pass through unchanged; no padding values are given.
    HiLoGameScreen(
        isVisible = isMainScreen,
        isPreviewMode = isPreviewMode,
        windowSizeClass = windowSizeClass,
        viewState = viewState,
        endGameEvent = endGameEvent.value,
        colorTheme = colorTheme,
        onActionTriggered = onActionTriggered
    )
}
