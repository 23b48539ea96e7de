/*
 * Draws a pill-shaped label that shows a money string, with its background and text colors chosen
 * by an enabled flag and an optional badge after the text. When the flag changes, the background
 * color animates over 300 ms, while the text color switches at once. The two previews render the
 * same value, enabled and disabled, inside the app theme.
 */
package com.belbetec.design.component.moneylabel

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

/**
 * The value is shown exactly as given, with no number formatting; the badge lambda receives the
 * enabled flag so it can match the label's state.
 */
@Composable
fun MoneyLabel(
    value: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textColor: Color = LotoColor.textDark,
    textColorDisabled: Color = LotoColor.textDark,
    font: Font = Font(R.font.space_grotesk_bold),
    enabledBackground: Color = MaterialTheme.colorScheme.primary,
    disabledBackground: Color = MaterialTheme.colorScheme.surfaceContainerHigh,
    badge: (@Composable (Boolean) -> Unit)? = null,
) {
    // A linear 300 ms tween with no delay; toggling again mid-animation retargets from the current
    // color.
    val backgroundColor by animateColorAsState(
        targetValue = if (enabled) enabledBackground else disabledBackground,
        animationSpec = tween(300, 0, LinearEasing),
        label = "BackgroundColorAnimation",
    )
    // Height is fixed at 32 dp, and width grows with the content from at least 112 dp. A 16 dp
    // corner radius is half that height, so the ends are fully round.
    Surface(
        modifier = modifier
            .height(32.dp)
            .defaultMinSize(minWidth = 112.dp),
        shape = RoundedCornerShape(16.dp),
        color = backgroundColor,
        shadowElevation = 8.dp,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Turning off font padding removes the extra platform spacing, so the 20 sp text sits
            // centered in the 32 dp height.
            Text(
                text = value,
                modifier = Modifier.wrapContentSize(),
                style = TextStyle(
                    color = if (enabled) textColor else textColorDisabled,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(font),
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            // Without a badge no padded box is added, so the text is centered on its own.
            if (badge != null) {
                Box(
                    modifier = Modifier.padding(start = 4.dp),
                ) {
                    badge(enabled)
                }
            }
        }
    }
}

@Preview
@Composable
private fun StepperPreviewEnabled() {
    MBAppTheme {
        MoneyLabel(
            value = "20 000",
        )
    }
}

@Preview
@Composable
private fun StepperPreviewDisabled() {
    MBAppTheme {
        // Both text color defaults are the same color, so in this preview only the background
        // differs from the enabled one.
        MoneyLabel(
            value = "20 000",
            enabled = false,
        )
    }
}
