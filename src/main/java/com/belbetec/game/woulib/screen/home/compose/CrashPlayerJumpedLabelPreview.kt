/*
 * Previews CrashPlayerJumpedLabel in the IDE, inside the app theme, with two sample players who
 * jumped.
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

/**
 * Private, so only the preview tooling uses it.
 */
@Preview
@Composable
private fun JumpedPlayersPreview() {
    // The theme wrapper gives the label the app's colours and typography, as on a real screen.
    MBAppTheme {
        // The two sample bets differ only in id, user name and ratio, one null and one set, so the
        // preview shows the label with both kinds of entry.
        CrashPlayerJumpedLabel(
            modifier = Modifier,
            jumped = listOf(
                CrashBetItem.Bet(
                    betStructId = 1,
                    user = "Player1",
                    avatar = null,
                    bet = BigDecimal.TEN,
                    jackpot = BigDecimal(100),
                    prize = BigDecimal(50),
                    ratio = null
                ),
                CrashBetItem.Bet(
                    betStructId = 2,
                    user = "Player2",
                    avatar = null,
                    bet = BigDecimal.TEN,
                    jackpot = BigDecimal(100),
                    prize = BigDecimal(50),
                    ratio = BigDecimal(1.2)
                )
            )
        )
    }
}
