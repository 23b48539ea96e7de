/*
 * Holds a reusable composable lambda that renders the triple odd-list headers, filling left,
 * center and right with one placeholder title.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.runtime.Composable

internal object OddListLineTripleHeadersComposableSingletons {
  // Sample content showing the triple headers.
  val sampleHeaders: @Composable () -> Unit = {
      OddListLineTripleHeaders(
          titleLeft = "Some title",
          titleCenter = "Some title",
          titleRight = "Some title"
        )
  }
}
