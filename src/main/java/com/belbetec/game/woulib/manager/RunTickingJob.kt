/*
 * Counts down count ticks, passing onTick the ticks left and the total and waiting intervalSeconds
 * after each, then calls onComplete once, whether the loop ends, stops early or is cancelled.
 */
package com.belbetec.game.woulib.manager

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.runTickingJob(
    onComplete: suspend () -> Unit,
    count: Int,
    onTick: (progress: Int, total: Int) -> Unit,
    intervalSeconds: Int,
) {
    if (!isActive) {
        onComplete()
        return
    }
    try {
        repeat(count) { i ->
            if (!isActive) {
                return
            }
            // With count 3 this reports 3, 2, 1.
            onTick(count - i, count)
            delay(intervalSeconds * 1000L)
        }
    } catch (e: CancellationException) {
        // Cancellation is swallowed; onComplete still runs below
    } finally {
        onComplete()
    }
}
