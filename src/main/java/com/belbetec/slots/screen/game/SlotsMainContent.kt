/*
 * Lays out the slot game screen as a full-height column: a header, the reel rows each paired with
 * its pay line, and a total-win label at the bottom that fades in and out. SlotsMainContent reads
 * the rows from viewState.slotMachineState and the pay lines from viewState.payLines, matching
 * them by row index. TotalWin draws an amount with a caption beneath it, and the preview builds a
 * three-row grid from a sprite sheet to show the screen.
 */
package com.belbetec.slots.screen.game

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belbetec.common.util.toMoneyFlooredFormat
import com.belbetec.design.theme.LotoColor
import com.belbetec.design.theme.BelbetecAppTheme
import com.belbetec.game.slots.R
import com.belbetec.slots.screen.game.theme.AirBidenTopHeader
import com.belbetec.slots.screen.game.theme.SlotBaseTheme
import com.belbetec.slots.screen.game.theme.airBidenSlotTheme
import com.belbetec.slots.util.loadSprites
import java.math.BigDecimal

@Composable
fun SlotsMainContent(
  viewState: SlotsViewState,
  colorTheme: SlotBaseTheme,
) {
  val machineState = viewState.slotMachineState
  val slotsRows = machineState.rows
  val payLines = viewState.payLines

  Column(
    modifier = Modifier
      .fillMaxWidth()
      .fillMaxHeight(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    AirBidenTopHeader(viewState)

    // weight(1f) gives this column all the height left over by the header and the bottom win area,
    // and Arrangement.Center keeps the rows vertically centred in that space.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Spacer(Modifier.height(12.dp))
      for ((rowIndex, row) in slotsRows.withIndex()) {
        SlotRow(
          slotState = null,
          cells = row,
          colorTheme = colorTheme,
          payLine = payLines[rowIndex],
        )
        if (rowIndex < slotsRows.size) Spacer(Modifier.height(12.dp))
      }
    }

    Column(
      modifier = Modifier.padding(bottom = 102.dp),
      horizontalAlignment = Alignment.Start
    ) {
      // Keeps the last non-null win so the exit animation still has something to draw: when
      // totalWin goes from 50 to null, visibility turns false while lastTotalWin stays 50, so the
      // label fades out showing 50 instead of vanishing at once.
      val lastTotalWin = remember { mutableStateOf(viewState.totalWin) }
      if (viewState.totalWin != null) lastTotalWin.value = viewState.totalWin
      AnimatedVisibility(visible = viewState.totalWin != null) {
        lastTotalWin.value?.let { TotalWin(totalWin = it) }
      }
    }

  }
}

@Composable
fun TotalWin(totalWin: BigDecimal) {
  Column(horizontalAlignment = Alignment.CenterHorizontally) {
    Text(
      text = totalWin.toMoneyFlooredFormat(),
      style = TextStyle(
        fontSize = 38.sp,
        fontFamily = FontFamily(Font(R.font.righteous_regular)),
        fontWeight = FontWeight(400),
        color = LotoColor.accentYellowOrange,
        textAlign = TextAlign.Center
      )
    )
    Text(
      text = "Total WIN",
      style = TextStyle(
        fontSize = 12.sp,
        fontFamily = FontFamily(Font(R.font.righteous_regular)),
        fontWeight = FontWeight(400),
        color = Color(0xCCFFFFFF),
        textAlign = TextAlign.Center,
        letterSpacing = 0.84.sp,
      )
    )
  }
}

@Preview
@Composable
private fun Preview() {
  val sprites = LocalContext.current.loadSprites(
    "slots_chars.png",
    30,
    7
  )
  BelbetecAppTheme {
    // Three pay lines, one for each of the three rows built below.
    val payLines = List(3) { SlotPayLine(BigDecimal.TEN, BigDecimal.TEN) }
    val rows = listOf(
      listOf("A", "B", "C"),
      listOf("C", "D", "E"),
      listOf("A", "B", "C"),
    ).map { row ->
      row.mapNotNull { id ->
        id.mapSymbolKeyToSlotSymbolUi(sprites)
      }
    }
    val machineState = SlotMachineState(rows = rows)
    SlotsMainContent(
      viewState = SlotsViewState(
        slotMachineState = machineState,
        payLines = payLines
      ),
      colorTheme = airBidenSlotTheme,
    )
  }

}
