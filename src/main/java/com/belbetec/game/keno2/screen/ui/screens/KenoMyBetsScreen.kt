/*
 * Renders the Keno bet history as a titled column with a fixed column header over a lazy list of
 * sticky date headers and tappable bet rows. KenoMyBetsScreen holds the only local UI state, the
 * bet picked for detail, and shows KenoBetBottomSheet while it is set; dismissing the sheet clears
 * it. MyBetsTable watches the scroll position and sends BetsHistoryAction.LoadNextItems through
 * onActionTriggered, so new rows appear only when the caller passes a new viewState. HeaderBar and
 * BetItem split the width with the same 0.5/0.2/0.3 weights, so the time, wager and prize columns
 * line up.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.DATE_FORMATTER
import com.belbetec.base.util.MY_BETS_HISTORY_FORMATTER
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.common.pagination.ListState
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.keno2.screen.BetsHistoryAction
import com.belbetec.game.keno2.screen.model.BetsListViewState
import com.belbetec.game.keno2.screen.model.KenoBet
import com.belbetec.game.keno2.screen.ui.headerTextStyle
import com.belbetec.game.keno2.screen.ui.MainKeno2Theme
import com.belbetec.design.R

import java.math.BigDecimal
import java.util.Date
import java.util.Locale

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * paddingValues is not applied to the column or list; it is only handed to the bottom sheet. The
 * list, the pagination flag and the load state all come from viewState.
 */
@Composable
fun KenoMyBetsScreen(
    paddingValues: PaddingValues,
    viewState: BetsListViewState,
    onActionTriggered: (BetsHistoryAction) -> Unit,
) {
    // Null means no sheet is shown. Plain remember keeps the choice only while this composable
    // stays in composition, not across configuration changes.
    var selectedBet by remember { mutableStateOf<KenoBet.Item?>(null) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFF262529)),
    ) {
        Text(
            stringResource(
                id = R.string.my_bets,
            ), modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp), style = headerTextStyle()
        )
        HeaderBar()
        HorizontalDivider(color = Color(0xFF3B3B3F))
        // The trailing lambda is onBetSelected; assigning selectedBet triggers recomposition, and
        // the check below then shows the sheet.
        MyBetsTable(viewState.betsList, viewState.canPaginate, viewState.listState, onActionTriggered) {
            selectedBet = it
        }
    }
    if (selectedBet != null) {
        // A delegated var cannot be smart-cast, so the non-null assertion is needed; the check
        // just above ensures it holds in this composition. The dismiss lambda resets the state to
        // null, which removes the sheet on the next recomposition.
        KenoBetBottomSheet(modifier = Modifier, selectedBet = selectedBet!!, paddingValues = paddingValues) {
            selectedBet = null
        }
    }
}

/**
 * The opt-in is required for stickyHeader, used for the date rows below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun MyBetsTable(
    list: ImmutableList<KenoBet>,
    canPaginate: Boolean,
    listState: ListState,
    onActionTriggered: (BetsHistoryAction) -> Unit,
    onBetSelected: (KenoBet.Item) -> Unit,
) {
    // Scroll state is created here rather than taken from the caller, so the scroll position lasts
    // only as long as this table stays composed.
    val lazyListState = rememberLazyListState()
    // Request the next page once the last visible item is within 6 items of the end
    val shouldStartPaginate by remember(list) {
        derivedStateOf {
            // totalItemsCount is never negative, so the threshold it yields is at least -6; the -9
            // fallback sits below that, and a layout with no visible items never triggers a load.
            val lastVisibleIndex = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -9
            // Example: with 40 items the threshold is 34, so scrolling until index 34 is the last
            // visible one makes this true, provided canPaginate is set. Keying remember on list
            // rebuilds the derived state, and the canPaginate it captures, whenever a new list
            // instance arrives.
            lastVisibleIndex >= (lazyListState.layoutInfo.totalItemsCount - 6) && canPaginate
        }
    }
    // The effect restarts only when the boolean changes value. The IDLE check keeps a second
    // request from going out while listState is in any other state.
    LaunchedEffect(shouldStartPaginate) {
        if (shouldStartPaginate && listState == ListState.IDLE) {
            onActionTriggered(BetsHistoryAction.LoadNextItems)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState
    ) {
        // Headers and items are emitted in the order the list gives them, so grouping bets under
        // dates depends on that order.
        for (entry in list) {
            when (entry) {
                is KenoBet.Header -> {
                    // Keys must be unique across the whole LazyColumn, and Compose throws on
                    // duplicates: two headers with the same date, or two items with the same
                    // checkoutId, would fail. Keys also let rows keep their state when the list is
                    // prepended or reordered.
                    stickyHeader(key = entry.date) {
                        // Formatting happens inside the header's content lambda, so it runs only
                        // when that header is actually composed.
                        val label = DATE_FORMATTER.format(entry.date)
                        BetHeader(label)
                    }
                }
                is KenoBet.Item -> {
                    item(key = entry.checkoutId) {
                        // Each click lambda captures its own loop entry, so a tap reports the bet
                        // of that row.
                        BetItem(entry) {
                            onBetSelected(entry)
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun MyBetsScreenPreview() {
    // The empty trailing lambda ignores every action in the preview.
    KenoMyBetsScreen(paddingValues = PaddingValues(), viewState = BetsListViewState()) {}
}

/**
 * The 0.5/0.2/0.3 weights here must stay in step with those in BetItem, or the headers drift off
 * their columns.
 */
@Composable
private fun HeaderBar(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Time
        Text(
            text = stringResource(id = com.belbetec.playerapp.base.R.string.label_time),
            modifier = Modifier.weight(0.5f),
            style = TextStyle(
                color = Color.White,
                textAlign = TextAlign.Start,
                fontSize = 12.nonScaledSp,
                lineHeight = 16.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                fontWeight = FontWeight(500),
                letterSpacing = 0.3.nonScaledSp,
            )
        )

        // Wager
        Row(
            modifier = Modifier
                .weight(0.2f)
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.wager),
                textAlign = TextAlign.End,
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.3.nonScaledSp,
                )
            )
            Spacer(Modifier.width(4.dp))
            // A null content description marks the icon as decorative, so accessibility services
            // skip it.
            Icon(
                painterResource(com.belbetec.design.R.drawable.ic_coins),
                null,
                tint = Color.White,
            )
        }

        // Prize
        Row(
            modifier = Modifier
                .weight(0.3f)
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.prize),
                textAlign = TextAlign.End,
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                    color = Color.White,
                    textAlign = TextAlign.End,
                    letterSpacing = 0.3.nonScaledSp,
                )
            )
            Spacer(Modifier.width(4.dp))
            Icon(
                painterResource(com.belbetec.design.R.drawable.ic_winning_cup),
                null,
                modifier = Modifier.size(16.dp),
                tint = MainKeno2Theme.accent,
            )
        }
    }
}

@Preview
@Composable
private fun BetItemPreview() {
    BetItem(item = KenoBet.Item(
        null,
        null,
        null,
        null,
        null,
        BigDecimal(50),
        null,
        BigDecimal(100),
        null,
        CurrencyViewCurrency.Points,
        Date(),
        persistentListOf(),
    )) {

    }
}

@Composable
internal fun BetItem(
    item: KenoBet.Item,
    onClick: () -> Unit,
) {
    // A height of 48dp minus 16dp of vertical padding on each side leaves 16dp for content, which
    // matches the 16dp icon and the 16sp line height. Placing clickable before padding makes the
    // full 48dp row the tap target, padding included.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Locale.ROOT makes the upper-casing independent of the device language, so
        // locale-specific case rules cannot alter the formatted time.
        val localeTime = MY_BETS_HISTORY_FORMATTER.format(item.created).uppercase(Locale.ROOT)
        Text(
            text = localeTime,
            modifier = Modifier.weight(0.5f),
            style = TextStyle(
                fontWeight = FontWeight(500),
                fontSize = 12.nonScaledSp,
                lineHeight = 16.nonScaledSp,

                fontFamily = FontFamily(Font(R.font.satoshi_regular)),

                color = Color.White,
                letterSpacing = 0.3.nonScaledSp,
            )
        )
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(0.2f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = item.amount.toMoneyFormat(),
            currency = CurrencyViewCurrency.Points,
            moneyTextStyle = TextStyle(
                fontWeight = FontWeight(500),
                fontSize = 12.nonScaledSp,
                lineHeight = 16.nonScaledSp,

                fontFamily = FontFamily(Font(R.font.satoshi_regular)),

                color = Color.White,
                letterSpacing = 0.3.nonScaledSp,
            ),
        )
        // A null prize passes a null value through to the label; the cup icon follows it.
        Row(
            modifier = Modifier.weight(0.3f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With fill set to false, the label takes only the width it needs up to its share,
            // which leaves room for the 16dp cup icon after it.
            MoneyWithCurrencyLabel(
                modifier = Modifier.weight(1f, false),
                horizontal = Arrangement.End,
                vertical = Alignment.CenterVertically,
                money = item.prize?.toOptionalMoneyFormat(),
                currency = item.currency,
                moneyTextStyle = TextStyle(
                    fontWeight = FontWeight(500),
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,

                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),

                    color = Color(0xFFC2FFD2),
                    letterSpacing = 0.3.nonScaledSp,
                ),
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_winning_cup),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MainKeno2Theme.accent
            )
        }
    }
}

/**
 * Takes a string that is already formatted; MyBetsTable passes DATE_FORMATTER output, and this
 * function only adjusts its case.
 */
@Composable
fun BetHeader(date: String) {
    // A height of 28dp minus 4dp of padding above and below leaves 20dp, enough for the 12sp line
    // height of the label.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .background(color = Color(0xFF1B1B1F))
            .padding(horizontal = 16.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            date.capitalize(androidx.compose.ui.text.intl.Locale.current),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                fontWeight = FontWeight(700),
                fontSize = 11.nonScaledSp,
                lineHeight = 12.nonScaledSp,

                fontFamily = FontFamily(Font(R.font.satoshi_regular)),

                color = Color(0xFFB9B8BD),
                letterSpacing = 1.nonScaledSp,
            )
        )
    }
}
