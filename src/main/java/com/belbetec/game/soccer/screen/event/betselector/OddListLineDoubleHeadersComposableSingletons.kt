/*
 * Holds a reusable composable lambda that renders the double odd-list headers with a placeholder
 * title on each side.
 */
package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.runtime.Composable

internal object OddListLineDoubleHeadersComposableSingletons {
  // Sample content showing the double headers.
  val sampleHeaders: @Composable () -> Unit = {
      OddListLineDoubleHeaders(
          titleLeft = "Some title",
          titleRight = "Some title"
        )
  }
}
