/*
 * Draws one horizontal odds button for a soccer bet from a SoccerOddButtonInfo and an optional
 * money amount. An amount above zero switches the button to a highlighted look: the background
 * fades to the primary colour, the multiplier gets a border, and a dark chip shows the amount with
 * a small icon. An inactive bet disables clicks, blanks its title, drops the multiplier row and
 * places a lock icon over the centre. A preview shows the highlighted, active case.
 */
package com.belbetec.game.soccer.screen.bet

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.toMultiplierFormat
import com.belbetec.common.R as CommonR
import com.belbetec.design.R
import com.belbetec.design.component.text.MiddleEllipsisText
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.theme.LotoColor
import com.belbetec.game.soccer.R as SoccerR
import com.belbetec.game.soccer.data.SoccerOddButtonInfo

import java.math.BigDecimal

/**
 * Stateless apart from the colour animation: the caller owns the bet and the amount, and re-calls
 * with new values to change the look; onClick is only forwarded.
 */
@Composable
fun SportsBetButtonHorizontal(
    modifier: Modifier = Modifier,
    bet: SoccerOddButtonInfo,
    decimal: BigDecimal? = null,
    onClick: () -> Unit = {},
) {
    // Only an amount strictly greater than zero turns the highlight on; a zero or negative amount
    // leaves it off. For example, an amount of 10 gives true, and 0 gives false.
    val isDecimal = decimal.orZero() > BigDecimal.ZERO
    // When isDecimal flips, the background crossfades linearly over 300 ms with no delay instead
    // of switching at once.
    val backgroundColor by animateColorAsState(
        targetValue = if (isDecimal) {
            MaterialTheme.colorScheme.primary
        } else {
            LotoColor.soccerBackgroundExtraLight
        },
        animationSpec = tween(300, 0, LinearEasing),
        label = "BackgroundColorAnimation"
    )

    // Modifier order matters here: the rounded background is drawn first, and clipping before
    // clickable keeps the bounded ripple inside the 8dp corners. Padding comes last, so the whole
    // padded area stays tappable. The minimum size of 120 by 30 dp keeps short labels from
    // shrinking the button.
    Box(
        modifier = modifier
            .defaultMinSize(minWidth = 120.dp, minHeight = 30.dp)
            .background(backgroundColor, shape = RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(true, color = MaterialTheme.colorScheme.primary),
                enabled = bet.active,
                onClick = onClick
            )
            .padding(start = 8.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null or blank title leaves out the title line completely. An inactive bet with a
            // title still places the element with its 2dp bottom padding, but the text passed is
            // empty.
            if (bet.title.isNullOrBlank().not()) {
                MiddleEllipsisText(
                    text = bet.title.takeIf { bet.active } ?: "",
                    modifier = Modifier.padding(bottom = 2.dp),
                    style = TextStyle(
                        fontSize = 11.sp,
                        lineHeight = 16.sp,
                        fontFamily = FontFamily(Font(resId = R.font.space_grotesk_regular)),
                        fontWeight = FontWeight(600),
                        color = if (isDecimal) {
                            LotoColor.soccerOddButtonDark
                        } else {
                            LotoColor.soccerTextPrimary
                        },
                        textAlign = TextAlign.Center,
                    )
                )
            }
            // An active bet shows the multiplier row. An inactive one gets an 18dp spacer instead,
            // so the column keeps some height under the lock icon drawn in the Box.
            if (bet.active) {
                Row(
                    modifier = Modifier.wrapContentHeight()
                        .then(
                            if (isDecimal) {
                                Modifier.border(
                                    width = 1.dp,
                                    color = LotoColor.soccerOddButtonDark,
                                    shape = RoundedCornerShape(8.dp * 2)
                                )
                            } else {
                                Modifier
                            }
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // When formatting gives no value, orElse shows empty text. The text is limited
                    // to one line and ends with an ellipsis when it overflows.
                    Text(
                        text = bet.multiplier.toMultiplierFormat().orElse(""),
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                        style = TextStyle(
                            fontSize = 11.sp,
                            lineHeight = 20.sp,
                            fontFamily = FontFamily(Font(resId = R.font.space_grotesk_regular)),
                            fontWeight = FontWeight(500),
                            color = if (isDecimal) {
                                LotoColor.soccerOddButtonDark
                            } else {
                                MaterialTheme.colorScheme.primary
                            },
                            textAlign = TextAlign.Center,
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // The amount chip appears only in the highlighted state, to the right of the
                    // multiplier and inside the same bordered row.
                    if (isDecimal) {
                        // A dark rounded background with a 16dp radius sets the chip apart from
                        // the primary button colour behind it.
                        Row(
                            modifier = Modifier.then(
                                if (isDecimal) {
                                    Modifier.background(
                                        color = LotoColor.soccerBackgroundDark,
                                        shape = RoundedCornerShape(8.dp * 2),
                                    )
                                } else {
                                    Modifier
                                }
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            Text(
                                text = decimal?.toMoneyFlooredFormat().orElse(""),
                                modifier = Modifier.padding(start = 8.dp),
                                style = TextStyle(
                                    fontSize = 11.sp,
                                    lineHeight = 20.sp,
                                    fontFamily = FontFamily(Font(resId = R.font.space_grotesk_regular)),
                                    fontWeight = FontWeight(500),
                                    color = if (isDecimal) {
                                        LotoColor.white
                                    } else {
                                        MaterialTheme.colorScheme.primary
                                    },
                                    textAlign = TextAlign.Center,
                                ),
                            )
                            // A fixed 12dp icon follows the amount. Its null contentDescription
                            // keeps it out of accessibility announcements.
                            Image(
                                painter = painterResource(SoccerR.drawable.ic_pwen_outlined2),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(start = 4.dp, end = 1.dp, top = 1.dp, bottom = 1.dp)
                                    .size(12.dp),
                            )
                        }
                    }
                }
            } else {
                Spacer(Modifier.height(18.dp))
            }

        }

        // As the Box's second child, the lock is drawn over the column and centred by
        // contentAlignment. It is tinted white when highlighted and with the lock colour
        // otherwise.
        if (!bet.active) {
            Image(
                painter = painterResource(CommonR.drawable.ic_lock_filled),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    if (isDecimal) {
                        LotoColor.white
                    } else {
                        LotoColor.soccerLockIcon
                    }
                )
            )
        }
    }
}

/**
 * Renders an active bet with multiplier 1.85 and an amount of TEN inside the app theme. Since 10
 * is above zero, the preview shows the highlighted state with the bordered multiplier and the
 * amount chip.
 */
@Preview
@Composable
private fun Preview() {
    MBAppTheme {
        SportsBetButtonHorizontal(
            bet = SoccerOddButtonInfo(title = "1", smallTitle = null, active = true, multiplier = BigDecimal("1.85")),
            decimal = BigDecimal.TEN,
        )
    }
}
