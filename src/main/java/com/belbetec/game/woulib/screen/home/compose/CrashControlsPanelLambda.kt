package com.belbetec.game.woulib.screen.home.compose

import androidx.compose.runtime.Composer
import com.belbetec.base.currency.CurrencyViewCurrency
import java.math.BigDecimal
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Re-invokes crashControlsPanel with the captured arguments and the given composer.
class CrashControlsPanelLambda(
    val state: CrashActionButtonState,
    val index: Int,
    val currency: CurrencyViewCurrency,
    val flag: Boolean,
    val decimal: BigDecimal,
    val secondFlag: Boolean,
    val secondDecimal: BigDecimal,
    val list: List<BigDecimal>,
    val thirdDecimal: BigDecimal,
    val fourthDecimal: BigDecimal,
    val function: Function0<Unit>,
    val secondFunction: Function0<Unit>,
    val thirdFunction: Function1<BigDecimal, Unit>,
    val fourthFunction: Function1<BigDecimal, Unit>,
    val fifthFunction: Function1<BigDecimal, Unit>,
    val flags: Int,
    val secondFlags: Int,
) : Function2<Composer, Int, Any?> {
    /**
     * Arguments go in the same order as crashControlsPanel's parameters. Several share a type
     * (four BigDecimal, three BigDecimal callbacks), so a swapped pair would still compile. flags
     * and secondFlags pass through unchanged; only composer and changed come from the caller.
     */
    override fun invoke(composer: Composer, changed: Int): Any? = crashControlsPanel(
        state,
        index,
        currency,
        flag,
        decimal,
        secondFlag,
        secondDecimal,
        list,
        thirdDecimal,
        fourthDecimal,
        function,
        secondFunction,
        thirdFunction,
        fourthFunction,
        fifthFunction,
        flags,
        secondFlags,
        composer,
        changed
    )
}
