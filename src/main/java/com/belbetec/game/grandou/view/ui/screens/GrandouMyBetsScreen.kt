/*
 * Renders the Grandou "my bets" tab: a title, then either an error message or a table of bets
 * grouped under sticky date headers, plus a bottom sheet for the tapped bet. On entering
 * composition it sends NavigateMyBets through onActionTriggered. MyBetsTable watches the scroll
 * position and sends LoadMoreMyBets when the end is near and the caller allows paging. The bets,
 * the paging flags and the error all come from the caller; only the selected bet is held here, and
 * the sheet's dismiss callback clears it.
 */
package com.belbetec.game.grandou.view.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import com.belbetec.game.grandou.model.GrandouAction
import com.belbetec.game.grandou.model.GrandouBetItem
import com.belbetec.game.grandou.view.ui.components.sheets.GrandouBetDetailsBottomSheet
import com.belbetec.playerapp.base.api.ListViewState

@Composable
fun GrandouMyBetsScreen(
    contentPaddings: PaddingValues,
    betsList: List<GrandouBetItem>,
    listViewState: ListViewState,
    error: Throwable?,
    onActionTriggered: (GrandouAction) -> Unit,
) {
    // The Unit key runs this once each time the screen enters composition, not on recomposition,
    // so leaving and coming back sends NavigateMyBets again.
    LaunchedEffect(Unit) { onActionTriggered(GrandouAction.NavigateMyBets) }
    // A null value means no sheet is shown. Plain remember keeps the selection only while this
    // composable stays in composition.
    val selectedBet = remember { mutableStateOf<GrandouBetItem?>(null) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(contentPaddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val betsLabel = stringResource(R.string.my_bets)
        Text(
            text = betsLabel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 22.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
            )
        )
        // A non-null error replaces the header, table and sheet entirely, even when betsList still
        // holds items.
        if (error != null) {
            Text(
                text = error.errorMessage(),
                modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            // The header uses the background colour while rows use surfaceContainer, so the header
            // row stands apart from the table body.
            val colorsHeader = BetTableColors(
                backgroundColor = MaterialTheme.colorScheme.background,
                headerTextColor = MaterialTheme.colorScheme.onSurface,
                textColor = MaterialTheme.colorScheme.onSurface,
                iconPrizeColor = MaterialTheme.colorScheme.primary,
                textPrizeColor = LocalMBCustomPalette.current.success,
            )
            MyBetsTableHeader(colorsHeader)
            HorizontalDivider()
            MyBetsTable(
                list = betsList,
                canPaginate = listViewState.canPaginate,
                colors = BetTableColors(
                    backgroundColor = MaterialTheme.colorScheme.surfaceContainer,
                    headerTextColor = MaterialTheme.colorScheme.onSurface,
                    textColor = MaterialTheme.colorScheme.onSurface,
                    iconPrizeColor = MaterialTheme.colorScheme.primary,
                    textPrizeColor = LocalMBCustomPalette.current.success,
                ),
                onItemClicked = { selectedBet.value = it },
                onLoadMoreItems = { onActionTriggered(GrandouAction.LoadMoreMyBets) },
                myBetHistoryListState = listViewState.listState,
            )
            // The sheet exists only while a bet is selected; dismissing sets the selection back to
            // null, which removes it on the next recomposition.
            selectedBet.value?.let { bet ->
                GrandouBetDetailsBottomSheet(
                    myBet = bet,
                    contentPaddings = contentPaddings,
                    onDismissRequest = { selectedBet.value = null }
                )
            }
        }
    }
}

/**
 * Lays out the bets in a lazy list and asks for more when the user scrolls within six items of the
 * end, but only if canPaginate is true and the list state is IDLE.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MyBetsTable(
    list: List<GrandouBetItem>,
    canPaginate: Boolean,
    colors: BetTableColors,
    myBetHistoryListState: ListState,
    onItemClicked: (GrandouBetItem) -> Unit,
    onLoadMoreItems: () -> Unit = {},
) {
    val listState = rememberLazyListState()
    // Keying remember on canPaginate rebuilds the derived state when the flag changes, so it never
    // reads an old value. With 30 list entries the threshold is 30 - 6 = 24, so a visible last
    // index of 24 or higher gives true. An empty list has no visible items, so the result is
    // false.
    val shouldStartPaginate = remember(canPaginate) {
        derivedStateOf {
            canPaginate && listState.layoutInfo.visibleItemsInfo.lastOrNull()
                ?.let { it.index >= listState.layoutInfo.totalItemsCount - 6 } ?: false
        }
    }

    //TODO - check if simplify LaunchedEffect will work the same
    LaunchedEffect(shouldStartPaginate.value) {
        // The effect restarts only when the derived boolean flips. The IDLE check keeps it from
        // asking for another page while the list state is anything else.
        if (shouldStartPaginate.value && myBetHistoryListState == ListState.IDLE)
            onLoadMoreItems()
    }
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
    ) {
        // Each GroupHeader becomes a sticky header that stays pinned while its group scrolls. Each
        // MyBet becomes one row. TopBet emits nothing, so it does not count in totalItemsCount. No
        // keys are given, so entries are tracked by position.
        list.forEach { betItem ->
            when (betItem) {
                is GrandouBetItem.GroupHeader -> stickyHeader {
                    val groupDate = betItem.date

                    // The opaque background stops rows from showing through the pinned header as
                    // they scroll beneath it.
                    Text(
                        text = DATE_FORMATTER.format(groupDate),
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colors.backgroundColor)
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 11.nonScaledSp,
                            lineHeight = 12.nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                            letterSpacing = 1.nonScaledSp,
                        )
                    )
                }

                is GrandouBetItem.MyBet -> item {
                    // Row times are formatted with MINES_TIME_FORMATTER, and a tap passes this bet
                    // to onItemClicked, which opens the details sheet.
                    MyBetItemComposable(betItem, colors, MINES_TIME_FORMATTER, onItemClicked)
                }

                is GrandouBetItem.TopBet -> {
                }
            }
        }
    }
}
