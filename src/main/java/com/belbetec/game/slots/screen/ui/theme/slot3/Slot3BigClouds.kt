/*
 * Draws three copies of one cloud drawable inside a ConstraintLayout and moves them between two
 * layouts depending on the latest header event. The event comes from viewState.topHeaderState
 * through EventEffect, which is also handed onStateConsumed, and is kept in a remembered state
 * that drives every target offset. Each offset animates with animateDpAsState and an elastic 1500
 * ms tween whose start delay is 100, 200 or 300 ms, so the clouds move in a staggered order.
 * Targets are derived from the container height measured by onSizeChanged and the drawable's
 * intrinsic size converted to dp.
 */
package com.belbetec.game.slots.screen.ui.theme.slot3

import androidx.compose.animation.core.EaseInOutElastic
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.WindowSizeInfo.WindowSizeClassType
import com.belbetec.design.WindowSizeInfo.WindowSizeClassType.Small
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent.GettingResult
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent.GettingResultError
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent.Lost
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent.ReadyToPlay
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent.Won
import com.belbetec.game.slots.screen.model.SlotsViewState

// Three clouds whose offsets animate with the current header event
@Composable
fun Slot3BigClouds(modifier:Modifier,viewState: SlotsViewState, windowSizeInfo: WindowSizeInfo, onStateConsumed: () -> Unit,) {
    // True when rendered by a layout preview or editor; it applies triggered events at once and
    // tints each cloud's background so its bounds are visible.
    val isInEditMode = LocalView.current.isInEditMode
    val isSmallSize = windowSizeInfo.sizeClass == Small
    val cloudImage = painterResource(id = R.drawable.slots_cloud)
    // Starts at IntSize.Zero, so until the first measure containerHeightValue is 0.dp and the
    // resting y targets of clouds 1 and 3 reduce to minus half the cloud height; after
    // onSizeChanged they are recomputed and animate to the real values.
    var containerSize by remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    val containerHeightValue = with(density) { containerSize.height.toDp() }
    val cloudWidthValue = with(density) { cloudImage.intrinsicSize.width.toDp() }
    val cloudHeightValue = with(density) { cloudImage.intrinsicSize.height.toDp() }
    // Starts as ReadyToPlay so the first frame shows the resting layout; remember keeps the last
    // event across recompositions.
    var slotsHeaderState by remember { mutableStateOf<SlotsHeaderEvent>(SlotsHeaderEvent.ReadyToPlay) }
    // In edit mode the triggered event is applied right away
    if (isInEditMode) {
        // Assigning during composition lets a preview show the triggered layout without going
        // through EventEffect.
        if (viewState.topHeaderState is StateEventWithContentTriggered) {
            slotsHeaderState = (viewState.topHeaderState as StateEventWithContentTriggered<SlotsHeaderEvent>).content
        }
    }
    // Every event delivered here replaces slotsHeaderState, which recomposes this layout and
    // retargets all five animations.
    EventEffect(
        event = viewState.topHeaderState,
        onConsumed = onStateConsumed
    ) { event ->
        slotsHeaderState = event
    }
    ConstraintLayout(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { containerSize = it }
    ) {
        val (cloud1, cloud2, cloud3) = createRefs()
        val cloud1OffsetYTargetValue =
            when (slotsHeaderState) {
                // With a 90 dp cloud the active target is -30 dp, pushing cloud1 partly above the
                // top edge; at rest in a 600 dp container it is 300 - 45 = 255 dp, centring the
                // cloud vertically.
                GettingResult, Lost, is Won -> -(cloudHeightValue / 3f)
                is GettingResultError, ReadyToPlay -> {
                    (containerHeightValue / 2f) - (cloudHeightValue / 2f)
                }
            }
        // The tween delays the start by 100 ms, then runs for 1500 ms.
        val cloud1OffsetY = animateDpAsState(cloud1OffsetYTargetValue, animationSpec = tween(1500, 100, easing = EaseInOutElastic), label = "cloud1OffsetY")
        val cloud1XTargetOffsetValue = when(slotsHeaderState) {
            GettingResult, Lost, is Won -> {
                // For a 200 dp wide cloud the active target is -80 dp on Small windows and about
                // -66.7 dp otherwise; the resting values below are about -66.7 dp and -100 dp.
                if(isSmallSize) -(cloudWidthValue/2.5f) else -(cloudWidthValue/3f)
            }
            is GettingResultError, ReadyToPlay -> {
                if(isSmallSize) -(cloudWidthValue/3f) else -(cloudWidthValue/2f)
            }
        }
        val cloud1OffsetX = animateDpAsState(cloud1XTargetOffsetValue, animationSpec = tween(1500, 100, easing = EaseInOutElastic), label = "cloud1OffsetX")
        val cloud2OffsetYTargetValue =
            when(slotsHeaderState) {
                // Cloud2 sits below the container, so a negative y lifts it into view: a 90 dp
                // cloud rises about 69.2 dp on Small windows and 60 dp otherwise, and 45 dp at
                // rest.
                GettingResult, Lost, is Won -> -(if (isSmallSize) cloudHeightValue / 1.3f else cloudHeightValue / 1.5f)
                is GettingResultError, ReadyToPlay -> -(cloudHeightValue / 2f)
            }
        val cloud2OffsetY = animateDpAsState(cloud2OffsetYTargetValue, animationSpec = tween(1500, 200, easing = EaseInOutElastic), label = "cloud2OffsetY")
        val cloud3OffsetYTargetValue =
            when(slotsHeaderState) {
                GettingResult, Lost, is Won -> -(cloudHeightValue / 3f)
                is GettingResultError, ReadyToPlay -> (containerHeightValue / 2f) - (cloudHeightValue / 2f)
            }
        val cloud3OffsetY = animateDpAsState(cloud3OffsetYTargetValue, animationSpec = tween(1500, 300, easing = EaseInOutElastic), label = "cloud3OffsetY")
        val cloud3XTargetOffsetValue = when(slotsHeaderState) {
            GettingResult, Lost, is Won -> {
                // Mirrors cloud1's x targets with a positive sign because cloud3 is anchored to
                // the end edge.
                if(isSmallSize) cloudWidthValue/2.5f else cloudWidthValue/3f
            }
            is GettingResultError, ReadyToPlay -> {
                if(isSmallSize) cloudWidthValue/3f else cloudWidthValue/2f
            }
        }
        val cloud3OffsetX = animateDpAsState(cloud3XTargetOffsetValue, animationSpec = tween(1500, 300, easing = EaseInOutElastic), label = "cloud3OffsetX")
        Image(
            painter = cloudImage,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(cloud1) {
                // The offsets below shift the cloud from this top-start anchor.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
                .offset(x = cloud1OffsetX.value, y = cloud1OffsetY.value,)
                .then(if(isInEditMode) Modifier.background(Color(0x4000FF00)) else Modifier),
        )
        Image(
            painter = cloudImage,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(cloud2) {
                // Linking the top to the parent's bottom places the cloud just below the
                // container, so only its negative y offset brings it into view.
                top.linkTo(parent.bottom)
                start.linkTo(parent.start)
            }
                .offset(y = cloud2OffsetY.value,)
                .then(if(isInEditMode) Modifier.background(Color(0x400000FF)) else Modifier),
        )
        Image(
            painter = cloudImage,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(cloud3) {
                // Same bottom anchor as cloud2 but at the end edge; scaleX of -1 below flips the
                // drawable horizontally.
                top.linkTo(parent.bottom)
                end.linkTo(parent.end)
            }
                .offset(x = cloud3OffsetX.value, y = cloud3OffsetY.value,)
                .graphicsLayer { scaleX = -1f }
                .then(if(isInEditMode) Modifier.background(Color(0x40FFFF00)) else Modifier),
        )
    }
}
