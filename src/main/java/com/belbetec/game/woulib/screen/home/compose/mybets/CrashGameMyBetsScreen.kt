/*
 * Shows the crash game's bet history as a titled table: a lazily loaded list of bets grouped under
 * sticky date headers, plus a details bottom sheet for a tapped bet. CrashGameMyBetsScreen keeps
 * the selected bet in remembered state. The table sets it when a row is tapped, and the sheet's
 * callback clears it. Pagination goes the other way: the table watches its scroll position and
 * asks the caller for more with CrashGameAction.LoadMoreMyBets. The caller owns betsList,
 * canLoadMore and the ListState, so new pages arrive here as new arguments.
 */
package com.belbetec.game.woulib.screen.home.compose.mybets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.belbetec.base.util.DATE_FORMATTER
import com.belbetec.base.util.MINES_TIME_FORMATTER
import com.belbetec.common.pagination.ListState
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.bet.MyBetItemComposable
import com.belbetec.design.component.bet.MyBetsTableHeader
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.woulib.manager.model.CrashBetItem
import com.belbetec.game.woulib.screen.home.compose.CrashGameAction
import com.belbetec.game.woulib.screen.home.compose.LocalCrashPalette

@Composable
fun CrashGameMyBetsScreen(
    contentPaddings: PaddingValues,
    betsList: List<CrashBetItem>,
    canLoadMore: Boolean,
    myBetHistoryListState: ListState,
    onActionTriggered: (action: CrashGameAction) -> Unit,
) {
    // Null means no details sheet is shown. It uses plain remember, so the selection outlives
    // recomposition but not recreation of the activity.
    val selectedBet = remember { mutableStateOf<CrashBetItem?>(null) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.surfaceContainer)
            .padding(contentPaddings)
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                ),
            text = stringResource(R.string.my_bets),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 22.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_medium))
            )
        )

        MyBetsTableHeader()
        HorizontalDivider()

        // The prize icon and prize text take the crash palette's success colour. Every other
        // colour comes from the Material theme, so both sources must be provided above this
        // screen.
        val tableColors = BetTableColors(
            backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
            headerTextColor = MaterialTheme.colorScheme.onSurface,
            textColor = MaterialTheme.colorScheme.onSurface,
            iconPrizeColor = LocalCrashPalette.current.success,
            textPrizeColor = LocalCrashPalette.current.success,
        )

        CrashMyBetsTable(
            betsList = betsList,
            canLoadMore = canLoadMore,
            colors = tableColors,
            state = myBetHistoryListState,
            onItemClicked = { selectedBet.value = it },
            onLoadMoreItems = { onActionTriggered(CrashGameAction.LoadMoreMyBets) }
        )

        // The value is copied to a local because a State's value property cannot be smart-cast to
        // non-null.
        val selectedBetSnapshot = selectedBet.value
        if (selectedBetSnapshot != null) {
            CrashBetDetailsBottomSheet(
                item = selectedBetSnapshot,
                contentPaddings = contentPaddings
            ) {
                // Clearing the selection takes the sheet out of the composition on the next
                // recomposition.
                selectedBet.value = null
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CrashMyBetsTable(
    betsList: List<CrashBetItem>,
    canLoadMore: Boolean,
    colors: BetTableColors,
    state: ListState,
    onItemClicked: (CrashBetItem) -> Unit,
    onLoadMoreItems: () -> Unit = {},
) {
    // The scroll position lives only here and is not passed up, so the caller cannot read or
    // restore it.
    val listState = rememberLazyListState()
    // Paginate once the last visible item is within 6 items of the end of the list.
    val shouldStartPaginate = remember(canLoadMore) {
        derivedStateOf {
            canLoadMore && (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                ?: -9) >= listState.layoutInfo.totalItemsCount - 6
        }
    }

    // Keyed on the boolean, this reruns only when the flag flips. A change in state alone does not
    // rerun it, so a load skipped because the state was not IDLE waits for the flag to flip again.
    LaunchedEffect(shouldStartPaginate.value) {
        if (shouldStartPaginate.value && state == ListState.IDLE) {
            onLoadMoreItems()
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState
    ) {
        // Entries are added without keys. TopBet adds no item, so totalItemsCount counts only
        // MyBet rows and GroupHeader labels, and this affects the pagination threshold.
        betsList.forEach { betItem ->
            when (betItem) {
                is CrashBetItem.MyBet -> item {
                    // A tap passes the bet to onItemClicked, which opens the details sheet.
                    MyBetItemComposable(
                        item = betItem,
                        colors = colors,
                        timeFormatter = MINES_TIME_FORMATTER,
                        onActionTriggered = onItemClicked
                    )
                }

                is CrashBetItem.GroupHeader -> {
                    // The date label stays pinned at the top while the rows after it scroll, until
                    // the next header takes its place.
                    stickyHeader {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(MaterialTheme.colorScheme.inverseOnSurface)
                                .padding(
                                    horizontal = 16.dp,
                                    vertical = 8.dp
                                ),
                            text = DATE_FORMATTER.format(betItem.date),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 11.nonScaledSp,
                                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                                letterSpacing = 1.nonScaledSp,
                                lineHeight = 12.nonScaledSp
                            )
                        )
                    }
                }

                is CrashBetItem.TopBet -> {}
            }
        }
    }
}
