/*
 * Draws a separator row: a short label between two dividers that share the width left over by the
 * label. The label is text.orElse, with the uppercased separator string resource as the
 * alternative. The label is styled small in the onSurfaceVariant color, and a dark preview passes
 * null text.
 */
package com.belbetec.screen.tab.play.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.orElse
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R

@Composable
fun TabPlayPromotionSeparator(text: String?) {
    // Both dividers have weight 1f, so they split the remaining width equally and the label stays
    // centered. For example, 300dp of free width gives each divider 150dp, padding included.
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        HorizontalDivider(
            modifier = Modifier
                .padding(start = 16.dp, end = 24.dp)
                .weight(1f)
        )
        // Kotlin evaluates the argument to orElse before the call, so the resource is read and
        // uppercased on every composition, even when text is set.
        Text(
            // Falls back to the default separator label when no text is given
            text = text.orElse(
                stringResource(R.string.home_screen_advertisement_separator)
                    .uppercase()
            ),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
            )
        )
        // Mirrors the first divider's padding: 24dp beside the label and 16dp at the outer edge,
        // so the gaps match on both sides.
        HorizontalDivider(
            modifier = Modifier
                .padding(start = 24.dp, end = 16.dp)
                .weight(1f)
        )
    }
}

@Composable
private fun PreviewDark() {
    MBAppTheme(true) {
        // Passes null text, so the preview exercises the orElse alternative.
        TabPlayPromotionSeparator(text = null)
    }
}
