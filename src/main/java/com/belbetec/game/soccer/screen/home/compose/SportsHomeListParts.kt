package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R as DesignR
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportEventGroup
import com.belbetec.game.soccer.screen.home.SportsHomeAction

private val headerStyle = TextStyle(
    color = LotoColor.soccerTextPrimary,
    fontSize = 12.sp,
    fontWeight = FontWeight(500),
    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
)

/** The first row of the fixtures list: a small gap under the filters above it. */
@Composable
internal fun FixturesListTopItem() {
    Spacer(modifier = Modifier.height(4.dp))
}

/** The last row of the fixtures list: room for the cart header drawn over the list's bottom. */
@Composable
internal fun FixturesListBottomItem() {
    Spacer(modifier = Modifier.height(72.dp))
}

/** A sticky section title in the market filter chips (the half-time parts). */
@Composable
internal fun HeaderText(text: String) {
    Text(
        text = text,
        style = headerStyle,
        modifier = Modifier
            .background(LotoColor.soccerBackgroundLight)
            .padding(horizontal = 8.dp, vertical = 8.dp),
    )
}

/**
 * The league tabs of a sport: the first tab opens the leagues picker and names the league picked
 * there, the others are the sport's event groups; a tap on a group sends OnLeagueSelected.
 * [SelectedTabIndicator] marks group [indexOfEventGroup], one tab after the picker's.
 */
@Composable
internal fun LeagueHeader(
    indexOfEventGroup: Int,
    groups: List<SportEventGroup>,
    leaguesPickerVisibility: MutableState<Boolean>,
    selectedLeague: SportEventGroup?,
    action: (SportsHomeAction) -> Unit,
) {
    ScrollableTabRow(
        selectedTabIndex = if (indexOfEventGroup >= 0) indexOfEventGroup + 1 else 0,
        modifier = Modifier.fillMaxWidth(),
        containerColor = Color.Transparent,
        contentColor = LotoColor.soccerTextPrimary,
        edgePadding = 0.dp,
        indicator = { tabPositions -> SelectedTabIndicator(tabPositions, indexOfEventGroup) },
        divider = {},
    ) {
        Tab(
            selected = indexOfEventGroup < 0 && selectedLeague != null,
            onClick = { leaguesPickerVisibility.value = true },
            text = { Text(text = selectedLeague?.name ?: stringResource(R.string.soccer_league_title), style = headerStyle) },
        )
        groups.forEachIndexed { index, group ->
            Tab(
                selected = index == indexOfEventGroup,
                onClick = { action(SportsHomeAction.OnLeagueSelected(group)) },
                text = { Text(text = group.name, style = headerStyle) },
            )
        }
    }
}
