/*
 * Renders a leaderboard of top crash bets: a header line, then a lazily built list whose column
 * header stays pinned while the rows scroll. Tapping a row stores that entry in local state, and a
 * details bottom sheet is composed for it. Dismissing the sheet clears the state, which removes
 * the sheet.
 */
package com.belbetec.game.woulib.screen.home.compose.topbets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.belbetec.base.util.orElse
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.bet.LeaderboardItemComposable
import com.belbetec.design.mb.component.winners.WoulibCupPlayerInfo
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.game.woulib.screen.home.compose.LocalCrashPalette
import com.belbetec.game.woulib.screen.home.compose.mybets.CrashBetLeaderBoardDetailsBottomSheet

/**
 * The opt-in is needed because stickyHeader in the list below is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CrashGameLeaderboardScreen(
    contentPaddings: PaddingValues,
    description: String?,
    betList: List<CrashBetItem.TopBet>,
) {
    // Holds the entry whose details are open, and null means no sheet. It is remembered across
    // recompositions, so a selection survives redraws of the list.
    var crashBetItem by remember { mutableStateOf<WoulibCupPlayerInfo?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surfaceContainer)
            .padding(contentPaddings),
    ) {
        // The count is only shown when the list is not empty
        val headerText = if (!description.isNullOrBlank()) {
            "$description - Top ${betList.size.takeIf { it > 0 }.orElse("")}"
        } else {
            "Top ${betList.size.takeIf { it > 0 }.orElse("")}"
        }
        // The header text is built from the description and the list size, so "Daily" with 5 bets
        // reads "Daily - Top 5", and without a description it reads "Top 5".
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = headerText,
            style = TextStyle(
                fontSize = 22.nonScaledSp,
                fontFamily = FontFamily(
                    Font(R.font.satoshi_medium),
                ),
                color = Color.White,
            )
        )

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(0.dp),
        ) {
            // The header is emitted before the items, so it sits above the first row and stays
            // pinned while rows scroll under it.
            stickyHeader {
                CrashLeaderboardStickyHeader()
            }

            // The colors are built inside the item lambda because MaterialTheme and
            // LocalCrashPalette can only be read in a composable scope.
            items(betList) { item ->
                val crashTableColors = BetTableColors(
                    MaterialTheme.colorScheme.surfaceContainer,
                    MaterialTheme.colorScheme.onSurface,
                    MaterialTheme.colorScheme.onSurface,
                    MaterialTheme.colorScheme.primary,
                    LocalCrashPalette.current.success,
                )

                LeaderboardItemComposable(
                    item,
                    crashTableColors,
                ) {
                    // Storing the tapped entry changes state and recomposes the screen, which
                    // brings up the bottom sheet below.
                    crashBetItem = it
                }
            }
        }

        // Copying to a local value lets the null check smart-cast it, which the delegated var does
        // not allow.
        val player = crashBetItem
        if (player != null) {
            CrashBetLeaderBoardDetailsBottomSheet(
                player as CrashBetItem.TopBet,
                contentPaddings,
            ) {
                // Clearing the state on dismiss stops composing the sheet, and the next tap opens
                // it again.
                crashBetItem = null
            }
        }
    }
}
