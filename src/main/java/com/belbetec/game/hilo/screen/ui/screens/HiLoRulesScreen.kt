/*
 * Draws the HiLo rules screen in Compose. A segmented header switches between a page of rules text
 * and a pay table built from the view state's odds list. The chosen tab index is held in
 * remembered local state, not in the view state. The pay table splits the rules list by subtype
 * into card rows and side-bet rows. Each group gets a banner and a column header, and only the
 * first row of each group draws a top border.
 */
package com.belbetec.game.hilo.screen.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.component.header.SegmentedButtonsDefaults
import com.belbetec.design.component.rules.RulesSelectableButtons
import com.belbetec.base.util.toMultiplierFormatNullable
import com.belbetec.design.utils.Border
import com.belbetec.design.utils.StrokeBorder
import com.belbetec.game.hilo.model.HiLoOddsItem
import com.belbetec.game.hilo.model.HiLoViewState
import com.belbetec.game.hilo.screen.HiLoAction
import com.belbetec.game.hilo.screen.HiLoBaseTheme
import com.belbetec.game.hilo.screen.localHiLoTheme
import com.belbetec.game.hilo.screen.mainHiLoTheme

/**
 * The colorTheme parameter sets only the screen background. The header's colors come from the
 * composition-local theme instead.
 */
@Composable
fun HiLoRulesScreen(
    viewState: HiLoViewState,
    colorTheme: HiLoBaseTheme,
    onActionTriggered: (action: HiLoAction) -> Unit
) {
    // Index 0 is the rules text, so the screen opens on that tab. The value lives only while this
    // composable stays in composition and goes back to 0 when it is recomposed from scratch.
    var selectedItem by remember { mutableIntStateOf(0) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(colorTheme.backgroundColor)
            .padding(top = 8.dp)
    ) {
        // The seven header colors are passed by position, so their order must match the parameter
        // order of SegmentedButtonsDefaults.colors.
        val headerColors = localHiLoTheme.current.gameScreenHeaderColors
        RulesSelectableButtons(
            selectedIndex = selectedItem,
            colors = SegmentedButtonsDefaults.colors(
                headerColors.selectedTextColor,
                headerColors.selectedIconColor,
                headerColors.unselectedTextColor,
                headerColors.unselectedIconColor,
                headerColors.indicatorColor,
                headerColors.outlineColor,
                headerColors.backgroundColor
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            onItemSelected = { selectedItem = it }
        )
        Spacer(Modifier.height(16.dp))
        // Index 0 shows the rules text and index 1 the pay table. Any other index leaves the area
        // below the header empty.
        when (selectedItem) {
            0 -> {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentPadding = PaddingValues(bottom = 16.dp),
                ) {
                    item {
                        Text(
                            text = "HiLo game rules",
                            fontWeight = FontWeight.Bold,
                            fontSize = 24.sp
                        )
                    }
                }
            }

            // The pay table reads only the rules list from the view state.
            1 -> PayTable(rules = viewState.rules)
        }
    }
}

@Composable
private fun PayTable(rules: List<HiLoOddsItem>) {
    // A single Border is shared by every row in both groups, so all rows draw the same stroke
    // width and color.
    val tableBorder = Border(
        width = 1.dp,
        color = Color(0xFF3B6840)
    )
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            SideBetTableHeader(
                modifier = Modifier
            )
        }
        item {
            Column {
                Text(
                    text = "If 1st card is greater then 8",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(HighlightColor)
                        .padding(6.dp),
                )
            }
        }
        // filterIsInstance keeps the list order and leaves out the side-bet items. With an empty
        // list, this group shows only its header and banner.
        val numberItems = rules.filterIsInstance<HiLoOddsItem.HiLoNumberItem>()

        // showText is true for the item whose first position in the list is 0. rowBorders uses it
        // to decide whether the row also draws a top line that closes the group.
        items(numberItems) { item ->
            PayTableNumberItem(item, tableBorder, showText = numberItems.indexOf(item) == 0)
        }
        item {
            Column {
                Text(
                    text = "Side bet (<1:14)",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(HighlightColor)
                        .padding(6.dp)
                )
            }
        }
        item {
            SideBetTableHeader(
                modifier = Modifier
            )
        }
        // Same split as for the card rows: only side-bet items, in list order. The first one gets
        // the top border.
        val sideBetItems = rules.filterIsInstance<HiLoOddsItem.HiLoSideBetItem>()
        items(sideBetItems) { item ->
            PayTableSideBetNumberItem(item, tableBorder, sideBetItems.indexOf(item) == 0)
        }

    }
}



/** Background of the pay table's section banners. */
private val HighlightColor = Color(0xFF16441F)

/** Column titles of a pay-table section: the card and its odds. */
@Composable
private fun SideBetTableHeader(modifier: Modifier) {
    // The weighted title takes up all the free width, which pushes "Odds" to the end of the row.
    Row(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = "Next card", color = Color.White, fontSize = 16.sp, modifier = Modifier.weight(1f))
        Text(text = "Odds", color = Color.White, fontSize = 16.sp)
    }
}

/** The first row of a section also draws the top line, the others only their bottom and sides. */
private fun rowBorders(first: Boolean) =
    if (first) listOf(StrokeBorder.TOP, StrokeBorder.BOTTOM, StrokeBorder.HORIZONTAL)
    else listOf(StrokeBorder.BOTTOM, StrokeBorder.HORIZONTAL)

/** One displayed card: its lower and higher odds ("--" where there is none). */
@Composable
private fun PayTableNumberItem(item: HiLoOddsItem.HiLoNumberItem, border: Border, showText: Boolean) {
    // The border comes before the padding, so the lines run along the row's outer edge while the
    // text is inset by 16 by 8 dp. The three equal weights give the label and both odds a third of
    // the width each, and the odds are right-aligned.
    Row(modifier = Modifier.fillMaxWidth().then(border(rowBorders(showText))).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = item.label, color = Color.White, fontSize = 14.sp, modifier = Modifier.weight(1f))
        Text(text = item.lowOdds.toMultiplierFormatNullable(), color = Color.White, fontSize = 14.sp, modifier = Modifier.weight(1f), textAlign = TextAlign.End)
        Text(text = item.highOdds.toMultiplierFormatNullable(), color = Color.White, fontSize = 14.sp, modifier = Modifier.weight(1f), textAlign = TextAlign.End)
    }
}

/** One side bet: its name and odds. */
@Composable
private fun PayTableSideBetNumberItem(item: HiLoOddsItem.HiLoSideBetItem, border: Border, showText: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().then(border(rowBorders(showText))).padding(horizontal = 16.dp, vertical = 8.dp)) {
        // The name is looked up from a string resource id on the item, while card rows carry their
        // label text directly.
        Text(text = stringResource(item.stringResource), color = Color.White, fontSize = 14.sp, modifier = Modifier.weight(1f))
        Text(text = item.odds.toMultiplierFormatNullable(), color = Color.White, fontSize = 14.sp)
    }
}


/**
 * Renders the screen in both light and dark mode with an empty rules list. On the pay-table tab,
 * only the banners and column headers appear.
 */
@PreviewLightDark
@Composable
fun RulesPreview() {
    HiLoRulesScreen(
        viewState = HiLoViewState(rules = emptyList()),
        colorTheme = mainHiLoTheme,
        onActionTriggered = {}
    )
}
