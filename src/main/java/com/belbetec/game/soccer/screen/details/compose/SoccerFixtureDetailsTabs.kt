package com.belbetec.game.soccer.screen.details.compose

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belbetec.design.R as DesignR
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.screen.details.OddSections
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsAction

/**
 * The line under the selected filter tab; none while the index is outside the tabs.
 */
@Composable
internal fun SoccerFixtureDetailsTabIndicator(selectedTabIndex: Int, tabPositions: List<TabPosition>) {
    if (selectedTabIndex in tabPositions.indices) {
        with(TabRowDefaults) {
            PrimaryIndicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]),
                color = LotoColor.primary,
            )
        }
    }
}

/**
 * The tab row's bottom line, drawn transparent so the rounded surface behind shows through.
 */
@Composable
internal fun SoccerFixtureDetailsDivider() {
    HorizontalDivider(color = Color.Transparent)
}

/**
 * One tab per bet filter of [sections]. A tap selects the tab through [onTabSelected] and sends
 * the filter to the view model as OnFilterSelected.
 */
@Composable
internal fun SoccerFixtureDetailsTabs(
    sections: OddSections,
    action: (SoccerMatchDetailsAction) -> Unit,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    sections.filters.forEachIndexed { index, item ->
        Tab(
            selected = index == selectedTabIndex,
            onClick = {
                onTabSelected(index)
                action(SoccerMatchDetailsAction.OnFilterSelected(item))
            },
            text = {
                Text(
                    text = item.displayTitle,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    ),
                )
            },
        )
    }
}
