/*
 * Draws one slot row in Jetpack Compose: a rounded strip of symbol icons followed by a round badge
 * showing the pay line's bet, both filled with the theme's control background. The caller supplies
 * the symbols as a list of SlotSymbolUi, the SlotPayLine that carries the bet, and the colour
 * theme. SlotRow holds no state and redraws from these arguments alone. The preview builds sample
 * symbols from a sprite sheet and renders one row.
 */
package com.belbetec.slots.screen.game

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.design.theme.LotoColor
import com.belbetec.design.theme.BelbetecAppTheme
import com.belbetec.slots.screen.game.theme.SlotBaseTheme
import com.belbetec.slots.screen.game.theme.airBidenSlotTheme
import com.belbetec.slots.util.loadSprites
import java.math.BigDecimal

/**
 * Symbols are drawn left to right in list order. An empty list still draws the strip, holding only
 * its 18dp side padding.
 */
@Composable
fun SlotRow(
    modifier: Modifier = Modifier,
    row: List<SlotSymbolUi> = emptyList(),
    payLine: SlotPayLine,
    colorTheme: SlotBaseTheme
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The 29.5dp corner radius is more than half of the 54dp height, so both ends are fully
        // rounded. For five symbols the strip is 5×38 + 4×12 + 2×18 = 274dp wide.
        Row(
            modifier = Modifier
                .height(54.dp)
                .background(
                    color = colorTheme.controlBackground,
                    shape = RoundedCornerShape(29.5.dp)
                )
                .padding(horizontal = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            row.forEach {
                if (it.icon == null) {
                    // Empty cell keeps the row spacing for symbols without an icon
                    Box(modifier = Modifier.size(38.dp).background(Color.Transparent))
                } else {
                    // FillBounds stretches each bitmap to exactly 38dp square, matching the empty
                    // cell, so every slot has the same footprint.
                    Image(
                        bitmap = it.icon,
                        contentDescription = null,
                        modifier = Modifier.size(38.dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        }

        // The start padding comes before the size and background modifiers. The 12dp gap therefore
        // stays unpainted, and the circle itself is 54×54dp.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .height(54.dp)
                .width(54.dp)
                .background(
                    color = colorTheme.controlBackground,
                    shape = CircleShape
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // This fixed label sits above the amount in smaller, semi-transparent lettering.
            Text(
                text = "Bet",
                style = TextStyle(
                    fontFamily = FontFamily(
                        Font(
                            resId = com.belbetec.game.slots.R.font.righteous_regular
                        )
                    ),
                    fontWeight = FontWeight.Normal,
                    fontSize = 11.sp,
                    letterSpacing = 1.6.sp,
                    color = LotoColor.whiteSemiTransparent,
                    textAlign = TextAlign.Center,
                )
            )

            // The amount comes from payLine.bet through toMoneyFlooredFormat. Each Text builds its
            // own FontFamily from the same righteous_regular resource.
            Text(
                text = payLine.bet.toMoneyFlooredFormat(),
                style = TextStyle(
                    fontFamily = FontFamily(
                        Font(
                            resId = com.belbetec.game.slots.R.font.righteous_regular
                        )
                    ),
                    fontWeight = FontWeight.Normal,
                    fontSize = 18.sp,
                    color = LotoColor.accentYellowOrange,
                    textAlign = TextAlign.Center,
                )
            )

        }

    }
}

@Preview
@Composable
private fun Preview() {
    val context = LocalContext.current
    // The preview cuts seven symbols, at most 30 to a row, from the asset image.
    val slotSpriteCells = context.loadSprites(
        name = "slots_chars.png",
        spritesInRow = 30,
        spritesAmount = 7
    )

    BelbetecAppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // mapNotNull runs before take(5), so symbols that fail to map are dropped before
                // the cut. This yields five symbols whenever at least five map, and fewer
                // otherwise.
                val slotUis = slotSpinnerPrototype.mapNotNull { key ->
                    key.symbol.mapSymbolKeyToSlotSymbolUi(slotSpriteCells)
                }.take(5)

                // With a bet of BigDecimal.TEN, the badge shows TEN as formatted by
                // toMoneyFlooredFormat. airBidenSlotTheme supplies the controlBackground colour.
                SlotRow(
                    row = slotUis,
                    payLine = SlotPayLine(
                        bet = BigDecimal.TEN,
                    ),
                    colorTheme = airBidenSlotTheme,
                )
            }
        }
    }
}
