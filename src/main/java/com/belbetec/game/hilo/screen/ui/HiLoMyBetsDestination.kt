package com.belbetec.game.hilo.screen.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import com.belbetec.game.hilo.screen.ui.screens.HiLoMyBetsScreen

/**
 * Отрисовка раздела Mои ставки
 *
 * @param it entry back-stack навигации
 * @param paddingValues отступы контента для применения
 * @param viewState актуальное состояние экрана
 * @param onActionTriggered метод сообщения экрану о пользовательском действии
 *
 * @return [Unit]
 */
@Composable
fun AnimatedContentScope.HiLoMyBetsDestination(
    it: NavBackStackEntry,
    paddingValues: PaddingValues,
    viewState: HiLoViewState,
    colorTheme: HiLoBaseTheme,
    onActionTriggered: (HiLoAction) -> Unit
) {
    // Arguments go positionally in the order of HiLoMyBetsScreen's parameters: padding, state,
    // theme, then the action callback. The navigation entry is not passed on.
    HiLoMyBetsScreen(paddingValues, viewState, colorTheme, onActionTriggered)
}
