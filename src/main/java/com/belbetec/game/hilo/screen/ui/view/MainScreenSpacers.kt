package com.belbetec.game.hilo.screen.ui.view

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable singletons/lambdas for class: MainScreenKt to be used by
 * Compose compiler to optimize recompositions by providing a singleton instance
 * for composable lambdas that cannot capture any values/parameters.
 */
internal object MainScreenSpacers {

  /**
   * Fixed 16dp gap used as a lazy-list item. It captures nothing, so this one instance serves
   * every use.
   */
  internal var largeSpacer: @Composable LazyItemScope.() -> Unit =
      {
    Spacer(modifier = Modifier.size(16.dp))
  }

  /**
   * Same as largeSpacer, but with a 12dp gap.
   */
  internal var smallSpacer: @Composable LazyItemScope.() -> Unit =
      {
    Spacer(modifier = Modifier.size(12.dp))
  }
}
