/*
 * Renders the mines "my bets" screen: a title, then either the error's message or a table built
 * from betsList. The public composable keeps the tapped bet in remembered state. A bottom sheet
 * shows that bet until it is dismissed, which clears the state. The private table composable
 * watches the scroll position. When more pages exist, the end is near and the list state is IDLE,
 * it sends MinesAction.LoadMoreMyBets through onActionTriggered. TopBet items are skipped,
 * GroupHeader items become sticky date headers and MyBet items become rows.
 */
package com.belbetec.game.mines.base.screen.mybets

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.belbetec.base.util.DATE_FORMATTER
import com.belbetec.base.util.MINES_TIME_FORMATTER
import com.belbetec.common.api.errorMessage
import com.belbetec.common.pagination.ListState
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.bet.MyBetItemComposable
import com.belbetec.design.component.bet.MyBetsTableHeader
import com.belbetec.design.mb.theme.LocalMBCustomPalette
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.mines.base.MinesAction
import com.belbetec.game.mines.base.model.MinesBetItem

@Composable
@Suppress("LongMethod")
fun MinesMyBetsScreen(
    contentPaddings: PaddingValues,
    betsList: List<MinesBetItem>,
    hasMore: Boolean,
    myBetHistoryListState: ListState,
    error: Throwable?,
    onActionTriggered: (MinesAction) -> Unit,
) {
    // The selection lives only in this composable's remembered state, so it survives recomposition
    // but not leaving the composition. Null means no details sheet is shown.
    val selectedBet: MutableState<MinesBetItem?> =
        remember {
            mutableStateOf(null)
        }
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(contentPaddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.my_bets),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            style =
                TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 22.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                ),
        )
        // When error is non-null, the table header, the rows and any open sheet are not composed.
        // selectedBet keeps its value, so the sheet comes back if the error later clears.
        if (error != null) {
            Text(
                text = error.errorMessage(),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            // The header uses the plain background color. The rows below use surfaceContainer, and
            // sticky date headers get that same color through colors.backgroundColor.
            val betTableHeaderColors =
                BetTableColors(
                    backgroundColor = MaterialTheme.colorScheme.background,
                    textColor = MaterialTheme.colorScheme.onSurface,
                    headerTextColor = MaterialTheme.colorScheme.onSurface,
                    iconPrizeColor = MaterialTheme.colorScheme.primary,
                    textPrizeColor = LocalMBCustomPalette.current.success,
                )
            MyBetsTableHeader(betTableHeaderColors)
            HorizontalDivider()
            val betTableColors =
                BetTableColors(
                    backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                    textColor = MaterialTheme.colorScheme.onSurface,
                    headerTextColor = MaterialTheme.colorScheme.onSurface,
                    iconPrizeColor = MaterialTheme.colorScheme.primary,
                    textPrizeColor = LocalMBCustomPalette.current.success,
                )
            // onLoadMoreItems is remembered with onActionTriggered as its key, so the lambda
            // passed down stays the same instance unless that callback changes.
            CrashMyBetsTable(
                betsList = betsList,
                hasMore = hasMore,
                colors = betTableColors,
                myBetHistoryListState = myBetHistoryListState,
                onItemClicked = { bet: MinesBetItem ->
                    selectedBet.value = bet
                },
                onLoadMoreItems = remember(onActionTriggered) {
                    { onActionTriggered(MinesAction.LoadMoreMyBets) }
                },
            )

            // The sheet is composed only while a bet is selected. Setting the value back to null
            // in onDismissRequest removes it.
            selectedBet.value?.let { bet: MinesBetItem ->
                MinesBetDetailsBottomSheet(
                    item = bet,
                    contentPaddings = contentPaddings,
                    onDismissRequest = { selectedBet.value = null },
                )
            }
        }
    }
}

@Composable
private fun CrashMyBetsTable(
    betsList: List<MinesBetItem>,
    hasMore: Boolean,
    colors: BetTableColors,
    myBetHistoryListState: ListState,
    onItemClicked: (MinesBetItem) -> Unit,
    onLoadMoreItems: () -> Unit = {},
) {
    // This scroll state belongs to the table, so the scroll position is lost if the table leaves
    // the composition, for example while an error is shown.
    val listState = rememberLazyListState()

    // Trigger pagination
    val shouldStartPaginate =
        remember(hasMore) {
            // The state is rebuilt whenever hasMore changes. Inside, it rereads layoutInfo as the
            // list scrolls, but readers are notified only when the resulting boolean flips.
            derivedStateOf {
                if (hasMore) {
                    // With no visible items the index falls back to -9. For any item count of zero
                    // or more, the threshold below is at least -6, so this fallback never starts a
                    // load.
                    val lastVisibleItemIndex =
                        listState.layoutInfo.visibleItemsInfo
                            .lastOrNull()
                            ?.index ?: -9
                    // Example: with 30 composed items the threshold is 24, so loading is requested
                    // once the row at index 24 or later is on screen. The count includes sticky
                    // headers but not the skipped TopBet entries.
                    if (lastVisibleItemIndex >= listState.layoutInfo.totalItemsCount - 6) {
                        return@derivedStateOf true
                    }
                }
                return@derivedStateOf false
            }
        }

    // The effect restarts only when the boolean changes. myBetHistoryListState is read inside it
    // but is not a key, so a change to the list state alone does not rerun this check.
    LaunchedEffect(shouldStartPaginate.value) {
        if (shouldStartPaginate.value && myBetHistoryListState == ListState.IDLE) {
            onLoadMoreItems()
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
    ) {
        // Items are added in betsList order with no keys, so Compose tracks them by position.
        betsList.forEach { betItem: MinesBetItem ->
            when (betItem) {
                is MinesBetItem.TopBet -> {
                    // skip top bets in the list
                }
                is MinesBetItem.GroupHeader -> {
                    // A sticky header stays pinned at the top while its group's rows scroll, until
                    // the next date header pushes it off.
                    stickyHeader {
                        Text(
                            text = DATE_FORMATTER.format(betItem.date),
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colors.backgroundColor)
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            style =
                                TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 11.nonScaledSp,
                                    fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                                    letterSpacing = 1.nonScaledSp,
                                    lineHeight = 12.nonScaledSp,
                                ),
                        )
                    }
                }
                is MinesBetItem.MyBet -> {
                    // Tapping a row hands its bet to onItemClicked, which the screen uses to set
                    // selectedBet and open the details sheet.
                    item {
                        MyBetItemComposable(
                            item = betItem,
                            colors = colors,
                            timeFormatter = MINES_TIME_FORMATTER,
                            onActionTriggered = onItemClicked,
                        )
                    }
                }
            }
        }
    }
}
