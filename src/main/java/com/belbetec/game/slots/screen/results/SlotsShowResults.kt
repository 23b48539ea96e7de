/*
 * Shows a slot result as a header followed by one row per draw, in two layouts. The first is a
 * scrolling list that takes a dismiss callback. The second is a plain column that composes every
 * row at once and passes no callback to the header. Both layouts apply 16dp horizontal padding and
 * hand the same theme and result to every header and row.
 */
package com.belbetec.game.slots.screen.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.slot3SlotTheme
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.game.slots.util.map

import java.math.BigDecimal
import java.util.Date

@Composable
fun SlotsShowResults(
    slotResult: SlotResult,
    colorTheme: SlotBaseTheme,
    onDismiss: () -> Unit,
) {
    val draws = slotResult.draws
    // LazyColumn composes rows only as they scroll into view, so a long draw list stays cheap, and
    // the header scrolls away with the rows.
    LazyColumn(modifier = Modifier.padding(16.dp, 0.dp, 16.dp, 0.dp), verticalArrangement = Arrangement.spacedBy(0.dp)){
        item {
            SlotShowResultHeader(colorTheme, onDismiss, slotResult)
        }
        // There is one item per draw, read by index; an empty draws list leaves only the header
        // and the trailing item.
        items(draws.size) { index ->
            SlotShowResultDraw(colorTheme, slotResult, draws[index])
        }
        item {  }
    }
}

@Composable
fun SlotsShowResultsFixedHeight(
    slotResult: SlotResult,
    colorTheme: SlotBaseTheme,
) {
    val draws = slotResult.draws
    Column(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(16.dp, 0.dp, 16.dp, 0.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The header receives null here, where the scrolling version passes onDismiss.
        SlotShowResultHeader(colorTheme, null, slotResult)
        draws.forEachIndexed { index, result ->
            SlotShowResultDraw(colorTheme, slotResult, result)
        }
        // The column ends with 24dp of fixed space below the last draw.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
