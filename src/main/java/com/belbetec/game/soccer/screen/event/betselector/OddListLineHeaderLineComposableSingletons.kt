package com.belbetec.game.soccer.screen.event.betselector

import androidx.compose.runtime.Composable

/**
 * Kept in an object property, so the lambda is created once and reused.
 */
internal object OddListLineHeaderLineComposableSingletons {
  // Sample content showing the header line.
  val sampleHeaderLine: @Composable () -> Unit = {
      OddListLineHeaderLine(title = "Some title")
  }
}
