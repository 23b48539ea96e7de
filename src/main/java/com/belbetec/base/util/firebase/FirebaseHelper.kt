package com.belbetec.base.util.firebase

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * <p>
 * Suspends until the {@link Task} completes, resuming with its result or its failure.
 * </p>
 */
suspend fun <T> Task<T>.await(): T = suspendCoroutine { continuation ->
    addOnCompleteListener { task ->
        if (task.isSuccessful) {
            continuation.resume(task.result)
        } else {
            // A failed or cancelled task may carry no exception, so a RuntimeException is supplied
            // and the coroutine still resumes with a failure.
            continuation.resumeWithException(
                task.exception ?: RuntimeException("Unknown task exception")
            )
        }
    }
}
