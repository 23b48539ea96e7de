/*
 * Defines a composable lambda that shows the localized deal string in upper case, centred, in a
 * heavy dark-grey Satoshi face, with font size, line height and letter spacing all set through
 * nonScaledSp.
 */
package com.belbetec.game.poker.screen.ui.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.belbetec.common.R
import com.belbetec.design.R as DesignR
import com.belbetec.design.utils.nonScaledSp

/**
 * Upper-cased "deal" label used by the poker game screen.
 */
internal val dealButtonText = @Composable {
    // Kotlin's String.uppercase() uses invariant-locale rules, so the casing stays the same
    // whatever the device locale is.
    Text(
        text = stringResource(R.string.deal).uppercase(),
        style = TextStyle(
            fontSize = 14.nonScaledSp,
            lineHeight = 26.nonScaledSp,
            fontFamily = FontFamily(Font(DesignR.font.satoshi_bold)),
            fontWeight = FontWeight(900),
            color = Color(0xFF474746),
            textAlign = TextAlign.Center,
            letterSpacing = 1.nonScaledSp,
        )
    )
}
