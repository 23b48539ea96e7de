/*
 * Renders a modal bottom sheet with the details of one keno bet: a summary header, then one card
 * for each game (turn) in the bet. KenoBetBottomSheet places BottomSheetHeader and one GameItem
 * per entry of selectedBet.games into a lazy list, and passes each card its 1-based position and
 * the total count. Each GameItem turns its bet and draw numbers into number-to-state maps and
 * hands them to KenoBottomSheetNumbers, which lays them out in centred rows of read-only
 * KenoNumberButtons. CurrencyContent and valueLabelTextStyle are shared by the header tiles and
 * the game cards. Three previews build sample KenoBet data to show the header, one card and the
 * whole sheet.
 */
package com.belbetec.game.keno2.screen.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.base.util.toOptionalMoneyFormat
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.component.moneylabel.MoneyWithCurrency
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.keno2.screen.KenoButtonState
import com.belbetec.game.keno2.screen.model.KenoBet
import com.belbetec.game.keno2.screen.ui.MainKeno2Theme

import java.math.BigDecimal
import java.util.Date

import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap

/**
 * Shows the sheet for selectedBet and calls onDismiss when the sheet asks to close. The caller's
 * paddingValues only affect the bottom padding of the list. The currency of selectedBet is passed
 * down to every game card.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KenoBetBottomSheet(
    modifier: Modifier = Modifier,
    selectedBet: KenoBet.Item,
    paddingValues: PaddingValues,
    onDismiss: () -> Unit = {},
) {
    // With zero or one game the sheet skips the partially expanded state and opens fully. With two
    // or more games it may also rest half-open, so a long list of turns can be scrolled or dragged
    // up.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = selectedBet.games.size <= 1)
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = Color(0xFF1F201F),
    ) {
        // The caller's bottom padding goes on the list rather than on the sheet, so the last game
        // card is pushed clear of that inset. Width is full and height wraps, so a short bet gives
        // a short sheet.
        LazyColumn(
            modifier = Modifier
                .padding(bottom = paddingValues.calculateBottomPadding())
                .fillMaxWidth()
                .wrapContentHeight(),
        ) {
            // The header is always the first lazy item. It is still shown when games is empty.
            item {
                BottomSheetHeader(selectedBet)
            }
            // gameIndex is zero-based, so the label is shifted by one. For example, the second of
            // three games gets roundOf = 2 to 3, which GameItem shows as "2" followed by a small
            // "/3".
            selectedBet.games.forEachIndexed { gameIndex, game ->
                item {
                    GameItem(
                        gameItem = game,
                        roundOf = gameIndex + 1 to selectedBet.games.size,
                        currency = selectedBet.currency,
                    )
                }
            }
        }
    }
}

/**
 * Builds the summary at the top of the sheet: a result icon, a caption laid over a divider, the
 * creation date, and three equal tiles for turn count, total wager and prize. isLost decides both
 * the icon and the caption.
 */
@Composable
private fun BottomSheetHeader(item: KenoBet.Item) {
    // isNullOrZero on the prize picks between the coins icon with a "wager" caption and the cup
    // icon with a "prize" caption.
    val isLost = item.prize.isNullOrZero()
    val cupOrCoinIcon = if (isLost) R.drawable.ic_coins else R.drawable.ic_winning_cup
    val colors = MainKeno2Theme
    val textColor = colors.accent
    val dottedLineColor = Color(0xFF353A40)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Modifier order matters here: clip to a circle first, then fill with the accent at 5%
        // alpha, then draw a 2dp accent ring, all at 64dp. The 32dp icon sits centred inside.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(textColor.copy(alpha = 0.05f))
                .border(width = 2.dp, color = textColor, shape = CircleShape)
                .size(64.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(cupOrCoinIcon),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(32.dp),
                tint = textColor
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // Box stacks its children, so the caption Text is drawn over the full-width divider. The
        // caption's white rounded background hides the middle of the line, which makes the caption
        // look set into the rule.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            HorizontalDivider(color = dottedLineColor)
            Text(
                text = stringResource(if (isLost) R.string.wager else R.string.prize).uppercase(),
                modifier = Modifier
                    .background(Color.White, RoundedCornerShape(4.dp))
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                style = TextStyle(
                    color = Color(0xFF2C3137),
                    fontSize = 14.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    letterSpacing = 0.2.nonScaledSp,
                )
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The bet's created Date is formatted with the shared transaction-details formatter and
        // centred across the full width.
        Text(
            text = TRANSACTION_DETAILS_DATE_FORMATTER.format(item.created),
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = Color(0xFFC2C7CE),
                fontSize = 14.nonScaledSp,
                lineHeight = 20.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                fontWeight = FontWeight(400),
                textAlign = TextAlign.Center,
                letterSpacing = 0.25.nonScaledSp,
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        // IntrinsicSize.Max makes the row as tall as its tallest tile. Only the turns tile uses
        // fillMaxHeight, so its background stretches to that height. Each of the three tiles has
        // weight 1f, so they split the width left after the two 8dp gaps equally.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .background(Color(0xFF252A30), RoundedCornerShape(8.dp))
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The turn count is simply the number of games in the bet.
                Text(
                    text = item.games.size.toString(),
                    style = valueLabelTextStyle(color = textColor)
                )
                // pluralStringResource picks the plural form from games.size, so one game and
                // several games can use different wording for the same label.
                Text(
                    text = pluralStringResource(com.belbetec.game.keno2.R.plurals.numberOfTurns, item.games.size).uppercase().uppercase(),

                    style = TextStyle(
                        color = Color(0xFFC2C7CE),
                        fontSize = 11.nonScaledSp,
                        lineHeight = 12.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        letterSpacing = 1.nonScaledSp,
                    )
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(Color(0xFF252A30), RoundedCornerShape(8.dp))
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The total wager is always labelled with CurrencyViewCurrency.Points, whatever
                // the bet's own currency is.
                MoneyWithCurrency(
                    vertical = Alignment.CenterVertically,
                    moneyTextStyle = valueLabelTextStyle(color = textColor),
                    money = item.amount.toMoneyFormat(),
                    currency = CurrencyViewCurrency.Points,
                )
                Text(
                    text = stringResource(com.belbetec.playerapp.base.R.string.total_wager).uppercase(),
                    style = TextStyle(
                        color = Color(0xFFC2C7CE),
                        fontSize = 11.nonScaledSp,
                        lineHeight = 12.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        letterSpacing = 1.nonScaledSp,
                    )
                )
            }
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(Color(0xFF252A30), RoundedCornerShape(8.dp))
                    .padding(vertical = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The prize uses the bet's own currency, shown as a badge through CurrencyContent.
                // A null prize passes null money on to MoneyWithCurrency.
                MoneyWithCurrency(
                    vertical = Alignment.CenterVertically,
                    moneyTextStyle = valueLabelTextStyle(color = textColor),
                    money = item.prize?.toOptionalMoneyFormat(),
                    currency = item.currency,
                    currencyContent = { CurrencyContent(it) },
                )
                Text(
                    text = stringResource(R.string.prize).uppercase(),
                    style = TextStyle(
                        color = Color(0xFFC2C7CE),
                        fontSize = 11.nonScaledSp,
                        lineHeight = 12.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        letterSpacing = 1.nonScaledSp,
                    )
                )
            }
        }
    }
}

/**
 * Draws one game as a card. The top row has three equal columns (turn position, wager, prize)
 * split by short vertical dividers. Below it come the player's picked numbers, coloured by whether
 * they were drawn, and then the full set of drawn numbers. roundOf.first is this game's 1-based
 * position and roundOf.second is the total number of games.
 */
@Composable
fun GameItem(
    modifier: Modifier = Modifier,
    gameItem: KenoBet.GameItem,
    roundOf: Pair<Int, Int>,
    currency: CurrencyViewCurrency,
) {
    val textColor = KenoBetBottomSheetColors.OnSurface

    // Padding comes before background, so the 16dp side and 8dp vertical margins stay outside the
    // card's rounded background. This leaves gaps between cards stacked in the sheet.
    Column(
        modifier = modifier
            .padding(start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp,)
            .background(Color(0xFF252A30), RoundedCornerShape(8.dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(1f)
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Both parts of the position label align by baseline, so the 16sp number and
                    // the 8sp "/total" share a text baseline instead of being top-aligned.
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = roundOf.first.toString(),
                        style = valueLabelTextStyle(color = textColor),
                    )
                    Text(
                        modifier = Modifier.alignByBaseline(),
                        text = "/${roundOf.second}",
                        style = TextStyle(
                            color = textColor,
                            fontSize = 8.nonScaledSp,
                            lineHeight = 10.nonScaledSp,
                            fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                            fontWeight = FontWeight(500),
                            textAlign = TextAlign.Center,
                            letterSpacing = 0.2.nonScaledSp,
                        )
                    )
                }
                Text(
                    text = stringResource(com.belbetec.game.keno2.R.string.turn).uppercase(),
                    style = TextStyle(
                        color = textColor,
                        fontSize = 8.nonScaledSp,
                        lineHeight = 10.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        letterSpacing = 0.2.nonScaledSp,
                    )
                )
            }
            VerticalDivider(
                modifier = Modifier.height(32.dp),
                color = Color(0xFF353A40)
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(1f)
            ) {
                val labelStyle = valueLabelTextStyle(color = textColor)
                // The wager is labelled with Points, just as in the header's total wager tile.
                MoneyWithCurrencyLabel(
                    vertical = Alignment.CenterVertically,
                    moneyTextStyle = labelStyle,
                    money = gameItem.wager.toMoneyFormatNullable(),
                    currency = CurrencyViewCurrency.Points,
                )
                Text(
                    text = stringResource(R.string.wager).uppercase(),
                    style = TextStyle(
                        color = textColor,
                        fontSize = 8.nonScaledSp,
                        lineHeight = 10.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        letterSpacing = 0.2.nonScaledSp,
                    )
                )
            }
            VerticalDivider(
                modifier = Modifier.height(32.dp),
                color = Color(0xFF353A40)
            )
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.weight(1f)
            ) {
                val labelStyle = valueLabelTextStyle(color = textColor)
                // The prize is shown with the currency passed in from the sheet, through the same
                // badge as the header. A null prize gives null money.
                MoneyWithCurrencyLabel(
                    vertical = Alignment.CenterVertically,
                    moneyTextStyle = labelStyle,
                    money = gameItem.prize?.toOptionalMoneyFormat(),
                    currency = currency,
                    currencyContent = { CurrencyContent(it) },
                )
                Text(
                    text = stringResource(R.string.prize).uppercase(),
                    style = TextStyle(
                        color = textColor,
                        fontSize = 8.nonScaledSp,
                        lineHeight = 10.nonScaledSp,
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight(500),
                        textAlign = TextAlign.Center,
                        letterSpacing = 0.2.nonScaledSp,
                    )
                )
            }
        }
        HorizontalDivider(color = Color(0xFF353A40))
        Spacer(modifier = Modifier.height(8.dp))
        // Bet numbers that were also drawn are shown as wins
        val selectedNumbers = gameItem.bets.associateWith { if (gameItem.draw.contains(it)) KenoButtonState.Win else KenoButtonState.Checked }.toPersistentMap()
        // Picked numbers are laid out six to a row at 32dp. Twenty picks give rows of 6, 6, 6 and
        // 2.
        KenoBottomSheetNumbers(
            numbers = selectedNumbers,
            perRow = 6,
            size = 32.dp,
            numberTextStyle = TextStyle(
                fontSize = 14.nonScaledSp,
                lineHeight = 16.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.2.nonScaledSp,
                color = Color(0xFFE4E1E7)
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(color = Color(0xFF353A40))
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(com.belbetec.game.keno2.R.string.keno_draw_results),
            style = TextStyle(
                color = textColor,
                fontSize = 16.nonScaledSp,
                lineHeight = 24.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                letterSpacing = 0.15.nonScaledSp,
            )
        )
        // Every drawn number gets the Draw state, whether the player picked it or not, so this
        // grid shows the draw on its own.
        val drawnNumbers = gameItem.draw.associateWith {
            KenoButtonState.Draw
        }.toPersistentMap()
        // The draw grid is denser than the picks grid, at seven per row and 24dp each. Nine drawn
        // numbers give rows of 7 and 2.
        KenoBottomSheetNumbers(
            numbers = drawnNumbers,
            perRow = 7,
            size = 24.dp,
            numberTextStyle = TextStyle(
                fontSize = 11.nonScaledSp,
                lineHeight = 10.36.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                letterSpacing = 0.13.nonScaledSp,
                color = Color(0xFFE4E1E7)
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Lays out the keys of numbers in rows of perRow buttons, each showing that number's state.
 * Buttons follow the map's key iteration order. An empty map draws no rows. perRow must be
 * positive, because chunked throws IllegalArgumentException for a size of zero or less.
 */
@Composable
fun KenoBottomSheetNumbers(
    numbers: ImmutableMap<Int, KenoButtonState>,
    perRow: Int,
    size: Dp,
    numberTextStyle: TextStyle,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // chunked splits the keys into lists of at most perRow. Only the last list can be shorter,
        // and it is centred, because the row arrangement spaces buttons by 8dp around the
        // horizontal centre.
        numbers.keys.chunked(perRow).forEach { n ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                // Every number comes from the map's own keys, so the lookup before !! always finds
                // a state. onSelected does nothing, so the buttons here are display only.
                n.forEach { number ->
                    KenoNumberButton(
                        number = number,
                        state = numbers[number]!!,
                        modifier = Modifier.size(size = size),
                        textStyle = numberTextStyle,
                        onSelected = {  },
                    )
                }
            }
        }
    }
}

/**
 * Draws the currency code as a small white badge with 2dp corners. Font padding is switched off so
 * the 8sp bold text sits tight inside the badge.
 */
@Composable
private fun CurrencyContent(currency: CurrencyViewCurrency.Currency) {
    Badge(
        modifier = Modifier,
        textStyle = TextStyle(
            fontSize = 8.nonScaledSp,
            color = Color(0xFF2C3137),
            fontFamily = FontFamily(Font(R.font.satoshi_bold)),
            platformStyle = PlatformTextStyle(
                includeFontPadding = false
            )
        ),
        shape = RoundedCornerShape(2.dp),
        color = Color.White,
        text = currency.currency,
    )
}

/**
 * Shared 16sp/24sp, weight 600 style for the prominent values in the header tiles and the game
 * cards. Only the colour differs between callers.
 */
@Composable
private fun valueLabelTextStyle(color: Color) = TextStyle(
    color = color,
    fontSize = 16.nonScaledSp,
    lineHeight = 24.nonScaledSp,
    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
    fontWeight = FontWeight(600),
    letterSpacing = 0.15.nonScaledSp,
)

/**
 * Header preview with a prize of 100 against an amount of 50, so the cup icon and "prize" caption
 * appear. Its games list is empty, so the turn count reads 0.
 */
@Preview
@Composable
private fun BottomSheetHeaderPreview() {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        BottomSheetHeader(
            item = KenoBet.Item(
                firstName = "name",
                lastName = "lastName",
                nickname = "nickname",
                phone = "phone",
                amount = BigDecimal(50),
                prize = BigDecimal(100),
                currency = CurrencyViewCurrency.Points,
                created = Date(),
                games = persistentListOf(),
                avatarUrl = null,
                multiplier = null,
                checkoutId = null
            )
        )
    }
}

/**
 * Card preview with 20 picks (5..24) and 9 drawn numbers (1..9), so five picks show as wins. The
 * position label reads "1" with "/3".
 */
@Preview
@Composable
private fun GameItemPreview() {
    GameItem(
        gameItem = KenoBet.GameItem(
            wager = BigDecimal(100),
            prize = BigDecimal(50),
            bets = (5..24).toPersistentList(),
            draw = (1..9).toPersistentList()
        ),
        roundOf = 1 to 3,
        currency = CurrencyViewCurrency.Points
    )
}

/**
 * Whole-sheet preview with a single game, so the sheet skips the partially expanded state. The
 * empty PaddingValues give zero bottom padding.
 */
@Preview
@Composable
private fun KenoBetBottomSheetPreview(){
    val values = PaddingValues()
    KenoBetBottomSheet(selectedBet = KenoBet.Item(
        firstName = "name",
        lastName = "lastName",
        nickname = "nickname",
        phone = "phone",
        amount = BigDecimal(50),
        prize = BigDecimal(100),
        currency = CurrencyViewCurrency.Points,
        created = Date(),
        games = persistentListOf(
            KenoBet.GameItem(
                wager = BigDecimal(100),
                prize = BigDecimal(50),
                bets = (5..24).toPersistentList(),
                draw = (1..9).toPersistentList()
            )
        ),
        avatarUrl = null,
        multiplier = null,
        checkoutId = null
    ), paddingValues = values, onDismiss = {})
}
