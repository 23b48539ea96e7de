/*
 * Draws one fixed-width vertical odds button for a soccer bet. It shows an optional small title,
 * then either the multiplier with an optional stake pill, or a lock icon when the odd is inactive.
 * The stake passed in as decimal collapses into one flag, hasBets. That flag picks the background,
 * text and icon colours and decides whether the stake pill is shown. The background colour change
 * is animated, and taps are disabled while the odd is inactive. A preview renders one active
 * three-line button with a stake of 1 inside the app theme.
 */
package com.belbetec.game.soccer.screen.bet

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.design.R
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.component.text.MiddleEllipsisText
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.data.SoccerOddButtonInfo
import java.math.BigDecimal

/**
 * Only the width is fixed here; the button height comes from the style passed in, so styles can
 * differ in height while sharing this width.
 */
val VERTICAL_BET_BUTTON_WIDTH = 62.dp
internal val VERTICAL_BET_BUTTON_HEIGHT = 58.dp

@Composable
fun SportsBetButtonVertical(
    modifier: Modifier = Modifier,
    bet: SoccerOddButtonInfo,
    decimal: BigDecimal? = null,
    style: SportsBetButtonStyle,
    onClick: () -> Unit = {},
) {
    // The decimal, after orZero, must be strictly above zero to count as a placed bet; for example
    // 1 gives true and 0 gives false.
    val hasBets = decimal.orZero() > BigDecimal.ZERO

    // When hasBets flips, the background fades linearly over 300 ms between
    // soccerBackgroundExtraLight and the theme primary colour instead of switching at once.
    val backgroundColor = animateColorAsState(
        targetValue = if (hasBets) MaterialTheme.colorScheme.primary else LotoColor.soccerBackgroundExtraLight,
        animationSpec = tween(
            durationMillis = 300,
            delayMillis = 0,
            easing = LinearEasing,
        ),
        label = "BackgroundColorAnimation",
    )

    // Passed as enabled to clickable, so an inactive odd ignores taps and shows no ripple,
    // matching the lock icon drawn below.
    val active = bet.active
    // The modifier order matters: background paints the rounded 8dp shape, clip then trims later
    // drawing to the same corners, and only after that clickable adds its bounded ripple, so the
    // ripple stays inside the rounded button.
    Column(
        modifier = modifier
            .size(VERTICAL_BET_BUTTON_WIDTH, style.height)
            .background(
                color = backgroundColor.value,
                shape = RoundedCornerShape(8.dp),
            )
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    radius = Dp.Unspecified,
                    color = MaterialTheme.colorScheme.primary,
                ),
                enabled = active,
                onClick = onClick,
            )
            .padding(0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // line 1
        val smallTitle = bet.smallTitle
        // The small title appears only for the ThreeLines style and only when it has visible text.
        // Other styles drop this line even when smallTitle is set. Its colour is dark on the
        // primary background and white otherwise.
        if (!smallTitle.isNullOrBlank() && style == SportsBetButtonStyle.ThreeLines) {
            MiddleEllipsisText(
                modifier = Modifier.padding(0.dp),
                text = smallTitle,
                style = TextStyle(
                    color = if (hasBets) LotoColor.soccerOddButtonDark else LotoColor.white,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                ),
            )
        }

        // Active odds show the multiplier, auto-sized between 8 and 14 sp on a single line within
        // 8dp side padding of the 62dp width. They also show the stake pill when hasBets holds.
        if (bet.active) {
            // multiplier
            AutoSizeText(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                text = bet.multiplier.toMultiplierFormat(),
                minFontSize = 8.sp,
                maxFontSize = 14.sp,
                maxLines = 1,
                style = TextStyle(
                    color = if (hasBets) LotoColor.soccerOddButtonDark else MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp,
                ),
            )

            // decimal
            if (hasBets) Row(
                modifier = Modifier
                    .padding(0.dp)
                    .background(
                        LotoColor.soccerBackgroundDark,
                        RoundedCornerShape(16.dp),
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The stake is formatted with toMoneyFlooredFormat, with orElse supplying an empty
                // string when the formatted value is absent. It sits inside a dark pill with 16dp
                // corners.
                Text(
                    text = (decimal?.toMoneyFlooredFormat()).orElse(""),
                    modifier = Modifier.padding(start = 8.dp),
                    style = TextStyle(
                        color = LotoColor.white,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                        textAlign = TextAlign.Center,
                        lineHeight = 16.sp,
                    ),
                )
                // A 12dp icon follows the amount with 4dp before it and 1dp after it. Its null
                // contentDescription leaves it out of accessibility announcements.
                Image(
                    modifier = Modifier
                        .padding(
                            start = 4.dp,
                            end = 1.dp,
                        )
                        .size(12.dp),
                    painter = painterResource(com.belbetec.game.soccer.R.drawable.ic_pwen_outlined2),
                    contentDescription = null,
                )
            }
        } else {
            // For inactive odds the lock replaces both multiplier and stake. It is tinted white on
            // the primary background when hasBets holds, and soccerLockIcon otherwise.
            Image(
                painter = painterResource(id = com.belbetec.common.R.drawable.ic_lock_filled),
                contentDescription = null,
                colorFilter = ColorFilter.tint(if (hasBets) LotoColor.white else LotoColor.soccerLockIcon),
            )
        }
    }
}

/**
 * Preview for the design tools only, marked private so nothing else calls it.
 */
@Preview
@Composable
private fun Preview() = MBAppTheme {
    // With decimal 1 the flag hasBets is true. The preview therefore shows the primary background,
    // a dark "0-0" title, a dark 2.35 multiplier and the stake pill.
    SportsBetButtonVertical(
        bet = SoccerOddButtonInfo(
            title = "1",
            smallTitle = "0-0",
            multiplier = BigDecimal("2.35"),
            active = true,
        ),
        decimal = 1.toBigDecimal(),
        style = SportsBetButtonStyle.ThreeLines,
    )
}
