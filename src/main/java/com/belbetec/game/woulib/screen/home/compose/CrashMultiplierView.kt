/*
 * Renders a crash-game multiplier as a rounded tile whose number counts toward each new value and
 * whose background fades to a colour picked from that value. The colour pair and the animated
 * number are both derived from the same multiplier on each recomposition. The text colour switches
 * at once while the background fades. A dark-theme preview shows the tile at a multiplier of 15.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.toCrashMultiplierFormat
import com.belbetec.design.R
import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.woulib.toCrashMultiplierColor

import java.math.BigDecimal

@Composable
fun CrashMultiplierView(
    durationMillis: Int,
    multiplier: BigDecimal,
    modifier: Modifier,
) {
    // Pair whose first colour drives the animated background and whose second is applied directly
    // as the text colour.
    val multiplierTileColor = multiplier.toCrashMultiplierColor()
    // The fade always takes a fixed 800 ms, independent of durationMillis.
    val animatedColor by animateColorAsState(
        targetValue = multiplierTileColor.first,
        animationSpec = tween(durationMillis = 800, easing = LinearEasing),
        label = "BackgroundColor"
    )

    // The first composition starts at the target, so nothing counts. On later changes the value
    // moves linearly from what is shown: going from 1.00 to 2.00 with 5000 ms reads 1.5 at 2500
    // ms.
    val animatedMultiplier by animateFloatAsState(
        targetValue = multiplier.toFloat(),
        animationSpec = tween(durationMillis = durationMillis, easing = LinearEasing),
        label = "MultiplierAnimation"
    )

    // Goes through the float's string form so the BigDecimal keeps only its printed digits
    val finalMultiplier =
        animatedMultiplier.toString().toBigDecimal().toCrashMultiplierFormat()


    // Modifier order matters: alpha dims the whole tile including its background, and padding
    // after background keeps the coloured area around the digits.
    Text(
        modifier = modifier
            .alpha(0.8f)
            .background(color = animatedColor, shape = RoundedCornerShape(8.dp))
            .widthIn(min = 80.dp)
            .padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 2.dp)
            .wrapContentSize(),
        text = finalMultiplier,
        style = TextStyle(
            fontSize = 26.sp,
            fontFamily = FontFamily(Font(R.font.roc_grotesk_bold)),
        ),
        color = multiplierTileColor.second
    )
}

/**
 * Being a first composition, the preview shows 15 at once rather than counting up over its 5000
 * ms.
 */
@Preview
@Composable
private fun ControlPanelPreview() {
    MBAppTheme(
        dark = true,
        provider = object : MBAppThemeProvider {
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecMaterial3Palette
        }
    ) {
        Surface {
            CrashMultiplierView(
                durationMillis = 5_000,
                multiplier = BigDecimal(15),
                modifier = Modifier
            )
        }
    }
}
