package com.belbetec.design.component.tab

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * A scrollable row of tabs, each with its title and optional icon; tapping a tab hands it to
 * onTabSelected while the row is enabled.
 */
@Composable
fun SoccerTabLayout(
    tabs: List<SoccerTab>,
    selectedTabIndex: Int,
    onTabSelected: (SoccerTab) -> Unit,
    isEnabled: Boolean = true,
) {
    if (tabs.isEmpty()) return
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex.coerceIn(0, tabs.lastIndex),
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.primary,
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedTabIndex,
                onClick = { onTabSelected(tab) },
                enabled = isEnabled,
                text = { Text(tab.title) },
                icon = tab.icon?.let { icon -> { Icon(painterResource(icon), contentDescription = null) } },
            )
        }
    }
}
