/*
 * Previews the slots pay table for two machine themes, each fed sprites cut from a bundled image
 * and a hand-written set of pay-table lines. Both previews follow the same path. loadSprites
 * decodes the image, map pairs the decoded sprites with symbol names, and the result is re-keyed
 * by symbol key into the bitmap map that SlotsPayTable takes. The table is then drawn under
 * MBAppTheme with a wager of ten and a no-op dismiss. The two previews differ in the sprite sheet,
 * the theme, the number of lines and whether a bonus symbol is given.
 */
package com.belbetec.game.slots.screen.paytable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.common.R as CommonR
import com.belbetec.design.R as DesignR
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotPayTableLine
import com.belbetec.game.slots.screen.model.SlotSymbolBitmap
import com.belbetec.game.slots.screen.model.SlotSymbolKey
import com.belbetec.game.slots.screen.model.SlotsPayTableInfo
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.slot3SlotTheme
import com.belbetec.game.slots.screen.ui.theme.slot4SlotTheme
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.game.slots.util.map
import java.math.BigDecimal
import java.util.Locale

/**
 * Slot 4 variant: six ordinary lines, A to F, with J used only as the bonus symbol, so J's sprite
 * must be in the map.
 */
@Preview
@Composable
private fun PreviewSlot4() {
    // The sheet name and the two numbers go straight to loadSprites, and map pairs its output with
    // the symbol names below.
    val spritesRaw = loadSprites(LocalContext.current, "slots_chars_2.png", 100, 7)
    // associateBy keys each mapped entry by its symbol key and keeps the last entry when two share
    // a key. mapValues then drops the wrapper, so only the SlotSymbolBitmap remains as the value.
    val sprites: Map<SlotSymbolKey, SlotSymbolBitmap> = map(
        symbolNames = listOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "J",
        ),
        spritesBitmaps = spritesRaw,
    ).associateBy { it.symbol.symbolKey }
        .mapValues { it.value.symbol }
    // MBAppTheme supplies the app-level theme around the table, while the slot colours come from
    // slot4SlotTheme.
    MBAppTheme {
        // The Box wraps the table without adding size or padding.
        Box {
            // Every line pays 10, 200 and 300 for 3, 4 and 5 repeats, so the rows differ only by
            // symbol. Under the rule in entries, wager times prize, a wager of ten gives 100, 2000
            // and 3000. getValue throws NoSuchElementException if the map has no entry for J, and
            // that would break the preview rather than leave the bonus cell out.
            SlotsPayTable(
                wager = BigDecimal.TEN,
                payTable = SlotsPayTableInfo(
                    lines = listOf(
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("A"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("B"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("C"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("D"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("E"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("F"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                    ),
                    bonusSymbol = sprites.getValue(
                        SlotSymbolKey("J")
                    )
                ),
                bitmaps = sprites,
                onDismiss = {},
                colorTheme = slot4SlotTheme,
            )
        }
    }
}

/**
 * Slot 3 variant: seven ordinary lines, A to G, and no bonus symbol.
 */
@Preview
@Composable
private fun PreviewSlot3() {
    // Same call as in the Slot 4 preview, but on slots_chars.png, the sheet the other slot
    // previews also use.
    val spritesRaw = loadSprites(LocalContext.current, "slots_chars.png", 100, 7)
    // Builds the symbol-to-bitmap map the same way. Here G is an ordinary symbol, not a bonus.
    val sprites: Map<SlotSymbolKey, SlotSymbolBitmap> = map(
        symbolNames = listOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
        ),
        spritesBitmaps = spritesRaw,
    ).associateBy { it.symbol.symbolKey }
        .mapValues { it.value.symbol }
    MBAppTheme {
        // As above, the Box only wraps the table.
        Box {
            // With bonusSymbol null, the table is given only the seven ordinary lines. Each line's
            // symbol key must match a key in sprites for its image to appear.
            SlotsPayTable(
                wager = BigDecimal.TEN,
                payTable = SlotsPayTableInfo(
                    lines = listOf(
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("A"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("B"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("C"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("D"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("E"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("F"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                        SlotPayTableLine(
                            symbolKey = SlotSymbolKey("G"),
                            repeatsToWin = listOf(3, 4, 5),
                            prizesToWin = listOf(10, 200, 300),
                        ),
                    ),
                    bonusSymbol = null,
                ),
                bitmaps = sprites,
                onDismiss = {},
                colorTheme = slot3SlotTheme,
            )
        }
    }
}
