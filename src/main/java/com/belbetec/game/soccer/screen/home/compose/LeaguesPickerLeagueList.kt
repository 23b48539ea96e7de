/*
 * Renders one category's leagues as a column of list rows, drawn inside an animated visibility
 * block. Each row compares its league id with the selected id to choose its leading and trailing
 * content. Tapping a row reports that league to the caller and then expands the picker sheet in
 * the supplied coroutine scope. The class only holds its inputs, and Content must be called from
 * an AnimatedVisibilityScope, as the section item does.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.belbetec.game.soccer.data.SportEventGroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LeaguesPickerLeagueList(
    private val leaguesGroupLeagues: List<SportEventGroup>,
    private val selectedLeagueId: String?,
    private val onLeagueSelected: (SportEventGroup) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each league gets one row, in list order, and an empty list yields an empty column.
            leaguesGroupLeagues.forEach { sportEvent ->
                val isSelected = sportEvent.id == selectedLeagueId

                // The transparent container lets the sheet's background show through every row.
                ListItem(
                    headlineContent = {
                        LeaguesPickerLeagueHeadline(sportEvent, selectedLeagueId)
                    },
                    modifier = Modifier.clickable {
                        // Selection is reported first, synchronously; expansion runs afterwards in
                        // a coroutine because expand suspends while the sheet animates.
                        onLeagueSelected(sportEvent)

                        coroutineScope.launch {
                            modalBottomSheetState.expandLeaguesPickerSheet()
                        }
                    },
                    leadingContent = {
                        LeaguesPickerLeagueLeading(isSelected, sportEvent)
                    },
                    trailingContent = {
                        LeaguesPickerLeagueTrailing(isSelected)
                    },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                )
            }
        }
    }
}
