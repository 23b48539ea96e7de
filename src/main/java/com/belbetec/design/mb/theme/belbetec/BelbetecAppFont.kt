/*
 * Supplies three font families for the AppFont contract, each built from one bundled space_grotesk
 * resource.
 */
package com.belbetec.design.mb.theme.belbetec

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.belbetec.design.R
import com.belbetec.design.mb.theme.AppFont

/**
 * As an object, the families are created once on first access and shared by every caller.
 */
object BelbetecAppFont : AppFont {
    override val regular: FontFamily = FontFamily(
        Font(R.font.space_grotesk_regular)
    )
    override val medium: FontFamily = FontFamily(
        Font(R.font.space_grotesk_medium)
    )
    override val bold: FontFamily = FontFamily(
        Font(R.font.space_grotesk_bold)
    )
}
