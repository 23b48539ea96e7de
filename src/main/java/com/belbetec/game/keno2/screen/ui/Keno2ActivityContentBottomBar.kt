/*
 * Shows the shared BottomTabBar with Keno2 colours, bound to the given tab list and
 * NavHostController, which it uses for switching tabs.
 */
package com.belbetec.game.keno2.screen.ui

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.belbetec.base.navigation.TabBarItem
import com.belbetec.design.component.tabview.BottomTabBar

internal class Keno2ActivityContentBottomBar(
    private val tabBarItems: List<TabBarItem>,
    private val navController: NavHostController
) {
    @Composable
    fun Content() {
        // An empty tab list renders no bar at all.
        if (tabBarItems.isNotEmpty()) {
            BottomTabBar(
                navController = navController,
                tabBarItems = tabBarItems,
                colors = MainKeno2Theme.bottomTabBarColors,
                onActionTriggered = { }
            )
        }
    }
}
