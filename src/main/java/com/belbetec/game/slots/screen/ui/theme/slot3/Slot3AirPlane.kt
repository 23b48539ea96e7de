/*
 * Draws a slots header in which an airplane flies in, hovers and flies off as header events
 * arrive, with clouds fading in while it flies and the game title fading out. The container's
 * measured size is stored in state and drives three target offsets: Idle (off to the left and
 * above), Flying (vertically centred) and Gone (past the right edge). Each event picks a mode
 * through toTitleMode, snaps the plane back to the idle spot unless it is already flying, and
 * animates X and Y to the new target. A separate endless loop adds a small bobbing offset on top
 * of that position.
 */
package com.belbetec.game.slots.screen.ui.theme.slot3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.design.mvibase.StateEventWithContentTriggered
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotsHeaderEvent
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.util.dpToPx
import kotlinx.coroutines.launch

@Composable
fun Slot3AirPlane(
    modifier: Modifier,
    viewState: SlotsViewState,
    windowSizeInfo: WindowSizeInfo,
    onStateConsumed: () -> Unit,
) {
    // In edit mode the mode is read straight from the triggered event during composition, so a
    // preview shows the matching pose without running any event animation.
    val isPreview = LocalView.current.isInEditMode
    val isSmall =
        windowSizeInfo.sizeClass == WindowSizeInfo.WindowSizeClassType.Small
    val airplaneImage = painterResource(R.drawable.slots_airplane)

    // Holds the container's size, not the image's, and is filled in by onSizeChanged below. It is
    // IntSize.Zero until the first layout, so offsets computed on the first composition assume a
    // zero-sized container.
    var airplaneSize by remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    val airplaneSizeWidth = with(density) { airplaneSize.width.toDp() }
    val airplaneSizeHeight = with(density) { airplaneSize.height.toDp() }
    val airplaneImageWidth = with(density) { airplaneImage.intrinsicSize.width.toDp() }
    val airplaneImageHeight = with(density) { airplaneImage.intrinsicSize.height.toDp() }

    // Chooses the target offset, cloud visibility, airplane visibility and title alpha. It starts
    // as Idle, so the plane is hidden and the title is shown until an event arrives.
    var slotsAirplaneMode by remember { mutableStateOf(AirPlaneMode.Idle) }
    if (isPreview && viewState.topHeaderState is StateEventWithContentTriggered) {
        slotsAirplaneMode =
            (viewState.topHeaderState as StateEventWithContentTriggered).content.toTitleMode()
    }

    val sizeTrackingModifier = modifier
        .fillMaxSize()
        .then(if (isPreview) Modifier.background(Color(0x40FF0000)) else Modifier)
        .onSizeChanged {
            // Writing this state recomposes the layout with the new size, which recomputes
            // idleOffset, flyingOffset and goneOffset.
            airplaneSize = it
        }

    ConstraintLayout(
        modifier = sizeTrackingModifier
    ) {
        val (airplaneRef, slotsNameRef, cloudsUpperRef, cloudsBottomRef) = createRefs()

        // The animations are launched in this scope rather than inside the event callback, so they
        // keep running after that callback returns.
        val coroutineScope = rememberCoroutineScope()

        //анимации над самолётиком
        var runOngoingAnimation by remember { mutableStateOf(true) }
        var airplaneXMovingOffset by remember { mutableStateOf(0.dp) } // basic value
        var airplaneYMovingOffset by remember { mutableStateOf(0.dp) } // basic value

        // The airplane is constrained to both parent edges, so it is horizontally centred and this
        // x moves it left from there. For example, a 360dp container and a 96dp image give -456dp,
        // fully off-screen on the left. The y of minus the image height puts it above the top.
        val idleOffset = Offset(
            (-airplaneImageWidth - airplaneSizeWidth).dpToPx().toFloat(),
            (-airplaneImageHeight).dpToPx().toFloat()
        )
        // The x of 0 keeps the centred position. The y centres the image vertically; for example,
        // a 200dp container and a 56dp image give 200/2 - 56/2 = 72dp.
        val flyingOffset = Offset(
            0f,
            (airplaneSizeHeight / 2 - airplaneImageHeight / 2).dpToPx().toFloat()
        )
        // Shifting right by a whole container width moves the plane past the right edge at the
        // same height as in flight.
        val goneOffset = Offset(
            airplaneSizeWidth.dpToPx().toFloat(),
            (airplaneSizeHeight / 2 - airplaneImageHeight / 2).dpToPx().toFloat()
        )

        // Both Animatables are remembered without keys, so their first value comes from idleOffset
        // at the first composition. Later size changes do not move them until the snap in the
        // event handler.
        val animatedXOffset = remember { Animatable(idleOffset.x) }
        val animatedYOffset = remember { Animatable(idleOffset.y) }

        EventEffect(
            event = viewState.topHeaderState,
            onConsumed = onStateConsumed
        ) { slotsHeaderEvent ->
            if (slotsAirplaneMode != AirPlaneMode.Flying) {
                // Coming back from Idle or Gone, the plane is snapped to the current idle spot
                // first. After Gone it sits past the right edge, and the initial idle value may
                // predate layout. Otherwise it would not enter again from the left.
                animatedXOffset.snapTo(idleOffset.x)
                animatedYOffset.snapTo(idleOffset.y)
            }
            // The mode is updated before the target is picked, so the visibility and alpha states
            // switch in the same frame that the movement starts.
            slotsAirplaneMode = slotsHeaderEvent.toTitleMode()
            val targetOffset = when (slotsAirplaneMode) {
                AirPlaneMode.Idle -> idleOffset
                AirPlaneMode.Flying -> flyingOffset
                AirPlaneMode.Gone -> goneOffset
            }
            // X and Y run in separate coroutines so they move together. Two sequential animateTo
            // calls in one coroutine would move the plane horizontally first and then vertically.
            // A new animateTo on the same Animatable cancels the one still running, so a quick
            // second event redirects the plane mid-flight.
            coroutineScope.launch {
                animatedXOffset.animateTo(
                    targetValue = targetOffset.x,
                    animationSpec =
                    tween(
                        durationMillis = 1500, //length of animation
                        delayMillis = 0, // delay before animation starts
                        easing = EaseOutBack // interpolation algorithm
                    )
                )

            }
            coroutineScope.launch {
                animatedYOffset.animateTo(
                    targetValue = targetOffset.y,
                    animationSpec =
                    tween(
                        durationMillis = 1500, //length of animation
                        delayMillis = 0, // delay before animation starts
                        easing = EaseOutBack // interpolation algorithm
                    )
                )

            }
        }
        // Restarts only when runOngoingAnimation changes. Setting it to true resets the bob to
        // zero before the loop begins again.
        LaunchedEffect(runOngoingAnimation) {
            if (runOngoingAnimation) {
                airplaneYMovingOffset = 0.dp
                airplaneXMovingOffset = 0.dp
                launch {
                    // The loop sweeps 0 to 1 and back, 1000ms each way, for as long as this effect
                    // is active. At value 0.5 the plane is pushed 7.5dp down and 5dp right, and
                    // these offsets are added on top of the Animatable position.
                    animate(
                        initialValue = 0f,
                        targetValue = 1f,
                        initialVelocity = 0f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 1000,
                                easing = LinearEasing
                            ),
                            repeatMode = RepeatMode.Reverse
                        )
                    ) { value, _ ->
                        airplaneYMovingOffset = 15.dp * value
                        airplaneXMovingOffset = 10.dp * value
                    }
                }
            }
        }

        // The 500ms delay lets the plane start moving before the title fades out over 300ms.
        // Returning to Idle fades the title back in with the same timing.
        val titleAlpha by animateFloatAsState(
            targetValue = when (slotsAirplaneMode) {
                AirPlaneMode.Idle -> 1f
                AirPlaneMode.Flying -> 0f
                AirPlaneMode.Gone -> 0f
            },
            tween(
                durationMillis = 300,
                delayMillis = 500,
                easing = LinearEasing
            ),
            label = "titleAlpha"
        )

        // Centres the cloud scene vertically in the container and clamps at zero, so the clouds
        // stay at the top when the container is shorter than the scene. For example, a 200dp
        // container with a 120dp scene would give 40dp of padding.
        val slotsCloudsVerticalOffset = max(
            0.dp,
            airplaneSizeHeight / 2 - SLOTS_AIR_BIDEN_CLOUDS_SCENE_HEIGHT / 2
        )

        //======= верхнее облако
        AnimatedVisibility(
            visible = slotsAirplaneMode == AirPlaneMode.Flying,
            modifier = Modifier
                .constrainAs(cloudsUpperRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
                .padding(top = slotsCloudsVerticalOffset),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Slot3SmallClouds(
                movingClouds = slotsAirplaneMode != AirPlaneMode.Idle,
                modifier = Modifier,
                cloudMode = 1
            )
        }
        //======= самолётик
        AnimatedVisibility(
            visible = slotsAirplaneMode != AirPlaneMode.Idle,
            modifier = Modifier
                .constrainAs(airplaneRef) {
                    // Linking to both parent edges centres the plane horizontally, and the offset
                    // modifier then moves it by the animated value plus the bob. Because the
                    // Animatable values are read during composition, every animation frame
                    // recomposes this block. The 0ms fades with a 100ms delay make the plane
                    // appear or disappear abruptly about 100ms after the mode changes, so on a
                    // return to Idle it vanishes while still moving toward the idle spot.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
                .offset(
                    x = with(density) { animatedXOffset.value.toDp() } + airplaneXMovingOffset,
                    y = with(density) { animatedYOffset.value.toDp() } + airplaneYMovingOffset,
                ),
            enter = fadeIn(
                animationSpec = tween(delayMillis = 100, durationMillis = 0)
            ),
            exit = fadeOut(
                animationSpec = tween(delayMillis = 100, durationMillis = 0)
            )
        ) {
//======= размер самолётика задаётся тут
            Image(
                modifier = Modifier
                    .size(
                        width = if (isSmall) 84.dp else 96.dp,
                        height = if (isSmall) 40.dp else 56.dp
                    ),
                contentScale = ContentScale.Inside,
                painter = airplaneImage,
                contentDescription = null,
            )
        }
        //======= нижнее облако
        AnimatedVisibility(
            visible = slotsAirplaneMode == AirPlaneMode.Flying,
            modifier = Modifier.padding(top = slotsCloudsVerticalOffset)
                .constrainAs(cloudsBottomRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                },
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Slot3SmallClouds(
                movingClouds = slotsAirplaneMode != AirPlaneMode.Idle,
                modifier = Modifier,
                cloudMode = 1
            )
        }
        //======= лейбл (на маленьких экранах не отображается)
        if (!isSmall) {
            // The title is left out entirely on small windows, so titleAlpha has no visible effect
            // there. It is pinned 16dp above the container's bottom.
            TextWithShadow(
                text = viewState.gameName,
                fontSize = 38.sp,
                originOffset = 2.dp,
                modifier = Modifier
                    .constrainAs(slotsNameRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                    }
                    .alpha(titleAlpha)
            )
        }
    }
}

/**
 * The when has no else branch and is used as an expression, so any new SlotsHeaderEvent subtype
 * causes a compile error until it is mapped here. Both a pending result and a result error keep
 * the plane flying, while a win and a loss both send it off-screen.
 */
private fun SlotsHeaderEvent.toTitleMode(): AirPlaneMode =
    when (this) {
        SlotsHeaderEvent.GettingResult -> AirPlaneMode.Flying
        is SlotsHeaderEvent.GettingResultError -> AirPlaneMode.Flying
        SlotsHeaderEvent.Lost -> AirPlaneMode.Gone
        SlotsHeaderEvent.ReadyToPlay -> AirPlaneMode.Idle
        is SlotsHeaderEvent.Won -> AirPlaneMode.Gone
    }
