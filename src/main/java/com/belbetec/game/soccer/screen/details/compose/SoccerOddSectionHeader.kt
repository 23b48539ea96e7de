/*
 * Renders the title of a header entry from the soccer match details content as one centered line
 * of medium-weight text. A top padding separates it from the content above.
 */
package com.belbetec.game.soccer.screen.details.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.screen.details.SoccerMatchDetailsContent

@Composable
fun SoccerOddSectionHeader(section: SoccerMatchDetailsContent.Header) {
    // maxLines = 1 keeps long titles on one line. Since no overflow is set, any extra text is
    // clipped rather than wrapped.
    Text(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        text = section.title,
        maxLines = 1,
        style = TextStyle(
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
            fontWeight = FontWeight(500),
            color = LotoColor.soccerTextPrimary,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
    )
}

/**
 * The preview wraps an empty theme block, so it renders no header.
 */
@Preview
@Composable
private fun Preview() {
    MBAppTheme {
    }
}
