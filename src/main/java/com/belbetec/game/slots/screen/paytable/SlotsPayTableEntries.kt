/*
 * Draws the contents of a slots pay table: a close icon, and a run of fixed-width cells that each
 * pair a symbol image with its prize text. entries walks the pay-table lines in order, computes
 * each prize from the wager and wraps the texts in PayTableCell. PayTableCell supplies the themed
 * frame and the symbol image, or a fallback icon when no image is found. Nothing is remembered
 * between recompositions, so every prize is recomputed from the arguments each time.
 */
package com.belbetec.game.slots.screen.paytable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.design.R as DesignR
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotSymbolBitmap
import com.belbetec.game.slots.screen.model.SlotSymbolKey
import com.belbetec.game.slots.screen.model.SlotsPayTableInfo
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import java.math.BigDecimal

/** The pay table's close button icon. */
@Composable
internal fun payTableCloseIcon(colorTheme: SlotBaseTheme) {
    // The content description is a fixed string, not a string resource, and the tint follows the
    // theme's text colour.
    Icon(imageVector = Icons.Filled.Close, contentDescription = "Close", tint = colorTheme.text)
}

/**
 * One cell per pay-table line: the symbol, then for each count of it on a line the prize that the
 * given wager wins (wager times the line's multiplier). The joker, when the game has one, ends the
 * table with its description.
 */
@Composable
internal fun entries(
    payTable: SlotsPayTableInfo,
    colorTheme: SlotBaseTheme,
    bitmaps: Map<SlotSymbolKey, SlotSymbolBitmap>,
    wager: BigDecimal,
) {
    // One style is built per call and shared by every prize line and by the joker text, so all
    // cells use the same colour, size and font.
    val textStyle = TextStyle(
        color = colorTheme.payTablePrizeTextColor,
        fontSize = 16.sp,
        fontFamily = FontFamily(Font(DesignR.font.righteous_regular)),
    )
    // A line whose symbol has no entry in bitmaps gets null here, and PayTableCell then draws the
    // unknown-symbol icon.
    payTable.payTable.forEach { line ->
        PayTableCell(colorTheme, bitmaps[line.symbol]) {
            // Counts and prizes are matched by index. A count with no prize at that index gets 0,
            // so it shows a zero prize instead of failing. Example: a wager of 10 with numbers [3,
            // 4, 5] and prizes [10, 200, 300] gives 100, 2000 and 3000, which toMoneyFormat then
            // formats.
            line.numbers.forEachIndexed { index, number ->
                val prize = wager.multiply(BigDecimal(line.prizes.getOrElse(index) { 0 }))
                Text(text = "$number x  ${prize.toMoneyFormat()}", style = textStyle)
            }
        }
    }
    // With no joker, the table ends after the last line.
    payTable.joker?.let { joker ->
        PayTableCell(colorTheme, joker) {
            Text(text = stringResource(R.string.slots_jocker_description), style = textStyle)
        }
    }
}

@Composable
private fun PayTableCell(
    colorTheme: SlotBaseTheme,
    symbol: SlotSymbolBitmap?,
    content: @Composable () -> Unit,
) {
    // The theme's own modifier comes before the rounded background and the padding, so the 6 dp
    // padding sits inside the coloured area. A theme without a cell colour passes
    // Color.Unspecified here.
    Row(
        modifier = Modifier
            .width(150.dp)
            .then(colorTheme.payTableCellBackground)
            .background(colorTheme.payTableCellBackgroundColor ?: Color.Unspecified, RoundedCornerShape(8.dp))
            .padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        val symbolModifier = Modifier.size(48.dp)
        if (symbol != null) {
            Image(
                bitmap = symbol.icon,
                contentDescription = symbol.symbolKey.symbol,
                modifier = symbolModifier,
            )
        } else {
            // Used when the line's symbol had no bitmap. This image has no content description.
            Image(painter = painterResource(R.drawable.ic_slots_unknown_symbol), contentDescription = null, modifier = symbolModifier)
        }
        Column { content() }
    }
}
