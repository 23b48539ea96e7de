/*
 * Renders the Grandou top bets tab: a title with the bet count, then either the API error message
 * or a lazily built table of top bets under a sticky header. On first composition it reports a
 * navigation action to the caller. Tapping a row stores that bet in local state, which opens a
 * details bottom sheet until it is dismissed. Only TopBet entries draw rows; other entries in the
 * list render nothing.
 */
package com.belbetec.game.grandou.view.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.belbetec.base.util.orElse
import com.belbetec.common.api.ApiError
import com.belbetec.common.api.errorMessage
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.bet.TopBetItemComposable
import com.belbetec.design.component.bet.TopBetsTableHeader
import com.belbetec.design.mb.theme.LocalMBCustomPalette
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.grandou.model.GrandouAction
import com.belbetec.game.grandou.model.GrandouBetItem
import com.belbetec.game.grandou.view.ui.components.sheets.GrandouBetDetailsBottomSheet

import kotlinx.collections.immutable.ImmutableList

@Composable
fun GrandouTopBetsScreen(
    contentPaddings: PaddingValues,
    betList: ImmutableList<GrandouBetItem>,
    error: ApiError?,
    onActionTriggered: (GrandouAction) -> Unit,
) {
    // The Unit key makes this run once when the screen enters composition, not on each
    // recomposition. It runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        onActionTriggered(GrandouAction.NavigateTopBets)
    }

    // Null means no sheet is shown. Because it is held with remember, the selection survives
    // recomposition but is lost when the screen leaves composition.
    var selectedBet by remember { mutableStateOf<GrandouBetItem?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(contentPaddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With 5 bets the title reads "Top 5". With 0, takeIf yields null, so the count is
        // replaced by the orElse fallback.
        Text(
            modifier = Modifier
                .fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            text = "Top ${betList.size.takeIf { it > 0 }.orElse("")}",
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                fontSize = 22.nonScaledSp,
                color = MaterialTheme.colorScheme.onSurface
            ),
        )
        // An error takes precedence. While it is non-null, neither the list nor the details sheet
        // is shown, even if betList has entries.
        if (error != null) {
            Text(
                text = error.errorMessage(),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // The header stays pinned while rows scroll. showMultiplier is false here to match
                // the rows built below.
                stickyHeader {
                    TopBetsTableHeader(showMultiplier = false)
                }
                // Rows are created by count and looked up by index, with no keys, so each row's
                // identity follows its position in the list.
                items(betList.size) { index ->
                    val bet = betList[index]
                    when (bet) {
                        is GrandouBetItem.TopBet -> {
                            // Built per row from the current theme and custom palette, so the rows
                            // follow whichever theme is active.
                            val colors = BetTableColors(
                                backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                                headerTextColor = MaterialTheme.colorScheme.onSurface,
                                textColor = MaterialTheme.colorScheme.onSurface,
                                iconPrizeColor = MaterialTheme.colorScheme.primary,
                                textPrizeColor = LocalMBCustomPalette.current.success
                            )
                            // The tapped item goes into selectedBet rather than to the screen's
                            // onActionTriggered. Setting it causes the sheet below to compose.
                            TopBetItemComposable(
                                item = bet,
                                colors = colors,
                                showMultiplier = false,
                                onActionTriggered = { selectedBet = it }
                            )
                        }
                        // Group headers and own bets render nothing in the top bets list
                        is GrandouBetItem.GroupHeader -> {}
                        is GrandouBetItem.MyBet -> {}
                    }
                }
            }

            // Dismissing the sheet clears the selection. If an error appears while the sheet is
            // open, the sheet disappears but selectedBet keeps its value, so the sheet returns
            // once the error clears.
            selectedBet?.let { bet ->
                GrandouBetDetailsBottomSheet(
                    myBet = bet,
                    contentPaddings = contentPaddings,
                    onDismissRequest = { selectedBet = null }
                )
            }
        }
    }
}
