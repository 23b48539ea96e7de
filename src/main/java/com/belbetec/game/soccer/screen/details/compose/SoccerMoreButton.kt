/*
 * Draws a small pill-shaped toggle that shows a "more" or "less" label next to a down or up arrow,
 * both chosen from the expanded flag the caller passes in. The composable keeps no state of its
 * own. A tap only calls onClick, so the caller must flip expanded for the label and arrow to
 * change.
 */
package com.belbetec.game.soccer.screen.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R

@Composable
fun SoccerMoreButton(
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The background comes before clickable and padding, so the
    // rounded fill and the tap target cover the whole 20 dp pill, while the padding only pushes
    // the content inward. The start inset (14 dp) is larger than the end inset (4 dp) because the
    // arrow icon sits at the end.
    Row(
        modifier = Modifier
            .height(20.dp)
            .background(
                color = LotoColor.soccerBackgroundExtraLight,
                shape = RoundedCornerShape(20.dp),
            )
            .clickable { onClick() }
            .padding(start = 14.dp, top = 2.dp, end = 4.dp, bottom = 2.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag is read as collapsed-first: false gives the "more" string and true gives the
        // "less" string.
        val label = stringResource(if (!expanded) R.string.soccer_button_more else R.string.soccer_button_less)
        Text(
            text = label,
            modifier = Modifier,
            style = TextStyle(
                color = LotoColor.soccerTextTertiary,
                fontSize = 11.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular))
            )
        )

        // The arrow follows the same flag as the label, pointing down when collapsed and up when
        // expanded. The contentDescription stays fixed in both states.
        Icon(
            imageVector = if (!expanded) {
                Icons.Default.KeyboardArrowDown
            } else {
                Icons.Default.KeyboardArrowUp
            },
            contentDescription = "Details",
            tint = LotoColor.soccerTextTertiary
        )
    }
}
