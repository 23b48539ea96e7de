/*
 * Shows the dominoes rules page in one of two sections chosen by a remembered integer. Section 0
 * is a lazy list of the rules description followed by a spacer. Section 1 is an embedded video
 * player above a how-to-play row. Any other value draws only the empty themed column. A light/dark
 * preview renders the screen with mainDominoesTheme and a no-op callback.
 */
package com.belbetec.game.dominos.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.component.youtubeplayer.YouTubeVideoPlayer
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.dominos.model.DominoesAction
import com.belbetec.game.dominos.ui.DominoesBaseTheme
import com.belbetec.game.dominos.ui.mainDominoesTheme
import com.belbetec.playerapp.base.R

@Composable
fun DominoesRulesScreen(
    paddingValues: PaddingValues,
    colorTheme: DominoesBaseTheme,
    onActionTriggered: (DominoesAction) -> Unit,
) {
    // The section starts at 0, so the rules list is shown first; remember keeps the value across
    // recompositions but not once the screen leaves composition.
    var currentSection by remember { mutableIntStateOf(0) }
    // The outer padding comes before background, so the inset area stays uncovered. The 8dp top
    // padding comes after it and is filled with the theme background.
    Column(
        modifier =
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(colorTheme.backgroundColor)
                .padding(top = 8.dp),
    ) {
        when (currentSection) {
            // Rules list
            0 -> {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(vertical = 16.dp),
                ) {
                    // Both rows are single lazy items whose content lambdas come from
                    // DominoesRulesScreenItems, drawn in this order with 16dp vertical padding
                    // around them.
                    item(content = DominoesRulesScreenItems.description)
                    item(content = DominoesRulesScreenItems.spacer)
                }
            }

            // How-to-play video
            1 -> {
                Column {
                    // Padding is applied before clip, so the 8dp rounded corners cut the player
                    // itself rather than the outer spacing; the video id is fixed here.
                    YouTubeVideoPlayer(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 24.dp, end = 24.dp, top = 16.dp, bottom = 24.dp)
                                .clip(RoundedCornerShape(8.dp)),
                        videoId = "nvFVc1Lvc3w",
                    )
                    // Colours in this row are literal values, not taken from colorTheme, so they
                    // stay the same whatever theme is passed.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(Color(0xFF373C97))
                                .padding(horizontal = 24.dp, vertical = 22.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // A null content description leaves the icon out of accessibility; the
                        // text next to it carries the label.
                        Icon(
                            painter = painterResource(R.drawable.ic_play_alt),
                            contentDescription = null,
                            tint = Color(0xFFBFC2FF),
                        )
                        // Font size and line height use nonScaledSp while letter spacing uses sp;
                        // the label is underlined and set in the design module's
                        // space_grotesk_regular font.
                        Text(
                            text = stringResource(id = com.belbetec.common.R.string.how_to_play),
                            style =
                                TextStyle(
                                    color = Color(0xFFFBF8FF),
                                    fontSize = 16.nonScaledSp,
                                    fontWeight = FontWeight(400),
                                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                                    letterSpacing = 0.5.sp,
                                    textDecoration = TextDecoration.Underline,
                                    lineHeight = 24.nonScaledSp,
                                ),
                        )
                    }
                }
            }

            else -> {
            }
        }
    }
}

@PreviewLightDark
@Composable
fun DominoesRulesPreview() {
    DominoesRulesScreen(
        paddingValues = PaddingValues(),
        colorTheme = mainDominoesTheme,
        onActionTriggered = {},
    )
}


class DominoesRulesScreen
