package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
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
import com.belbetec.design.R
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import java.util.Locale

// Pay table button content for large slot layouts in non-English locales.
// Each label is drawn twice: a stroked outline underneath and a filled copy on top.
@Composable
private fun payTableButtonSlot4LargeNonEnglish(colorTheme: SlotBaseTheme): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(start = 0.dp, end = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Locale.ROOT keeps the uppercasing independent of the device locale's casing rules.
        val text = stringResource(com.belbetec.game.slots.R.string.slots_button_pay_table).uppercase(Locale.ROOT)
        // Box draws its children in order, so the stroked outline must come first and the fill
        // second; swapping them would cover the fill with the outline.
        Box {
            // The 12px stroke is centred on the glyph edges, so about half of it shows outside the
            // filled copy.
            Text(
                text,
                style = TextStyle(
                    color = colorTheme.payTablePrizeTextColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    drawStyle = Stroke(width = 12f, join = StrokeJoin.Round)
                )
            )
            // Same text, size and font as the outline, so the fill lines up exactly over it.
            Text(
                text,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular))
                )
            )
        }
        // The dollar sign uses the same layering at 27sp, filled with the theme's primary colour
        // instead of white.
        Box {
            Text(
                "$",
                modifier = Modifier,
                style = TextStyle(
                    color = colorTheme.payTablePrizeTextColor,
                    fontSize = 27.sp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    drawStyle = Stroke(width = 12f, join = StrokeJoin.Round)
                )
            )
            Text(
                "$",
                modifier = Modifier,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 27.sp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular))
                )
            )
        }
    }
}
