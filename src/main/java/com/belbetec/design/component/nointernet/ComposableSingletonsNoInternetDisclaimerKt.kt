package com.belbetec.design.component.nointernet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.belbetec.design.R
import java.util.Locale

/**
 * Shared composable lambdas used by NoInternetDisclaimer.kt.
 */
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$NoInternetDisclaimerKt` {
  /** Upper-cased "continue" label shown inside the text button. */
  internal val lambda_1: @Composable RowScope.() -> Unit =
    composableLambdaInstance(-562785558, false, @Composable fun RowScope.() {
      // Locale.ROOT keeps the upper-casing the same whatever the device language; under a Turkish
      // default locale, for example, "i" would become a dotted capital İ.
      Text(stringResource(R.string.button_continue).uppercase(Locale.ROOT))
    }) as @Composable RowScope.() -> Unit

  /** Renders NoInternetDisclaimer with its default arguments. */
  internal val lambda_2: @Composable () -> Unit = composableLambdaInstance(1900404856, false, @Composable fun() {
    NoInternetDisclaimer()
  }) as @Composable () -> Unit

  /** Renders NoInternetDisclaimer with its default arguments. */
  internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(1939461992, false, @Composable fun() {
    // Same body as lambda_2, but created under its own key.
    NoInternetDisclaimer()
  }) as @Composable () -> Unit
}
