/*
 * Shows the slots draw counter as a "current/total" label on a rounded pill, using the optional
 * ShowingResult state and the view state's turbo mode. The pill's background colour depends on the
 * turbo mode.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.orZero
import com.belbetec.design.R
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsTurboMode
import com.belbetec.game.slots.screen.model.SlotsViewState

@Composable
internal fun AnimatedVisibilityScope.SlotsBottomBarDrawCounter(
    showResult: SlotsScreenState.ShowingResult?,
    viewState: SlotsViewState,
) {
    // The stored current draw is offset by one for display, so a currentDraw of 2 with totalDraws
    // 5 shows "3/5".
    val currentDraw = showResult?.currentDraw.orZero() + 1
    val totalDraws = showResult?.totalDraws.orZero()
    val label = "$currentDraw/$totalDraws"

    // Only the background depends on turbo mode; the text colour below stays LotoColor.primary in
    // every mode.
    val turboMode = viewState.turboMode

    Text(
        modifier = Modifier
            .background(
                when (turboMode) {
                    SlotsTurboMode.TurboOn -> LotoColor.lotoGreen
                    // TurboOff takes its colour from the Material theme, while any other mode that
                    // is neither on nor off falls to LotoColor.primary.
                    SlotsTurboMode.TurboOff -> MaterialTheme.colorScheme.primary
                    else -> LotoColor.primary
                },
                RoundedCornerShape(16.dp)
            )
            .padding(
                start = 0.dp,
                top = 3.dp,
                end = 0.dp,
                bottom = 0.dp,
            ),
        text = label,
        style = TextStyle(
            fontSize = 21.sp,
            fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular)),
            color = LotoColor.primary,
            textAlign = TextAlign.Center
        )
    )
}
