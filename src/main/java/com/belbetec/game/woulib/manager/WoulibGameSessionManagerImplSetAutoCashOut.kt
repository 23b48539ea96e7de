/*
 * Builds, but does not run, a coroutine block that saves the auto cash-out amount into the
 * persistent preference slot for the given bet key, BET1 or BET2.
 */
package com.belbetec.game.woulib.manager

import com.belbetec.game.woulib.screen.home.CrashBetKey
import kotlinx.coroutines.CoroutineScope
import java.math.BigDecimal

internal fun WoulibGameSessionManagerImpl.setAutoCashOutBlock(
    betKey: CrashBetKey,
    autoCashOut: BigDecimal,
): suspend CoroutineScope.() -> Unit = {
    when (betKey) {
        CrashBetKey.BET1 -> woulibPersistentPreferences.saveAutoCashOut1(autoCashOut)
        CrashBetKey.BET2 -> woulibPersistentPreferences.saveAutoCashOut2(autoCashOut)
    }
}
