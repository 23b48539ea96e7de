/*
 * Renders the Hi-Lo top bets list and a bottom sheet that shows one bet's details.
 * HiLoTopBetsScreen sends a Top25 bet-type action through onActionTriggered once each time it
 * enters composition. It then draws viewState.betList with HiLoBetsTable, whose sticky header and
 * rows share the colours built by hiLoBetTableColors. A row click stores the bet in screen-local
 * state and opens HiLoBetDetailsBottomSheet, which turns a Bet or MyBet into one
 * BetBottomSheetUIDetails model and passes it to BetDetailsSummary. The per-bet rows there get
 * their key chip from HiLoBetKeyComponent, and dismissing the sheet clears only the visibility
 * flag.
 */
package com.belbetec.game.hilo.screen.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.base.util.isNullOrZero
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.base.util.toMoneyFormatNullable
import com.belbetec.base.util.toMultiplierFormatNullable
import com.belbetec.common.api.model.hilo.BetBottomSheetUIDetails
import com.belbetec.common.api.model.hilo.HiLoBetKey
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetDetailsHeader
import com.belbetec.design.component.bet.BetTableColors
import com.belbetec.design.component.bet.TopBetItemComposable
import com.belbetec.design.component.bet.TopBetsTableHeader
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheetColors
import com.belbetec.design.component.bottomsheet.BetBottomSheetHeader
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheet
import com.belbetec.design.component.bottomsheet.BetDetailsDefaults
import com.belbetec.design.component.moneylabel.MoneyWithCurrencyLabel
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.hilo.model.HiLoBetItem
import com.belbetec.game.hilo.model.HiLoBetsType
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import com.belbetec.game.hilo.screen.mainHiLoTheme
import java.math.BigDecimal
import java.util.Date

/**
 * The screen keeps no list of its own: it reads bets only from viewState, so the table changes
 * when the caller supplies a new state. The only local values are which bet is open and whether
 * the sheet shows. Both live in remember, so they reset when the screen leaves composition or its
 * host is recreated.
 */
@Composable
fun HiLoTopBetsScreen(
    paddingValues: PaddingValues,
    viewState: HiLoViewState,
    colorTheme: HiLoBaseTheme,
    onActionTriggered: (action: HiLoAction) -> Unit
) {
    // Controls whether the sheet is shown, separately from selectedBet. Dismissing sets only this
    // flag to false, so the last bet stays stored until the next click overwrites it.
    var showBetDetails by remember {
        mutableStateOf(false)
    }
    // The bet clicked last; it is null until the first click. The sheet is drawn only while this
    // is non-null and showBetDetails is true.
    var selectedBet: HiLoBetItem? by remember {
        mutableStateOf(null)
    }
    // The key is a constant, so the effect runs once when the screen enters composition and is not
    // restarted on recomposition. It runs again only if the screen leaves composition and
    // re-enters. The action selects the Top25 bet type; what follows depends on the handler.
    LaunchedEffect("LoadTopBets") {
        onActionTriggered(
            HiLoAction.OnBetTypeSelected(HiLoBetsType.Top25)
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorTheme.backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title counts every entry in betList. takeIf turns a size of 0 into null, which goes
        // to orElse with an empty-string fallback; for example, 25 entries give "Top 25". The
        // count includes entries that HiLoBetsTableItem draws as nothing, so it can exceed the
        // number of visible rows.
        Text(
            "Top ${viewState.betList.size.takeIf { it > 0 }.orElse("")}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = TextStyle(
                fontFamily = FontFamily(
                    Font(
                        R.font.satoshi_medium
                    )
                ),
                fontSize = 22.nonScaledSp,
                color = Color.White
            )
        )
        // The trailing lambda is onItemClicked. Both state writes happen in the same click, so the
        // next recomposition sees the new bet and the open flag together. Clicking another bet
        // while the sheet is open swaps the bet shown.
        HiLoBetsTable(
            betList = viewState.betList,
            colorTheme = colorTheme,
        ) {
            selectedBet = it
            showBetDetails = true
        }
        // The sheet is drawn only while both conditions hold. The placeholder resource is passed
        // down to BetBottomSheetHeader together with the avatar URL.
        if (showBetDetails) {
            selectedBet?.let { betItem ->
                HiLoBetDetailsBottomSheet(
                    colorTheme = colorTheme,
                    betItem = betItem,
                    paddingValues = paddingValues,
                    imagePlaceholder = R.drawable.ic_bet_placeholder_no_circle_prize,
                    onDismiss = { showBetDetails = false }
                )
            }
        }
    }
}

/**
 * stickyHeader is an experimental foundation API, hence the opt-in. Rows are created by index, and
 * each HiLoBetsTableItem receives the whole list and reads its own entry.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HiLoBetsTable(
    betList: List<HiLoBetItem>,
    colorTheme: HiLoBaseTheme,
    onItemClicked: (item: HiLoBetItem) -> Unit
) {
    // fillMaxSize lets the list take the rest of the parent Column below the title. spacedBy puts
    // 8 dp between items, and the sticky header counts as one item.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The header stays pinned at the top of the viewport while the rows scroll under it.
        stickyHeader {
            HiLoBetsTableHeader(colorTheme)
        }
        // Each list entry gets one lazy slot, whatever its subtype. Entries that are not
        // HiLoBetItem.Bet still take a slot but draw nothing.
        items(betList.size) { index ->
            HiLoBetsTableItem(
                betList = betList,
                colorTheme = colorTheme,
                onItemClicked = onItemClicked,
                index = index
            )
        }
    }
}

/** The top bets table's heading row (players, wager, multiplier, prize) in the theme's colours. */
@Composable
fun HiLoBetsTableHeader(colorTheme: HiLoBaseTheme) {
    // Uses the same hiLoBetTableColors as each row, so the header and rows follow one theme.
    TopBetsTableHeader(colors = hiLoBetTableColors(colorTheme))
}

/** The row of the bet at [index]; a click hands the bet on. */
@Composable
fun HiLoBetsTableItem(
    betList: List<HiLoBetItem>,
    colorTheme: HiLoBaseTheme,
    onItemClicked: (item: HiLoBetItem) -> Unit,
    index: Int
) {
    // Only HiLoBetItem.Bet rows are drawn. The safe cast gives null for any other subtype, such as
    // MyBet, and the early return leaves the slot empty. index must be within betList, because the
    // list access throws otherwise.
    val item = betList[index] as? HiLoBetItem.Bet ?: return
    TopBetItemComposable(item = item, colors = hiLoBetTableColors(colorTheme), onActionTriggered = onItemClicked)
}

/**
 * Maps the theme onto the table colours. Header text and body text both use colorTheme.text, and
 * the prize icon and prize text both use colorTheme.accent. Each call builds a new BetTableColors.
 */
private fun hiLoBetTableColors(colorTheme: HiLoBaseTheme) = BetTableColors(
    backgroundColor = colorTheme.backgroundColor,
    headerTextColor = colorTheme.text,
    textColor = colorTheme.text,
    iconPrizeColor = colorTheme.accent,
    textPrizeColor = colorTheme.accent,
)

/** The sheet's game line: the game's name in the sheet's game label colour. */
@Composable
fun BetDetailsSheetHeader(
    colorScheme: BetDetailsBottomSheetColors,
    data: BetBottomSheetUIDetails<BetBottomSheetUIDetails.Bet>
) {
    Text(
        text = data.gameLabel,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        style = TextStyle(
            fontFamily = FontFamily(Font(R.font.satoshi_medium)),
            color = colorScheme.gameLabelColor,
            fontSize = 16.nonScaledSp,
        )
    )
}

/**
 * Builds a view model from the clicked item and shows it in the shared bet details sheet. For a
 * Bet, userName replaces the bet's own name when it is given; for a MyBet, the header label is
 * chosen from the prize instead. Any HiLoBetItem subtype other than Bet and MyBet gives null data
 * and no sheet, so onDismiss cannot fire from here in that case.
 */
@Composable
fun HiLoBetDetailsBottomSheet(
    modifier: Modifier = Modifier,
    colorTheme: HiLoBaseTheme,
    paddingValues: PaddingValues,
    betItem: HiLoBetItem,
    userName: String? = null,
    imagePlaceholder: Int,
    onDismiss: () -> Unit = { }
) {
    // The constructor arguments are positional, so their order must follow BetBottomSheetUIDetails
    // exactly; the later reads of avatarUrl, headerLabel, createdLabel, the totals, currency and
    // cards depend on it. For a Bet, the id is 0L, and a null eventTime falls back through orElse
    // to a fresh Date(), so the sheet shows the moment of composition. The single detail row
    // repeats the bet's own wager, prize, odd, currency and type.
    val data = when (betItem) {
        is HiLoBetItem.Bet -> BetBottomSheetUIDetails(
            0L,
            betItem.avatarUrl,
            userName ?: betItem.userName,
            TRANSACTION_DETAILS_DATE_FORMATTER.format(betItem.eventTime.orElse(Date())),
            stringResource(R.string.piwo_piba),
            betItem.prize,
            betItem.wager,
            betItem.currency,
            betItem.playingCard,
            betItem.previousCard,
            betItem.type,
            listOf(
                BetBottomSheetUIDetails.Bet(
                    betItem.wager,
                    betItem.prize,
                    // Bets without a prize show a zero multiplier
                    if (betItem.prize.isNullOrZero()) BigDecimal.ZERO else betItem.odd,
                    betItem.currency,
                    betItem.type
                )
            )
        )

        is HiLoBetItem.MyBet -> {
            // A MyBet has no avatar. Its header label is the prize string when totalPrize (null
            // counts as zero through orZero) is above zero, and the wager string otherwise, both
            // upper-cased; for example, a totalPrize of 0 or null gives the wager label. The type
            // comes from the first entry of bets, so bets must not be empty, or first() throws
            // NoSuchElementException. Each entry of bets becomes one detail row, with its
            // multiplier zeroed when its prize is null or zero, as in the Bet branch.
            BetBottomSheetUIDetails(
                0L,
                null,
                stringResource(
                    if (betItem.totalPrize.orZero() > BigDecimal.ZERO)
                        com.belbetec.common.R.string.prize
                    else
                        R.string.wager
                ).uppercase(),
                TRANSACTION_DETAILS_DATE_FORMATTER.format(betItem.eventTime.orElse(Date())),
                stringResource(R.string.piwo_piba),
                betItem.totalPrize,
                betItem.totalWager,
                betItem.currency,
                betItem.playingCard,
                betItem.previousCard,
                betItem.bets.first().type,
                betItem.bets.map { myBet ->
                    BetBottomSheetUIDetails.Bet(
                        myBet.wager,
                        myBet.prize,
                        if (myBet.prize.isNullOrZero()) BigDecimal.ZERO else myBet.multiplier,
                        myBet.currency,
                        myBet.type
                    )
                }
            )
        }

        else -> null
    }
    // Ten fixed colours are passed positionally, so the sheet looks the same whatever colorTheme
    // is; colorTheme reaches only the text in BetDetailsSummary. Their order must match the
    // parameters of BetDetailsDefaults.colors.
    val colorScheme = BetDetailsDefaults.colors(
        Color(0xFF0C3817),
        Color(0xFF3D6841),
        Color(0xFF194421),
        Color(0xFFFFFBFF),
        Color(0xFFFBF8FF),
        Color(0xFFFFBA2C),
        Color(0xFFEBFFE7),
        Color(0xFF194421),
        Color(0xFFA3D2A3),
        Color(0xFFFFBA2C)
    )
    // Null data, which comes from an unhandled subtype, draws nothing.
    if (data != null) {
        // headerContent holds the avatar, the labels and the totals. content is a lazy list scope,
        // so each block below is added as its own item.
        BetDetailsBottomSheet(
            colors = colorScheme,
            paddingValues = paddingValues,
            onDismissRequest = onDismiss,
            headerContent = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        Modifier.height(16.dp)
                    )
                    // Receives the avatar URL (null for a MyBet) and the placeholder resource,
                    // along with the header and created labels built above.
                    BetBottomSheetHeader(
                        imageUrl = data.avatarUrl,
                        placeholder = imagePlaceholder,
                        colors = colorScheme,
                        headerLabel = data.headerLabel,
                        createdLabel = data.createdLabel
                    )
                    // Shows the total wager and total prize with the bet currency. The arguments
                    // are positional, and the fixed colour sits between the totals and the two
                    // scheme colours.
                    BetDetailsHeader(
                        data.totalWager,
                        data.totalPrize,
                        Color(0xFF254F2B),
                        colorScheme.imageTint,
                        colorScheme.createdLabelTextColor,
                        data.currency
                    )
                    Spacer(Modifier.height(8.dp))
                }
            },
            content = {
                item {
                    // The game label row comes first, then the summary between two dividers in the
                    // scheme's divider colour.
                    BetDetailsSheetHeader(
                        colorScheme = colorScheme,
                        data = data
                    )
                }
                item {
                    HorizontalDivider(
                        color = colorScheme.dividerColor
                    )
                }
                item {
                    BetDetailsSummary(
                        item = data,
                        colorTheme = colorTheme
                    )
                }
                item {
                    HorizontalDivider(
                        color = colorScheme.dividerColor
                    )
                }
            }
        )
    }
}

/**
 * Draws one bet as a row of four equal-weight cells: key chip, wager, multiplier and prize. The
 * wager is floored and always labelled in CurrencyViewCurrency.Points, while the prize uses the
 * bet's own currency and carries a "*" marker. Wager and multiplier share wagerColor, and only the
 * prize uses prizeColor. A null wager or prize is passed on as null money.
 */
@Composable
fun HiLoBetDetailsItem(bet: BetBottomSheetUIDetails.Bet, wagerColor: Color, prizeColor: Color) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HiLoBetKeyComponent(
            modifier = Modifier.weight(1f),
            key = bet.betKey
        )
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(1f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = bet.wager?.toMoneyFlooredFormat(),
            currency = CurrencyViewCurrency.Points,
            moneyTextStyle = TextStyle(
                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                color = wagerColor,
                fontSize = 12.nonScaledSp,
                lineHeight = 16.nonScaledSp,
                letterSpacing = 0.3.nonScaledSp
            )
        )
        // maxLines of 1 keeps a long multiplier from making the row taller.
        Text(
            modifier = Modifier.weight(1f),
            text = bet.multiplier.toMultiplierFormatNullable(),
            maxLines = 1,
            textAlign = TextAlign.End,
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                color = wagerColor,
                fontSize = 12.nonScaledSp,
                lineHeight = 16.nonScaledSp,
                letterSpacing = 0.3.nonScaledSp
            )
        )
        MoneyWithCurrencyLabel(
            modifier = Modifier.weight(1f),
            horizontal = Arrangement.End,
            vertical = Alignment.CenterVertically,
            money = bet.prize?.toMoneyFormatNullable(),
            currency = bet.currency,
            moneyTextStyle = TextStyle(
                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                color = prizeColor,
                fontSize = 12.nonScaledSp,
                lineHeight = 16.nonScaledSp,
                letterSpacing = 0.3.nonScaledSp
            ),
            currencyExtra = {
                Text(
                    modifier = Modifier,
                    text = "*",
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                        color = Color(0xFFEBFFE7),
                        fontSize = 10.nonScaledSp
                    )
                )
            }
        )
    }
}

/**
 * Draws the middle block of the sheet: the totals, a table of bets and the outcome cards. The
 * totals and the table header use fixed colours, while the per-bet rows use colorTheme.text. Bet
 * rows are laid out with forEach inside a plain Column, so all of them are composed at once rather
 * than lazily.
 */
@Composable
fun BetDetailsSummary(
    item: BetBottomSheetUIDetails<BetBottomSheetUIDetails.Bet>,
    colorTheme: HiLoBaseTheme
) {
    // Padding comes before background in the modifier chain, so the rounded card is inset 16 dp
    // from the sheet edges.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .background(Color(0xFF194421), RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // Two total boxes, each at least 90 dp wide, are centred with 16 dp between them.
            // defaultMinSize only sets a floor, so a large amount widens its box.
            Column(
                modifier = Modifier
                    .background(Color(0xFF254F2B), RoundedCornerShape(8.dp))
                    .defaultMinSize(minWidth = 90.dp)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The total wager uses toMoneyFormat rather than the floored format used in each
                // bet row. Like each row's wager, it is labelled in Points.
                MoneyWithCurrencyLabel(
                    vertical = Alignment.CenterVertically,
                    money = item.totalWager?.toMoneyFormat(),
                    currency = CurrencyViewCurrency.Points,
                    moneyTextStyle = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                        color = Color(0xFFEBFFE7),
                        fontSize = 14.nonScaledSp,
                        lineHeight = 16.nonScaledSp,
                        letterSpacing = 0.2.nonScaledSp
                    )
                )
                Text(
                    text = stringResource(com.belbetec.playerapp.base.R.string.total_wager),
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight.W500,
                        color = Color(0xFFEBFFE7),
                        textAlign = TextAlign.Center,
                        fontSize = 8.nonScaledSp,
                        lineHeight = 10.nonScaledSp,
                        letterSpacing = 0.2.nonScaledSp
                    )
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                modifier = Modifier
                    .background(Color(0xFF254F2B), RoundedCornerShape(8.dp))
                    .defaultMinSize(minWidth = 90.dp)
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The total prize is labelled with the bet currency, matching the prize cells
                // below.
                MoneyWithCurrencyLabel(
                    vertical = Alignment.CenterVertically,
                    money = item.totalPrize?.toMoneyFormatNullable(),
                    currency = item.currency,
                    moneyTextStyle = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                        color = Color(0xFFEBFFE7),
                        fontSize = 14.nonScaledSp,
                        lineHeight = 16.nonScaledSp,
                        letterSpacing = 0.2.nonScaledSp
                    ),
                    currencyExtra = {
                        Text(
                            modifier = Modifier,
                            text = "Â°",
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                                color = Color(0xFFEBFFE7),
                                fontSize = 8.nonScaledSp
                            )
                        )
                    }
                )
                Text(
                    text = stringResource(com.belbetec.playerapp.base.R.string.total_prize),
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        fontWeight = FontWeight.W500,
                        color = Color(0xFFEBFFE7),
                        textAlign = TextAlign.Center,
                        fontSize = 8.nonScaledSp,
                        lineHeight = 10.nonScaledSp,
                        letterSpacing = 0.2.nonScaledSp
                    )
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Column titles: each of the four texts takes weight 1 inside the same 16 dp horizontal
        // padding as the bet rows, so each title sits over its values. The "X" title has the same
        // 10 dp end padding as the multiplier cell.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(com.belbetec.common.R.string.bet),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                    color = Color(0xFFEBFFE7),
                    textAlign = TextAlign.Center,
                    fontSize = 14.nonScaledSp,
                    lineHeight = 20.nonScaledSp,
                    letterSpacing = 0.5.nonScaledSp
                )
            )
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(com.belbetec.game.hilo.R.string.wager),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                    color = Color(0xFFEBFFE7),
                    textAlign = TextAlign.End,
                    fontSize = 14.nonScaledSp,
                    lineHeight = 20.nonScaledSp,
                    letterSpacing = 0.5.nonScaledSp
                )
            )
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp),
                text = "X",
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                    color = Color(0xFFEBFFE7),
                    textAlign = TextAlign.End,
                    fontSize = 14.nonScaledSp,
                    lineHeight = 20.nonScaledSp,
                    letterSpacing = 0.5.nonScaledSp
                )
            )
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(R.string.prize),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                    color = Color(0xFFEBFFE7),
                    textAlign = TextAlign.End,
                    fontSize = 14.nonScaledSp,
                    lineHeight = 20.nonScaledSp,
                    letterSpacing = 0.5.nonScaledSp
                )
            )
        }
        HorizontalDivider(color = Color(0xFF3B6840))
        // Draws one row per entry of item.items: one row for a Bet, and one per placed bet for a
        // MyBet. The prize cell uses item.currency, the currency for the whole sheet, rather than
        // bet.currency.
        item.items.forEach { bet ->
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HiLoBetKeyComponent(modifier = Modifier.weight(1f), key = bet.betKey)
                MoneyWithCurrencyLabel(
                    modifier = Modifier.weight(1f),
                    horizontal = Arrangement.End,
                    vertical = Alignment.CenterVertically,
                    money = bet.wager?.toMoneyFlooredFormat(),
                    currency = CurrencyViewCurrency.Points,
                    moneyTextStyle = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        color = colorTheme.text,
                        fontWeight = FontWeight.W400,
                        fontSize = 14.nonScaledSp,
                        lineHeight = 20.nonScaledSp,
                        letterSpacing = 0.25.nonScaledSp
                    )
                )
                // Ellipsis on a single line keeps a long multiplier from pushing into the prize
                // column. The 10 dp end padding matches the "X" title.
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    text = bet.multiplier.toMultiplierFormatNullable(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        color = colorTheme.text,
                        fontWeight = FontWeight.W400,
                        textAlign = TextAlign.End,
                        fontSize = 14.nonScaledSp,
                        lineHeight = 20.nonScaledSp,
                        letterSpacing = 0.25.nonScaledSp
                    )
                )
                MoneyWithCurrencyLabel(
                    modifier = Modifier.weight(1f),
                    horizontal = Arrangement.End,
                    vertical = Alignment.CenterVertically,
                    money = bet.prize?.toMoneyFormatNullable(),
                    currency = item.currency,
                    moneyTextStyle = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                        color = colorTheme.text,
                        fontWeight = FontWeight.W400,
                        fontSize = 14.nonScaledSp,
                        lineHeight = 20.nonScaledSp,
                        letterSpacing = 0.25.nonScaledSp
                    ),
                    currencyExtra = {
                        Text(
                            modifier = Modifier,
                            text = "*",
                            style = TextStyle(
                                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                                color = Color(0xFFEBFFE7),
                                fontSize = 10.nonScaledSp
                            )
                        )
                    }
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The outcome area shows the drawn card, with the previous card to its left when there is
        // one.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A local val can be smart-cast to non-null inside the if, which a property read
            // through item may not be.
            val previousCard = item.previousCard
            // offset moves the drawing without changing the measured size, so the row still
            // centres the whole group and then draws every part of it 18 dp to the left. The card,
            // spacer and outcome column all take the same shift, so the gaps between them stay as
            // laid out.
            if (previousCard != null) {
                PlayingCardView(
                    modifier = Modifier
                        .width(28.dp)
                        .offset(x = (-18).dp),
                    card = previousCard
                )
                Spacer(
                    modifier = Modifier
                        .width(8.dp)
                        .offset(x = (-18).dp)
                )
            }
            // The column is shifted only when a previous card is present, matching the shift on
            // that card and its spacer. Without a previous card, the outcome column is centred
            // with no shift.
            Column(
                modifier = if (item.previousCard == null)
                    Modifier
                else
                    Modifier.offset(x = (-18).dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.outcome),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                        color = colorTheme.text,
                        fontSize = 12.nonScaledSp,
                        lineHeight = 16.nonScaledSp,
                        letterSpacing = 0.5.nonScaledSp
                    )
                )
                // The outcome card is 56 dp wide, twice the 28 dp width of the previous card.
                PlayingCardView(
                    modifier = Modifier.width(56.dp),
                    card = item.playingCard
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws the bet key as a small coloured chip with its label, plus an icon for HIGH and LOW; a null
 * key draws nothing. Colours come from the global mainHiLoTheme, not from any theme passed by the
 * caller.
 */
@Composable
fun HiLoBetKeyComponent(modifier: Modifier = Modifier, key: HiLoBetKey?) {
    // The when is used as an expression over the enum plus null, so it must be exhaustive; adding
    // a HiLoBetKey constant fails to compile until it gets a branch here. RED and BLACK take their
    // own button backgrounds, and every other key uses the bottom tab bar container colour.
    val bet = when (key) {
        HiLoBetKey.JOKER -> HiLoUIBet(
            backgroundColor = mainHiLoTheme.bottomTabBarColors.containerColor,
            text = "Joker"
        )

        HiLoBetKey.ACE -> HiLoUIBet(
            backgroundColor = mainHiLoTheme.bottomTabBarColors.containerColor,
            text = "Ace"
        )

        HiLoBetKey.NUMBERS -> HiLoUIBet(
            backgroundColor = mainHiLoTheme.bottomTabBarColors.containerColor,
            text = "2-10"
        )

        HiLoBetKey.FACES -> HiLoUIBet(
            backgroundColor = mainHiLoTheme.bottomTabBarColors.containerColor,
            text = "JQKA"
        )

        HiLoBetKey.RED -> HiLoUIBet(
            backgroundColor = mainHiLoTheme.smallButtonBackgroundRed.buttonBackground,
            text = "Red"
        )

        HiLoBetKey.BLACK -> HiLoUIBet(
            backgroundColor = mainHiLoTheme.smallButtonBackgroundBlack.buttonBackground,
            text = "Black"
        )

        HiLoBetKey.HIGH -> HiLoUIBet(
            backgroundColor = mainHiLoTheme.bottomTabBarColors.containerColor,
            text = "Piwo",
            iconRes = com.belbetec.game.hilo.R.drawable.ic_hilo_high
        )

        HiLoBetKey.LOW -> HiLoUIBet(
            backgroundColor = mainHiLoTheme.bottomTabBarColors.containerColor,
            text = "Piba",
            iconRes = com.belbetec.game.hilo.R.drawable.ic_hilo_low
        )

        // Only the null key reaches the elvis return. Because nothing is emitted, the modifier and
        // its weight are not applied, so the caller's row divides its width among its other cells.
        null -> null
    } ?: return
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier
                .background(
                    color = bet.backgroundColor,
                    shape = RoundedCornerShape(2.dp)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Labels are upper-cased here, so the texts above are written in mixed case; for
            // example, "Piwo" shows as "PIWO".
            Text(
                text = bet.text.uppercase(),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                    color = Color(0xFFEBFFE7),
                    fontWeight = FontWeight.W400,
                    fontSize = 12.nonScaledSp,
                    lineHeight = 16.nonScaledSp,
                    letterSpacing = 0.4.nonScaledSp
                )
            )
            // Only HIGH and LOW set iconRes; for them, a 4 dp gap comes before the icon.
            if (bet.iconRes != null) {
                Spacer(Modifier.width(4.dp))
                // contentDescription is null, so accessibility services skip the icon and read
                // only the text.
                Image(
                    modifier = Modifier
                        .width(10.dp)
                        .height(8.dp),
                    painter = painterResource(id = bet.iconRes),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Preview with a default HiLoViewState and an action handler that ignores every action, so the
 * Top25 action sent by the LaunchedEffect has no effect.
 */
@Preview
@Composable
fun PlayersPreview() {
    val viewState = HiLoViewState()
    HiLoTopBetsScreen(PaddingValues(), viewState, mainHiLoTheme) {

    }
}
