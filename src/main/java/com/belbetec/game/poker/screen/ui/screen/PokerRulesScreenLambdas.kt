/*
 * Defines two composable lambdas for the rules screen: a localized "hand" title and a literal "X"
 * close label. Both use the same white Space Grotesk style at 16 with a 24 line height, and only
 * the close label sets right alignment.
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
import com.belbetec.design.R as DesignR
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.poker.R

/**
 * Text labels used by the poker rules screen.
 */
internal val handTitleText = @Composable {
    // The string comes from the poker module's R, while the font comes from the design module's R,
    // imported as DesignR.
    Text(
        text = stringResource(R.string.hand),
        style = TextStyle(
            fontSize = 16.nonScaledSp,
            lineHeight = 24.nonScaledSp,
            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
            fontWeight = FontWeight(500),
            color = Color.White,
            letterSpacing = 0.15.nonScaledSp,
        )
    )
}

/**
 * The hard-coded "X" skips string resources, so it is not localized, and TextAlign.Right only
 * shows when the Text is wider than its content.
 */
internal val closeLabelText = @Composable {
    Text(
        text = "X",
        style = TextStyle(
            fontSize = 16.nonScaledSp,
            lineHeight = 24.nonScaledSp,
            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
            fontWeight = FontWeight(500),
            color = Color.White,
            textAlign = TextAlign.Right,
            letterSpacing = 0.15.nonScaledSp,
        )
    )
}
