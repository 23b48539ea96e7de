/*
 * Supplies the AppFont contract with three one-font families, each wrapping a single bundled font
 * resource, for regular, medium and bold text.
 */
package com.belbetec.design.mb.theme.numba

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.belbetec.design.R
import com.belbetec.design.mb.theme.AppFont

internal object NumbaAppFont : AppFont {
    override val regular = FontFamily(
        Font(resId = R.font.satoshi_regular)
    )

    override val medium = FontFamily(
        Font(resId = R.font.satoshi_medium)
    )

    override val bold = FontFamily(
        Font(resId = R.font.satoshi_bold)
    )
}
