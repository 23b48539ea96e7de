/*
 * Computes auto cash-out values for both bets and writes them, with their allowed range, into the
 * two bet forms of the manager's game state. The range comes from the available configuration,
 * else from the manager's savedMinMax, else 1 to Int.MAX_VALUE. Each bet value, or the configured
 * default when it is null, is clamped into that range.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.base.util.orElse
import com.belbetec.base.util.orZero
import com.belbetec.game.woulib.manager.model.WoulibForm
import com.belbetec.game.woulib.manager.model.WoulibGameState
import com.belbetec.game.woulib.screen.home.CrashBetKey
import com.belbetec.playerapp.base.api.model.woulib.WoulibConfigurationResponse
import com.belbetec.playerapp.base.config.GameConfigState
import java.math.BigDecimal
import kotlinx.coroutines.flow.update

/**
 * Lambda связанного колбэка автовывода.
 *
 * Берёт дефолтное значение автовывода из конфигурации игры,
 * пересчитывает диапазон min/max, ограничивает им значения обеих ставок
 * и обновляет `autoCashOut` в формах обеих ставок.
 */
internal class AutoCashOutLambda(private val manager: WoulibGameSessionManagerImpl) :
    suspend (BigDecimal?, BigDecimal?, GameConfigState<WoulibConfigurationResponse>) -> Unit {
    override suspend fun invoke(
        bet1Value: BigDecimal?,
        bet2Value: BigDecimal?,
        configState: GameConfigState<WoulibConfigurationResponse>,
    ) {
        // Any state other than Available leaves configuration null, so the default becomes 1 and
        // the range falls back to savedMinMax.
        val configuration: WoulibConfigurationResponse? =
            (configState as? GameConfigState.Available<WoulibConfigurationResponse>)?.configuration
        val defaultValue: BigDecimal = configuration?.defaultAutoCashOut.orElse(BigDecimal.ONE)
        val newRange = configuration?.let {
            it.minAutoCashOut.orZero() to it.maxAutoCashOut.orElse(Int.MAX_VALUE.toBigDecimal())
        } ?: manager.savedMinMax
        // savedMinMax is written only once, by the first non-null range, so later configurations
        // do not replace it.
        if (manager.savedMinMax == null && newRange != null) {
            manager.savedMinMax = newRange
        }
        val range = newRange ?: (BigDecimal.ONE to Int.MAX_VALUE.toBigDecimal())
        // Example: with range 1.1 to 100 and default 2, a null bet1Value gives 2 and a bet2Value
        // of 500 gives 100; coerceIn throws if the minimum exceeds the maximum.
        val autoCashOut1 = (bet1Value ?: defaultValue).coerceIn(range.first, range.second)
        val autoCashOutBet1 = WoulibAutoCashOut(autoCashOut1, range)
        val autoCashOut2 = (bet2Value ?: defaultValue).coerceIn(range.first, range.second)
        val autoCashOutBet2 = WoulibAutoCashOut(autoCashOut2, range)
        manager._woulibGameState.update { uiState ->
            val form1 = uiState.forms
                .getValue(CrashBetKey.BET1)
                .copy(autoCashOut = autoCashOutBet1)
            val form2 = uiState.forms
                .getValue(CrashBetKey.BET2)
                .copy(autoCashOut = autoCashOutBet2)
            // The rebuilt map holds only BET1 and BET2, so any other keys are dropped, and
            // getValue throws if either key is missing.
            val forms = mapOf(
                CrashBetKey.BET1 to form1,
                CrashBetKey.BET2 to form2,
            )
            uiState.copy(forms = forms)
        }
    }
}
