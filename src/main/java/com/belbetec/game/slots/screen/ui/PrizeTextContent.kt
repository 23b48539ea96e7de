/*
 * Produces the content lambda for an AnimatedVisibility that shows a prize string as centred text
 * on a rounded pill coloured from the slot theme. The lambda captures the prize and theme passed
 * in, so the text and colours it draws are the ones given when it was built.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

@Composable
internal fun prizeTextContent(prize: String, colorTheme: SlotBaseTheme): @Composable AnimatedVisibilityScope.() -> Unit {
    return {
        // The background comes before the padding, so the 3 dp side and 2 dp top and bottom insets
        // fall inside the rounded 10 dp fill rather than outside it.
        val prizeWrapperModifier = Modifier
            .wrapContentSize()
            .background(colorTheme.controlBackground, RoundedCornerShape(10.dp))
            .padding(start = 3.dp, top = 2.dp, end = 3.dp, bottom = 2.dp)

        // Accent-coloured text on the control background colour, where weight 400 is the normal
        // weight of the bundled Righteous font.
        Text(
            text = prize,
            modifier = prizeWrapperModifier,
            style = TextStyle(
                color = colorTheme.accent,
                fontSize = 24.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.righteous_regular))
            ),
            textAlign = TextAlign.Center
        )
    }
}
