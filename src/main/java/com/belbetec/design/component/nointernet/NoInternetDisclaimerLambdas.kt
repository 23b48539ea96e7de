package com.belbetec.design.component.nointernet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belbetec.design.R
import java.util.Locale

/**
 * Shared composable lambdas used by NoInternetDisclaimer.kt.
 */
internal object NoInternetDisclaimerLambdas {
  /** Upper-cased "continue" label shown inside the text button. */
  internal val continueLabel: @Composable RowScope.() -> Unit = {
      // Locale.ROOT keeps the upper-casing the same whatever the device language; under a Turkish
      // default locale, for example, "i" would become a dotted capital İ.
      Text(stringResource(R.string.button_continue).uppercase(Locale.ROOT))
    }

  /** Renders NoInternetDisclaimer with its default arguments. */
  internal val disclaimerPreview: @Composable () -> Unit = {
    NoInternetDisclaimer()
  }

  /** Renders NoInternetDisclaimer with its default arguments. */
  internal val secondDisclaimerPreview: @Composable () -> Unit = {
    // Same body as disclaimerPreview.
    NoInternetDisclaimer()
  }
}
