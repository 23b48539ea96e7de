/*
 * Draws one soccer filter chip: a 32dp-high clickable row holding an optional leading icon and a
 * text label. The selected flag drives the fill, border and text colours and decides whether any
 * icon appears. The pill flag only changes the corner radius. Taps go straight to onChipSelected,
 * and the chip keeps no selection state of its own, so the caller must pass the new selected value
 * back in. The preview renders five sample chips inside MBAppTheme.
 */
package com.belbetec.game.soccer.screen.filter

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

@Composable
fun SoccerFilterChip(
    filter: String,
    selected: Boolean,
    showIcon: Boolean,
    @DrawableRes iconRes: Int? = null,
    pill: Boolean = false,
    onChipSelected: () -> Unit,
) {
    // With the fixed 32dp height, a 30dp radius gives nearly fully round ends, while 8dp gives a
    // rounded rectangle.
    val shape = if (pill) RoundedCornerShape(30.dp) else RoundedCornerShape(8.dp)
    val bgColor = if (selected) LotoColor.soccerFilterSelectedBackground else Color.Transparent
    // When selected, the border uses the same colour as the fill, so the chip reads as one solid
    // block; unselected chips are only an outline in the secondary text colour.
    val borderColor = if (selected) LotoColor.soccerFilterSelectedBackground else LotoColor.soccerTextSecondary

    // Background and border come before clickable and padding in the modifier chain, so the tap
    // area and the shape both cover the 8dp side padding. The background is added only when
    // selected.
    Row(
        modifier = Modifier
            .height(32.dp)
            .then(
                if (selected) Modifier.background(bgColor, shape)
                else Modifier
            )
            .border(1.dp, borderColor, shape)
            .clickable(onClick = onChipSelected)
            .padding(start = 8.dp, end = 8.dp, top = 0.dp, bottom = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Unselected chips never show an icon, even when showIcon is true. For example, "Home"
        // (selected, showIcon, no iconRes) gets the check mark, while "W" gets none.
        if (selected && showIcon) {
            if (iconRes == null)
                // The built-in check keeps Icon's default size; only a custom drawable is forced
                // to 16dp.
                Icon(Icons.Default.Check, null, tint = LotoColor.soccerFilterSelectedForeground)
            else
                Icon(painterResource(id = iconRes), null, modifier = Modifier.size(16.dp), tint = LotoColor.soccerFilterSelectedForeground)
        }

        Text(
            text = filter,
            style = TextStyle(
                color = if (selected) LotoColor.soccerFilterSelectedForeground else LotoColor.soccerTextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(
                    Font(R.font.space_grotesk_regular)
                ),
                lineHeight = 16.sp
            )
        )
    }
}

@Preview
@Composable
private fun Preview() {
    MBAppTheme {
        // Each call passes onChipSelected as a trailing lambda and leaves iconRes and pill at
        // their defaults.
        Row { SoccerFilterChip("W", false, true) {} }
        Row { SoccerFilterChip("Home", true, true) {} }
        Row { SoccerFilterChip("Away", true, true) {} }
        Row { SoccerFilterChip("Both Teams to score", false, true) {} }
        Row { SoccerFilterChip("Sum 2.5", false, true) {} }
    }
}
