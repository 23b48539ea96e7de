/*
 * Draws a 40dp bet button with a label and a multiplier, and fades its colors over 300 ms when
 * they change. The style picks a palette from HiLoTheme, but Unavailable, Normal and Progress
 * replace it with the default palette. So only Accepted, Win and Lose show the style's colors. Win
 * adds a glow, Unavailable fades to 40% opacity, Progress shows a spinner, and a tap reaches
 * onPressed only in Normal.
 */
package com.belbetec.game.hilo.screen.ui.view.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.design.utils.shadow2
import com.belbetec.game.hilo.screen.HiLoTheme

@Composable
internal fun HiLoSmallButton(
    text: String,
    multiplier: String,
    style: HiLoSmallButtonStyle,
    state: HiLoButtonState,
    modifier: Modifier = Modifier,
    onPressed: () -> Unit,
) {

    // This is a var because the state check below may replace the style's palette.
    var buttonColors = when(style) {
        HiLoSmallButtonStyle.White -> HiLoTheme.colors.smallButtonBackgroundWhite
        HiLoSmallButtonStyle.Red -> HiLoTheme.colors.smallButtonBackgroundRed
        HiLoSmallButtonStyle.Black -> HiLoTheme.colors.smallButtonBackgroundBlack
    }

    // Inactive states use the neutral colors regardless of the style
    when(state) {
        HiLoButtonState.Unavailable -> {
            buttonColors = HiLoTheme.colors.smallButtonBackgroundDefault
        }
        HiLoButtonState.Normal -> {
            buttonColors = HiLoTheme.colors.smallButtonBackgroundDefault
        }
        HiLoButtonState.Progress -> {
            buttonColors = HiLoTheme.colors.smallButtonBackgroundDefault
        }
        // Accepted, Win and Lose keep the style palette chosen above.
        HiLoButtonState.Accepted -> {}
        HiLoButtonState.Win -> {}
        HiLoButtonState.Lose -> {}
    }

    // The target changes when the palette does, so a state change such as Progress to Accepted
    // fades linearly over 300 ms instead of jumping.
    val backgroundColor = animateColorAsState(
        targetValue = buttonColors.buttonBackground,
        animationSpec = tween(300, 0, LinearEasing),
        label = "BackgroundColorAnimation"
    )

    val textColor = animateColorAsState(
        targetValue = buttonColors.buttonText,
        animationSpec = tween(300, 0, LinearEasing),
        label = "TextColorAnimation"
    )

    val multiplierColor = animateColorAsState(
        targetValue = buttonColors.buttonMultiplier,
        animationSpec = tween(300, 0, LinearEasing),
        label = "MultiplierColorAnimation"
    )

    // The border color is not animated, so it switches at once while the fill and text colors are
    // still fading.
    val buttonBorder = buttonColors.buttonBorder
    val shape = RoundedCornerShape(8.dp)

    // Only Win adds shadow2 in the theme's primary color to the caller's modifier. Every other
    // state passes the modifier through unchanged.
    val modifierWin = when (state) {
        HiLoButtonState.Win -> modifier
            .shadow2(
                color = MaterialTheme.colorScheme.primary,
                blurRadius = 8.dp
            )
        else -> modifier
    }
    // The click handler is attached in every state and shows its unbounded white ripple each time,
    // but it calls onPressed only in Normal. Progress, Accepted and the result states ignore taps.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifierWin
            .height(40.dp)
            .clip(shape)
            .alpha(
                alpha = when (state) {
                    // Only Unavailable is dimmed. Progress stays fully opaque even though it
                    // cannot be tapped.
                    HiLoButtonState.Unavailable -> 0.4f
                    else -> 1.0f
                }
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, color = Color.White),
                onClick = {
                    if (state == HiLoButtonState.Normal)
                        onPressed()
                }
            )
            .background(backgroundColor.value, shape)
            .border(1.dp, buttonBorder, shape)
            .padding(horizontal = 10.dp)
        ) {

            // The label uses the animated text color, so it fades together with the background.
            Text(
                text = text,
                style = TextStyle(
                    color = textColor.value,
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    lineHeight = 18.nonScaledSp
                )
            )

        // SpaceBetween places the spinner between the label and the multiplier. It appears only
        // while the state is Progress.
        if (state == HiLoButtonState.Progress) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp))
        }

        // As the last child under SpaceBetween, the multiplier sits at the right end, and it uses
        // its own animated color.
        Text(
            text = multiplier,
            style = TextStyle(
                color = multiplierColor.value,
                fontSize = 16.nonScaledSp,
                fontFamily = FontFamily(Font(R.font.righteous_regular)),
                lineHeight = 18.nonScaledSp
            )
        )

    }
}

/**
 * All three states shown here swap in the default palette, so the White, Red and Black buttons
 * look the same in each state.
 */
@Preview
@Composable
private fun HiLoSmallButtonsPreview() {
    MBAppTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(16.dp)
        ) {
            listOf(HiLoButtonState.Unavailable, HiLoButtonState.Progress, HiLoButtonState.Normal).forEach { state: HiLoButtonState ->
                HiLoSmallButton(text = "Small Button", multiplier = "x1.24", style = HiLoSmallButtonStyle.White, state = state, onPressed = {})
                HiLoSmallButton(text = "Small Button", multiplier = "x1.24", style = HiLoSmallButtonStyle.Red, state = state, onPressed = {})
                HiLoSmallButton(text = "Small Button", multiplier = "x1.24", style = HiLoSmallButtonStyle.Black, state = state, onPressed = {})
            }
        }
    }
}
