package com.belbetec.design.component.tabview

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.currentBackStackEntryAsState
import com.belbetec.base.navigation.TabBarItem

/**
 * The `BottomTabBar` composable function displays a row of tabs at the bottom of the screen.
 *
 * @param navController A NavController instance for handling navigation.
 * @param tabBarItems A list of TabBarItem instances representing the tabs.
 * @param modifier An optional Modifier instance for additional styling.
 * @param colors An optional TabViewColors instance for customizing the tab colors.
 * @param onActionTriggered A callable action that takes a TabBarItem instance as input.
 */
@Composable
fun BottomTabBar(
    navController: NavController,
    tabBarItems: List<TabBarItem>,
    modifier: Modifier = Modifier,
    colors: TabViewColors = rememberTabViewColors(),
    onActionTriggered: (TabBarItem) -> Unit,
) {
    // Reading the back stack as state recomposes the bar on every navigation. Before a graph is
    // set the entry is null, both routes are null and no tab shows as selected.
    val currentBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute: String? =
        currentBackStackEntry?.destination?.route
    val parentDestination: String? =
        currentBackStackEntry?.destination?.parent?.route
    // Compact NavigationBar for thinner tabs
    NavigationBar(
        modifier = modifier.height(48.dp),
        containerColor = colors.containerColor,
        windowInsets = WindowInsets(
            left = 16.dp,
            top = 0.dp,
            right = 16.dp,
            bottom = 0.dp
        )
    ) {
        tabBarItems.forEach { item ->
            val label: String = stringResource(item.title)
            // A tab is selected when the current route, or the route of its parent graph, equals
            // the item's JVM class name. Matching the parent keeps the tab highlighted on screens
            // nested inside that tab's graph.
            val isSelected: Boolean = currentRoute == item.javaClass.name ||
                    parentDestination == item.javaClass.name

            // Copying the defaults keeps the stock text and disabled colors and overrides only the
            // icon and indicator colors.
            val navigationBarItemColors = NavigationBarItemDefaults.colors().copy(
                selectedIconColor = colors.selectedIconColor,
                selectedIndicatorColor = colors.selectedIndicatorColor,
                unselectedIconColor = colors.unselectedIconColor,
            )

            // Keyed on navController, item and onActionTriggered, so the same click lambda is
            // reused across recompositions. Routes are the item's class name, so the graph must
            // register destinations under that same string.
            val navigateAction = remember(navController, item, onActionTriggered) {
                {
                    onActionTriggered(item)
                    // Navigate destination
                    val route: String = item.javaClass.name
                    // Popping to the start destination with saveState and restoreState gives each
                    // tab its own back stack that survives switching tabs. launchSingleTop stops
                    // reselecting the current tab from stacking a second copy.
                    navController.navigate(route) {
                        // Pop up to the start destination
                        popUpTo(navController.graph.findStartDestination().id) {
                            // Save the state of the popped destinations
                            saveState = true
                        }
                        // Avoid multiple instances of the same screen
                        launchSingleTop = true
                        // Restore previously saved state
                        restoreState = true
                    }
                }
            }

            NavigationBarItem(
                selected = isSelected,
                onClick = navigateAction,
                icon = {
                    TabBarIconView(
                        isSelected = isSelected,
                        selectedIcon = item.selectedIcon,
                        unselectedIcon = item.unselectedIcon,
                        title = label
                    )
                },
                label = { Text(text = label) },
                colors = navigationBarItemColors
            )
        }
    }
}

/**
 * The `rememberTabViewColors` composable function creates a TabViewColors instance with the specified colors.
 *
 * @param containerColor The container color.
 * @param selectedIconColor The selected icon color.
 * @param unselectedIconColor The unselected icon color.
 * @param selectedIndicatorColor The selected indicator color.
 * @return A TabViewColors instance with the specified colors.
 */
@Composable
fun rememberTabViewColors(
    containerColor: Color = Color(0xFF1B1B1F),
    selectedIconColor: Color = MaterialTheme.colorScheme.primary,
    unselectedIconColor: Color = Color(0xFF919095),
    selectedIndicatorColor: Color = Color(0x1FFFBA2C),
): TabViewColors {
    // A new TabViewColors is built only when one of the four colors changes.
    return remember(containerColor, selectedIconColor, unselectedIconColor, selectedIndicatorColor) {
        TabViewColors(
            containerColor,
            selectedIconColor,
            unselectedIconColor,
            selectedIndicatorColor
        )
    }
}

/**
 * The `TabBarIconView` composable function displays a tab icon with an optional badge.
 *
 * @param isSelected A boolean indicating whether the tab is selected.
 * @param selectedIcon An integer resource ID representing the selected icon.
 * @param unselectedIcon An integer resource ID representing the unselected icon.
 * @param title A string representing the tab title.
 * @param badgeAmount An optional integer representing the badge count.
 */
@Composable
fun TabBarIconView(
    isSelected: Boolean,
    selectedIcon: Int,
    unselectedIcon: Int,
    title: String,
    badgeAmount: Int? = null,
) {
    // No badge amount is passed here, so it stays null and the badge slot draws nothing.
    BadgedBox(badge = { TabBarBadgeView(badgeAmount) }) {
        val icon = if (isSelected) {
            painterResource(id = selectedIcon)
        } else {
            painterResource(id = unselectedIcon)
        }

        // The title doubles as the icon's accessibility description.
        Icon(painter = icon, contentDescription = title)
    }
}

/**
 * The `TabBarBadgeView` composable function displays a badge with an optional number.
 *
 * @param count An optional integer representing the badge count.
 */
@Composable
fun TabBarBadgeView(count: Int? = null) {
    // A null count draws no badge, while zero still shows "0".
    count?.let {
        Badge {
            Text(count.toString())
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TabViewPreview() {
    val tabBarItems: List<TabBarItem> = listOf(
        TabBarItem.Game,
        TabBarItem.TopBets,
        TabBarItem.MyBets,
        TabBarItem.Rules
    )

    // This controller has no graph, so the preview renders with no tab selected.
    val navController: NavController = NavController(LocalContext.current)
    val colors = TabViewColors(
        containerColor = Color(0xFF0C3817),
        unselectedIconColor = Color(0xFFA3D2A3),
        selectedIconColor = Color(0xFFFFB600),
        selectedIndicatorColor = Color(0x1FFFB600)
    )

    BottomTabBar(
        navController = navController,
        tabBarItems = tabBarItems,
        colors = colors,
        onActionTriggered = { }
    )
}
