package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.design.R as belbeTecDesign

/**
 * Returns the pay-table button content as a ColumnScope lambda. The Box draws its children in
 * declaration order, so each later Text paints over the earlier ones.
 */
@Composable
private fun payTableButtonSlot4LargeEnglish(colorTheme: SlotBaseTheme): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.padding(start = 0.dp, end = 0.dp), contentAlignment = Alignment.TopStart) {
        // The label is read once so the outline copy and the white fill copy always show the same
        // text.
        val payTableText = stringResource(R.string.slots_button_pay_table)
        // A stroked copy of the label is drawn first so the white label on top gets an outline.
        Text(
            text = payTableText,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = 4.dp),
            style = TextStyle(
                color = colorTheme.payTablePrizeTextColor,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
                drawStyle = Stroke(width = 12f, join = StrokeJoin.Round)
            )
        )
        // This copy has no align modifier, so it takes the Box's TopStart content alignment.
        Text(
            text = payTableText,
            modifier = Modifier.padding(end = 4.dp),
            style = TextStyle(
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
            )
        )

        // The stroke width of 12f is in pixels, not dp, so the outline looks thinner on denser
        // screens.
        Text(
            text = "$",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(y = -(10).dp),
            style = TextStyle(
                color = colorTheme.payTablePrizeTextColor,
                fontSize = 27.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
                drawStyle = Stroke(width = 12f, join = StrokeJoin.Round)
            )
        )

        // This filled "$" is declared after the stroked one, so it paints on top of that outline.
        Text(
            text = "$",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(y = -(6).dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.primary,
                fontSize = 27.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
            )
        )
    }
}

/**
 * The same label and "$" layout as the slot 4 variant, but with no outline copies. It uses the
 * theme's text and accent colours.
 */
@Composable
private fun payTableButtonSlot3LargeEnglish(colorTheme: SlotBaseTheme): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.padding(start = 0.dp, end = 0.dp), contentAlignment = Alignment.TopStart) {
        Text(
            text = stringResource(R.string.slots_button_pay_table),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(end = 4.dp),
            style = TextStyle(
                color = colorTheme.text,
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
            )
        )
        Text(
            text = "$",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .offset(y = -(10).dp),
            style = TextStyle(
                color = colorTheme.accent,
                fontSize = 27.sp,
                fontFamily = FontFamily(Font(belbeTecDesign.font.righteous_regular)),
            )
        )
    }
}
