/*
 * Draws one cell of a mines board in Jetpack Compose and picks its look from the cell state:
 * covered, bomb, flag or opening countdown. A background color shared by all branches fades over
 * two seconds whenever the state changes. Each branch keeps its own animations, which start once
 * when that branch enters composition. Covered, bomb and flag cells pop in after a delay based on
 * distance from the middle column. The countdown cell fills a progress edge over its opening time
 * while its icon pulses without end, and any other state draws nothing.
 */
package com.belbetec.game.mines.mines_social.screen.ui.game

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import coil.compose.AsyncImage
import coil.decode.GifDecoder
import coil.request.ImageRequest

import com.belbetec.game.mines.base.R
import com.belbetec.game.mines.base.progressBarMines
import com.belbetec.game.mines.base.ui.component.MinesFieldCell

import kotlin.math.abs

/**
 * column and columns set the reveal delay, and contentScale sets the icon size; a contentScale of
 * zero or less keeps the last positive value.
 */
@Composable
fun MinesFieldCellItem(
    row: Int,
    column: Int,
    rows: Int,
    columns: Int,
    item: MinesFieldCell,
    contentScale: Float
) {
    // Holds the last usable scale across recompositions, starting from whatever the first call
    // passes, even zero.
    val contentScaleStored = remember { mutableFloatStateOf(contentScale) }

    // Writing only positive values means a zero or negative argument leaves the earlier scale in
    // place, so icons do not collapse to nothing.
    if (contentScale > 0f) {
        contentScaleStored.floatValue = contentScale
    }

    val view = LocalView.current
    // isInEditMode is true in tooling previews, where a covered cell starts at full size instead
    // of at the zero starting scale.
    val isInPreviewMode = view.isInEditMode

    // Red goes only to states that no branch below draws, so it never shows.
    val bgColor = when (item) {
        MinesFieldCell.Covered -> MaterialTheme.colorScheme.surfaceContainerHighest
        is MinesFieldCell.Bomb -> MaterialTheme.colorScheme.surfaceContainerLow
        is MinesFieldCell.Flag -> MaterialTheme.colorScheme.surfaceContainerLow
        is MinesFieldCell.OpeningCellTimer -> MaterialTheme.colorScheme.surfaceContainerLow
        else -> Color.Red
    }

    // animateColorAsState tweens from the old target to the new one, so a covered cell that
    // becomes a bomb fades from surfaceContainerHighest to surfaceContainerLow over 2000 ms
    // instead of switching at once.
    val backgroundColor by animateColorAsState(
        targetValue = bgColor,
        animationSpec = tween(durationMillis = 2000),
        label = "BackgroundColor"
    )

    when (item) {
        MinesFieldCell.Covered -> {
            // remember sits inside this branch, so leaving and re-entering the Covered state
            // builds a new Animatable that grows again from zero.
            val scaleAnimation = remember { Animatable(initialValue = if (isInPreviewMode) 1f else 0f) }

            // Keyed on Unit, the effect runs once each time the branch enters composition, and
            // later changes to column do not restart it.
            LaunchedEffect(Unit) {
                // Cells appear staggered outward from the middle column
                val diff = abs(columns / 2 - column) * 100

                // Example: with columns = 5 the middle is 2 by integer division, so columns 0 and
                // 4 wait 200 ms and column 2 starts at once, each then growing from 0 to 1 over
                // 500 ms. With columns = 6 the middle is 3, so column 0 waits 300 ms and column 5
                // waits 200 ms.
                scaleAnimation.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 500,
                        delayMillis = diff
                    )
                )
            }

            // The scale wraps the background as well, so the whole tile grows in and not only its
            // icon.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .scale(scaleAnimation.value)
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                val resource = painterResource(id = R.drawable.ic_mines_question_mark)
                // This scale is nested inside the tile's grow-in scale, so the two multiply while
                // the tile is still growing.
                Icon(
                    painter = resource,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.surfaceContainer,
                    modifier = Modifier.scale(contentScaleStored.floatValue)
                )
            }
        }

        is MinesFieldCell.Bomb -> {
            // Starting at 0 keeps the bomb hidden until its delayed pop begins.
            val scaleAnimation = remember { Animatable(initialValue = 0f) }

            LaunchedEffect(Unit) {
                // showImmediate skips the column stagger, so the bomb starts its pop with no wait.
                val delay = if (item.showImmediate) {
                    0
                } else {
                    val diff = abs(columns / 2 - column) * 100
                    diff
                }

                // The pop overshoots and then settles. With a stored scale of 1 it goes 0 to 1.3
                // over 500 ms after the delay, then back to 1 over another 500 ms. The stored
                // scale is read when each call starts, so a later change does not retarget a
                // running tween.
                scaleAnimation.animateTo(
                    targetValue = contentScaleStored.floatValue + 0.3f,
                    animationSpec = tween(durationMillis = 500, delayMillis = delay)
                )
                scaleAnimation.animateTo(
                    targetValue = contentScaleStored.floatValue,
                    animationSpec = tween(durationMillis = 500)
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.surfaceContainerHighest,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Both images read the same scale animation, so switching animating mid-pop keeps
                // the size continuous.
                if (item.animating) {
                    val context = LocalContext.current
                    // Coil's GifDecoder factory makes the request decode the exploding drawable as
                    // an animated GIF.
                    AsyncImage(
                        model = ImageRequest.Builder(context).data(R.drawable.ic_mines_bomb_exploding).decoderFactory(GifDecoder.Factory()).build(),
                        contentDescription = null,
                        modifier = Modifier.scale(scaleAnimation.value)
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_mines_bomb),
                        contentDescription = null,
                        modifier = Modifier.scale(scaleAnimation.value)
                    )
                }
            }
        }

        is MinesFieldCell.Flag -> {
            val scaleAnimation = remember { Animatable(initialValue = 0f) }
            LaunchedEffect(Unit) {
                // Same timing rule as the bomb: no delay when showImmediate is set, otherwise 100
                // ms per column from the middle.
                val delay = if (item.showImmediate) {
                    0
                } else {
                    val diff = abs(columns / 2 - column) * 100
                    diff
                }

                // Same overshoot of 0.3 above the stored scale, then a settle back to it.
                scaleAnimation.animateTo(
                    targetValue = contentScaleStored.floatValue + 0.3f,
                    animationSpec = tween(durationMillis = 500, delayMillis = delay)
                )
                scaleAnimation.animateTo(
                    targetValue = contentScaleStored.floatValue,
                    animationSpec = tween(durationMillis = 500)
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = MaterialTheme.colorScheme.surfaceContainerHighest,
                        shape = RoundedCornerShape(8.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_mines_flag_ht),
                    contentDescription = null,
                    modifier = Modifier
                        .zIndex(10f)
                        .scale(scaleAnimation.value)
                )
            }
        }

        is MinesFieldCell.OpeningCellTimer -> {
            // Progress runs linearly from 0 to the stored scale over millisToOpen. With
            // millisToOpen = 3000 and a scale of 1, it reads 0.5 at 1500 ms.
            val countDownAnim = remember { Animatable(initialValue = 0f) }

            LaunchedEffect(Unit) {
                countDownAnim.animateTo(
                    targetValue = contentScaleStored.floatValue,
                    animationSpec = tween(
                        durationMillis = item.millisToOpen,
                        easing = LinearEasing
                    )
                )
            }

            // countDownAnim.value is read here during composition, so the cell recomposes on every
            // frame of the countdown and the progress drawing follows it.
            val bgModifier = Modifier
                .fillMaxSize()
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(8.dp)
                )
                .border(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.surfaceContainerHighest,
                    shape = RoundedCornerShape(8.dp)
                )
                .progressBarMines(
                    countDownAnim.value,
                    backgroundColor,
                    MaterialTheme.colorScheme.primary,
                    6.dp,
                    2.dp,
                    2.dp
                )

            Box(
                modifier = bgModifier,
                contentAlignment = Alignment.Center
            ) {
                // The pulse starts at 1, not at the stored scale, and then swings between 1 and
                // the stored scale plus 0.2 (1 to 1.2 for a scale of 1), reversing every 300 ms
                // for as long as the branch stays composed.
                val scaleAnimation = remember { Animatable(initialValue = 1f) }
                LaunchedEffect(Unit) {
                    scaleAnimation.animateTo(
                        targetValue = contentScaleStored.floatValue + 0.2f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(300, 0),
                            repeatMode = RepeatMode.Reverse
                        )
                    )
                }

                // The primary tint matches the color passed to the progress edge.
                Icon(
                    painter = painterResource(id = R.drawable.ic_mines_question_mark),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                    modifier = Modifier.scale(scaleAnimation.value)
                )
            }
        }

        else -> {}
    }
}
