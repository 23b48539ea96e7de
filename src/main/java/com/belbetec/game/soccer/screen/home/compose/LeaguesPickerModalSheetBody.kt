/*
 * Bundles the leagues picker sheet's inputs (title, search text, grouped leagues, selection,
 * callbacks, coroutine scope and sheet state). When Body is called inside a column, it forwards
 * them in a fixed positional order to Content. The holder keeps no state of its own.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable

import com.belbetec.game.soccer.data.SportEventGroup

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope

internal class LeaguesPickerModalSheetBody(
    private val title: String,
    private val searchQuery: String,
    private val leagues: List<Pair<String, List<SportEventGroup>>>,
    private val selectedLeagueId: String?,
    private val onLeagueSelected: (SportEventGroup) -> Unit,
    private val onSearchQueryChanged: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState
) {
    @Composable
    fun ColumnScope.Body() {
        Content(
            title,
            searchQuery,
            leagues,
            selectedLeagueId,
            onLeagueSelected,
            onSearchQueryChanged,
            coroutineScope,
            modalBottomSheetState,
        )
    }
}
