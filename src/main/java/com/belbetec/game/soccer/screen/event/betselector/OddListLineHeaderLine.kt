/*
 * Draws a single section-header title across the full available width in the same 11sp Space
 * Grotesk weight-500 style and primary soccer text color as the goalscorer column titles. The
 * private preview shows it inside the app theme on the primary background.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

@Composable
fun OddListLineHeaderLine(
    title: String,
) {
    // With only one child, the 8dp spacedBy arrangement adds no gap, so the Row's only effect here
    // is the vertical centering.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // fillMaxWidth lets the title take the whole row, and because no textAlign is set it
        // starts at the leading edge. Long titles wrap onto further 16sp lines instead of being
        // cut off.
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = title,
            style = TextStyle(
                fontSize = 11.sp,
                lineHeight = 16.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = LotoColor.soccerTextPrimary,
            ),
        )
    }
}

/**
 * Because a private top-level function is visible only inside its own file, this preview does not
 * clash with the same-named one in the goalscorer headers file. It places the header in a padded,
 * scrollable column followed by a 12dp spacer.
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
            OddListLineHeaderLine(
                title = "ПЕРВЫЙ ГОЛ",
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
