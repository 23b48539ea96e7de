/*
 * Shows a Keno "top bets" list with Jetpack Compose: a title with the bet count, a column header
 * bar, and a lazy list with one row for each KenoBet.Item in BetsListViewState.betsList. Header
 * entries are skipped. Tapping a row stores that bet in a remembered selection, and while the
 * selection is set, KenoTopBetBottomSheet is composed over the screen; the sheet's dismiss
 * callback clears it again. HeaderBar and TopBetItem split their width with the same weights, so
 * each label sits above its values. itemValueLabelTextStyle is the shared text style for row
 * values, and two previews render an empty screen and a single row.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.belbetec.base.R
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.orElse
import com.belbetec.base.util.toIntMultiplierFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.R as DesignR
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.keno2.screen.model.BetsListViewState
import com.belbetec.game.keno2.screen.model.KenoBet
import com.belbetec.game.keno2.screen.ui.headerTextStyle
import com.belbetec.game.keno2.screen.ui.MainKeno2Theme

import java.math.BigDecimal
import java.util.Date

import kotlinx.collections.immutable.persistentListOf

@Composable
fun KenoTopBetsScreen(paddingValues: PaddingValues, viewState: BetsListViewState) {
    // Holds the tapped bet; null means no bottom sheet. Plain remember keeps the value through
    // recompositions but not across activity recreation.
    val selectedBet = remember { mutableStateOf<KenoBet.Item?>(null) }
    val betsList = viewState.betsList
    // Remembered so the scroll position survives recomposition.
    val state = rememberLazyListState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFF262529)),
    ) {
        // Only Item entries are counted, since Header entries are never drawn below. No items
        // gives "Top " (takeIf yields null, orElse swaps in ""), and five items give "Top
        // 5".
        Text(
            text = "Top ${betsList.count { it is KenoBet.Item }.takeIf { it > 0 }.orElse("")}",
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 4.dp),
            style = headerTextStyle(),
        )
        // Header cells use the row weights 0.4, 0.15, 0.15 and 0.3, which add up to 1.0. Changing
        // a weight here without changing the same one in TopBetItem misaligns the columns.
        HeaderBar()
        HorizontalDivider(color = Color(0xFF3B3B3F))
        LazyColumn(modifier = Modifier.fillMaxSize(), state = state) {
            // Each Item adds its own lazy item with no key, so the list tracks rows by position.
            // If betsList is reordered, row content shifts rather than moving with its bet.
            betsList.forEach {
                when (it) {
                    is KenoBet.Header -> {}
                    is KenoBet.Item -> item {
                        // The lambda captures this row's bet, so a tap replaces any earlier
                        // selection and opens the sheet for this bet.
                        TopBetItem(it) { selectedBet.value = it }
                    }
                }
            }
        }
    }
    // Composed after the Column and whenever a bet is selected. The dismiss callback sets the
    // state back to null, which removes the sheet on the next recomposition.
    selectedBet.value?.let {
        KenoTopBetBottomSheet(modifier = Modifier, paddingValues = paddingValues, selectedBet = it) { selectedBet.value = null }
    }
}

@Composable
private fun HeaderBar(modifier: Modifier = Modifier) {
    // SpaceBetween has no effect here, because every child carries a weight and the weights fill
    // the whole width.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.players),
            modifier = Modifier.weight(0.4f),
            style = TextStyle(
                fontSize = 12.nonScaledSp,
                lineHeight = 16.nonScaledSp,
                fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                fontWeight = FontWeight(500),
                color = Color.White,
                textAlign = TextAlign.Start,
                letterSpacing = 0.3.nonScaledSp,
            ),
        )
        Row(
            modifier = Modifier.weight(0.15f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // The explicit textAlign argument takes precedence over the Center alignment inside
            // the style, so the label is end-aligned.
            Text(
                text = stringResource(DesignR.string.wager),
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.3.nonScaledSp,
                ),
                textAlign = TextAlign.End,
            )
            Spacer(Modifier.width(4.dp))
            // Decorative only: a null contentDescription keeps it out of accessibility services.
            Icon(painter = painterResource(DesignR.drawable.ic_coins), contentDescription = null, tint = Color.White)
        }
        Row(
            modifier = Modifier.weight(0.15f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            // Labels the multiplier column filled by the third cell of each row.
            Text(
                text = "X",
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.3.nonScaledSp,
                ),
                textAlign = TextAlign.End,
            )
        }
        Row(
            modifier = Modifier.weight(0.3f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(DesignR.string.prize),
                style = TextStyle(
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
                    fontWeight = FontWeight(500),
                    color = Color.White,
                    textAlign = TextAlign.End,
                    letterSpacing = 0.3.nonScaledSp,
                ),
                textAlign = TextAlign.End,
            )
            Spacer(Modifier.width(4.dp))
            // Sized to 16dp here. The cup in each row keeps the Icon default size.
            Icon(
                painter = painterResource(DesignR.drawable.ic_winning_cup),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MainKeno2Theme.accent,
            )
        }
    }
}

@Composable
private fun TopBetItem(item: KenoBet.Item, onClick: () -> Unit) {
    // The modifier order matters. Padding comes before clickable, so the 8dp margin around the row
    // does not respond to taps, and height fixes only the inner content at 32dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(32.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(0.4f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil loads the avatar and shows the grey placeholder while loading and on error, so
            // a row without an image keeps its 20dp circular slot.
            AsyncImage(
                model = item.avatarUrl,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(20.dp),
                placeholder = painterResource(DesignR.drawable.ic_placeholder_user_grey),
                error = painterResource(DesignR.drawable.ic_placeholder_user_grey),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(8.dp))
            // No maxLines or overflow is set, so a long name wraps inside the fixed 32dp height
            // instead of widening the 0.4 column.
            Text(
                text = item.displayName,
                style = itemValueLabelTextStyle().copy(textAlign = TextAlign.Start),
            )
        }
        // The wager is always labelled in Points, whatever item.currency is. Only the prize uses
        // the bet's own currency.
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(0.15f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = item.amount.toMoneyFormat(),
            currency = CurrencyViewCurrency.Points,
            moneyTextStyle = itemValueLabelTextStyle(),
        )
        Text(
            modifier = Modifier.weight(0.15f),
            // A missing or non-positive multiplier is shown as a dash placeholder
            text =
            (item.multiplier ?: BigDecimal(-1)).let {
                if (it <= BigDecimal.ZERO) {
                    "--"
                } else {
                    it.toIntMultiplierFormat()
                }
            },
            style = itemValueLabelTextStyle(),
        )
        // The cup icon leads the prize.
        Row(
            modifier = Modifier.weight(0.3f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(DesignR.drawable.ic_winning_cup),
                contentDescription = null,
                tint = MainKeno2Theme.accent,
            )
            // weight(1f, false) lets the label take at most the space left after the icon without
            // forcing it to fill that space, so a short prize stays right next to the cup.
            MoneyWithCurrencyLabel(
                modifier = Modifier.weight(1f, false),
                horizontal = Arrangement.End,
                vertical = Alignment.CenterVertically,
                money = item.prize.toOptionalMoneyFormat(),
                currency = item.currency,
                moneyTextStyle = itemValueLabelTextStyle().copy(color = Color(0xFF55DF90)),
            )
        }
    }
}

/**
 * This shared style is end-aligned and white; callers copy it to change alignment or colour. It is
 * public and builds a new FontFamily on every call.
 */
@Composable
fun itemValueLabelTextStyle() =
    TextStyle(
        fontSize = 12.nonScaledSp,
        lineHeight = 16.nonScaledSp,
        fontFamily = FontFamily(Font(DesignR.font.satoshi_regular)),
        fontWeight = FontWeight(500),
        color = Color.White,
        textAlign = TextAlign.End,
        letterSpacing = 0.3.nonScaledSp,
    )

@Preview
@Composable
private fun TopBetsScreenPreview() {
    // The default view state produces the no-item case, so the title reads "Top " and the list is
    // empty.
    KenoTopBetsScreen(paddingValues = PaddingValues(), viewState = BetsListViewState())
}

@Preview
@Composable
private fun BetItemPreview() {
    // Arguments are positional, so their order must follow the KenoBet.Item constructor exactly;
    // every field not given a value here is null.
    val bet =
        KenoBet.Item(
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
        )
    // Remembering the empty lambda keeps the same onClick instance across recompositions of the
    // preview.
    TopBetItem(item = bet, onClick = remember { {} })
}
