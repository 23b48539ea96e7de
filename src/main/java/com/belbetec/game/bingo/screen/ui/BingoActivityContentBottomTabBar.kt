/*
 * Wraps the shared BottomTabBar for the bingo screen, feeding it the view state's tab items, the
 * theme's bar colours and the navigation controller.
 */
package com.belbetec.game.bingo.screen.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.belbetec.design.component.tabview.BottomTabBar
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.model.BingoViewState

class BingoActivityContentBottomTabBar(
    private val viewState: BingoViewState,
    private val colorTheme: BingoBaseTheme,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke() {
        // With no tab items the bar is skipped entirely, so an empty list draws no bar at all.
        if (viewState.tabBarItems.isNotEmpty()){
            BottomTabBar(
                navController = navController,
                tabBarItems = viewState.tabBarItems,
                colors = colorTheme.bottomTabBarColors,
                onActionTriggered = { }
            )
        }

    }
}
