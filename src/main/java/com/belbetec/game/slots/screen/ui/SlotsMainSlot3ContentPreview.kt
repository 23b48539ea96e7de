/*
 * Builds a fixed SlotsViewState for a five-reel game that is showing one spin's result, and
 * renders the main slot layout under MBAppTheme at three window sizes. getViewStateForPreview
 * loads symbol sprites from slots_chars.png and maps letter names to them. It then places a
 * SlotResult with one draw into a ShowingResult screen state, alongside a five-reel machine state
 * and five paylines. Each preview function only picks a canvas size and delegates to
 * previewContentSmall, previewContentMiddle or previewContentBig.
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

// region Previews

@Composable
private fun getViewStateForPreview(): SlotsViewState {
  // The function is composable because it reads LocalContext, which loadSprites receives to load
  // the sprite sheet.
  val context = LocalContext.current

  val sprites = context.loadSprites("slots_chars.png", 100, 7)

  val winAmount = BigDecimal.TEN
  val bet = BigDecimal.valueOf(2500)
  // Points currency and the SLOT_3 game type tag the result, and date is simply the time of
  // composition.
  val currency = CurrencyViewCurrency.Points
  val gameType = SlotsGameType.SLOT_3
  val date = Date()

  // Builds five identical rows: each row is A to E looked up in the sprites, then wrapped as a
  // PayLineSymbol whose second argument is true for every cell.
  val symbols = List(5) {
    listOf("A", "B", "C", "D", "E").map(sprites).map {
      SlotResultSpin.PayLineSymbol(it.symbol, true)
    }
  }
  // Each symbol row becomes a SlotResultLine that carries the same two amounts, ten and 2500.
  val payLines = symbols.map {
    SlotResultSpin.SlotResultLine(it, BigDecimal.TEN, BigDecimal.valueOf(2500))
  }

  val positions = emptyList<SlotResultSpin.WinningCell>()

  // The result holds one SlotResultSpin whose grid has three rows of five symbol names. Its combos
  // list is empty and its name is blank.
  val result = SlotResult(
    id = 1L,
    name = "",
    type = gameType,
    currency = currency,
    bet = winAmount,
    win = bet,
    time = date,
    combos = emptyList(),
    draws = listOf(
      SlotResultSpin(
        0,
        BigDecimal.TEN,
        BigDecimal.TEN,
        payLines,
        listOf(
          listOf("A", "B", "C", "D", "E"),
          listOf("C", "D", "E", "D", "E"),
          listOf("A", "B", "C", "D", "E"),
        ),
        positions,
      ),
    ),
  )

  // The screen state points at this result with the fixed arguments 0, 1 and true, so the preview
  // renders the result-showing state rather than an idle or spinning one.
  val screenState = SlotsScreenState.ShowingResult(0, 1, result, true)
  // Five horizontal paylines are keyed 1 to 5. Each carries the amount ten and its own key as a
  // string.
  val playLines = mapOf(
    1 to SlotHorizontalPayLine(BigDecimal.TEN, "1"),
    2 to SlotHorizontalPayLine(BigDecimal.TEN, "2"),
    3 to SlotHorizontalPayLine(BigDecimal.TEN, "3"),
    4 to SlotHorizontalPayLine(BigDecimal.TEN, "4"),
    5 to SlotHorizontalPayLine(BigDecimal.TEN, "5"),
  )
  // Five reels of five sprites each. Only the second reel differs, and it matches the second row
  // of the draw grid (C, D, E, D, E).
  val reels = listOf(
    listOf("A", "B", "C", "D", "E").map(sprites),
    listOf("C", "D", "E", "D", "E").map(sprites),
    listOf("A", "B", "C", "D", "E").map(sprites),
    listOf("A", "B", "C", "D", "E").map(sprites),
    listOf("A", "B", "C", "D", "E").map(sprites),
  )
  // numberOfLines and numberOfReels are both 5, matching the five entries in each reel and the
  // five reels in the list.
  val slotMachineState = SlotMachineViewState(
    reels,
    numberOfLines = 5,
    numberOfReels = 5,
  )
  // Only the machine, the screen state and the paylines are set; every other SlotsViewState field
  // keeps its default.
  return SlotsViewState(
    slotMachineState = slotMachineState,
    screenState = screenState,
    paylines = playLines,
  )
}

/**
 * The small preview has its own group and no size or device, so the tool's default frame is used.
 */
@Preview(group = "SmallPreviews")
@Composable
private fun PreviewSmall() {
  MBAppTheme {
    previewContentSmall()
  }
}

/**
 * The middle preview uses a 600 by 614 dp canvas on the pixel_xl device definition.
 */
@Preview(widthDp = 600, heightDp = 614, group = "MiddlePreviews", device = "id:pixel_xl")
@Composable
private fun PreviewMiddle() {
  MBAppTheme {
    previewContentMiddle()
  }
}

/**
 * The large preview uses a 1560 by 780 dp canvas, exactly twice as wide as it is tall.
 */
@Preview(widthDp = 1560, heightDp = 780, group = "LargePreviews")
@Composable
private fun PreviewBig() {
  MBAppTheme {
    previewContentBig()
  }
}

// endregion Previews
