/*
 * Holds two colours, each with a default, and builds the amount and label text styles from them.
 * Both styles use the same font resource, with sizes given in nonScaledSp.
 */
package com.belbetec.design.component.stepper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.belbetec.design.R
import com.belbetec.design.utils.nonScaledSp

/**
 * Colours of a stepper's amount and of its label, and the text styles built from them.
 */
data class StepperPointsContentSettings(
    val moneyTextColor: Color = Color(0xFFF2F0EF),
    val labelTextColor: Color = Color(0xFFDBDAD9),
) {
    /**
     * The amount: bold, 14 on a 16 line height, in moneyTextColor.
     */
    @Composable
    fun moneyTextStyle(): TextStyle = TextStyle(
        color = moneyTextColor,
        fontSize = 14.nonScaledSp,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
        lineHeight = 16.nonScaledSp,
        letterSpacing = 0.4.nonScaledSp,
    )

    /**
     * The label: medium weight, centred, 8 on a 10 line height, in labelTextColor. Each call
     * builds a new TextStyle, so a caller that needs a single instance should remember it.
     */
    @Composable
    fun moneyLabelTextStyle(): TextStyle = TextStyle(
        color = labelTextColor,
        fontSize = 8.nonScaledSp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(Font(R.font.satoshi_regular)),
        textAlign = TextAlign.Center,
        lineHeight = 10.nonScaledSp,
        letterSpacing = 0.2.nonScaledSp,
    )
}
