/*
 * Shows the leagues picker bottom sheet from the home view state and sends its callbacks back as
 * SportsHomeAction values. Leagues, search query and selected league id pass straight through, and
 * search edits are forwarded at once. Dismissal and selection both close the picker alike: after
 * 300 ms on the given scope, the shared visibility flag is cleared, then a dismissed action
 * follows.
 */
package com.belbetec.game.soccer.screen.home.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.data.SportEventGroup
import com.belbetec.game.soccer.screen.home.SportsHomeAction
import com.belbetec.game.soccer.screen.home.SportsHomeViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
internal class LeaguesPickerAnimatedContent(
    private val viewState: SportsHomeViewState,
    private val leaguesGrouped: List<Pair<String, List<SportEventGroup>>>,
    private val selectedLeague: SportEventGroup?,
    private val scope: CoroutineScope,
    private val action: (SportsHomeAction) -> Unit,
    private val leaguesPickerVisibility: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        LeaguesPickerBottomSheet(
            title = stringResource(R.string.soccer_league_title),
            searchQuery = viewState.searchQueryInLeaguesPicker,
            leagues = leaguesGrouped,
            selectedLeague = selectedLeague?.id,
            onDismissRequest = {
                scope.launch {
                    // Launched, not awaited: the callback returns at once and the flag flips only
                    // after the delay.
                    delay(300)
                    leaguesPickerVisibility.value = false
                    action(SportsHomeAction.OnLeaguesPickerDismissed)
                }
            },
            onLeagueSelected = { league ->
                action(SportsHomeAction.OnLeagueSelected(league))
                scope.launch {
                    // Selection is sent first, so the league is chosen while the sheet stays
                    // visible during the delay.
                    delay(300)
                    leaguesPickerVisibility.value = false
                    action(SportsHomeAction.OnLeaguesPickerDismissed)
                }
            },
            onSearchQueryChanged = { query ->
                action(SportsHomeAction.SearchLeagues(query))
            },
        )
    }
}
