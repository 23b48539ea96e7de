/*
 * Draws a non-clickable group heading: one line of text on a filled block with rounded corners.
 * Its height matches the 32dp filter chips. The fill comes from the current MaterialTheme primary
 * colour, while the text colour is a fixed LotoColor value, so the label's look depends on the
 * theme around it.
 */
package com.belbetec.game.soccer.screen.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
fun SoccerFilterLabel(groupName: String) {
    // Padding comes after background, so the fill also covers the padding. The end padding (12dp)
    // is wider than the start padding (8dp).
    Text(
        text = groupName,
        modifier = Modifier
            .height(32.dp)
            .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
            .padding(start = 8.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
        style = TextStyle(
            color = LotoColor.soccerBackgroundDark,
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = FontFamily(
                Font(R.font.space_grotesk_regular)
            ),
            lineHeight = 20.sp
        )
    )
}

@Preview
@Composable
private fun Preview() {
    // MBAppTheme supplies the MaterialTheme colour scheme that the label's background reads from.
    MBAppTheme {
        SoccerFilterLabel(
            groupName = "Result",
        )
    }
}
