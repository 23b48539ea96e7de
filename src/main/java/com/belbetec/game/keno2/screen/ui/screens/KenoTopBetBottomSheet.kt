/*
 * Shows a modal bottom sheet with the details of one Keno bet. It starts with a header for the
 * player (avatar, name and creation time), then adds one card for each entry in selectedBet.games.
 * KenoTopBetBottomSheet passes the whole bet to BottomSheetHeader. It passes each game, together
 * with the bet's currency, to TopBetItem. Each card shows the wager and the prize, the picked
 * numbers coloured against the draw, and the drawn numbers, all through KenoBottomSheetNumbers.
 * CurrencyContent and valueLabelTextStyle hold shared styling, and three previews build sample
 * data.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.keno2.screen.KenoButtonState
import com.belbetec.game.keno2.screen.model.KenoBet
import com.belbetec.game.keno2.screen.ui.MainKeno2Theme
import java.math.BigDecimal
import java.util.Date
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap

/**
 * Only the bottom value of paddingValues is used; the start, end and top values are ignored. The
 * sheet has no drag handle, and onDismissRequest is handed straight to ModalBottomSheet, so the
 * caller decides when to stop showing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KenoTopBetBottomSheet(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    selectedBet: KenoBet.Item,
    onDismissRequest: () -> Unit = {},
) {
    // The sheet state skips the partially expanded stop when the bet has at most one game. With
    // zero or one game, the sheet opens straight to full height. With two or more games, it can
    // also rest half open. The state is remembered, so it is not rebuilt on every recomposition.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = selectedBet.games.size <= 1),
        containerColor = Color(0xFF1F201F),
        dragHandle = null,
    ) {
        // The bottom padding keeps the last card clear of the bottom inset given by the caller.
        // wrapContentHeight lets a short list shrink the sheet instead of filling the screen.
        LazyColumn(
            modifier = Modifier
                .padding(bottom = paddingValues.calculateBottomPadding())
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // The header is always the first lazy item, so it scrolls away together with the
            // cards.
            item { BottomSheetHeader(selectedBet) }
            // One lazy item is added per game, in list order and without keys, so items are
            // tracked only by position. An empty games list leaves just the header.
            selectedBet.games.forEach {
                item { TopBetItem(item = it, currency = selectedBet.currency) }
            }
        }
    }
}

/**
 * Builds the header from the avatar box with an optional cup badge, the display name laid over a
 * divider, and the formatted creation time. The parts are stacked and centred, with 8dp gaps
 * between them.
 */
@Composable
private fun BottomSheetHeader(item: KenoBet.Item) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(16.dp))
        // The avatar box and the badge are stacked in one Box, aligned to the start. The avatar
        // has 30dp of horizontal padding, so it sits from 30dp to 94dp. The 40dp badge sits from 0
        // to 40dp, so it covers the avatar's left edge by 10dp.
        Box(contentAlignment = Alignment.CenterStart) {
            // The modifiers run in order: clip, then background, then border, then size. The faint
            // accent fill and the accent ring therefore both follow the circle shape of the 64dp
            // avatar.
            Box(
                modifier = Modifier
                    .padding(horizontal = 30.dp)
                    .clip(CircleShape)
                    .background(MainKeno2Theme.accent.copy(alpha = 0.05f))
                    .border(2.dp, MainKeno2Theme.accent, CircleShape)
                    .size(64.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The same user placeholder is used while loading and when the load fails. A
                // broken avatarUrl therefore looks the same as an avatar that has not loaded yet.
                AsyncImage(
                    model = item.avatarUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(64.dp),
                    placeholder = painterResource(id = R.drawable.ic_placeholder_user),
                    error = painterResource(id = R.drawable.ic_placeholder_user),
                    contentScale = ContentScale.Crop
                )
            }
            // The cup badge is drawn only when isNullOrZero returns false for item.prize. Bets
            // without a prize show just the avatar.
            if (!item.prize.isNullOrZero()) {
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(2.dp, Color(0xFF1B2026), CircleShape)
                        .background(Color(0xFF252A30))
                        .size(40.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        modifier = Modifier
                            .clip(CircleShape)
                            .size(24.dp),
                        painter = painterResource(id = R.drawable.ic_winning_cup),
                        contentDescription = null,
                        tint = MainKeno2Theme.accent,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The divider and the name are stacked in one centred Box. The name's white rounded
        // background is painted over the middle of the line, so the line seems to run out from
        // both sides of the name.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            HorizontalDivider(color = Color(0xFF353A40))
            Text(
                text = item.displayName,
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(4.dp))
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                style = TextStyle(
                    color = Color(0xFF2C3137),
                    fontSize = 14.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    letterSpacing = 0.2.nonScaledSp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.nonScaledSp,
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The creation time is formatted with the shared transaction-details formatter, so
        // changing that formatter also changes this text.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = TRANSACTION_DETAILS_DATE_FORMATTER.format(item.created),
            style = TextStyle(
                color = Color(0xFFC2C7CE),
                fontSize = 14.nonScaledSp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                letterSpacing = 0.25.nonScaledSp,
                textAlign = TextAlign.Center,
                lineHeight = 20.nonScaledSp,
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}


/**
 * Builds one game card: a row with the wager and the prize, the player's picked numbers six per
 * row, and the draw results seven per row. All numbers are shown through KenoBottomSheetNumbers.
 */
@Composable
private fun TopBetItem(
    modifier: Modifier = Modifier,
    item: KenoBet.GameItem,
    currency: CurrencyViewCurrency,
) {
    // Padding is applied before background, so the 16dp side margins and 8dp vertical margins stay
    // outside the rounded card. The gap between two cards is 16dp, made of 8dp below one card and
    // 8dp above the next.
    Column(
        modifier = modifier
            .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp)
            .background(Color(0xFF252A30), RoundedCornerShape(8.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both columns have weight 1f, so the wager and the prize share the row width equally on
        // either side of the 32dp divider.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                // The wager is always shown as Points, whatever currency the bet uses. Only the
                // prize column uses the currency passed in.
                MoneyWithCurrencyLabel(
                    vertical = Alignment.CenterVertically,
                    money = item.wager.toMoneyFormatNullable(),
                    currency = CurrencyViewCurrency.Points,
                    moneyTextStyle = valueLabelTextStyle(KenoTopBetBottomSheetColors.OnSurface),
                )
                Text(
                    text = stringResource(id = com.belbetec.playerapp.base.R.string.total_wager).uppercase(),
                    style = TextStyle(
                        color = KenoTopBetBottomSheetColors.OnSurface,
                        fontSize = 8.nonScaledSp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        letterSpacing = 0.2.nonScaledSp,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.nonScaledSp,
                    )
                )
            }
            VerticalDivider(
                modifier = Modifier.height(32.dp),
                color = Color(0xFF353A40),
            )
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                // A null prize passes null money, because the safe call skips
                // toOptionalMoneyFormat. The currency is drawn as a badge through currencyContent,
                // which receives the Currency value.
                MoneyWithCurrencyLabel(
                    vertical = Alignment.CenterVertically,
                    money = item.prize?.toOptionalMoneyFormat(),
                    currency = currency,
                    moneyTextStyle = valueLabelTextStyle(KenoTopBetBottomSheetColors.OnSurface),
                    currencyContent = { CurrencyContent(it) },
                )
                Text(
                    text = stringResource(id = R.string.prize).uppercase(),
                    style = TextStyle(
                        color = KenoTopBetBottomSheetColors.OnSurface,
                        fontSize = 8.nonScaledSp,
                        fontWeight = FontWeight(500),
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        letterSpacing = 0.2.nonScaledSp,
                        textAlign = TextAlign.Center,
                        lineHeight = 10.nonScaledSp,
                    )
                )
            }
        }
        HorizontalDivider(color = Color(0xFF353A40))
        Spacer(modifier = Modifier.height(8.dp))
        // Bet numbers that were also drawn are shown as wins
        KenoBottomSheetNumbers(
            numbers = item.bets.associateWith {
                // associateWith turns each picked number into a map key, so a duplicate pick is
                // kept only once. For example, picks 3, 7 and 12 with 7 in the draw give 7 as Win,
                // and 3 and 12 as Checked.
                if (item.draw.contains(it)) KenoButtonState.Win else KenoButtonState.Checked
            }.toPersistentMap(),
            perRow = 6,
            size = 32.dp,
            numberTextStyle = TextStyle(
                color = Color(0xFFE4E1E7),
                fontSize = 14.nonScaledSp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                letterSpacing = 0.2.nonScaledSp,
                lineHeight = 16.nonScaledSp,
            ),
        )
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(color = Color(0xFF353A40))
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(id = com.belbetec.game.keno2.R.string.keno_draw_results),
            style = TextStyle(
                color = KenoTopBetBottomSheetColors.OnSurface,
                fontSize = 16.nonScaledSp,
                fontWeight = FontWeight(500),
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                letterSpacing = 0.15.nonScaledSp,
                textAlign = TextAlign.Center,
                lineHeight = 24.nonScaledSp,
            )
        )
        // Every drawn number gets the Draw state, whether or not it was picked. The cells here are
        // 24dp, smaller than the 32dp cells above.
        KenoBottomSheetNumbers(
            numbers = item.draw.associateWith { KenoButtonState.Draw }.toPersistentMap(),
            perRow = 7,
            size = 24.dp,
            numberTextStyle = TextStyle(
                color = Color(0xFFE4E1E7),
                fontSize = 11.nonScaledSp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                letterSpacing = 0.13.nonScaledSp,
                textAlign = TextAlign.Center,
                lineHeight = 10.36.nonScaledSp,
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Draws the currency code as small text on a white badge with 2dp corners. includeFontPadding is
 * turned off so the 8sp text fits tightly inside the badge.
 */
@Composable
private fun CurrencyContent(currency: CurrencyViewCurrency.Currency) {
    val textStyle = TextStyle(
        color = Color(0xFF2C3137),
        fontSize = 8.nonScaledSp,
        fontFamily = FontFamily(Font(R.font.satoshi_bold)),
        platformStyle = PlatformTextStyle(includeFontPadding = false)
    )
    Badge(
        modifier = Modifier,
        color = Color.White,
        shape = RoundedCornerShape(2.dp),
        text = currency.currency,
        textStyle = textStyle,
    )
}

/**
 * This style is used for both the wager and the prize, so both values share one typography and
 * differ only in the colour passed in.
 */
@Composable
private fun valueLabelTextStyle(color: Color): TextStyle {
    return TextStyle(
        color = color,
        fontSize = 16.nonScaledSp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
        letterSpacing = 0.15.nonScaledSp,
        lineHeight = 24.nonScaledSp,
    )
}

/**
 * Previews the header alone, with an empty game list. Only the top-level fields of the bet affect
 * what is shown, and Date() stamps it with the current time.
 */
@Preview
@Composable
private fun BottomSheetHeaderPreview() {
    Column(horizontalAlignment = Alignment.Start) {
        BottomSheetHeader(
            KenoBet.Item(
                "name",
                "lastName",
                "nickname",
                "phone",
                null,
                BigDecimal(50),
                null,
                BigDecimal(100),
                null,
                CurrencyViewCurrency.Points,
                Date(),
                persistentListOf(),
            )
        )
    }
}

@Preview
@Composable
private fun GameItemPreview() {
    TopBetItem(
        item = KenoBet.GameItem(
            BigDecimal(100),
            BigDecimal(50),
            (5..24).toPersistentList(),
            (1..9).toPersistentList(),
        ),
        currency = CurrencyViewCurrency.Points
    )
}

/**
 * Previews the full sheet with one game. Because there is only one game, skipPartiallyExpanded is
 * true and the sheet opens fully. The empty PaddingValues gives no bottom padding.
 */
@Preview
@Composable
private fun KenoBetBottomSheetPreview() {
    val paddingValues = PaddingValues()
    val item = KenoBet.Item(
        "name",
        "lastName",
        "nickname",
        "phone",
        null,
        BigDecimal(50),
        null,
        BigDecimal(100),
        null,
        CurrencyViewCurrency.Points,
        Date(),
        persistentListOf(
            KenoBet.GameItem(
                BigDecimal(100),
                BigDecimal(50),
                (5..24).toPersistentList(),
                (1..9).toPersistentList(),
            )
        )
    )
    KenoTopBetBottomSheet(
        paddingValues = paddingValues,
        selectedBet = item,
        onDismissRequest = {},
    )
}
