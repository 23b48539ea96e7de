/*
 * Draws a pill-shaped counter control in Compose: a minus icon, a text value, an optional badge
 * slot and a plus icon sit in one row on an elevated surface whose color animates between the
 * enabled and disabled states. The caller owns the value and changes it through the two click
 * callbacks, because the stepper only displays the string it is given. One enabled flag drives the
 * background, icon and text colors and the clickability of both icons. The same flag is also
 * passed into the badge lambda, so a badge can match the stepper's state. Two badge composables
 * supply ready-made content for that slot, and previews render the stepper in both states and each
 * badge on its own.
 */
package com.belbetec.design.component.stepper

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor

/**
 * Stepper combines a current value with two buttons. Optionally a badge can be displayed next
 * to the value (this can be a [StepperBadgePoints] or [StepperBadgeNumberOfDraws])
 *
 * @param value text to show between minus and plus buttons
 * @param modifier effect to apply to the element
 * @param onMinusPressed action when minus is pressed
 * @param onPlusPressed action when plus is pressed
 * @param iconTint to tint both icons
 * @param enabled allow the stepper to be disabled
 * @param font font used for the value
 * @param badge composable to render a badge next to the value
 */
@SuppressLint("ModifierParameter")
@Composable
fun Stepper(
    value: String,
    modifier: Modifier = Modifier,
    onMinusPressed: () -> Unit,
    onPlusPressed: () -> Unit,
    enabled: Boolean = true,
    iconTint: Color = LotoColor.iconLightEnabled,
    font: Font = Font(R.font.space_grotesk_bold),
    badge: (@Composable (enabled: Boolean) -> Unit)? = null,
) {
    // animation
    val backgroundColor by animateColorAsState(
        targetValue = when (enabled) {
            // The target switches with enabled, and animateColorAsState tweens linearly over 300
            // ms from the color currently shown, so toggling mid-animation continues from the
            // in-between color instead of jumping.
            true -> MaterialTheme.colorScheme.primary
            else -> MaterialTheme.colorScheme.surfaceContainerHigh
        },
        animationSpec = tween(
            durationMillis = 300,
            easing = LinearEasing,
        ),
        label = "BackgroundColorAnimation",
    )

    // Height is fixed at 32dp, while width only has a 112dp floor, so a long value or a badge
    // makes the pill wider; the 16dp corner radius is half the height, which fully rounds both
    // ends.
    Surface(
        modifier = modifier
            .height(32.dp)
            .defaultMinSize(minWidth = 112.dp),
        shape = RoundedCornerShape(16.dp),
        color = backgroundColor,
        shadowElevation = 8.dp,
    ) {
        // SpaceBetween pushes the icons to the edges when the minimum width leaves spare room; two
        // 32dp icons and a short value inside 112dp leave the rest split between the gaps.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each icon is a 32dp-wide touch area filling the 32dp row height, giving a square tap
            // target. The unbounded white ripple can spread beyond it. When enabled is false,
            // clickable drops both the callback and the ripple while the tint switches to the
            // disabled color. remember keeps one interaction source per icon across
            // recompositions.
            Image(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                            color = Color.White,
                        ),
                        enabled = enabled,
                        onClick = onMinusPressed,
                    )
                    .width(32.dp)
                    .fillMaxHeight(),
                painter = rememberVectorPainter(image = Icons.Outlined.Remove),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(if (enabled) iconTint else LotoColor.iconLightDisabled),
                contentDescription = null,

            )
            // Turning off includeFontPadding drops the platform's extra font padding, so the 20sp
            // value sits centered in the 32dp row; the text color follows enabled like the icons.
            Text(
                modifier = Modifier.padding(),
                text = value,
                style = TextStyle(
                    color = if (enabled) LotoColor.textDark else LotoColor.iconLightDisabled,
                    fontSize = 20.sp,
                    fontFamily = FontFamily(font),
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
            // The badge slot is only composed when a lambda is given; it sits 4dp after the value
            // and receives the same enabled flag so its colors can follow the stepper.
            badge?.let { composable ->
                Box(modifier = Modifier.padding(start = 4.dp)) { composable(enabled) }
            }
            // Mirrors the minus icon except for the Add vector and onPlusPressed, so changes to
            // size, ripple or tint belong on both icons to keep the control symmetric.
            Image(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            bounded = false,
                            color = Color.White,
                        ),
                        enabled = enabled,
                        onClick = onPlusPressed,
                    )
                    .width(32.dp)
                    .fillMaxHeight(),
                painter = rememberVectorPainter(image = Icons.Outlined.Add),
                contentScale = ContentScale.Inside,
                colorFilter = ColorFilter.tint(if (enabled) iconTint else LotoColor.iconLightDisabled),
                contentDescription = null,
            )
        }
    }
}

/**
 * Circular badge showing a "P" next to the stepper value.
 */
@SuppressLint("ModifierParameter")
@Composable
fun StepperBadgePoints(
    enabled: Boolean = true,
    size: Dp = 16.dp,
    fontSize: TextUnit = 10.sp,
) {
    // size sets both width and height, so the shape stays a true circle; only the background
    // follows enabled, while the letter keeps the secondary color in both states.
    Surface(
        modifier = Modifier
            .size(size),
        shape = CircleShape,
        color = when (enabled) {
            true -> Color.White
            false -> LotoColor.iconLightDisabled
        },
        contentColor = LotoColor.secondary,
    ) {
        // Centers the single letter inside the fixed square, so the size and fontSize parameters
        // can change independently.
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = "P",
                style = TextStyle(
                    color = LotoColor.secondary,
                    fontSize = fontSize,
                    fontFamily = FontFamily(
                        Font(
                            resId = R.font.space_grotesk_medium,
                        ),
                    ),
                    platformStyle = PlatformTextStyle(includeFontPadding = false),
                ),
            )
        }
    }
}

/**
 * Badge showing the number of draws.
 */
@SuppressLint("ModifierParameter")
@Composable
fun StepperBadgeNumberOfDraws(enabled: Boolean = true) {
    // Only the height is fixed at 16dp and the width comes from the content, so CircleShape on a
    // wider-than-tall box yields a pill with fully round ends rather than a circle.
    return Surface(
        modifier = Modifier.height(16.dp),
        shape = CircleShape,
        color = when (enabled) {
            true -> Color.White
            false -> LotoColor.iconLightDisabled
        },
        contentColor = LotoColor.secondary,
    ) {
        // Keeps 2dp before the first icon and 6dp after the last, inside the rounded ends.
        Box(
            modifier = Modifier.padding(
                start = 2.dp,
                end = 6.dp,
            ),
            contentAlignment = Alignment.Center,
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // TODO replace painter in case of a white icon is provided
                Image(
                    modifier = Modifier.size(12.dp),
                    painter = painterResource(R.drawable.fwa_mini_star),
                    contentScale = ContentScale.Inside,
                    contentDescription = null,
                )
                // Only this text's color follows enabled; the two drawables are drawn without a
                // color filter, so they look the same in both states.
                Text(
                    text = "3",
                    modifier = Modifier.padding(start = 4.dp, end = 2.dp),
                    style = TextStyle(
                        color = when (enabled) {
                            true -> LotoColor.secondary
                            false -> LotoColor.textLightDisabled
                        },
                        fontSize = 10.sp,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_medium)),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
                )
                Image(
                    modifier = Modifier.size(12.dp),
                    painter = painterResource(R.drawable.dices_small),
                    contentScale = ContentScale.Inside,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * PREVIEWS
 */

@Preview
@Composable
private fun StepperPreviewEnabled() {
    MBAppTheme {
        // The stepper background reads MaterialTheme.colorScheme, so this preview is wrapped in
        // the app theme; the badge lambda ignores its enabled argument and relies on the badge's
        // default of true.
        Stepper(
            value = "3",
            onMinusPressed = {},
            onPlusPressed = {},
            enabled = true,
            badge = { _ ->
                StepperBadgeNumberOfDraws()
            },
        )
    }
}

@Preview
@Composable
private fun StepperPreviewDisabled() {
    MBAppTheme {
        // Passes enabled = false to the badge directly rather than forwarding the lambda argument,
        // which here has the same value.
        Stepper(
            value = "3",
            onMinusPressed = {},
            onPlusPressed = {},
            enabled = false,
            badge = { StepperBadgeNumberOfDraws(enabled = false) },
        )
    }
}

@Preview
@Composable
private fun StepperBadgePointsPreview() {
    // The badges take their colors from LotoColor rather than MaterialTheme, so they render
    // without the theme wrapper that the stepper previews use.
    StepperBadgePoints()
}

@Preview
@Composable
private fun StepperBadgeFWAPreview() {
    // Shows the draws badge alone in its enabled state.
    StepperBadgeNumberOfDraws()
}
