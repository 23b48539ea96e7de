/*
 * Packs every argument of a crashControlsPanel call into one object so the call can be repeated
 * later through a (Composer, Int) callback. The constructor captures the values once as vals. Each
 * invoke passes them on in fixed positions, together with the composer and change bits that the
 * caller supplies, and returns whatever crashControlsPanel returns.
 */
package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.runtime.Composer
import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Re-invokes crashControlsPanel with the captured arguments and the given composer.
class CrashControlsPanelLambda(
    val actionButtonState: CrashActionButtonState,
    val index: Int,
    val currency: CurrencyViewCurrency,
    val enabled: Boolean,
    val wager: BigDecimal,
    val autoPlayEnabled: Boolean,
    val autoCashOut: BigDecimal,
    val autoCashOutPresets: List<BigDecimal>,
    val minAutoCashOutValue: BigDecimal,
    val maxAutoCashOutValue: BigDecimal,
    val onWagerDecreased: Function0<Unit>,
    val onWagerIncreased: Function0<Unit>,
    val onAutoCashOutCommited: Function1<BigDecimal, Unit>,
    val onActionButtonClicked: Function1<BigDecimal, Unit>,
    val fifthFunction: Function1<BigDecimal, Unit>,
    val flags: Int,
    val secondFlags: Int,
) : Function2<Composer, Int, Any?> {
    /**
     * Arguments are positional and several share a type (many BigDecimal values and three
     * BigDecimal callbacks), so reordering them would still compile but silently mix up values;
     * flags and secondFlags pass through unchanged.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = crashControlsPanel(
        actionButtonState,
        index,
        currency,
        enabled,
        wager,
        autoPlayEnabled,
        autoCashOut,
        autoCashOutPresets,
        minAutoCashOutValue,
        maxAutoCashOutValue,
        onWagerDecreased,
        onWagerIncreased,
        onAutoCashOutCommited,
        onActionButtonClicked,
        fifthFunction,
        flags,
        secondFlags,
        composer,
        changed
    )
}
