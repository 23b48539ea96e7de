/*
 * Renders the dice roll bet history screen: a title, a column header bar, and a lazily loaded list
 * of bet rows grouped under sticky date headers. DiceRollMyBetsScreen reports the screen as
 * selected when it enters composition. It passes the history list and pagination state from the
 * view state down to MyBetsTable, and it keeps the tapped bet in local state so a bottom sheet can
 * show it. MyBetsTable watches the scroll position and sends LoadNextItems near the end of the
 * list, but only while the list state is idle. HeaderBar and BetItem use the same 0.5/0.2/0.3
 * weight split, so the column titles line up with the row values.
 */
package com.belbetec.game.dice_roll.screen.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import com.belbetec.design.R
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dice_roll.model.DiceRollBetHistory
import com.belbetec.game.dice_roll.model.DiceRollViewState
import com.belbetec.game.dice_roll.screen.DiceRollAction
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun DiceRollMyBetsScreen(
    viewState: DiceRollViewState,
    onActionTriggered: (DiceRollAction) -> Unit,
) {
    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition. Leaving the screen and coming back sends the action again.
    LaunchedEffect(Unit) {
        onActionTriggered(DiceRollAction.SelectedMyBets)
    }
    // Null means no sheet is shown. The value is held with remember and not rememberSaveable, so
    // it is lost whenever this composable leaves composition.
    var selectedBet by remember { mutableStateOf<DiceRollBetHistory.Item?>(null) }
    Column(
        Modifier
            .fillMaxSize()
            .background(DiceRollPalette.background),
    ) {
        Text(
            text = stringResource(R.string.my_bets),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
            style = headerTextStyle(),
        )
        // The column weights here must stay in step with BetItem's weights, or the titles drift
        // away from the values beneath them.
        HeaderBar()
        HorizontalDivider(color = DiceRollPalette.outline)
        // The selection callback only stores the item. The sheet itself is drawn after the Column,
        // below.
        MyBetsTable(
            list = viewState.myBetsHistory,
            canPaginate = viewState.myBetsListState.canPaginate,
            betsListState = viewState.myBetsListState.listState,
            onActionTriggered = onActionTriggered,
            onBetSelected = { selectedBet = it },
        )
    }
    // Drawn after the Column so it sits above the list. Setting the state back to null in
    // onDismiss removes the sheet on the next recomposition.
    selectedBet?.let {
        DiceRollMyBetsBottomSheet(modifier = Modifier, bet = it, onDismiss = { selectedBet = null })
    }
}

@Composable
private fun MyBetsTable(
    list: ImmutableList<DiceRollBetHistory>,
    canPaginate: Boolean,
    betsListState: ListState,
    onActionTriggered: (DiceRollAction) -> Unit,
    onBetSelected: (DiceRollBetHistory.Item) -> Unit,
) {

    // Holds the scroll position across recompositions, so appending a page does not jump the list
    // back to the top.
    val listState = rememberLazyListState()
    // The threshold is six rows from the end. With 40 rows loaded, this turns true once the last
    // visible index reaches 34. On an empty list, -9 >= -6 is false, so it never fires. With 3
    // rows, the threshold is -3, so it fires at once whenever canPaginate is true. The derived
    // state is rebuilt when list or canPaginate changes.
    val shouldStartPaginate by remember(list, canPaginate) {
        // derivedStateOf reads layoutInfo, but only a change in the boolean result reaches its
        // readers, not every scroll frame.
        derivedStateOf {
            (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -9) >= (listState.layoutInfo.totalItemsCount - 6) && canPaginate
        }
    }

    // Restarts only when the boolean changes value. If it stays true after a page is appended, no
    // new request is sent until it becomes false and then true again. The check uses betsListState
    // as it was when the effect launched.
    LaunchedEffect(shouldStartPaginate) {
        // The IDLE check keeps a second request from starting while another list state is active,
        // such as a page that is still loading.
        if (shouldStartPaginate && betsListState == ListState.IDLE) onActionTriggered(DiceRollAction.LoadNextItems)
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        state = listState,
    ) {
        // The builder walks the whole list, but each content lambda is only composed when its
        // entry scrolls into view.
        list.forEach {
            when (it) {
                is DiceRollBetHistory.Header ->
                    stickyHeader(key = it.date) {
                        BetHeader(DATE_FORMATTER.format(it.date))
                    }

                is DiceRollBetHistory.Item ->
                    item(key = it.gameId) {
                        BetItem(it) { onBetSelected(it) }
                    }
            }
        }
    }
}

@Composable
private fun HeaderBar(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // This takes half the width, matching the timestamp column in BetItem.
        Text(
            stringResource(com.belbetec.playerapp.base.R.string.label_time),
            modifier = Modifier.weight(0.5f),
            style = TextStyle(
                color = DiceRollPalette.onSurfaceVariant,
                fontSize = 12.nonScaledSp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                letterSpacing = 0.3.nonScaledSp,
                textAlign = TextAlign.Start,
                lineHeight = 16.nonScaledSp,
            ))
        // Wager column, 0.2 of the width. It shows a label followed by the same coin icon used in
        // the wager cells.
        Row(
            modifier = Modifier
                .weight(0.2f)
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            ) {
            Text(
                stringResource(R.string.wager),
                textAlign = TextAlign.End,
                style = TextStyle(
                    color = DiceRollPalette.onSurfaceVariant,
                    fontSize = 12.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 0.3.nonScaledSp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.nonScaledSp,
                ),
            )
            Spacer(Modifier.width(4.dp))
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Icon(painterResource(R.drawable.ic_coins), null, tint = DiceRollPalette.onSurface)


        }
        // Prize column, 0.3 of the width. Arrangement.End pushes the label and the cup icon to the
        // right edge, over the right-aligned prize values.
        Row(
            modifier = Modifier
                .weight(0.3f)
                .padding(horizontal = 4.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
            ) {
            Text(
                stringResource(R.string.prize),
                textAlign = TextAlign.End,
                style = TextStyle(
                    color = DiceRollPalette.onSurfaceVariant,
                    fontSize = 12.nonScaledSp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 0.3.nonScaledSp,
                    textAlign = TextAlign.End,
                    lineHeight = 16.nonScaledSp,
                ),
            )
            Spacer(Modifier.width(4.dp))
            Icon(painterResource(R.drawable.ic_winning_cup), null, Modifier.size(16.dp), tint = DiceRollPalette.primary)
        }

    }
}

@Composable
private fun BetItem(
    item: DiceRollBetHistory.Item,
    onClick: () -> Unit,
) {
    // A fixed 48dp height with 16dp vertical padding leaves 16dp for content, which fits the 16sp
    // line height. Because clickable comes before padding, the whole row, padding included,
    // responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Locale.ROOT makes the upper-casing independent of the device locale, so locale-specific
        // case rules cannot change the formatted time.
        Text(
            MY_BETS_HISTORY_FORMATTER.format(item.created).uppercase(Locale.ROOT),
            style = TextStyle(
                color = DiceRollPalette.onSurface,
                fontSize = 12.nonScaledSp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                letterSpacing = 0.3.nonScaledSp,
                lineHeight = 16.nonScaledSp,
            ), modifier = Modifier.weight(0.5f),
        )
        // The wager is always labelled in Points with the coin icon, whatever the item's own
        // currency is.
        MoneyWithCurrencyLabel(
            Modifier.weight(0.2f),
            Arrangement.End,
            Alignment.CenterVertically,
            item.wager.toMoneyFormat(),
            CurrencyViewCurrency.Points,
            TextStyle(
                color = DiceRollPalette.onSurface,
                fontSize = 12.nonScaledSp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                letterSpacing = 0.3.nonScaledSp,
                lineHeight = 16.nonScaledSp,
            ),
            currencyExtra = {
                Icon(painterResource(R.drawable.ic_coins), null, tint = DiceRollPalette.onSurface)
            },
        )
        // Unlike the wager, the prize is shown in item.currency and in the green text colour, with
        // the cup icon beside it.
        MoneyWithCurrencyLabel(
            Modifier.weight(0.3f),
            Arrangement.End,
            Alignment.CenterVertically,
            item.prize.toOptionalMoneyFormat(),
            item.currency,
            TextStyle(
                color = DiceRollPalette.baseGreen,
                fontSize = 12.nonScaledSp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                letterSpacing = 0.3.nonScaledSp,
                lineHeight = 16.nonScaledSp,
            ),
            currencyExtra = {
                Icon(painterResource(R.drawable.ic_winning_cup), null, Modifier.size(16.dp), tint = DiceRollPalette.primary)
            },
        )
    }
}

@Composable
fun BetHeader(date: String) {
    // The opaque fill hides rows as they scroll beneath the header while it is stuck at the top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .background(color = Color(0xFF1B2026))
            .padding(horizontal = 16.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = date.capitalize(androidx.compose.ui.text.intl.Locale.current),
            modifier = Modifier
                .fillMaxWidth(),
            style = TextStyle(
                color = DiceRollPalette.onSurfaceVariant,
                fontSize = 11.nonScaledSp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                letterSpacing = 1.nonScaledSp,
                lineHeight = 12.nonScaledSp,
            ),
        )
    }
}
