package com.belbetec.game.hilo.screen.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.belbetec.design.component.tabview.BottomTabBar
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.mainHiLoTheme

/**
 * Нижняя панель вкладок игры HiLo
 *
 * @param viewState актуальное состояние экрана
 * @param navController контроллер навигации экрана
 *
 * @return [Unit]
 */
@Composable
fun HiLoTabBar(
    viewState: HiLoViewState,
    isMainScreen: Boolean,
    navController: NavHostController
) {
    // Hidden outside the main screen and whenever there are no tab items.
    if (viewState.tabBarItems.isNotEmpty() && isMainScreen) {
        // Colors always come from mainHiLoTheme, and the trailing content slot is left empty.
        BottomTabBar(
            navController = navController,
            tabBarItems = viewState.tabBarItems,
            colors = mainHiLoTheme.bottomTabBarColors
        ) {}
    }
}
