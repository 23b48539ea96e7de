/*
 * Renders a prize amount as a rounded pill of text, shaped as a composable extension on
 * AnimatedVisibilityScope so an instance can be passed directly as animated-visibility content.
 * The background comes from the Material theme's primary colour, and the text colour comes from
 * the slot theme's controlBackground.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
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

/**
 * The prize string is displayed as given, so any currency or decimal formatting must be done by
 * the caller.
 */
internal class PrizeLabel(
    private val colorTheme: SlotBaseTheme,
    private val prize: String,
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // Background is applied before padding, so the 10 dp rounded fill also covers the 3 dp
        // horizontal and 2 dp vertical padding around the text. The font comes from the design
        // module's righteous_regular resource.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .background(
                    color = MaterialTheme.colorScheme.primary,
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(
                    start = 3.dp,
                    top = 2.dp,
                    end = 3.dp,
                    bottom = 2.dp
                ),
            text = prize,
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = colorTheme.controlBackground,
                fontSize = 24.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(resId = R.font.righteous_regular))
            ),
        )
    }
}
