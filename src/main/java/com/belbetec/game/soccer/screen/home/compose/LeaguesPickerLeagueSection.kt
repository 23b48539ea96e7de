/*
 * Builds one lazy-list item per category: a header that toggles the category open or closed,
 * followed by its league rows shown through column-scoped animated visibility. The open state is
 * saved under the category name, so it survives recomposition and configuration changes and stays
 * with its category if item indices shift. The league rows appear while the category is open or
 * while the shared search query holds non-blank text.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.belbetec.game.soccer.data.SportEventGroup

import kotlin.Pair

import kotlinx.coroutines.CoroutineScope

internal class LeaguesPickerLeagueSection(
    private val leagues: List<Pair<String, List<SportEventGroup>>>,
    private val selectedLeagueId: String?,
    private val columnScope: ColumnScope,
    private val searchQueryState: MutableState<String>,
    private val onLeagueSelected: (SportEventGroup) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState
) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // The index must lie within the leagues list; each pair splits into the category label and
        // that category's leagues.
        val (category, leaguesGroupLeagues) = leagues[index]
        // A category starts expanded when it holds the selected league
        var isCategoryExpanded by rememberSaveable(key = category) {
            mutableStateOf(leaguesGroupLeagues.any { it.id == selectedLeagueId })
        }

        // Header receives the current state and a setter, so a toggle writes back into the saved
        // state.
        Header(category, isCategoryExpanded, { isCategoryExpanded = it })

        // Every category is shown while a search query is entered
        columnScope.AnimatedVisibility(
            visible = isCategoryExpanded || searchQueryState.value.isNotBlank(),
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
        ) {
            // Each visible category passes its own leagues, together with the shared selection,
            // callback, scope and sheet state, to a new list holder.
            LeaguesPickerLeagueList(
                leaguesGroupLeagues = leaguesGroupLeagues,
                selectedLeagueId = selectedLeagueId,
                onLeagueSelected = onLeagueSelected,
                coroutineScope = coroutineScope,
                modalBottomSheetState = modalBottomSheetState
            ).apply { Content() }
        }
    }
}
