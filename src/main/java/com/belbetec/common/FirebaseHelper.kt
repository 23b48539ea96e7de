/*
 * Lets a coroutine suspend on a Play services Task, resuming with its result on success or
 * throwing its exception on failure.
 */
package com.belbetec.common

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun <T : Any> Task<T>.await(): T {
    return suspendCoroutine { continuation ->
        addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                // A failed task that carries no exception still ends in a RuntimeException rather
                // than a result.
                val exception =
                    task.exception ?: java.lang.RuntimeException("Unknown task exception")
                continuation.resumeWithException(exception)
            }
        }
    }
}
