/*
 * Shows the poker "Top" bets screen: a dark column with a title giving the bet count, a table
 * header and a lazy list of bet rows. When a row is tapped, that bet is stored in local state and
 * a bottom sheet opens with its details. On first composition the screen sends the host a request
 * for the Top25 bet type through onActionTriggered, so the list itself arrives from outside as
 * betList. The sheet shows the avatar, name, creation date and totals, then either one row per
 * game or the single game's cards and winning combination. Two further helpers draw one card with
 * a selection bar and a dark date strip.
 */
package com.belbetec.game.poker.screen.ui.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.TRANSACTION_DETAILS_DATE_FORMATTER
import com.belbetec.base.util.orElse
import com.belbetec.design.R
import com.belbetec.design.component.bet.BetsTableHeaderDefaults
import com.belbetec.design.component.bet.TopBetItemComposable
import com.belbetec.design.component.bet.TopBetsTableHeader
import com.belbetec.design.component.bottomsheet.BetBottomSheetHeader
import com.belbetec.design.component.bottomsheet.BetDetailsBottomSheet
import com.belbetec.design.component.bottomsheet.BetDetailsDefaults
import com.belbetec.design.component.playingcard.PlayingCard
import com.belbetec.design.component.playingcard.PlayingCardView
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.screen.LocalPokerTheme
import com.belbetec.game.poker.screen.PokerAction
import com.belbetec.game.poker.screen.model.PokerBet
import com.belbetec.game.poker.screen.model.PokerBetType
import com.belbetec.game.poker.screen.model.PokerCombinationEnum
import com.belbetec.game.poker.screen.model.PokerGameItem
import com.belbetec.game.poker.screen.model.PokerPlayingCard
import com.belbetec.game.poker.screen.ui.component.PokerBetDetailsGameItem
import com.belbetec.game.poker.screen.ui.component.PokerBetDetailsHeader
import com.belbetec.game.poker.screen.ui.component.PokerBetDetailsSingleGameItem

import java.math.BigDecimal
import java.util.Date

@Composable
internal fun PokerTopBetsScreen(
    paddingValues: PaddingValues,
    betList: List<PokerBet>,
    outOf: Int?,
    onActionTriggered: (PokerAction) -> Unit
) {
    // The sheet is drawn only when this flag is true and selectedBet is non-null. Dismissing
    // resets only the flag, so the old selection stays until the next tap overwrites it.
    var isShowBetDetails by remember { mutableStateOf(false) }
    var selectedBet: PokerBet.PokerBetItem? by remember { mutableStateOf(null) }

    // The Unit key makes this run once when the screen enters composition. It does not run again
    // on recomposition or when betList changes, so the Top25 request is sent once per entry.
    LaunchedEffect(Unit) {
        onActionTriggered(PokerAction.OnBetTypeSelected(PokerBetType.Top25))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color(0xFF262529))
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty list shows only "Top "
        val title = "Top ${betList.size.takeIf { it > 0 }.orElse("")}"

        // With 25 bets the title reads "Top 25". The count is taken from the whole betList, before
        // the filtering below.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.satoshi_medium)),
                fontSize = 22.nonScaledSp,
                color = Color.White
            )
        )

        // Only PokerBetItem entries become rows, so the title count can be larger than the number
        // of rows shown. A tap stores the tapped bet and raises the flag in one step, so the sheet
        // opens with that bet.
        PokerTopBetsTable(
            topBets = betList.filterIsInstance<PokerBet.PokerBetItem>(),
            onActionTriggered = {
                isShowBetDetails = true
                selectedBet = it
            }
        )
    }

    // This sits outside the Column, so the sheet is composed after the screen content and is not
    // laid out inside it.
    if (isShowBetDetails) {
        selectedBet?.let { bet ->
            PokerBetDetailsBottomSheet(
                selectedBet = bet,
                imagePlaceholder = R.drawable.ic_bet_placeholder_no_circle_prize,
                paddingValues = paddingValues,
                onDismiss = {
                    isShowBetDetails = false
                }
            )
        }
    }
}

/**
 * Builds the details sheet for one bet. The header part is a plain Column and the body part adds
 * lazy items, one per game or one for a single game.
 */
@Composable
internal fun PokerBetDetailsBottomSheet(
    selectedBet: PokerBet.PokerBetItem,
    headerLabel: String? = null,
    @DrawableRes imagePlaceholder: Int = R.drawable.ic_bet_placeholder,
    paddingValues: PaddingValues,
    onDismiss: () -> Unit = {}
) {
    // These fixed colors are passed both to the sheet and to its header, so the two share one
    // palette.
    val colors = BetDetailsDefaults.colors(
        backgroundColor = Color(0xFF1B2026),
        createdLabelTextColor = Color(0xFF353A40),
        headerLabelBackgroundColor = Color(0xFF2C3137),
        headerLabelTextColor = Color(0xFFEDF1F9),
        gameLabelColor = Color(0xFFDEE3EA),
        imageTint = Color(0xFFFFBA2C),
        currencyBackgroundColor = Color(0xFFC8C5CB),
        currencyTextColor = Color(0xFF1B2026),
        dividerColor = Color(0xFFC2C7CE),
        moneyLabelColor = Color(0xFFFFBA2C)
    )

    // Nothing keys this remember, so the date is formatted once while the sheet stays in
    // composition. It is not formatted again if a different selectedBet is passed in.
    val createdLabel by remember {
        mutableStateOf(TRANSACTION_DETAILS_DATE_FORMATTER.format(selectedBet.created))
    }

    BetDetailsBottomSheet(
        paddingValues = paddingValues,
        colors = colors,
        onDismissRequest = onDismiss,
        headerContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(modifier = Modifier.height(16.dp))
                BetBottomSheetHeader(
                    imageUrl = selectedBet.avatarUrl,
                    placeholder = imagePlaceholder,
                    colors = colors,
                    headerLabel = headerLabel.orElse(selectedBet.displayName),
                    createdLabel = createdLabel
                )

                // Shows the number of games next to the bet's wager, prize and currency.
                PokerBetDetailsHeader(
                    gamesCount = selectedBet.games.size,
                    wager = selectedBet.wager,
                    prize = selectedBet.prize,
                    currency = selectedBet.currency
                )

                Spacer(modifier = Modifier.height(16.dp))
            }
        },
        content = {
            if (selectedBet.games.size > 1) {
                // With more than one game, each game gets its own row with its zero-based index
                // and the total count. For 3 games the rows receive indices 0, 1 and 2, each with
                // total 3.
                itemsIndexed(
                    items = selectedBet.games
                ) { index: Int, game: PokerGameItem ->
                    PokerBetDetailsGameItem(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        game = game,
                        index = index,
                        total = selectedBet.games.size,
                        valueColor = Color(0xFFDEE3EA),
                        labelColor = Color(0xFFC2C7CE),
                        currency = selectedBet.currency
                    )

                    // Adds 8dp of space after every game row, including the last one.
                    Spacer(modifier = Modifier.height(8.dp))
                }
            } else {
                // This branch covers zero or one game. games must hold at least one entry, because
                // first() throws on an empty list.
                item {
                    PokerBetDetailsSingleGameItem(
                        selectedBet.games.first().cardList,
                        selectedBet.games.first().winningCombination
                    )
                }
            }
        }
    )
}

/**
 * Draws one card at the given width, with a 4dp bar underneath that marks whether the card is
 * selected.
 */
@Composable
internal fun PokerBetCardView(
    modifier: Modifier = Modifier,
    card: PokerPlayingCard,
    width: Dp,
    color: Color? = null
) {

    // A selected card is drawn fully opaque and an unselected one at half opacity. The bar below
    // follows the same selected state.
    val alpha = if (card.isSelected) 1f else 0.5f

    Column(
        modifier = modifier
            .width(width),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        PlayingCardView(
            card = card.playingCard,
            modifier = Modifier
                .fillMaxWidth()
                .alpha(alpha),
            backResourceId = R.drawable.poker_playing_card_back,
            isAnimation = false,
            cornerRadius = 4.dp
        )

        // An unselected card still gets a bar, but a transparent one. This keeps the same 4dp
        // height, so selected and unselected cards stay aligned in a row.
        val shapeColor = if (card.isSelected) {
            color.orElse(LocalPokerTheme.current.accent)
        } else Color.Transparent
        // The padding comes before background, so the bar is drawn 8dp in from each side and ends
        // up narrower than the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .padding(horizontal = 8.dp)
                .background(
                    color = shapeColor,
                    shape = RoundedCornerShape(12.dp)
                )
        )
    }

}

/**
 * Draws a 28dp dark strip holding a date string that the caller has already formatted.
 */
@Composable
internal fun PokerBetHeader(
    date: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(28.dp)
            .background(Color(0xFF1B1B1F))
            .padding(horizontal = 16.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The Text fills the full width, so the Box's center alignment does not center the words.
        // They follow the text's own default alignment.
        Text(
            text = date,
            modifier = Modifier
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 11.nonScaledSp,
                fontWeight = FontWeight(700),
                color = Color(0xFFB9B8BD),
                fontFamily = FontFamily(Font(R.font.satoshi_regular)),
                letterSpacing = 1.nonScaledSp,
                lineHeight = 12.nonScaledSp,
            ),
        )
    }
}

/**
 * The header and divider are emitted straight into the caller's Column above the list. The
 * LazyColumn's fillMaxSize then takes the height that is left.
 */
@Composable
internal fun PokerTopBetsTable(
    topBets: List<PokerBet.PokerBetItem>,
    onActionTriggered: (PokerBet.PokerBetItem) -> Unit,
) {
    // Starts from the default header colors and replaces only the background and header text
    // colors.
    TopBetsTableHeader(
        colors = BetsTableHeaderDefaults.colors().copy(
            backgroundColor = Color(0xFF262529),
            headerTextColor = Color(0xFFC2C7CE)
        )
    )
    HorizontalDivider(
        color = Color(0xFF3B3B3F)
    )
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // No key is given, so rows are identified by their position in topBets. Each row passes
        // the tapped bet straight to onActionTriggered.
        items(
            items = topBets
        ) { item ->
            TopBetItemComposable(
                item = item,
                colors =
                    BetsTableHeaderDefaults.colors(
                        textColor = Color.White,
                    ),
                onActionTriggered = onActionTriggered
            )
        }
    }
}
