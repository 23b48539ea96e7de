/*
 * Top-bets tab. When it enters composition it asks for the top-bets list through
 * onActionTriggered, then shows a title, a table header and a lazy list of the TopBet items in
 * betsList. Two remembered states, the selected bet and the sheet flag, are handed to the row
 * content and set together by BingoTopBetClickLambda when a row is tapped. The details sheet shows
 * while the flag is on and a bet is selected; dismissing it clears only the flag.
 */
package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.belbetec.design.component.bet.TopBetsTableHeader
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.bingo.screen.BingoAction
import com.belbetec.game.bingo.screen.BingoBaseTheme
import com.belbetec.game.bingo.screen.model.BingoBetItem
import com.belbetec.game.bingo.screen.model.BingoBetType

/**
 * The round's best bets (the top numberOfTop of the configuration): a row a bet, and its cards in
 * the details sheet when a row is tapped. The list is asked for on entering the tab.
 */
@Composable
fun BingoGameTopBetsScreen(
    paddingValues: PaddingValues,
    colorTheme: BingoBaseTheme,
    numberOfTop: Int?,
    betsList: List<BingoBetItem>,
    onActionTriggered: (action: BingoAction) -> Unit,
) {
    // Both states outlive recomposition and are written from the row click, not from this
    // function.
    val showBottomSheet = remember { mutableStateOf(false) }
    val selectedBet = remember { mutableStateOf<BingoBetItem?>(null) }

    // The constant key makes the request run once per entry into composition, not on every
    // recomposition. Leaving the tab and coming back asks again.
    LaunchedEffect("LoadTopBets") {
        onActionTriggered(BingoAction.SelectBetListType(BingoBetType.TopBets))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorTheme.surfaceColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null numberOfTop still shows the word, followed by an empty count.
        Text(
            text = "Top ${numberOfTop ?: ""}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = TextStyle(
                color = Color(0xFFFBF8FF),
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.satoshi_medium)),
                fontSize = 22.nonScaledSp
            )
        )

        TopBetsTableHeader(colors = colorTheme.betTableColors)
        HorizontalDivider(color = Color(0xFF4F55B0))

        // MyBet and GroupHeader items are filtered out here, and the filter runs again on every
        // recomposition.
        val items = betsList.filterIsInstance<BingoBetItem.TopBet>()
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Rows are keyed by betId, so a row keeps its identity when the list reorders.
            // LazyColumn rejects duplicate keys, so betIds must be unique within the list.
            items(
                count = items.size,
                key = BingoTopBetsKeyLambda({ (it as BingoBetItem.TopBet).bet.betId }, items),
                contentType = BingoTopBetsContentTypeLambda(BingoTopBetsDefaultContentType, items),
            ) { index ->
                BingoTopBetsItemContent(items, colorTheme, selectedBet, showBottomSheet)(this, index)
            }
        }

        // selectedBet stays set after dismissal, and the next tap overwrites it. The !! relies on
        // the null check in this condition.
        if (showBottomSheet.value && selectedBet.value != null) {
            BingoBetDetailsBottomSheet(
                betItem = selectedBet.value!!,
                placeholderResId = com.belbetec.design.R.drawable.ic_bet_placeholder,
                paddingValues = paddingValues,
                onDismiss = { showBottomSheet.value = false }
            )
        }
    }
}

/** A tapped top bet opens its details sheet. */
class BingoTopBetClickLambda(
    private val bingoBetItemDelegate: MutableState<BingoBetItem?>,
    private val showSheetDelegate: MutableState<Boolean>,
) : (BingoBetItem.TopBet) -> Unit {
    /**
     * Writing both states recomposes the screen, which then opens the sheet for this item.
     */
    override fun invoke(item: BingoBetItem.TopBet) {
        bingoBetItemDelegate.value = item
        showSheetDelegate.value = true
    }
}
