package com.belbetec.game.hilo.screen.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import com.belbetec.game.hilo.screen.ui.screens.HiLoRulesScreen

/**
 * Отрисовка раздела Правил
 *
 * @param it entry back-stack навигации
 * @param viewState актуальное состояние экрана
 * @param onActionTriggered метод сообщения экрану о пользовательском действии
 *
 * @return [Unit]
 */
@Composable
fun AnimatedContentScope.HiLoRulesDestination(
    it: NavBackStackEntry,
    viewState: HiLoViewState,
    colorTheme: HiLoBaseTheme,
    onActionTriggered: (HiLoAction) -> Unit
) {
    // Unlike Top bets and My bets, no padding values are passed; arguments follow
    // HiLoRulesScreen's parameter order.
    HiLoRulesScreen(viewState, colorTheme, onActionTriggered)
}
