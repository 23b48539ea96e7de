/*
 * Shows the game's bottom tab bar, built from the tab items in the view state and colored with the
 * bottom bar colors of mainDominoesTheme.
 */
package com.belbetec.game.dominos.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.belbetec.base.navigation.TabBarItem
import com.belbetec.design.component.tabview.BottomTabBar
import com.belbetec.game.dominos.model.DominoesViewState

@Composable
fun DominoesBottomTabBar(
    viewState: DominoesViewState,
    navController: NavHostController,
) {
    // Nothing is drawn when the item list is empty, and the per-item callback is an empty lambda,
    // so tab changes go only through navController.
    if (viewState.tabBarItems.isNotEmpty()) {
        BottomTabBar(
            navController = navController,
            tabBarItems = viewState.tabBarItems,
            colors = mainDominoesTheme.bottomTabBarColors,
            onActionTriggered = { _: TabBarItem -> },
        )
    }
}
