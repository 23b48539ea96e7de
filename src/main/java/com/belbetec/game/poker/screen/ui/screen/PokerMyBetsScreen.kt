/*
 * Shows the poker "my bets" tab as a title, a date-grouped bet history list and, after a tap, a
 * details bottom sheet for the chosen bet. PokerMyBetsScreen holds the selection state and turns
 * page-load requests from the table into PokerAction.LoadNextItems. PokerMyBetsTable only reports
 * tapped bets and when the list nears its end. On first composition the screen sends
 * OnBetTypeSelected(MyBets) to the action handler.
 */
package com.belbetec.game.poker.screen.ui.screen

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

import com.belbetec.base.bets.MyBetItem
import com.belbetec.base.util.DATE_FORMATTER
import com.belbetec.base.util.MY_BETS_HISTORY_FORMATTER
import com.belbetec.base.util.orZero
import com.belbetec.common.R as CommonR
import com.belbetec.common.pagination.ListState
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetsTableHeaderDefaults
import com.belbetec.design.component.bet.MyBetItemComposable
import com.belbetec.design.component.bet.MyBetsTableHeader
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.screen.PokerAction
import com.belbetec.game.poker.screen.model.PokerBet
import com.belbetec.game.poker.screen.model.PokerBetType

import java.math.BigDecimal

@Composable
internal fun PokerMyBetsScreen(
    paddingValues: PaddingValues,
    betList: List<PokerBet>,
    hasNextPage: Boolean,
    myBetHistoryListState: ListState,
    onActionTriggered: (PokerAction) -> Unit,
) {
    // The sheet needs this flag set and selectedBet non-null. Dismiss clears only the flag, so the
    // last bet stays stored until the next tap replaces it.
    val showBetDetails = remember { mutableStateOf(false) }
    val selectedBet = remember { mutableStateOf<PokerBet.PokerBetItem?>(null) }

    // Keyed on Unit, so the bet type is sent once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        onActionTriggered(PokerAction.OnBetTypeSelected(PokerBetType.MyBets))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFF262529))
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.my_bets),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp, horizontal = 16.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 22.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
            ),
        )


        PokerMyBetsTable(
            pokerBetList = betList,
            hasNextPage = hasNextPage,
            myBetHistoryListState = myBetHistoryListState,
            onActionTriggered = {
                showBetDetails.value = true
                selectedBet.value = it
            },
            onLoadMoreItems = { onActionTriggered(PokerAction.LoadNextItems) },
        )


    }

    // The bet is read through let, so a true flag with no stored bet shows nothing.
    if (showBetDetails.value) {
        selectedBet.value?.let { bet ->
            PokerBetDetailsBottomSheet(
                selectedBet = bet,
                headerLabel = if (bet.prize.orZero() > BigDecimal.ZERO) {
                    stringResource(CommonR.string.prize)
                } else {
                    stringResource(R.string.wager)
                }.uppercase(),
                imagePlaceholder = if (bet.prize.orZero() > BigDecimal.ZERO) {
                    R.drawable.ic_bet_placeholder_no_circle_prize
                } else {
                    R.drawable.ic_bet_placeholder_no_circle_bet
                },
                paddingValues = paddingValues,
                onDismiss = {
                    showBetDetails.value = false
                },
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PokerMyBetsTable(
    pokerBetList: List<PokerBet>,
    hasNextPage: Boolean,
    myBetHistoryListState: ListState,
    onActionTriggered: (PokerBet.PokerBetItem) -> Unit,
    onLoadMoreItems: () -> Unit,
) {
    val lazyListState = rememberLazyListState()

    // Keying remember on hasNextPage rebuilds the derived state when that flag flips.
    // derivedStateOf rereads layoutInfo on scroll, but readers are notified only when the Boolean
    // result changes.
    val shouldStartPaginate = remember(hasNextPage) {
        derivedStateOf {
            if (hasNextPage) {
                val lastItem = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()
                // The trigger fires when the last visible index is within six of the total. With
                // 20 items, index 14 gives 14 >= 14, so it fires. With nothing visible the
                // fallback -9 stays below any threshold, because a total of zero gives -6.
                val lastIndex = lastItem?.index ?: -9
                lastIndex >= lazyListState.layoutInfo.totalItemsCount - 6
            } else {
                false
            }
        }
    }

    // Keyed on the Boolean, so this runs only when the flag changes. If the list state is not IDLE
    // at that moment, no load is retried until the flag changes again.
    LaunchedEffect(
        key1 = shouldStartPaginate.value,
    ) {
        if (shouldStartPaginate.value && myBetHistoryListState == ListState.IDLE) {
            onLoadMoreItems()
        }
    }

    MyBetsTableHeader(
        BetsTableHeaderDefaults.colors().copy(
            Color(0xFF262529),
            Color(0xFFC2C7CE),
        )
    )

    HorizontalDivider(
        color = Color(0xFF3B3B3F)
    )

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState
    ) {
        // Headers become sticky headers and bets become plain items, in list order. No keys are
        // given, so items are matched by position.
        pokerBetList.forEachIndexed { headerIndex, element ->
            when (element) {
                is PokerBet.PokerBetHeader -> stickyHeader {
                    // The formatted date is computed once per header date instead of on every
                    // recomposition.
                    val sortedDate = remember(element.date) {
                        mutableStateOf(
                            DATE_FORMATTER.format(element.date)
                        )
                    }

                    PokerBetHeader(
                        date = sortedDate.value
                    )
                }

                is PokerBet.PokerBetItem -> item {
                    // An anonymous MyBetItem adapts the poker bet's fields to the shared row
                    // composable. It is rebuilt each time the row recomposes.
                    val myBetItem = object : MyBetItem(
                        eventTime = element.created,
                        wager = element.amount,
                        prize = element.prize,
                        currency = element.currency,
                    ) {}
                    MyBetItemComposable(
                        item = myBetItem,
                        colors = BetsTableHeaderDefaults.colors(
                            textColor = Color.White,
                        ),
                        timeFormatter = MY_BETS_HISTORY_FORMATTER,
                        onActionTriggered = {
                            onActionTriggered(element)
                        }
                    )
                }
            }
        }
    }
}
