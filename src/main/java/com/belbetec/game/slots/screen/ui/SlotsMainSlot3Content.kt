/*
 * Draws the slot screen variant with the airplane header: clouds, an airplane and a winning label
 * share the header area, and the reel machine sits below them with a lines label under it. While a
 * result is shown, each payline with a positive prize gets its own floating prize label. That
 * label is placed on its row of the board and then animated with scale and fade. Several
 * remembered states tie these pieces together: the winning label's size, the board size, the
 * running winningAmount and the per-label positions and flags.
 */
package com.belbetec.game.slots.screen.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.common.slots.SlotsGameType
import com.belbetec.design.WindowSizeInfo
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.slots.R
import com.belbetec.game.slots.screen.machine.SlotMachineViewState
import com.belbetec.game.slots.screen.model.SlotHorizontalPayLine
import com.belbetec.game.slots.screen.model.SlotResult
import com.belbetec.game.slots.screen.model.SlotResultSpin
import com.belbetec.game.slots.screen.model.SlotsAnimationTimings
import com.belbetec.game.slots.screen.model.SlotsScreenState
import com.belbetec.game.slots.screen.model.SlotsViewState
import com.belbetec.game.slots.screen.ui.theme.SlotBaseTheme
import com.belbetec.game.slots.screen.ui.theme.slot3.Slot3AirPlane
import com.belbetec.game.slots.screen.ui.theme.slot3.Slot3BigClouds
import com.belbetec.game.slots.util.loadSprites
import com.belbetec.game.slots.util.map
import java.math.BigDecimal
import java.util.Date

/**
 * Renders the whole layout from viewState, and only reports events back through the two consumed
 * callbacks. The cloud layer's onStateConsumed is an empty lambda, so it reports nothing.
 */
@Suppress("LongMethod", "ParamsComparedByRef")
@Composable
fun SlotsMainSlot3Content(
  viewState: SlotsViewState,
  colorTheme: SlotBaseTheme,
  windowSizeInfo: WindowSizeInfo,
  onAirPlaneEventConsumed: () -> Unit,
  onWinningLabelEventConsumed: () -> Unit,
) {
  // This is true only in the IDE layout preview. There it tints the reel row with translucent
  // green so the row's bounds can be seen.
  val inEditMode = LocalView.current.isInEditMode
  val density = LocalDensity.current
  val coroutineScope = rememberCoroutineScope()

  // The same topHeight is passed to all three SlotsHeaderConstraint calls, so clouds, airplane and
  // winning label are laid out against one header height.
  val topHeight = if (windowSizeInfo.sizeClass == WindowSizeInfo.WindowSizeClassType.Large) {
    SlotsTopHeaderHeightLarge
  } else {
    SlotsTopHeaderHeightSmallSlot3
  }

  val screenState = viewState.screenState
  val slotMachineState: SlotMachineViewState = viewState.slotMachineState
  val timings: SlotsAnimationTimings = viewState.timings
  val linesCount = viewState.slotMachineState.numberOfLines
  val columnSymbols = slotMachineState.reels
  val columnCount = viewState.slotMachineState.numberOfReels

  ConstraintLayout(modifier = Modifier.fillMaxSize()) {
    // The five refs are destructured in order, so swapping names here swaps which composable each
    // constraint applies to.
    val (bigClouds, airPlane, winningLabel, background, linesLabel) = createRefs()

    // This is filled by onSizeChanged on the winning label and read by the prize fly animation. It
    // stays IntSize.Zero until the label has been measured.
    val winningLabelSize = remember { mutableStateOf(IntSize.Zero) }

    Slot3BigClouds(
      modifier = Modifier.constrainAs(bigClouds) {
        SlotsHeaderConstraint(topHeight).invoke(this)
      },
      viewState = viewState,
      windowSizeInfo = windowSizeInfo,
      onStateConsumed = { },
    )
    Slot3AirPlane(
      modifier = Modifier.constrainAs(airPlane) {
        SlotsHeaderConstraint(topHeight).invoke(this)
      },
      viewState = viewState,
      windowSizeInfo = windowSizeInfo,
      onStateConsumed = onAirPlaneEventConsumed,
    )

    // currentDraw must be a valid index into result.draws. In every other screen state there is no
    // spin data, and the payline lookups below see null.
    val currentSpinData = if (screenState is SlotsScreenState.ShowingResult) {
      val result = screenState.result
      result.draws[screenState.currentDraw]
    } else {
      null
    }

    // This is shared by two parties: the winning label displays it and can reset it to zero
    // through resetTotalPrize, and each prize fly animation receives it.
    val winningAmount = remember { mutableStateOf(BigDecimal.ZERO) }

    SlotsWinningLabelSlot3(
      modifier = Modifier
        .constrainAs(winningLabel) { SlotsHeaderConstraint(topHeight).invoke(this) }
        .onSizeChanged { winningLabelSize.value = it },
      viewState = viewState,
      windowSizeInfo = windowSizeInfo,
      prize = winningAmount.value,
      resetTotalPrize = { winningAmount.value = BigDecimal.ZERO },
      onStateConsumed = onWinningLabelEventConsumed,
    )

    // On the first composition this is IntSize.Zero, so paylineHeightDp is 0 until the box is
    // measured and the screen recomposes.
    val currentBoardSize = remember { mutableStateOf(IntSize.Zero) }

    // The children are stacked in order: background image, then reels, then the foreground image
    // drawn over the reels.
    Box(
      modifier = Modifier
        .constrainAs(background) { SlotMachineConstraint(airPlane, colorTheme).invoke(this) }
        .onSizeChanged { currentBoardSize.value = it },
      contentAlignment = Alignment.TopStart,
    ) {
      // A resource id of zero or below skips painterResource and uses a ColorPainter of
      // Color.Unspecified instead. The same rule applies to the foreground image.
      Image(
        painter = if (colorTheme.slotMachineBackground > 0) {
          painterResource(colorTheme.slotMachineBackground)
        } else {
          ColorPainter(Color.Unspecified)
        },
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
      )

      Row(
        modifier = Modifier
          .padding(4.dp)
          .then(if (inEditMode) Modifier.background(Color(0x4400FF00)) else Modifier),
        horizontalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Each reel gets weight 1, so the reels share the width equally. Example: spinDuration
        // 3000, reelStartAnimationDelay 200 and 5 reels give each reel a duration of 2000 and
        // delays of 0, 200, 400, 600 and 800. The last reel then ends at 2800, before the full
        // spinDuration.
        columnSymbols.forEachIndexed { index, column ->
          SlotReelColumn(
            modifier = Modifier
              .weight(1f)
              .fillMaxHeight(),
            reel = column,
            visibleItems = linesCount,
            duration = timings.spinDuration - (slotMachineState.numberOfReels * timings.reelStartAnimationDelay),
            delay = index * timings.reelStartAnimationDelay,
            timings = timings,
            colorTheme = colorTheme,
            scrollListener = { },
          )
        }
      }

      Image(
        painter = if (colorTheme.slotMachineForeground > 0) {
          painterResource(colorTheme.slotMachineForeground)
        } else {
          ColorPainter(Color.Unspecified)
        },
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
      )
    }

    // The line count is inserted into the string as text, and the result is uppercased.
    val linesLabelString = stringResource(
      R.string.slots_lines,
      viewState.slotMachineState.numberOfLines.toString(),
    ).uppercase()

    Text(
      text = linesLabelString,
      modifier = Modifier
        .constrainAs(linesLabel) { SlotBelowMachineConstraint(background).invoke(this) }
        .background(
          color = colorTheme.linesLabelBackground,
          shape = RoundedCornerShape(15.dp),
        )
        .padding(
          start = 8.dp,
          top = 6.dp,
          end = 8.dp,
          bottom = 6.dp,
        ),
      style = TextStyle(
        color = colorTheme.text,
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(com.belbetec.design.R.font.righteous_regular)),
        letterSpacing = 0.84.sp,
        textAlign = TextAlign.Center,
      ),
    )

    // Despite its name, this holds the size of the whole board, not of one cell.
    val cellSize = currentBoardSize.value

    // Board height split evenly between the rows
    val paylineHeightDp = with(density) {
      // The divisor is the number of rows. With no rows this is a division by zero.
      cellSize.height.toDp() / linesCount
    }

    // The loop runs over rows 0 until linesCount. The get call assumes payLines has at least
    // linesCount entries whenever it is non-null.
    if (screenState is SlotsScreenState.ShowingResult) {
      for (payLine in 0 until linesCount) {
        val paylineIndex = payLine
        val currentPayline = currentSpinData?.payLines?.get(paylineIndex)

        // orZero turns a missing payline or prize into zero, so only rows with a strictly positive
        // prize, and only while showPrize is set, get a label.
        if (screenState.showPrize && currentPayline?.prize.orZero() > BigDecimal.ZERO) {
          // If the prize cannot be read, the label shows "--".
          val prizeText = currentPayline?.prize?.toMoneyFlooredFormat().orElse("--")

          // showPrize drives the AnimatedVisibility below. isFlying switches the scale and alpha
          // targets and also keys the fly effect. Both flags are handed to
          // startPrizeFlyToWinDelays.
          val showPrize = remember { mutableStateOf(false) }
          var showPrizeState by showPrize
          val isFlying = remember { mutableStateOf(false) }
          val symbolPos = remember { mutableStateOf(Offset(0f, 0f)) }
          val bagPos = remember { mutableStateOf(Offset(0f, 0f)) }
          val prizePos = remember { mutableStateOf(Offset(0f, 0f)) }
          // prizeAlpha is passed only to animatePrizeFlyToWin. The label's visible fading comes
          // from alphaAnimation instead.
          val prizeAlpha = remember { Animatable(0f) }
          val prizeSize = remember { mutableStateOf(IntSize.Zero) }

          // Because the effect is keyed on isFlying.value, every change of the flag cancels the
          // running animatePrizeFlyToWin and starts it again with the same shared states.
          LaunchedEffect(isFlying.value) {
            animatePrizeFlyToWin(
              isFlying,
              winningLabelSize,
              prizeSize,
              symbolPos,
              bagPos,
              prizeAlpha,
              timings,
              prizePos,
              currentPayline,
              winningAmount,
            )
          }

          // The label shrinks to 0.7 over half the fly time. Example: a prizeFlyingAnimation of
          // 1000 gives a 500 ms scale-down.
          val scaleAnimation by animateFloatAsState(
            targetValue = if (isFlying.value) 0.7f else 1f,
            animationSpec = tween(
              timings.prizeFlyingAnimation / 2,
              easing = LinearEasing,
            ),
            label = "scaleAnimation",
          )

          // The fade waits 75% of the fly time and then runs for the remaining 25%. With 1000, it
          // starts at 750 ms and reaches 0 at 1000 ms.
          val alphaAnimation by animateFloatAsState(
            targetValue = if (isFlying.value) 0f else 1f,
            animationSpec = tween(
              (timings.prizeFlyingAnimation * 0.25).toInt(),
              (timings.prizeFlyingAnimation * 0.75).toInt(),
              easing = LinearEasing,
            ),
            label = "alphaAnimation",
          )

          // The key is constant, so this runs once each time the label enters composition. It
          // receives the composable-level coroutineScope rather than this effect's own scope.
          LaunchedEffect(true) {
            startPrizeFlyToWinDelays(coroutineScope, timings, paylineIndex, showPrize, isFlying)
          }

          // The zero slideIn and slideOut offsets mean enter and exit move nothing. Movement comes
          // only from the prizePos offset. Because onGloballyPositioned and onSizeChanged come
          // before offset and scale, symbolPos and prizeSize record the unshifted, unscaled label.
          AnimatedVisibility(
            visible = showPrizeState,
            modifier = Modifier
              .constrainAs(createRef()) {
                // The row height in dp, the row index, density and the measured label size let the
                // constraint place each label on its own payline row.
                LineLabelConstraint(background, paylineHeightDp.value, paylineIndex, density, prizeSize).invoke(this)
              }
              .onGloballyPositioned {
                symbolPos.value = it.positionInRoot()
              }
              .onSizeChanged { prizeSize.value = it }
              .offset { prizePos.value.round() }
              .scale(scaleAnimation)
              .alpha(alphaAnimation),
            enter = slideIn { IntOffset(0, 0) },
            exit = slideOut { IntOffset(0, 0) },
          ) {
            // prizeTextContent returns a lambda, which is invoked here with the AnimatedVisibility
            // content scope as its receiver.
            prizeTextContent(prizeText, colorTheme).invoke(this)
          }
        }
      }
    }
  }
}
