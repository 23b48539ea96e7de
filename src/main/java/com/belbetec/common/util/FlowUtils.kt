/*
 * Emits list items one by one, pausing delayMillis after every item, each list's last included.
 */
package com.belbetec.common.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun <T> Flow<List<T>>.flattenWithDelay(delayMillis: Long): Flow<T> = flow {
    collect {
        it.forEach { t ->
            emit(t)
            delay(delayMillis)
        }
    }
}
