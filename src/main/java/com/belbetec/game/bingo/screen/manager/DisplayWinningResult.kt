/*
 * Shows each win event of the bet whose type matches a key in the difference list, publishing it
 * through the manager's win event flow and pausing 2.5 seconds before the next.
 */
package com.belbetec.game.bingo.screen.manager

import com.belbetec.common.api.model.bingo.BingoBet
import com.belbetec.common.api.model.bingo.toBingoWinEvents
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.displayWinningResult(
    difference: List<BingoBet.BingoBetKey>,
    bet: BingoBet,
    impl: BingoGameSessionManagerImpl
) {
    try {
        // Output follows the order of the difference list, so a type listed twice shows its events
        // twice.
        for (type in difference) {
            for (event in bet.toBingoWinEvents()) {
                if (isActive) {
                    if (type.type == event.type) {
                        impl._bingoWinEvents.tryEmit(event)
                        delay(2500L)
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        // no action
    }
}
