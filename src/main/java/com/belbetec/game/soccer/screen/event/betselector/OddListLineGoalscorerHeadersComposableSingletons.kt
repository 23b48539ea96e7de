/*
 * Holds a reusable composable lambda that renders the three goalscorer odd-list headers with the
 * same placeholder title in every column.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.runtime.Composable

internal object OddListLineGoalscorerHeadersComposableSingletons {
  // Sample content showing the goalscorer headers.
  val sampleHeaders: @Composable () -> Unit = {
      OddListLineGoalscorerHeaders(
          titleLeft = "Some title",
          titleCenter = "Some title",
          titleRight = "Some title"
        )
  }
}
