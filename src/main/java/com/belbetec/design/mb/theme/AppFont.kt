/*
 * Supplies three font families, one per weight: regular, medium and bold.
 */
package com.belbetec.design.mb.theme

import androidx.compose.ui.text.font.FontFamily

interface AppFont {

    val regular: FontFamily
    val medium: FontFamily
    val bold: FontFamily
}
