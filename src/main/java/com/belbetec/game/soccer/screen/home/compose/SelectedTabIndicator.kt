/*
 * Draws the primary-coloured indicator under the tab one position past the selected event group's
 * index.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults

@Composable
fun SelectedTabIndicator(tabPositions: List<TabPosition>, indexOfEventGroup: Int) {
    // An index of -1 draws nothing, while index 2 puts the indicator under tabPositions[3].
    if (indexOfEventGroup >= 0 && indexOfEventGroup < tabPositions.size) {
        // Brings tabIndicatorOffset and PrimaryIndicator into scope.
        with(TabRowDefaults) {
            PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[indexOfEventGroup + 1]),
                color = MaterialTheme.colorScheme.primary
            )
        }
    }
}
