/*
 * Composes the four-reel machine screen in a ConstraintLayout. The header and the winning label
 * share one header constraint, the reel box is placed from the header, and the lines label sits
 * under the box. Top-header events from the view state become a remembered TitleMode, and only
 * TitleMode.Ongoing sets the header's cloud moving. Slot4Header copies that flag into a state
 * object and restarts Cloud2AnimationLauncher whenever the flag changes, and the offset state
 * handed to the launcher moves the cloud. Reel timing comes from viewState.timings and is
 * staggered per reel, so the columns start one after another.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.base.util.orZero
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mvibase.EventEffect
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme

/**
 * The 4-reel machine (JADENM): a header with the sun, a drifting cloud and the game's logo, the
 * winning label over it, the reels in the machine frame and the lines label below. Each row the
 * reels scroll past is reported through onReelRowAnimation (the reel sound).
 */
@Composable
fun SlotsMainSlot4Content(
    viewState: SlotsViewState,
    colorTheme: SlotBaseTheme,
    windowSizeInfo: WindowSizeInfo,
    onTopHeaderEventConsumed: () -> Unit,
    onWinningLabelEventConsumed: () -> Unit,
    onReelRowAnimation: () -> Unit,
) {
    // Only the Large size class gets the large header height. Every other class uses the four-reel
    // small height, and both the header and the label constraints receive this value.
    val topHeight = if (windowSizeInfo.sizeClass == WindowSizeInfo.WindowSizeClassType.Large) {
        SlotsTopHeaderHeightLarge
    } else {
        SlotsTopHeaderHeightSmallSlot4
    }
    val slotMachineState = viewState.slotMachineState
    val timings = viewState.timings
    // The mode is remembered so it survives recomposition. It starts as Init, which keeps the
    // cloud still until an event maps to Ongoing.
    val titleMode = remember { mutableStateOf(TitleMode.Init) }
    // Each top-header event is mapped with toTitleMode and stored in titleMode.
    // onTopHeaderEventConsumed is handed to EventEffect as its onConsumed callback.
    EventEffect(event = viewState.topHeaderState, onConsumed = onTopHeaderEventConsumed) {
        titleMode.value = it.toTitleMode()
    }
    // The label shows the prize of the spin on screen once its prize may be shown.
    val screenState = viewState.screenState
    // For example, if the screen is in any state other than ShowingResult, if showPrize is false,
    // or if there is no current spin, the safe-call chain yields null and the value is left to
    // orZero.
    val prize = (screenState as? SlotsScreenState.ShowingResult)
        ?.takeIf { it.showPrize }?.currentSpin?.prize.orZero()

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (header, winningLabel, machine, linesLabel) = createRefs()

        // The header and the label get the same SlotsHeaderConstraint built from topHeight, so
        // both take the same area. Because the label is declared later, it is drawn over the
        // header.
        Slot4Header(
            modifier = Modifier.constrainAs(header) { SlotsHeaderConstraint(topHeight).invoke(this) },
            cloudMoving = titleMode.value == TitleMode.Ongoing,
        )
        // On this machine resetTotalPrize does nothing, and the label receives the prize computed
        // above.
        SlotsWinningLabelSlot3(
            modifier = Modifier.constrainAs(winningLabel) { SlotsHeaderConstraint(topHeight).invoke(this) },
            viewState = viewState,
            windowSizeInfo = windowSizeInfo,
            prize = prize,
            resetTotalPrize = {},
            onStateConsumed = onWinningLabelEventConsumed,
        )
        // The reel box is placed from the header reference and the colour theme. Its children
        // stack in declaration order: background frame, then reels, then foreground frame.
        Box(
            modifier = Modifier.constrainAs(machine) { ReelsBoxConstraints(header, colorTheme).invoke(this) },
            contentAlignment = Alignment.TopStart,
        ) {
            // A theme value of 0 or less means no background drawable, so an unspecified
            // ColorPainter stands in and painterResource is never called with 0, which is not a
            // valid Android resource id.
            Image(
                painter = if (colorTheme.slotMachineBackground > 0) painterResource(colorTheme.slotMachineBackground) else ColorPainter(Color.Unspecified),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Every reel gets the same duration, spinDuration minus numberOfReels times
                // reelStartAnimationDelay, and starts index times that delay later. For example,
                // with spinDuration 3000, four reels and a delay of 200, each reel runs for 2200
                // and the reels start at 0, 200, 400 and 600. The last reel then stops at 2800,
                // inside spinDuration. weight(1f) gives each reel an equal share of the row's
                // width.
                slotMachineState.reels.forEachIndexed { index, reel ->
                    SlotReelColumn(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        reel = reel,
                        visibleItems = slotMachineState.numberOfLines,
                        duration = timings.spinDuration - (slotMachineState.numberOfReels * timings.reelStartAnimationDelay),
                        delay = index * timings.reelStartAnimationDelay,
                        timings = timings,
                        colorTheme = colorTheme,
                        scrollListener = onReelRowAnimation,
                    )
                }
            }
            // The foreground is drawn after the reels so the frame covers their edges. The same
            // rule of 0 or less meaning no image applies to its resource id.
            Image(
                painter = if (colorTheme.slotMachineForeground > 0) painterResource(colorTheme.slotMachineForeground) else ColorPainter(Color.Unspecified),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds,
            )
        }
        // Puts numberOfLines into the slots_lines string, upper-cases it, and shows it on a
        // rounded chip in the theme's colour placed under the machine box.
        Text(
            text = stringResource(R.string.slots_lines, slotMachineState.numberOfLines.toString()).uppercase(),
            modifier = Modifier
                .constrainAs(linesLabel) { SlotBelowMachineConstraint(machine).invoke(this) }
                .background(colorTheme.linesLabelBackground, RoundedCornerShape(15.dp))
                .padding(horizontal = 8.dp, vertical = 6.dp),
            style = TextStyle(
                color = colorTheme.text,
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular)),
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/** The 4-reel header: the sun on the left, the logo in the middle, a cloud drifting while a play runs. */
@Composable
private fun Slot4Header(modifier: Modifier, cloudMoving: Boolean) {
    // moving mirrors cloudMoving in a state object that the launcher can read. It is reassigned on
    // every recomposition, before the effect is keyed.
    val moving = remember { mutableStateOf(false) }
    // The cloud's offset in dp is passed to the launcher together with moving and read here when
    // the cloud is placed.
    val cloudOffset = remember { mutableStateOf(0.dp) }
    moving.value = cloudMoving
    // The drift runs only while a play runs: a new key cancels the running animation.
    LaunchedEffect(cloudMoving) { Cloud2AnimationLauncher(moving, cloudOffset).invoke(this) }
    Box(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.slots_4_sun),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 16.dp).size(48.dp),
        )
        // The cloud is anchored at the top-end corner, and x is the negated offset, so a growing
        // offset moves the cloud further left.
        Image(
            painter = painterResource(R.drawable.slots_4_cloud),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopEnd).offset(x = -cloudOffset.value).size(61.dp, 29.dp),
        )
        // Declared last, the logo draws over the sun and the cloud. Fit keeps its aspect ratio
        // within the full header height, less 8 dp of padding.
        Image(
            painter = painterResource(R.drawable.slots_slot4_logo),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center).fillMaxHeight().padding(8.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
