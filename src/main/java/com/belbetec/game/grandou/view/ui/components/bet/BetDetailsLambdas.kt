/*
 * Holds five reusable Compose content lambdas for bet details: two draw PointsContent, two draw a
 * currency badge for a given Currency, and one renders a GrandouTurnDetailsCard with fixed sample
 * data. Each field wraps a private function in composableLambdaInstance under an integer key. That
 * same key is passed to traceEventStart when tracing is on, so the two must be changed together.
 * The three no-argument bodies can skip work when the composer allows it, while the badge bodies
 * always run. Callers invoke a field with the current Composer and a changed bitmask, and the
 * badge fields also take the currency first.
 */
package com.belbetec.game.grandou.view.ui.components.bet

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.design.R
import com.belbetec.design.component.badge.Badge
import com.belbetec.design.utils.nonScaledSp
import com.belbetec.game.grandou.model.GrandouNumber
import com.belbetec.game.grandou.model.GrandouNumberBet
import com.belbetec.game.grandou.model.GrandouTurnDetails
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf

object BetDetailsLambdas {
  /**
   * The false argument is the tracked flag, so the lambda is created untracked. The cast only
   * restates the function type, so the field can be called directly with a Composer and changed
   * flags.
   */
  internal var pointsCurrency: Function2<Composer, Int, Unit> = composableLambdaInstance(
    (-1954190349), false, ::pointsCurrencyContent) as Function2<Composer, Int, Unit>
  /**
   * The parameter order is currency, then Composer, then changed, matching currencyBadgeContent.
   */
  internal var currencyBadge: Function3<CurrencyViewCurrency.Currency, Composer, Int, Unit> =
      composableLambdaInstance((880324654), false,
      ::currencyBadgeContent) as Function3<CurrencyViewCurrency.Currency, Composer, Int, Unit>
  internal var secondPointsCurrency: Function2<Composer, Int, Unit> = composableLambdaInstance(
    (1161814399), false, ::secondPointsCurrencyContent) as Function2<Composer, Int, Unit>
  internal var secondCurrencyBadge: Function3<CurrencyViewCurrency.Currency, Composer, Int, Unit> =
      composableLambdaInstance((1521080228), false,
      ::secondCurrencyBadgeContent) as Function3<CurrencyViewCurrency.Currency, Composer, Int, Unit>
  internal var turnDetailsCardPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(
    (-821187215), false, ::turnDetailsCardPreviewContent) as Function2<Composer, Int, Unit>

  /**
   * Only the two low bits of changed decide skipping. With changed = 6, 6 and 3 = 2, so the body
   * is skipped while composer.skipping is true. With changed = 1, the result is 1, so the body
   * runs regardless of composer.skipping.
   */
  private fun pointsCurrencyContent(composer: Composer, changed: Int): Unit {
    // Skip when nothing changed and the composer allows skipping
    if (changed and 3 == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Both trace calls are guarded by isTraceInProgress, and the key and label passed here
      // identify this lambda in the trace.
      if (isTraceInProgress()) {
        traceEventStart(-1954190349, changed, -1,
          "com.belbetec.game.grandou.view.ui.components.bet.ComposableSingletons\$BetDetailsKt.lambda-1.<anonymous> (BetDetails.kt:196)")
      }
      // pointsCurrencyContent and secondPointsCurrencyContent draw the same content under different keys.
      PointsContent(composer, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }

  /**
   * Draws currency.currency as wrapped-size badge text with the theme's onSurfaceVariant colour, 2
   * dp corners and 6 non-scaled sp bold text with font padding off. There is no skip check, so it
   * runs on every invocation whatever changed holds.
   */
  private fun currencyBadgeContent(currency: CurrencyViewCurrency.Currency, composer: Composer, changed: Int): Unit {
    if (isTraceInProgress()) {
      traceEventStart(880324654, changed, -1,
        "com.belbetec.game.grandou.view.ui.components.bet.ComposableSingletons\$BetDetailsKt.lambda-2.<anonymous> (BetDetails.kt:214)")
    }
    // Same badge as in currencyBadgeContent; a style change must be made in both.
    Badge(
      Modifier.wrapContentSize(), null,
        MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(2.dp), currency.currency,
        TextStyle(
      color = Color(0xFF2C3137),
      fontSize = getNonScaledSp(6, composer, 6),
      fontFamily = FontFamily(Font(R.font.satoshi_bold)),
      platformStyle = PlatformTextStyle(includeFontPadding = false),
    ), composer, 6, 2)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  private fun secondPointsCurrencyContent(composer: Composer, changed: Int): Unit {
    // Same skip rule as pointsCurrencyContent.
    if (changed and 3 == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(1161814399, changed, -1,
          "com.belbetec.game.grandou.view.ui.components.bet.ComposableSingletons\$BetDetailsKt.lambda-3.<anonymous> (BetDetails.kt:247)")
      }
      PointsContent(composer, 0)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }

  /**
   * Its key 1521080228 appears both in the secondCurrencyBadge initializer and in traceEventStart
   * below.
   */
  private fun secondCurrencyBadgeContent(currency: CurrencyViewCurrency.Currency, composer: Composer, changed: Int): Unit {
    if (isTraceInProgress()) {
      traceEventStart(1521080228, changed, -1,
        "com.belbetec.game.grandou.view.ui.components.bet.ComposableSingletons\$BetDetailsKt.lambda-4.<anonymous> (BetDetails.kt:259)")
    }
    // Same badge as in currencyBadgeContent; a style change must be made in both.
    Badge(
      Modifier.wrapContentSize(), null,
        MaterialTheme.colorScheme.onSurfaceVariant, RoundedCornerShape(2.dp), currency.currency,
        TextStyle(
      color = Color(0xFF2C3137),
      fontSize = getNonScaledSp(6, composer, 6),
      fontFamily = FontFamily(Font(R.font.satoshi_bold)),
      platformStyle = PlatformTextStyle(includeFontPadding = false),
    ), composer, 6, 2)
    if (isTraceInProgress()) {
      traceEventEnd()
    }
  }

  /**
   * This body passes fixed sample data, not caller state, so its output depends only on the sample
   * values.
   */
  private fun turnDetailsCardPreviewContent(composer: Composer, changed: Int): Unit {
    // Same skip rule as pointsCurrencyContent.
    if (changed and 3 == 2 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(-821187215, changed, -1,
          "com.belbetec.game.grandou.view.ui.components.bet.ComposableSingletons\$BetDetailsKt.lambda-5.<anonymous> (BetDetails.kt:347)")
      }
      // The sample bet list mixes entries with both trailing amounts set, both null, and ZERO
      // followed by null, so one render shows all these shapes in the card.
      val currency: CurrencyViewCurrency.Currency = CurrencyViewCurrency.Currency("HTG")
      // 0b100 is the integer 4, and the leading null plus the trailing 0 and 1 are passed to the
      // card as they stand.
      GrandouTurnDetailsCard(
        null, GrandouTurnDetails(
          0b100, 1, GrandouNumber.N4, BigDecimal(100), BigDecimal(200),
          persistentListOf(
            GrandouNumberBet(GrandouNumber.Belbetec, BigDecimal(100), BigDecimal(3.5),
              BigDecimal(250)),
            GrandouNumberBet(GrandouNumber.BooBool, BigDecimal(100), null, null),
            GrandouNumberBet(GrandouNumber.N2, BigDecimal(100), BigDecimal(2.5),
              BigDecimal(250)),
            GrandouNumberBet(GrandouNumber.N24, BigDecimal(100), BigDecimal.ZERO, null),
          )), currency, composer, 0, 1)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
