package com.belbetec.playerapp.base.util

import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Flow creates a new value at a specified interval. The first value is emitted right after the initial delay.
 * @param period A time to wait between the emission of new values
 * @param initialDelay An initial delay before the first emission
 */
fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO): Flow<Unit> = flow {
    delay(initialDelay)
    emit(Unit)
    // This never ends by itself; it stops only when the collector is cancelled. emit waits for the
    // collector, so the gap between values is period plus handling time.
    while (true) {
        delay(period)
        emit(Unit)
    }
}
