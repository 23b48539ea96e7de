/*
 * Supplies the default text style for balance text: bold, secondary-colored, 20 units in size and
 * with no extra font padding.
 */
package com.belbetec.design.component.balance

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import com.belbetec.design.R
import com.belbetec.design.theme.LotoColor
import com.belbetec.design.utils.nonScaledSp

object BalanceDefault {
    @Composable
    fun textStyle(): TextStyle {
        // A new TextStyle and FontFamily are built on each call, so every recomposition gets a
        // fresh value.
        return TextStyle(
            color = LotoColor.secondary,
            fontSize = 20.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.roc_grotesk_bold)),
            platformStyle = PlatformTextStyle(includeFontPadding = false)
        )
    }
}
