/*
 * Draws a large Hi-Lo bet button whose look comes from two inputs: the style (Low or High) picks a
 * color set and an icon, and the state decides whether that color set or the shared default set is
 * shown. Background, label, multiplier and icon tint colors animate over 300 ms when the state or
 * style changes, while the border color switches at once. Taps reach the caller only in the Normal
 * state. Progress adds a spinner, Win adds a glow and Unavailable dims the button.
 */
package com.belbetec.game.hilo.screen.ui.view.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.design.utils.shadow2
import com.belbetec.game.hilo.screen.HiLoTheme

@Composable
fun HiLoBigButton(
    text: String,
    multiplier: String,
    style: HiLoBigButtonStyle,
    state: HiLoButtonState,
    modifier: Modifier = Modifier,
    onPressed: () -> Unit,
) {
    // The style-specific colors fill the whole button only once a bet is accepted or settled; in
    // the other states they only tint the icon.
    val baseBackgroundColors = when (style) {
        HiLoBigButtonStyle.Low -> HiLoTheme.colors.bigButtonBackgroundLow
        HiLoBigButtonStyle.High -> HiLoTheme.colors.bigButtonBackgroundHigh
    }
    // Unavailable, Normal and Progress share the neutral default colors, while Accepted, Win and
    // Lose switch to the style's colors, so a High button in the Win state takes
    // bigButtonBackgroundHigh.
    val currentBackgroundColors = when (state) {
        HiLoButtonState.Unavailable, HiLoButtonState.Normal, HiLoButtonState.Progress ->
            HiLoTheme.colors.bigButtonBackgroundDefault
        HiLoButtonState.Accepted, HiLoButtonState.Win, HiLoButtonState.Lose -> baseBackgroundColors
    }
    // The icon reverses the scheme: on the neutral background it takes the style's background
    // color, and on a style-colored background it takes the accent color.
    val imageColor = if (state == HiLoButtonState.Accepted || state == HiLoButtonState.Win || state == HiLoButtonState.Lose) {
        HiLoTheme.colors.accent
    } else {
        baseBackgroundColors.buttonBackground
    }
    val backgroundColor by animateColorAsState(
        targetValue = currentBackgroundColors.buttonBackground,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "BackgroundColorAnimation"
    )
    val textColor by animateColorAsState(
        targetValue = currentBackgroundColors.buttonText,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "TextColorAnimation"
    )
    val multiplierColor by animateColorAsState(
        targetValue = currentBackgroundColors.buttonMultiplier,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "MultiplierColorAnimation"
    )

    // Fades the icon tint between the style color and the accent color on the same 300 ms linear
    // timing as the other colors.
    val tintColor by animateColorAsState(
        targetValue = imageColor,
        animationSpec = tween(durationMillis = 300, easing = LinearEasing),
        label = "MultiplierColorAnimation"
    )
    // The Win shadow comes before clip in the modifier chain, so the rounded clip applies only to
    // the modifiers after it; Unavailable renders the whole button at 0.4 alpha.
    Row(
        modifier = modifier
            .then(
                if (state == HiLoButtonState.Win)
                    Modifier.shadow2(
                        color = MaterialTheme.colorScheme.primary,
                        blurRadius = 8.dp
                    )
                else Modifier
            )
            .height(64.dp)
            .clip(RoundedCornerShape(8.dp))
            .alpha(if (state == HiLoButtonState.Unavailable) 0.4f else 1f)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, color = Color.White),
                onClick = remember(state, onPressed) {
                    {
                        // Every other state ignores the tap, although the ripple still shows. The
                        // lambda is remembered with state and onPressed as keys, so it is rebuilt
                        // whenever either changes and never checks an old state.
                        if (state == HiLoButtonState.Normal) {
                            onPressed()
                        }
                    }
                })
            .background(backgroundColor, shape = RoundedCornerShape(8.dp))
            .border(
                1.dp,
                currentBackgroundColors.buttonBorder,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = textColor,
                    fontSize = 16.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    lineHeight = 18.nonScaledSp
                )
            )
            Text(
                text = multiplier,
                style = TextStyle(
                    color = multiplierColor,
                    fontSize = 22.nonScaledSp,
                    fontFamily = FontFamily(Font(R.font.righteous_regular)),
                    lineHeight = 28.nonScaledSp
                )
            )
        }
        // The weighted spacer takes all free width, which pushes the spinner and the icon to the
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        // The spinner sits beside the icon during Progress rather than replacing it.
        if (state == HiLoButtonState.Progress) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(end = 2.dp)
                    .size(16.dp)
            )
        }

        // The icon is chosen by style from the game module's drawables, while the fonts above come
        // from the design module's R.
        Image(
            painter = painterResource(
                if (style == HiLoBigButtonStyle.Low) com.belbetec.game.hilo.R.drawable.ic_hilo_low
                else com.belbetec.game.hilo.R.drawable.ic_hilo_high
            ),
            contentDescription = null,
            colorFilter = ColorFilter.tint(tintColor)
        )
    }
}
