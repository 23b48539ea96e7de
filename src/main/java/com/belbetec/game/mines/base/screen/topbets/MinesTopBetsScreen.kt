/*
 * Renders the top-bets screen: a title carrying the bet count, then either the error message or a
 * scrollable table of bets under a pinned header. Tapping a top-bet row stores that bet in local
 * state, which opens a details bottom sheet. Dismissing the sheet clears the state again. The
 * selection survives recomposition but, being held with remember rather than rememberSaveable, is
 * lost when the activity is recreated.
 */
package com.belbetec.game.mines.base.screen.topbets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.dp

import com.belbetec.base.util.orElse
import com.belbetec.base.util.toMinesMultiplierFormat
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.errorMessage
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.bet.TopBetItemComposable
import com.belbetec.design.component.bet.TopBetsTableHeader
import com.belbetec.design.mb.theme.LocalMBCustomPalette
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.mines.base.model.MinesBetItem
import com.belbetec.game.mines.base.screen.mybets.MinesBetDetailsBottomSheet

@Composable
fun MinesTopBetsScreen(
    contentPaddings: PaddingValues,
    betList: List<MinesBetItem>,
    error: ApiError?,
) {
    // Null means no sheet is shown. Only the row action sets this value, and only the sheet's
    // dismiss callback clears it.
    var selected by remember { mutableStateOf<MinesBetItem?>(null) }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(contentPaddings),
    ) {
        // takeIf turns a zero size into null, so an empty list gets orElse's fallback instead of a
        // 0; with five bets the title reads "Top 5".
        Text(
            text = "Top ${betList.size.takeIf { it > 0 }.orElse("")}",
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            style =
                TextStyle(
                    color = Color.White,
                    fontSize = 22.nonScaledSp,
                    fontFamily =
                        FontFamily(
                            Font(R.font.space_grotesk_medium),
                        ),
                ),
        )
        // A non-null error takes precedence: the table and any open sheet are not composed, even
        // if betList still holds rows.
        if (error != null) {
            Text(
                text = error.errorMessage(),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            // spacedBy(0.dp) leaves no gap between rows.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(0.dp),
            ) {
                // The header stays pinned at the top while the rows scroll beneath it.
                stickyHeader {
                    TopBetsTableHeader()
                }
                // Only TopBet entries draw anything; GroupHeader and MyBet entries still occupy a
                // list item but render empty. In the formatter, a null multiplier skips
                // toMinesMultiplierFormat and falls back to "--". The row hands back the tapped
                // item, which must fit the MinesBetItem? state.
                items(betList) { row ->
                    when (row) {
                        is MinesBetItem.TopBet ->
                            TopBetItemComposable(
                                item = row,
                                colors =
                                    BetTableColors(
                                        backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                                        textColor = MaterialTheme.colorScheme.onSurface,
                                        headerTextColor = MaterialTheme.colorScheme.onSurface,
                                        iconPrizeColor = MaterialTheme.colorScheme.primary,
                                        textPrizeColor = LocalMBCustomPalette.current.success,
                                    ),
                                multiplierFormatter = { value ->
                                    value
                                        ?.toMinesMultiplierFormat()
                                        .orElse("--")
                                },
                                onActionTriggered = {
                                    selected = it
                                },
                            )
                        is MinesBetItem.GroupHeader -> {}
                        is MinesBetItem.MyBet -> {}
                    }
                }
            }
            // The sheet reuses the screen's content paddings and closes by resetting selected to
            // null, so it reopens only when another row is tapped.
            selected?.let {
                MinesBetDetailsBottomSheet(
                    it,
                    contentPaddings,
                    onDismissRequest = {
                        selected = null
                    },
                )
            }
        }
    }
}
