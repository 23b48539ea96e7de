/*
 * Renders a small crash-game status badge from a WoulibGameStateForLabel value, choosing one of
 * three visuals per state. Bet-placing and ready states both pass their remaining seconds to the
 * same countdown badge. Win and loss share one game-over picture. Idle and in-game states draw
 * nothing in the running app. The countdown helper is a BoxScope extension so it can align itself
 * inside the caller's Box, and a preview stacks three sample states at the status height.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.mb.theme.ApplicationMaterial3Palette
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mb.theme.MBAppThemeProvider
import com.belbetec.design.mb.theme.belbetec.BelbetecMaterial3Palette
import com.belbetec.game.woulib.R
import com.belbetec.game.woulib.manager.model.WoulibGameStateForLabel

@Composable
internal fun CrashGameStateLabel(label: WoulibGameStateForLabel, modifier: Modifier = Modifier) {
    // TopStart places any child that does not align itself. The countdown column overrides it with
    // BottomCenter, while the game-over and ready images stay at the top-left corner.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when (label) {
            WoulibGameStateForLabel.Idle, WoulibGameStateForLabel.InGame -> {
                // isInEditMode is true only inside layout preview tooling, so on a device these
                // two states leave the Box empty, sized only by the caller's modifier.
                if (LocalView.current.isInEditMode) { // preview only
                    Text("IDLE", color = Color.White)
                }
            }

            is WoulibGameStateForLabel.PlaceBets -> Timer(label.secs)
            is WoulibGameStateForLabel.Ready -> Timer(label.secs)
            is WoulibGameStateForLabel.UserLost, is WoulibGameStateForLabel.UserWon -> {
                Image(
                    painter = painterResource(R.drawable.p_woulib_game_over),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Emits two siblings into the caller's Box: the red countdown block and then the ready image. Box
 * draws children in order, so the image is painted over the block where they overlap.
 */
@Composable
private fun BoxScope.Timer(secs: Int) {
    // A fixed 58 by 58 dp square with only its bottom corners rounded.
    Column(
        modifier = Modifier.align(Alignment.BottomCenter)
            .size(58.dp, 58.dp)
            .background(Color(0xFFEB5757), RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)),
        verticalArrangement = Arrangement.spacedBy(0.dp, alignment = Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With font padding off, Android adds no extra space above and below the glyphs, so the 10
        // dp downward offset moves the digits from their actual bounds. A value such as 15 prints
        // as "15", with no padding or cap on the number.
        Text(
            text = "$secs",
            modifier = Modifier.offset(y = 10.dp),
            style = TextStyle(
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.roc_grotesk_condensed_bold),
                ),
                fontSize = 32.sp,
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                ),
            ),
            color = Color.White,
        )
        // The smaller unit label is shifted only 2 dp, so it stays just under the larger number in
        // the centred column.
        Text(
            text = "sec",
            modifier = Modifier.offset(y = 2.dp),
            style = TextStyle(
                fontFamily = FontFamily(
                    Font(com.belbetec.design.R.font.roc_grotesk_condensed_bold),
                ),
                fontSize = 21.sp,
                platformStyle = PlatformTextStyle(
                    includeFontPadding = false,
                ),
            ),
            color = Color.White,
        )
    }

    Image(painter = painterResource(R.drawable.p_woulib_ready), contentDescription = null)
}

@Preview(backgroundColor = 0xFF725EFF)
@Composable
private fun Preview() {
    MBAppTheme(
        true,
        provider = object : MBAppThemeProvider {
            override val palette: ApplicationMaterial3Palette
                get() = BelbetecMaterial3Palette
        },
    ) {
        // The column height follows the woulib_status_height dimension, so the preview shows the
        // badges at that height.
        Column(
            modifier = Modifier.padding(16.dp)
                .height(dimensionResource(R.dimen.woulib_status_height)),
            verticalArrangement = Arrangement.spacedBy(
                16.dp,
                alignment = Alignment.CenterVertically,
            ),
        ) {
            // One sample each for the 15-second and 10-second countdowns and for the game-over
            // image; idle states are left out.
            CrashGameStateLabel(WoulibGameStateForLabel.PlaceBets(15))
            CrashGameStateLabel(WoulibGameStateForLabel.Ready(10))
            CrashGameStateLabel(WoulibGameStateForLabel.UserWon(1))
        }
    }
}
