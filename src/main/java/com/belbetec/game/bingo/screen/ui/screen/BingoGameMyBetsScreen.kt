/*
 * Shows the bingo bet history: a title, a table header, a scrolling list of bets grouped under
 * pinned date headers, and a details sheet for the bet the user taps. On entering composition the
 * screen asks for the MyBets list once. Page requests and the list type go up through
 * onActionTriggered. The caller supplies betsList, canLoadMore and the loading state in return.
 * BingoMyBetsTable uses the scroll position to decide when to ask for the next page, and the
 * screen keeps the selected bet and sheet visibility as local remembered state.
 */
package com.belbetec.game.bingo.screen.ui.screen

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.bet.MyBetItemComposable
import com.belbetec.design.component.bet.MyBetsTableHeader
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.R
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.mainBingoTheme
import com.belbetec.game.bingo.screen.model.BingoBetItem
import com.belbetec.game.bingo.screen.model.BingoBetType

@Composable
fun BingoGameMyBetsScreen(
    paddingValues: PaddingValues,
    colorTheme: BingoBaseTheme,
    betsList: List<BingoBetItem>,
    canLoadMore: Boolean,
    myBetHistoryListState: ListState,
    onActionTriggered: (action: BingoAction) -> Unit,
) {
    // A tap sets both values together. Dismissing clears only this flag, so selectedBet keeps the
    // last bet until the next tap replaces it.
    val showBottomSheet = remember { mutableStateOf(false) }
    val selectedBet = remember { mutableStateOf<BingoBetItem?>(null) }

    // Загружаем первую страницу ставок при открытии
    LaunchedEffect("LoadMyBets") {
        // The key is a constant, so this runs once each time the screen enters composition and is
        // not repeated on recomposition.
        onActionTriggered(BingoAction.SelectBetListType(BingoBetType.MyBets))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF323792)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.bingo_my_bets),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = TextStyle(
                color = Color(0xFFFBF8FF),
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_medium)),
                fontSize = 22.nonScaledSp
            )
        )

        MyBetsTableHeader(colors = colorTheme.betTableColors)
        HorizontalDivider(color = Color(0xFF4F55B0))

        // Таблица ставок
        BingoMyBetsTable(
            betsList = betsList,
            onItemClicked = {
                selectedBet.value = it
                showBottomSheet.value = true
            },
            colors = colorTheme.betTableColors,
            onLoadMoreItems = {
                onActionTriggered(BingoAction.LoadMoreMyBets)
            },
            canLoadMore = canLoadMore,
            myBetHistoryListState = myBetHistoryListState
        )

        // The null check is what the !! below relies on. The sheet shows from a tap until
        // onDismiss resets the flag.
        if (showBottomSheet.value && selectedBet.value != null) {
            BingoBetDetailsBottomSheet(
                betItem = selectedBet.value!!,
                placeholderResId = com.belbetec.design.R.drawable.ic_bet_placeholder,
                paddingValues = paddingValues,
                onDismiss = { showBottomSheet.value = false }
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BingoMyBetsTable(
    betsList: List<BingoBetItem>,
    canLoadMore: Boolean,
    colors: BetTableColors,
    myBetHistoryListState: ListState,
    onItemClicked: (BingoBetItem) -> Unit,
    onLoadMoreItems: () -> Unit = {}
) {
    val listState = rememberLazyListState()
    // canLoadMore is a plain parameter captured by the lambda, not state. Keying remember on it
    // rebuilds the derived state when the flag changes, so the new value is actually read.
    val shouldStartPaginate = remember(canLoadMore) {
        derivedStateOf {
            // Example: with 30 list items and a last visible index of 24, 24 >= 30 - 6 and paging
            // starts, while at index 23 it does not. totalItemsCount counts sticky headers as well
            // as bets. With nothing visible, -9 is compared, which is below the threshold for any
            // item count of zero or more.
            if (canLoadMore) {
                (listState.layoutInfo.visibleItemsInfo
                    .lastOrNull()?.index
                    ?: -9) >= (listState.layoutInfo.totalItemsCount - 6)
            } else false
        }
    }
    // Подгружаем следующую страницу, когда до конца списка остаётся не больше 6 элементов
    // и предыдущая загрузка уже завершилась
    LaunchedEffect(shouldStartPaginate.value) {
        // The effect restarts only when the derived boolean flips. A change in
        // myBetHistoryListState alone does not rerun it. The IDLE check prevents a second page
        // request while one is still loading.
        if (shouldStartPaginate.value && myBetHistoryListState == ListState.IDLE)
            onLoadMoreItems()
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState
    ) {
        // TopBet entries produce no row. GroupHeader becomes a sticky header that stays pinned
        // until the next header pushes it off. MyBet becomes a plain item. No item keys are given,
        // so rows are matched by position.
        betsList.forEach { betItem ->
            when (betItem) {
                is BingoBetItem.TopBet -> {}
                is BingoBetItem.GroupHeader -> stickyHeader {
                    // The opaque background keeps rows that scroll under the pinned header from
                    // showing through it.
                    Text(
                        text = DATE_FORMATTER.format(betItem.date),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(mainBingoTheme.backgroundColor)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        style = TextStyle(
                            color = Color(0xFFBFC3FF),
                            fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_medium)),
                            fontSize = 11.nonScaledSp,
                            lineHeight = 12.nonScaledSp,
                            letterSpacing = 1.nonScaledSp
                        )
                    )
                }

                is BingoBetItem.MyBet -> item {
                    // A tap passes the bet to onItemClicked, which in BingoGameMyBetsScreen stores
                    // it and opens the details sheet.
                    MyBetItemComposable(
                        item = betItem,
                        colors = colors,
                        timeFormatter = MY_BETS_HISTORY_FORMATTER,
                        onActionTriggered = onItemClicked
                    )
                }
            }
        }
    }
}
