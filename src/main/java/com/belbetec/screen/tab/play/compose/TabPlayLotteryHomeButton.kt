/*
 * Draws a full-width, 64dp-tall lottery entry row for one GameType: an optional narrow accent bar,
 * then a rounded panel in the game's color holding its logo, upper-cased name, a bordered column
 * of multiplier strings and a trailing chevron. The multiplier column's size is driven by one
 * remembered Animatable that a launched effect animates when the button first enters composition.
 * The panel becomes clickable, with a white bounded ripple, only when a callback is supplied.
 */
package com.belbetec.screen.tab.play.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.repeatable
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.common.config.GameType
import com.belbetec.design.R
import com.belbetec.design.mb.theme.MBAppTheme

/**
 * Renders the button in the dark theme with sample Borlette data and an empty click handler, so
 * the clickable path is shown.
 */
@Composable
private fun PreviewDark() = MBAppTheme(true) {
    TabPlayLotteryHomeButton(
        gameType = GameType.BORLETTE,
        multipliers = listOf("200x", "20x", "10x", "0x")
    ) {

    }
}

@Composable
fun TabPlayLotteryHomeButton(
    gameType: GameType,
    multipliers: List<String>,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Remembered so the current scale survives recomposition; it starts at 1f, so the badge is at
    // normal size until the effect below runs.
    val scaleAnimation = remember { Animatable(1f) }
    // Pulse the multipliers badge a few times, then settle back to normal size
    LaunchedEffect(Unit) {
        // With 5 iterations in Reverse mode the value goes 1→1.2→1→1.2→1→1.2, 300 ms each (1500 ms
        // total), and so it ends at 1.2. LaunchedEffect(Unit) runs this only once per entry into
        // composition, not again when gameType or multipliers change.
        scaleAnimation.animateTo(
            targetValue = 1.2f,
            animationSpec = repeatable(
                iterations = 5,
                animation = tween(durationMillis = 300),
                repeatMode = RepeatMode.Reverse
            )
        )
        // Needed because the repeatable above finishes on 1.2; this final 300 ms tween returns the
        // badge to 1f.
        scaleAnimation.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 300)
        )
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(start = 8.dp, end = 8.dp)
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(0.dp),
    ) {
        // A subColorRes of 0 means there is no accent color, so the 10dp bar is skipped. The inner
        // row then adds its own start padding instead.
        if (gameType.subColorRes != 0) {
            Box(
                modifier = Modifier
                    .width(10.dp)
                    .height(32.dp).background(
                        color = colorResource(id = gameType.subColorRes),
                        shape = RoundedCornerShape(8.dp)
                    )
            ){}
        }
        // Kept as a var so that clickable can be appended only when onClick is set. Because
        // padding comes before background, the 8dp outer margin is neither colored nor touchable.
        var m2 = Modifier
            .padding(start = 8.dp, end = 8.dp)
            .fillMaxSize()
            .background(
                color = colorResource(id = gameType.colorRes),
                shape = MaterialTheme.shapes.medium
            )
        if(onClick != null) {
            // The ripple is bounded to the panel and white so it shows on the game color. No
            // indication or click handling exists when onClick is null.
            m2 = m2.then(Modifier.clickable(
                interactionSource = remember{ MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = Color.White
                ),
                onClick = onClick
            ))
        }
        // This padding is added after clickable, so it insets the content without shrinking the
        // touch area.
        Row(
            modifier = m2.padding(start = if (gameType.subColorRes == 0) {
                // With no accent bar, the content starts 10dp inside the panel. With a bar it
                // starts flush: 8dp panel padding plus 0dp.
                10.dp
            } else {
                0.dp
            }, end = 4.dp)
            ,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The logo has a fixed 75dp width and no content description, so it is treated as
            // decoration.
            Image(
                painter = painterResource(id = gameType.logoRes),
                contentDescription = null,
                modifier = Modifier.width(75.dp),
            )
            // weight(1f) gives the name whatever width is left after the logo, badge and chevron.
            // Long names are cut to one ellipsized line at 32sp.
            Text(
                text = stringResource(id = gameType.nameRes).uppercase(),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = Color.White,
                    fontFamily = FontFamily(
                        Font(
                            R.font.space_grotesk_regular,
                        )
                    ),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Normal
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis

            )
            // Scale comes first in the chain, so the border and padding grow with the text.
            // Scaling only affects drawing, so at 1.2 the badge draws over its neighbours instead
            // of moving them.
            Column(
                modifier = Modifier
                    .scale(scaleAnimation.value)
                    .border(1.dp, Color.White, MaterialTheme.shapes.medium)
                    .wrapContentSize()
                    .padding(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Each string becomes its own 12sp line, in list order. An empty list leaves only
                // the padded, bordered box.
                multipliers.forEach { line ->
                    Text(
                        text = line,
                        modifier = Modifier,
                        style = TextStyle(
                            color = Color.White,
                            fontFamily = FontFamily(
                                Font(
                                    R.font.space_grotesk_regular,
                                )
                            ),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        ),
                    )
                }
            }
            // The trailing chevron has no content description, like the logo.
            Image(
                painter = painterResource(id = com.belbetec.common.R.drawable.ic_chevron_right_white),
                contentDescription = null,
                modifier = Modifier,
            )
        }
    }
}
