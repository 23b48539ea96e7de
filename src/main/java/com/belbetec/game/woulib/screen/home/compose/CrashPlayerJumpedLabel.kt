/*
 * Shows how many of the given bets have a prize, as a "cashed/total" counter, followed by an
 * uppercase players-jumped label. Both sit on a semi-transparent rounded panel. The panel colour
 * comes from the LocalCrashPalette composition local.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.woulib.manager.model.CrashBetItem

import java.math.BigDecimal

@Composable
fun CrashPlayerJumpedLabel(
    modifier: Modifier = Modifier,
    jumped: List<CrashBetItem.Bet>
) {
    // Read from the composition local, so a CrashPalette must be provided above this composable.
    val semiTransparentPanel = LocalCrashPalette.current.semiTransparentPanel
    val countersBackgroundShape = RoundedCornerShape(16.dp)
    val counterTextStyle =
        TextStyle(
            fontSize = 11.sp,
            fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
        )
    Row(
        modifier = modifier
            .background(color = semiTransparentPanel, shape = countersBackgroundShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A bet counts as cashed out only when its prize is non-null. For example, 5 bets with 2
        // prizes give "2/5", and an empty list gives "0/0".
        val cashedOut = jumped.filter { it.prize != null }
        val counters = Pair(cashedOut.size, jumped.size)
        val counterString = "${counters.first}/${counters.second}"
        // The 1 dp padding before the white background leaves a thin ring of the panel colour
        // around the counter pill, which shares the panel's 16 dp shape.
        Text(
            modifier = Modifier
                .padding(1.dp)
                .background(color = Color.White, shape = countersBackgroundShape)
                .padding(start = 16.dp, end = 16.dp),
            text = counterString,
            style = counterTextStyle,
            color = MaterialTheme.colorScheme.inverseOnSurface
        )
        // Kotlin's uppercase() is locale-invariant, so the label is capitalised the same way
        // whatever the device locale.
        Text(
            modifier = Modifier
                .padding(start = 8.dp, end = 16.dp),
            text = stringResource(com.belbetec.game.woulib.R.string.woulib_players_jumped).uppercase(),
            style = TextStyle(
                fontSize = 11.sp,
                fontFamily = FontFamily(Font(R.font.space_grotesk_bold)),
            ),
            color = Color.White
        )

    }
}
