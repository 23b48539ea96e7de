/*
 * Shows a bet-history screen with a title, a table header and a divider, then a lazy list of bets
 * grouped under sticky date headers. DominoMyBetsScreen owns the selection state: tapping a row in
 * DominoesMyBetsTable stores that bet and opens a details bottom sheet. DominoesMyBetsTable
 * watches the scroll position. When the user nears the end, more bets can load and the list state
 * is IDLE, it calls back so the screen sends DominoesAction.LoadNextItems. New bets reach the list
 * only through the betList parameter.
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.belbetec.base.util.DATE_FORMATTER
import com.belbetec.base.util.MY_BETS_HISTORY_FORMATTER
import com.belbetec.common.pagination.ListState
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetsTableHeaderDefaults
import com.belbetec.design.component.bet.MyBetItemComposable
import com.belbetec.design.component.bet.MyBetsTableHeader
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.model.DominoesBetItem
import com.belbetec.game.dominos.ui.DominoesBaseTheme
import com.belbetec.game.dominos.ui.components.DominoesBetDetailsBottomSheet
import java.time.ZoneId
import java.util.Date

@Composable
fun DominoMyBetsScreen(
    paddingValues: PaddingValues,
    betList: List<DominoesBetItem>,
    canLoadMore: Boolean,
    myBetHistoryListState: ListState,
    colorTheme: DominoesBaseTheme,
    onActionTriggered: (DominoesAction) -> Unit,
) {

    // Visibility and selection are kept apart. Dismissing the sheet clears only the flag, so
    // selectedBet keeps the last bet until another row is tapped.
    var isBetDetailsVisible by remember { mutableStateOf(false) }
    var selectedBet: DominoesBetItem? by remember { mutableStateOf<DominoesBetItem?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorTheme.backgroundColor)
            .padding(paddingValues = paddingValues),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.my_bets),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 22.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
            )
        )
        // The two colors are passed by position, so which slot each one fills follows the
        // parameter order of the colors' copy method.
        MyBetsTableHeader(
            colors = BetsTableHeaderDefaults.colors().copy(
                colorTheme.backgroundColor,
                Color(0xFFEBFFE7)
            )
        )

        HorizontalDivider(
            color = Color(0xFF393939)
        )

        DominoesMyBetsTable(
            betList = betList,
            colorTheme = colorTheme,
            onItemClicked = { bet -> selectedBet = bet; isBetDetailsVisible = true },
            canLoadMore = canLoadMore,
            myBetHistoryListState = myBetHistoryListState,
            onLoadMoreItems = remember(onActionTriggered) { {
                onActionTriggered(DominoesAction.LoadNextItems)
            } }
        )

        // The sheet shows only when the flag is true and a bet is selected. The click handler sets
        // selectedBet before the flag, so both hold after a tap.
        if (isBetDetailsVisible)
            selectedBet?.let { bet ->
                DominoesBetDetailsBottomSheet(
                    modifier = Modifier,
                    paddingValues = paddingValues,
                    selectedBet = bet,
                    placeholder = R.drawable.ic_bet_placeholder,
                    onDismiss = remember { { isBetDetailsVisible = false } }
                )
            }
    }

}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DominoesMyBetsTable(
    betList: List<DominoesBetItem>,
    colorTheme: DominoesBaseTheme,
    onItemClicked: (DominoesBetItem) -> Unit,
    canLoadMore: Boolean,
    myBetHistoryListState: ListState,
    onLoadMoreItems: () -> Unit = {}
){

    // The scroll state is remembered inside this composable rather than passed in, so pagination
    // can only see the scrolling done in this list.
    val listState = rememberLazyListState()

    // Paginate once the last visible item is within 6 items of the end of the list.
    val shouldStartPaginate = remember(canLoadMore) {
        // canLoadMore is a plain parameter, not observable state, so remember is keyed on it to
        // rebuild the derived state whenever it changes.
        derivedStateOf {
            // totalItemsCount includes the sticky headers. With 50 items, paging starts once the
            // last visible index reaches 44. An empty list gives -9 against -6, so it stays false.
            // A 3-item list gives a threshold of -3, so any visible item triggers paging.
            canLoadMore &&
                    (listState.layoutInfo.visibleItemsInfo.lastOrNull()
                        ?.index ?: -9) >= (listState.layoutInfo.totalItemsCount - 6)
        }
    }

    // The effect restarts only when the boolean flips. If the flag stays true after a load, or the
    // list state is not IDLE when it turns true, nothing more loads until the flag goes false and
    // true again.
    LaunchedEffect(key1 = shouldStartPaginate.value) {
        if(shouldStartPaginate.value && myBetHistoryListState == ListState.IDLE) {
            onLoadMoreItems()
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState
    ) {
        // Bet entries add no row; only group headers and MyBet entries become list items. Items
        // carry no keys, so the scroll position follows the index.
        betList.forEach { bet ->
            when(bet) {
                is DominoesBetItem.Bet -> { }
                is DominoesBetItem.GroupHeader -> {
                    // stickyHeader needs the ExperimentalFoundationApi opt-in declared on this
                    // function.
                    stickyHeader {
                        // The header's LocalDate is taken at start of day in the system default
                        // zone to build the java.util.Date that DATE_FORMATTER expects.
                        Text(
                            text = DATE_FORMATTER.format(
                                Date.from(
                                    bet.date
                                        .atStartOfDay()
                                        .atZone(ZoneId.systemDefault())
                                        .toInstant()
                                )
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color(0xFF1F201F))
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            style = TextStyle(
                                color = Color(0xFFC8C6C5),
                                fontSize = 10.nonScaledSp,
                                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                                letterSpacing = 0.15.nonScaledSp,
                                lineHeight = 12.nonScaledSp
                            )
                        )
                    }

                }
                is DominoesBetItem.MyBet -> {
                    // onItemClicked is handed to MyBetItemComposable as its onActionTriggered
                    // callback. Whatever bet it reports is what the screen stores and shows in the
                    // sheet.
                    item {
                        MyBetItemComposable(
                            item = bet,
                            colors = BetsTableHeaderDefaults.colors(textColor = colorTheme.text),
                            timeFormatter = MY_BETS_HISTORY_FORMATTER,
                            onActionTriggered = onItemClicked
                        )
                    }
                }
            }
        }
    }

}
