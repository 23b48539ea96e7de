/*
 * Previews the slots results view in two layouts, the default one and the fixed-height one. Both
 * are given the same one-spin result built from literal values and sprites from slots_chars.png.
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

/**
 * The trailing lambda is the results view's callback. It is left empty, so interaction does
 * nothing.
 */
@Preview
@Composable
private fun Preview() {
    val context = LocalContext.current
    val slotsSprites = loadSprites(context, "slots_chars.png", 100, 7)
    // One spin, with one line A to E whose amounts are ten and one, and two empty lists.
    val fakeDraw = SlotResultSpin(
        0, BigDecimal.TEN, BigDecimal.TEN, listOf(
            SlotResultSpin.SlotResultLine(listOf("A", "B", "C", "D", "E").map(slotsSprites).map{SlotResultSpin.PayLineSymbol(it.symbol, true)}, BigDecimal.TEN, BigDecimal.ONE)
        ),emptyList(), emptyList()
    )
    MBAppTheme {
        // The result has id 1, an empty string, Points, an amount of ten, a null field and the
        // current date, so any time it shows changes from render to render.
        SlotsShowResults(SlotResult(1, "", SlotsGameType.SLOT_3, CurrencyViewCurrency.Points, BigDecimal.TEN, null, Date(), emptyList(), listOf(fakeDraw)), slot3SlotTheme) {}
    }
}

/**
 * Same data as above, shown through SlotsShowResultsFixedHeight, which is called without a
 * callback.
 */
@Preview
@Composable
private fun PreviewFixedHeight() {
    val context = LocalContext.current
    val slotsSprites = loadSprites(context, "slots_chars.png", 100, 7)
    val fakeDraw = SlotResultSpin(
        0, BigDecimal.TEN, BigDecimal.TEN, listOf(
            SlotResultSpin.SlotResultLine(listOf("A", "B", "C", "D", "E").map(slotsSprites).map{SlotResultSpin.PayLineSymbol(it.symbol, true)}, BigDecimal.TEN, BigDecimal.ONE)
        ),emptyList(), emptyList()
    )
    MBAppTheme {
        // Built exactly as in the first preview, so any difference between the two renders comes
        // from the layout alone.
        SlotsShowResultsFixedHeight(SlotResult(1, "", SlotsGameType.SLOT_3, CurrencyViewCurrency.Points, BigDecimal.TEN, null, Date(), emptyList(), listOf(fakeDraw)), slot3SlotTheme)
    }
}
