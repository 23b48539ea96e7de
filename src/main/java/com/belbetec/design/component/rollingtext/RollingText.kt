/*
 * Shows a string as a row of single-character slots, each animating on its own when its character
 * changes.
 */
package com.belbetec.design.component.rollingtext

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun RollingText(modifier: Modifier = Modifier, text: String, style: TextStyle) {
    Row(
        modifier = modifier
    ) {
        // Slots are matched by position: "10" to "11" rolls only the last digit, the new character
        // sliding up from below as the old one leaves upward.
        text.forEach { c ->
            AnimatedContent(
                targetState = c,
                transitionSpec = { slideInVertically { it } togetherWith slideOutVertically { -it } },
                label = "rolling_text_$c",
            ) { targetState ->
                Text(
                    text = targetState.toString(),
                    softWrap = false,
                    maxLines = 1,
                    style = style
                )
            }
        }
    }
}
