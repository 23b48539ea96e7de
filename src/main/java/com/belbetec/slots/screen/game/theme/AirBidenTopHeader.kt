/*
 * Draws the 178dp game header scene: three clouds, an "AIR BIDEN" title that fades in, and an
 * airplane, panel and ground group that follows the slot screen state. The screen state is mapped
 * to IDLE, ONGOING or END, and that one value picks both the airplane's target position and which
 * AnimatedVisibility blocks are shown. The panel's final position is the animated airplane offset
 * plus the fuselage offsets that airplaneEffect drives. Cloud and title values start at fixed
 * numbers and are moved by effects started once when the layout enters composition.
 */
package com.belbetec.slots.screen.game.theme

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseOutBack
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.design.theme.LotoColor
import com.belbetec.design.theme.BelbetecAppTheme
import com.belbetec.game.slots.R
import com.belbetec.slots.screen.game.SlotsScreenState
import com.belbetec.slots.screen.game.SlotsViewState
import kotlin.math.roundToInt

/**
 * Vertical start offsets handed to the cloud states below, so every cloud begins 200dp above its
 * constrained spot.
 */
internal val CLOUD_1_START_OFFSET = (-200).dp
internal val CLOUD_2_START_OFFSET = (-200).dp
internal val CLOUD_3_START_OFFSET = (-200).dp

/**
 * Airplane positions for IDLE, ONGOING and END; each is converted to whole pixels before it
 * becomes an animation target.
 */
private val AIRPLANE_START_OFFSET = ObjectOffset(300.dp, 30.dp)
private val AIRPLANE_CENTER_OFFSET = ObjectOffset(0.dp, 100.dp)
private val AIRPLANE_END_OFFSET = ObjectOffset((-300).dp, 100.dp)

/**
 * Vertical end offsets for the clouds, kept next to their start values.
 */
internal val CLOUD_1_END_OFFSET = (-20).dp
internal val CLOUD_2_END_OFFSET = (-80).dp
internal val CLOUD_3_END_OFFSET = 0.dp

@Composable
fun AirBidenTopHeader(viewState: SlotsViewState) {
    // In edit mode, as in the IDE preview, the header gets an error-colored background so its
    // 178dp bounds can be seen.
    val headerModifier = if (LocalView.current.isInEditMode) {
        Modifier
            .fillMaxWidth()
            .background(LotoColor.error)
            .height(178.dp)
    } else {
        Modifier
            .fillMaxWidth()
            .height(178.dp)
    }
    ConstraintLayout(
        modifier = headerModifier
    ) {
        val (
            cloud1Ref,
            cloud2Ref,
            cloud3Ref,
            contentRef,
            airBidenTextRef,
            airplaneRef,
            groundRef
        ) = createRefs()
        // Computed on every recomposition, so a change of screenState moves the airplane target
        // and toggles visibility in the same pass.
        val sceneState = viewState.screenState.toAirBidenSceneState()

        // Анимация движения самолета
        val effectRepeatKey = remember { mutableStateOf(true) }
        // Extra fuselage movement in dp, added on top of the animated airplane offset when the
        // panel is placed.
        val fuselageXOffset = remember { mutableStateOf(0.dp) }
        val fuselageYOffset = remember { mutableStateOf(0.dp) }
        // The animation always runs from the current value toward the target for the current
        // scene. Over 2500ms, EaseOutBack overshoots slightly before it settles. For example,
        // going from IDLE to ONGOING at density 2.0 moves the offset from (600, 60) to (0, 200)
        // pixels.
        val airplaneOffset by animateIntOffsetAsState(
            targetValue = when (sceneState) {
                AirBidenSceneState.IDLE -> IntOffset(
                    x = AIRPLANE_START_OFFSET.x.roundToPx(),
                    y = AIRPLANE_START_OFFSET.y.roundToPx()
                )

                AirBidenSceneState.ONGOING -> IntOffset(
                    x = AIRPLANE_CENTER_OFFSET.x.roundToPx(),
                    y = AIRPLANE_CENTER_OFFSET.y.roundToPx()
                )

                AirBidenSceneState.END -> IntOffset(
                    x = AIRPLANE_END_OFFSET.x.roundToPx(),
                    y = AIRPLANE_END_OFFSET.y.roundToPx()
                )
            },
            animationSpec = tween(
                durationMillis = 2500,
                easing = EaseOutBack
            ),
            label = "airplaneOffset",
            finishedListener = {}
        )
        // Keyed on effectRepeatKey's value, so the effect is cancelled and started again each time
        // that value flips. airplaneEffect is given that same state together with both fuselage
        // offsets.
        LaunchedEffect(key1 = effectRepeatKey.value) {
            airplaneEffect(
                effectRepeatKey,
                fuselageYOffset,
                fuselageXOffset
            )
        }

        // Анимация появления текста "Air Biden"
        val airBidenAlpha = remember { mutableFloatStateOf(0f) }
        // Keyed on Unit, so the title fade runs once per entry into composition and not again when
        // the scene changes.
        LaunchedEffect(Unit) {
            titleAlphaEffect(airBidenAlpha)
        }

        // Анимация облаков
        val cloud1Offset = remember { mutableStateOf(CLOUD_1_START_OFFSET) }
        val cloud2Offset = remember { mutableStateOf(CLOUD_2_START_OFFSET) }
        val cloud3Offset = remember { mutableStateOf(CLOUD_3_START_OFFSET) }
        // Each cloud has its own effect, so the three animate at the same time, each writing to a
        // separate state.
        LaunchedEffect(Unit) { cloud1Effect(cloud1Offset) }
        LaunchedEffect(Unit) { cloud2Effect(cloud2Offset) }
        LaunchedEffect(Unit) { cloud3Effect(cloud3Offset) }

        // Сцена, видимая во время игры
        val isAirplaneAnimationVisible = sceneState == AirBidenSceneState.ONGOING
        // Shown only in ONGOING, with a default fade in and fade out.
        AnimatedVisibility(
            visible = isAirplaneAnimationVisible,
            modifier = Modifier
                .constrainAs(airplaneRef, airplaneConstraints)
                .padding(top = 80.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            AirplaneContent(sceneState)
        }

        // Сцена со смещением самолета, скрытая в состоянии ожидания
        val isContentVisible = sceneState != AirBidenSceneState.IDLE
        // tween(0, 100) means zero duration with a 100ms delay, so the panel pops in or out after
        // a short pause rather than fading gradually.
        val contentEnter = fadeIn(animationSpec = tween(0, 100))
        val contentExit = fadeOut(animationSpec = tween(0, 100))
        // Visible in both ONGOING and END, so the panel stays on screen while the airplane flies
        // to its END offset.
        AnimatedVisibility(
            visible = isContentVisible,
            modifier = Modifier
                .constrainAs(contentRef, contentConstraints)
                .offset {
                    // The offset is read inside the placement lambda with a Density receiver, so
                    // roundToPx here is Density's conversion, not the composable extension. The
                    // sum is recomputed each time the animated or fuselage values change.
                    IntOffset(
                        x = airplaneOffset.x + fuselageXOffset.value.roundToPx(),
                        y = airplaneOffset.y + fuselageYOffset.value.roundToPx()
                    )
                },
            enter = contentEnter,
            exit = contentExit,
        ) {
            PanelContent()
        }

        // Вторая сцена, видимая во время игры
        val isGroundVisible = sceneState == AirBidenSceneState.ONGOING
        // Shown only in ONGOING. The padding comes before constrainAs here, which is the reverse
        // of the airplane block's order.
        AnimatedVisibility(
            visible = isGroundVisible,
            modifier = Modifier
                .padding(top = 80.dp)
                .constrainAs(groundRef, groundConstraints),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            OngoingContent(sceneState)
        }

        // The cloud images differ only in their horizontal offsets, their constraints and the
        // mirroring of the third.
        Image(
            painter = painterResource(R.drawable.slots_cloud),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(cloud1Ref, cloud1Constraints)
                .offset(x = (-50).dp, y = cloud1Offset.value)
        )
        Image(
            painter = painterResource(R.drawable.slots_cloud),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(cloud2Ref, cloud2Constraints)
                .offset(y = cloud2Offset.value)
        )
        // rotationY of 180 degrees mirrors the third cloud horizontally without needing a second
        // drawable.
        Image(
            painter = painterResource(R.drawable.slots_cloud),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(cloud3Ref, cloud3Constraints)
                .offset(x = 80.dp, y = cloud3Offset.value)
                .graphicsLayer {
                    rotationY = 180f
                },
        )
        // Pushed 170dp down and drawn with the animated alpha, which starts at 0 so the title is
        // invisible until titleAlphaEffect raises it.
        Text(
            text = "AIR BIDEN",
            modifier = Modifier
                .constrainAs(airBidenTextRef, airBidenTextConstraints)
                .offset(y = 170.dp)
                .alpha(airBidenAlpha.floatValue),
            style = TextStyle(
                color = LotoColor.accentYellowOrange,
                fontSize = 38.sp,
                fontFamily = FontFamily(Font(R.font.righteous_regular)),
            ),
        )
    }
}

/**
 * Reads LocalDensity, so it can only be called during composition. It converts to pixels and
 * rounds to the nearest int, with ties going up. For example, at density 2.75, 30dp gives 82.5,
 * which becomes 83, and -300dp gives -825.
 */
@Composable
fun Dp.roundToPx(): Int = with(LocalDensity.current) {
    this@roundToPx.toPx().roundToInt()
}

@Preview
@Composable
fun Preview() {
    BelbetecAppTheme {
        PreviewContent()
    }
}

/**
 * An exhaustive mapping: InProgress becomes ONGOING, ReadyToPlay becomes IDLE and ShowingResult
 * becomes END.
 */
fun SlotsScreenState.toAirBidenSceneState(): AirBidenSceneState = when (this) {
    SlotsScreenState.InProgress -> AirBidenSceneState.ONGOING
    SlotsScreenState.ReadyToPlay -> AirBidenSceneState.IDLE
    SlotsScreenState.ShowingResult -> AirBidenSceneState.END
}
