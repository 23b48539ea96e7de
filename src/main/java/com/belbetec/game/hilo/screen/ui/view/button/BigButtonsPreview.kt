/*
 * Shows a preview of the HiLo big buttons with sample multipliers, inside the app theme, so the
 * buttons can be checked without running the game. The multipliers run from 1.23 to 1234.56 and
 * repeat some values, so the preview shows labels from short to long side by side. The single
 * composable is private, so only the preview tooling reaches it. Button clicks do nothing.
 */
package com.belbetec.game.hilo.screen.ui.view.button

// Left out of the build (build/excludes.txt): a preview of a row of big buttons (HiLoBigButtons,
// buttonActionProvider, BigButtonAction) that the declared buttons do not have; kept as it was.

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.design.utils.shadow2
import com.belbetec.game.hilo.screen.HiLoTheme

@Composable
@Preview
private fun HiLoBigButtonsPreview() {
    // MBAppTheme supplies the theme values that the buttons read.
    MBAppTheme {
        // The Column gives the buttons a vertical container; it has just this one child.
        Column() {
            // There are eight values here, and the button state comes from buttonActionProvider.
            // Changing the count here changes how many labels the preview has to show.
            HiLoBigButtons(
                multiplier = floatArrayOf(
                    1.23f,
                    2.23f,
                    3.7f,
                    12.34f,
                    12.34f,
                    123.656f,
                    123.656f,
                    1234.56f
                ),
                buttonState = buttonActionProvider(3, BigButtonAction.Low),
                onButtonClick = {}
            )
        }
    }
}
