/*
 * Renders the HiLo bet history: a title, a table header, and a scrollable, paginated list of the
 * player's bets grouped under sticky date headers, with a details bottom sheet for a tapped bet.
 * HiLoMyBetsScreen asks once for the MyBets type, keeps which bet is selected and whether the
 * sheet shows, and passes the list to HiLoMyBetsTable. The table watches the scroll position and
 * calls onLoadMoreItems, which the screen turns into HiLoAction.LoadNextItems. Loaded pages come
 * back only through a new viewState, so the ordering of betList decides the layout.
 */
package com.belbetec.game.hilo.screen.ui.screens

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.DATE_FORMATTER
import com.belbetec.base.util.MY_BETS_HISTORY_FORMATTER
import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.common.pagination.ListState
import com.belbetec.design.component.bet.BetsTableHeaderDefaults
import com.belbetec.design.component.bet.MyBetItemComposable
import com.belbetec.design.component.bet.MyBetsTableHeader
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.hilo.model.HiLoBetItem
import com.belbetec.game.hilo.model.HiLoBetsType
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import com.belbetec.game.hilo.screen.localHiLoTheme
import com.belbetec.game.hilo.screen.mainHiLoTheme
import java.math.BigDecimal
import java.time.ZoneId
import java.util.Date
import com.belbetec.common.R as CommonR
import com.belbetec.design.R as DesignR

@Composable
fun HiLoMyBetsScreen(
    paddingValues: PaddingValues,
    viewState: HiLoViewState,
    colorTheme: HiLoBaseTheme,
    onActionTriggered: (HiLoAction) -> Unit,
) {
    // Visibility and selection are two separate states held with remember, so they survive
    // recomposition but not a configuration change; the sheet needs both to be set.
    val showBottomSheet = remember { mutableStateOf(false) }
    val selectedMyBet = remember {
        mutableStateOf<HiLoBetItem?>(null)
    }

    // The constant key makes this run once each time the screen enters composition rather than on
    // every recomposition, so leaving and returning sends the MyBets selection again.
    LaunchedEffect(key1 = "LoadMyBets") {
        onActionTriggered(HiLoAction.OnBetTypeSelected(type = HiLoBetsType.MyBets))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorTheme.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(DesignR.string.my_bets),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 22.nonScaledSp,
                fontFamily = FontFamily(Font(DesignR.font.satoshi_medium)),
            ),
        )

        MyBetsTableHeader(
            colors = BetsTableHeaderDefaults.colors().copy(colorTheme.backgroundColor, Color(0xFFEBFFE7))
        )

        HorizontalDivider(color = Color(0xFF3B6840))

        HiLoMyBetsTable(
            viewState = viewState,
            colorTheme = colorTheme,
            onItemClicked = {
                selectedMyBet.value = it
                showBottomSheet.value = true
            },
            onLoadMoreItems = { onActionTriggered(HiLoAction.LoadNextItems) },
        )

        // The sheet appears only when the flag is on and a bet was stored; a null selection shows
        // nothing even if the flag is true.
        if (showBottomSheet.value) {
            selectedMyBet.value?.let { betItem ->
                val placeholderImage = if (((betItem as? HiLoBetItem.MyBet)?.totalPrize.orZero()) > BigDecimal.ZERO) {
                    DesignR.drawable.ic_bet_placeholder_no_circle_prize
                } else {
                    DesignR.drawable.ic_bet_placeholder_no_circle_bet
                }
                HiLoBetDetailsBottomSheet(
                    modifier = Modifier,
                    betItem = betItem,
                    paddingValues = paddingValues,
                    colorTheme = colorTheme,
                    imagePlaceholder = placeholderImage,
                    onDismiss = { showBottomSheet.value = false }
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HiLoMyBetsTable(
    viewState: HiLoViewState,
    colorTheme: HiLoBaseTheme,
    onItemClicked: (HiLoBetItem) -> Unit,
    onLoadMoreItems: () -> Unit = {},
) {
    val listState = rememberLazyListState()

    // Request the next page once the last visible item is within 6 items of the end.
    val shouldStartPaginate = remember(viewState.canPaginate) {
        derivedStateOf {
            if (viewState.canPaginate) {
                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                // -9 stands in when nothing is visible, such as an empty list. With 0 items the
                // check is -9 >= -6, which is false, so an empty list never asks for more. With 20
                // items, a last visible index of 14 gives true, but 13 gives false.
                val lastVisibleItemIndex = lastVisibleItem?.index ?: -9
                lastVisibleItemIndex >= listState.layoutInfo.totalItemsCount - 6
            } else {
                false
            }
        }
    }

    // Keyed on the boolean, the effect runs only when it flips, not on every scroll frame while it
    // stays true. The IDLE check stops a second request while a page is still loading.
    LaunchedEffect(key1 = shouldStartPaginate.value) {
        if (shouldStartPaginate.value && viewState.myBetHistoryListState == ListState.IDLE) {
            onLoadMoreItems()
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
    ) {
        for (betItem in viewState.betList) {
            // Bet entries emit nothing, so layoutInfo counts only headers and MyBet rows. No keys
            // are given, so rows are identified by position.
            when (betItem) {
                is HiLoBetItem.Bet -> {}

                is HiLoBetItem.GroupHeader -> {
                    // A sticky header stays pinned to the top of the list until the next group's
                    // header pushes it out.
                    stickyHeader {
                        // The LocalDate is turned into a Date at midnight in the device's zone,
                        // because the formatter is handed a java.util.Date.
                        val formattedDate = DATE_FORMATTER.format(
                            Date.from(
                                betItem.date.atStartOfDay()
                                    .atZone(ZoneId.systemDefault())
                                    .toInstant()
                            )
                        )
                        Text(
                            text = formattedDate,
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color(0xFF194421))
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            style = TextStyle(
                                color = localHiLoTheme.current.bottomTabBarColors.unselectedIconColor,
                                fontSize = 10.nonScaledSp,
                                fontFamily = FontFamily(Font(DesignR.font.satoshi_medium)),
                                letterSpacing = 0.15.nonScaledSp,
                                lineHeight = 12.nonScaledSp,
                            ),
                        )
                    }
                }

                is HiLoBetItem.MyBet -> {
                    item {
                        MyBetItemComposable(
                            item = betItem,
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

@Preview
@Composable
fun MyBetsPreview() {
    // The preview shows one header for today and one bet with a single stake of 10 and a prize of
    // 0, so tapping the row would show the bet placeholder.
    HiLoMyBetsScreen(
        paddingValues = PaddingValues(),
        viewState = HiLoViewState(
            betList = listOf(
                HiLoBetItem.GroupHeader(
                    date = Date()
                        .toInstant()
                        .atZone(ZoneId.systemDefault())
                        .toLocalDate(),
                ),
                HiLoBetItem.MyBet(
                    eventTime = Date(),
                    playingCard = PlayingCard.A1,
                    previousCard = PlayingCard.A2,
                    currency = CurrencyViewCurrency.Points,
                    bets = listOf(
                        HiLoBetItem.MyBet.Bet(
                            "1",
                            BigDecimal.TEN,
                            BigDecimal.ZERO,
                            null,
                            CurrencyViewCurrency.Points,
                            HiLoBetKey.ACE,
                        )
                    ),
                ),
            ),
        ),
        onActionTriggered = {},
        colorTheme = mainHiLoTheme,
    )
}
