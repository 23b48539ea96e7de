/*
 * Shows the end-game prize as a rounded, theme-coloured label inside an AnimatedVisibilityScope,
 * and shows a dash when there is no positive prize.
 */
package com.belbetec.game.hilo.screen.ui.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.design.R
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.hilo.model.HiLoEndGameEvent
import com.belbetec.game.hilo.screen.localHiLoTheme
import java.math.BigDecimal

@Composable
internal fun AnimatedVisibilityScope.MainScreenEndGamePrize(
    endGameEvent: HiLoEndGameEvent?,
) {
    // Modifier order matters here: background comes before padding, so the 16dp by 4dp padding
    // sits inside the 8dp-rounded accent box. Both colours come from localHiLoTheme.
    Text(
        text = if (endGameEvent?.prize.orZero() > BigDecimal.ZERO) {
            endGameEvent?.prize.orZero().toMoneyFlooredFormat()
        } else {
            "--"
        },
        modifier = Modifier
            .background(
                color = localHiLoTheme.current.accent,
                shape = RoundedCornerShape(8.dp),
            )
            .wrapContentSize()
            .padding(
                horizontal = 16.dp,
                vertical = 4.dp,
            ),
        style = TextStyle(
            color = localHiLoTheme.current.textDark,
            fontSize = 16.nonScaledSp,
            fontFamily = FontFamily(Font(R.font.righteous_regular)),
            lineHeight = 24.nonScaledSp,
        ),
    )
}
