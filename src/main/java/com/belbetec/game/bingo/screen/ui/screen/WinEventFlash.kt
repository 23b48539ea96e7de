package com.belbetec.game.bingo.screen.ui.screen

import androidx.compose.runtime.MutableState
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Shows the given win event for one second, then clears it again.
fun WinEventFlash(
    scope: CoroutineScope,
    state: MutableState<BingoWinningCombinationType?>,
    type: BingoWinningCombinationType,
) {
    scope.launch {
        state.value = type
        // If the scope is cancelled during this delay, the null write never runs and the type
        // stays set.
        delay(1000L)
        state.value = null
    }
}
