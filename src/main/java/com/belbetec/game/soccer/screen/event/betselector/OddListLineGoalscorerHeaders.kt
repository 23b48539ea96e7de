/*
 * Draws one header row for goalscorer odds: an empty leading slot followed by three centered
 * column titles, all in the same 11sp Space Grotesk weight-500 style and primary soccer text
 * color. The public composable only lays out the three strings it is given and holds no state. The
 * private preview renders it inside the app theme on the primary background.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

@Composable
fun OddListLineGoalscorerHeaders(
    titleLeft: String,
    titleCenter: String,
    titleRight: String,
) {
    // Four children with 8dp gaps use 24dp of fixed spacing, and the weights 0.4 + 0.2 × 3 sum to
    // 1, so they split whatever width is left. For example, with 324dp available, 300dp remains:
    // the spacer gets 120dp and each title gets 60dp, so the three titles always have equal
    // widths.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Empty space above the label column
        Spacer(
            modifier = Modifier
                .weight(0.4f),
        )
        // Each title is centered inside its own weighted slot, and text longer than the slot wraps
        // within it rather than widening the column. This title uses a 16sp line height while the
        // other two use 20sp, and the row's vertical centering lines all three up on their
        // middles.
        Text(
            modifier = Modifier
                .weight(0.2f),
            text = titleLeft,
            style = TextStyle(
                fontSize = 11.sp,
                lineHeight = 16.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = LotoColor.soccerTextPrimary,
                textAlign = TextAlign.Center,
            ),
        )

        Text(
            modifier = Modifier
                .weight(0.2f),
            text = titleCenter,
            style = TextStyle(
                fontSize = 11.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = LotoColor.soccerTextPrimary,
                textAlign = TextAlign.Center,
            ),
        )

        Text(
            modifier = Modifier
                .weight(0.2f),
            text = titleRight,
            style = TextStyle(
                fontSize = 11.sp,
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = LotoColor.soccerTextPrimary,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * This is a design-time preview only. It shows the header inside the app theme in a padded,
 * scrollable, full-size column on the primary background, followed by a 12dp spacer.
 */
@Preview
@Composable
private fun Preview() {
    MBAppTheme {
        Column(
            modifier = Modifier
                .background(LotoColor.backgroundPrimary)
                .fillMaxSize()
                .padding(24.dp)
                .verticalScroll(rememberScrollState()),
        ) {
            OddListLineGoalscorerHeaders(
                titleLeft = "ПЕРВЫЙ ГОЛ",
                titleCenter = "ПОСЛЕДНИЙ ГОЛ",
                titleRight = "ЗАБЬЕТ ГОЛ",
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
