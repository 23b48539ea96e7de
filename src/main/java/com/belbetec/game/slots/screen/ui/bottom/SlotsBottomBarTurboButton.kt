/*
 * Draws the rounded TURBO toggle: a clickable Box holding a left-aligned label and a right-aligned
 * power icon. All three colours are picked from viewState.turboMode, and the label and icon use
 * the opposite colour to the background. A click runs the lambda built by TurboToggleClick, which
 * sends a SlotsAction through onActionTriggered. A new view state then recomposes the button with
 * the new colours and a rebuilt callback.
 */
package com.belbetec.game.slots.screen.ui.bottom

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.design.R
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.slots.screen.SlotsAction
import com.belbetec.game.slots.screen.model.SlotsTurboMode
import com.belbetec.game.slots.screen.model.SlotsViewState

@Composable
internal fun AnimatedVisibilityScope.SlotsBottomBarTurboButton(
    viewState: SlotsViewState,
    onActionTriggered: (SlotsAction) -> Unit
) {
    // The background is painted before clip, and clip limits the bounded green ripple to the same
    // 16dp corners as the fill.
    Box(
        modifier = Modifier
            .background(
                when (viewState.turboMode) {
                    SlotsTurboMode.TurboOn -> LotoColor.lotoGreen
                    SlotsTurboMode.TurboOff -> LotoColor.primary
                    else -> LotoColor.primary
                },
                RoundedCornerShape(16.dp)
            )
            .clip(RoundedCornerShape(16.dp))
            .clickable(
                onClick = remember(onActionTriggered, viewState) {
                    // The remember keys include viewState because TurboToggleClick reads the mode
                    // it was given once. Without that key, the cached lambda would keep sending
                    // the action for the first mode seen.
                    TurboToggleClick(
                        onActionTriggered,
                        viewState
                    )
                },
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    radius = Dp.Unspecified,
                    color = LotoColor.lotoGreen
                )
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box's TopStart content alignment is overridden per child, placing the label at
        // CenterStart with a 16dp start inset and the icon at CenterEnd.
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp,
                )
                .align(Alignment.CenterStart),
            text = "TURBO",
            style = TextStyle(
                color = when (viewState.turboMode) {
                    // The label is inverted against the fill: TurboOn gives a green background
                    // with primary text, and TurboOff gives a primary background with green text.
                    SlotsTurboMode.TurboOn -> LotoColor.primary
                    SlotsTurboMode.TurboOff -> LotoColor.lotoGreen
                    else -> LotoColor.primary
                },
                fontSize = 17.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular)),
                textAlign = TextAlign.Center
            )
        )

        // The icon sits 8dp in from the end and is 18dp square; its tint uses the same rule as the
        // label.
        Icon(
            painter = painterResource(id = R.drawable.ic_power_off),
            contentDescription = "Turbo",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 0.dp,
                )
                .size(18.dp),
            tint = when (viewState.turboMode) {
                // The tint mirrors the label colour so the icon and text stay the same colour.
                SlotsTurboMode.TurboOn -> LotoColor.primary
                SlotsTurboMode.TurboOff -> LotoColor.lotoGreen
                else -> LotoColor.primary
            }
        )
    }
}
