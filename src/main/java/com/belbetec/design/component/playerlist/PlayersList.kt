/*
 * Draws a compact horizontal strip of round 24dp player avatars that overlap one another and end
 * in a circle showing the total player count. The first overload reads its own LazyRow viewport
 * width from the list state and pulls items together with negative spacing, trimming the list to
 * what fits. The second overload passes every image plus the counter to OverlappingRow.
 * OverlappingRow's measure policy keeps only the last children that fit and places each one a
 * fraction of the previous child's width further right.
 */
package com.belbetec.design.component.playerlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.belbetec.base.model.Avatar
import com.belbetec.design.R
import com.belbetec.design.component.text.AutoSizeText
import com.belbetec.design.utils.forwardingPainter

import kotlin.math.min

/**
 * Shows at most maxAvatars avatars, and fewer when the measured viewport cannot hold them at the
 * per-item step. A counter follows them, and an empty avatars list draws nothing.
 */
@Composable
fun PlayersListHorizontal(
    modifier: Modifier = Modifier,
    avatars: List<Avatar>,
    maxAvatars: Int = Int.MAX_VALUE,
    placeHolderTint: Color = Color.Transparent,
    overlap: Dp = (-16).dp,
    textColor: Color,
) {
    val lazyListState = rememberLazyListState()

    // Viewport width in pixels. The avatar count depends on an earlier layout pass: before the row
    // is first laid out the viewport spans zero, so only the counter shows. When layout info later
    // changes the width, the derived state triggers recomposition.
    val containerWidth by remember {
        derivedStateOf {
            lazyListState.layoutInfo.viewportEndOffset - lazyListState.layoutInfo.viewportStartOffset
        }
    }

    // Each avatar advances the row by avatar plus overlap, because spacedBy with a negative
    // overlap pulls every next item back over the previous one.
    val avatar = 24.dp
    val itemSpacing = avatar + overlap // 24 - 16 =  8

    // Converts the pixel width to dp and truncates its division by the step. A 200dp viewport with
    // the default 8dp step allows 25 avatars, and maxOf keeps the count from going negative.
    val visibleAvatarsCount = maxOf(
        0,
        (with(LocalDensity.current) { containerWidth.toDp() } / itemSpacing).toInt()
    )

    // The stricter of the caller's limit and the fitting count wins, and take returns the whole
    // list when the count exceeds its size.
    val avatarsToDisplay = avatars.take(minOf(maxAvatars, visibleAvatarsCount))

    LazyRow(
        state = lazyListState,
        reverseLayout = false,
        horizontalArrangement = Arrangement.spacedBy(overlap),
        modifier = modifier
    ) {
        items(avatarsToDisplay.size) { index ->
            val avatar = avatarsToDisplay[index]
            // Modulate multiplies the placeholder by placeHolderTint, so with the default
            // transparent tint the placeholder drops out and only the filled circle shows.
            // Background and border cover the full 24dp before the 1dp padding and clip, so the
            // image sits inside the ring.
            AsyncImage(
                model = avatar.avatarUrl,
                contentDescription = null,
                placeholder = forwardingPainter(
                    painter = painterResource(id = R.drawable.ic_placeholder_user_bingo),
                    colorFilter = ColorFilter.tint(placeHolderTint, BlendMode.Modulate)
                ),
                error = forwardingPainter(
                    painter = painterResource(id = R.drawable.ic_placeholder_user_bingo),
                    colorFilter = ColorFilter.tint(placeHolderTint, BlendMode.Modulate)
                ),
                modifier = Modifier
                    .animateItem()
                    .size(24.dp)
                    .background(Color(0xFF323792), CircleShape)
                    .border(1.dp, Color(0xFFBFC2FF), CircleShape)
                    .padding(1.dp)
                    .clip(CircleShape),
            )
        }

        // Shown only for a non-empty list, this counter reports the full avatars size rather than
        // the number drawn.
        if (avatars.isNotEmpty()) {
            item {
                Box(
                    modifier = Modifier
                        .animateItem()
                        .size(24.dp)
                        .background(Color(0xFF323792), CircleShape)
                        .border(1.dp, Color(0xFFBFC2FF), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    AutoSizeText(
                        style = TextStyle(textAlign = TextAlign.Center),
                        text = (avatars.size).toString(),
                        color = textColor,
                        fontSize = 12.sp,
                        modifier = Modifier.clip(CircleShape)
                    )
                }
            }
        }
    }
}

/**
 * The limit passed on is one more than the smaller of maxImages and the list size, which reserves
 * a slot for the counter. For example, 10 users with maxImages 5 give 6.
 */
@Composable
fun PlayersListHorizontal(
    modifier: Modifier = Modifier,
    maxImages: Int,
    overlapFactor: Float = 0.5f,
    userList: List<String?>
) {
    // One slot per image plus the trailing counter
    OverlappingRow(overlapFactor = overlapFactor, modifier = modifier, maxImages = minOf(maxImages, userList.size) + 1) {
        // Every user becomes a child even past the limit. The policy measures them all but places
        // only the last ones, so 10 users with a limit of 6 show users 6 to 10 before the counter.
        userList.forEach { user ->
            if (user == null) {
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .padding(1.dp)
                        .clip(CircleShape)
                        .border(1.dp, Color(0xFFE4E2E1), CircleShape),
                    painter = painterResource(id = R.drawable.ic_placeholder_user_grey),
                    contentDescription = null,
                )
            } else {
                // A pending or failed load shows the alert icon rather than the grey user
                // placeholder used for null entries.
                AsyncImage(
                    modifier = Modifier
                        .size(24.dp)
                        .padding(1.dp)
                        .clip(CircleShape)
                        .border(1.dp, Color(0xFFE4E2E1), CircleShape),
                    model = user,
                    contentDescription = null,
                    placeholder = painterResource(id = R.drawable.ic_alert),
                    error = painterResource(id = R.drawable.ic_alert),

                )
            }

        }

        // The counter must stay the last child, because the policy keeps children from the end. It
        // counts the whole userList, nulls included.
        Box(
            modifier = Modifier
                .size(24.dp)
                .border(1.dp, Color(0xFFE4E2E1), CircleShape)
                .clip(CircleShape)
                .background(Color(0xFF343534)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = userList.size.toString(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color(0xFFE4E2E1),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = FontFamily(Font(R.font.space_grotesk_regular)),
                    letterSpacing = 0.2.sp,
                    lineHeight = 16.sp,
                ),
            )
        }
    }
}

/**
 * Later children are placed after earlier ones and so draw over the part they overlap.
 */
fun overlappingRowMeasurePolicy(
    maxImages: Int,
    overlapFactor: Float
) = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Every child gets the parent's full constraints, so children are sized independently of
        // one another.
        val placeables = measurables.map { it.measure(constraints) }
        val maxHeight = placeables.maxOf { it.height }

        // The first child's height stands in for every item's width, which matches for the square
        // children used here.
        val itemWidth = placeables.first().height
        // The count is capped by maxImages and by how many whole item widths fit in maxWidth. A
        // 1000px maxWidth with 60px items allows 16, so maxImages 4 wins.
        val imagesCount = min(maxImages, constraints.maxWidth / itemWidth)
        // The width is the first child's full width plus overlapFactor of each following counted
        // child. Four 60px children at 0.5 give 60 + 3 × 30 = 150px, which is the right edge of
        // the last placed child.
        val width = when (placeables.size) {
            0 -> 0
            1 -> placeables[0].width
            else -> (placeables.subList(1, imagesCount).sumOf { it.width } * overlapFactor +
                placeables[0].width).toInt()
        }
        // Keeps children from the end, so the trailing counter survives while the leading children
        // are dropped.
        val placeablesLimit = placeables.takeLast(imagesCount)

        return layout(width, maxHeight) {
            var xPos = 0
            for (index in 0 until imagesCount) {
                placeablesLimit[index].placeRelative(xPos, 0)
                // Positions for the example run 0, 30, 60, 90, and each step is truncated to whole
                // pixels.
                xPos += (placeablesLimit[index].width * overlapFactor).toInt()
            }
        }
    }
}

/**
 * The policy reads the first child, so content must emit at least one, and maxImages must count
 * any trailing counter slot.
 */
@Composable
fun OverlappingRow(
    modifier: Modifier = Modifier,
    maxImages: Int,
    overlapFactor: Float = 0.5f,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = overlappingRowMeasurePolicy(maxImages, overlapFactor)
    )
}
