/*
 * Shows the dominoes top-bets screen: a title with the list size, a scrolling table of bets, and a
 * bottom sheet with the details of a tapped bet. The screen asks for data by sending OnReloadTop25
 * through onActionTriggered and only draws the betList it is given. A row tap travels from
 * DominoesBetsTable back through a callback that stores the bet and opens the sheet, and
 * dismissing the sheet closes it again.
 */
package com.belbetec.game.dominos.ui.screen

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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.belbetec.base.util.orElse
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetsTableHeaderDefaults
import com.belbetec.design.component.bet.TopBetItemComposable
import com.belbetec.design.component.bet.TopBetsTableHeader
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.game.dominos.ui.DominoesBaseTheme
import com.belbetec.game.dominos.ui.components.DominoesBetDetailsBottomSheet

@Composable
fun DominoesTopBetsScreen(
    paddingValues: PaddingValues,
    betList: List<DominoesBetItem>,
    colorTheme: DominoesBaseTheme,
    onActionTriggered: (DominoesAction) -> Unit
) {
    // Together with selectedItem this decides when the sheet appears: it needs showDetails to be
    // true and selectedItem to be non-null.
    var showDetails by remember { mutableStateOf(false) }
    var selectedItem by remember {
        mutableStateOf<DominoesBetItem?>(null)
    }

    // Requests the top bets once when the screen enters composition
    LaunchedEffect("LoadTopBets") {
        onActionTriggered(DominoesAction.OnReloadTop25)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorTheme.backgroundColor)
            .padding(paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A list of 25 items gives "Top 25". An empty list makes takeIf return null, so the orElse
        // fallback is used instead of a 0. The count covers every DominoesBetItem, including any
        // that the table does not draw as a row.
        Text(
            text = "Top ${betList.takeIf { it.count() > 0 }?.count().orElse("")}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 22.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_medium))
            )
        )

        DominoesBetsTable(
            betList = betList,
            colorTheme = colorTheme
        ) {
            // The bet is stored before the flag is set, so the sheet always has an item to show
            // when it opens.
            selectedItem = it
            showDetails = true
        }

        showDetails.takeIf { it }?.let {
            selectedItem?.also {
                DominoesBetDetailsBottomSheet(
                    modifier = Modifier, paddingValues,
                    selectedBet = it,
                    placeholder = R.drawable.ic_bet_placeholder
                ) {
                    // Dismissing clears only the flag. selectedItem keeps the last bet until
                    // another tap replaces it.
                    showDetails = false
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DominoesBetsTable(
    betList: List<DominoesBetItem>, colorTheme: DominoesBaseTheme,
    onItemClicked: (DominoesBetItem) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The header stays pinned at the top while rows scroll under it. This is the experimental
        // API that the opt-in above allows.
        stickyHeader {
            TopBetsTableHeader(colors = BetsTableHeaderDefaults.colors(textColor = colorTheme.text))
        }

        // Only DominoesBetItem.Bet entries draw a row. Other variants add an item with no content.
        items(betList) { betItem ->
            if (betItem is DominoesBetItem.Bet) {
                // Row taps go to onItemClicked, which is the screen's lambda that opens the
                // details sheet.
                TopBetItemComposable(
                    item = betItem,
                    colors = BetsTableHeaderDefaults.colors(textColor = colorTheme.text),
                    onActionTriggered = onItemClicked,
                )
            }
        }
    }
}
