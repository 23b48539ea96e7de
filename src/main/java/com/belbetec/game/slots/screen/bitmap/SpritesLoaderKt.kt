/*
 * Bridges OkHttp's callback-based enqueue into a suspending call. The call resumes with the
 * response or throws the IOException, and it cancels the HTTP call when the coroutine is
 * cancelled.
 */
@file:JvmName("SpritesLoaderKt")

package com.belbetec.game.slots.screen.bitmap

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun Call.await(): Response {
    return suspendCancellableCoroutine { continuation ->
        enqueue(
            object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    // The caller owns the returned Response and must close it, as SpritesLoader
                    // does with use.
                    continuation.resume(response)
                }

                override fun onFailure(call: Call, e: IOException) {
                    // Don't bother with resuming the continuation if it is already cancelled.
                    if (continuation.isCancelled) return
                    continuation.resumeWithException(e)
                }
            }
        )
        // Registered after enqueue. Exceptions from cancel are swallowed, so cancelling the
        // coroutine never fails because of it.
        continuation.invokeOnCancellation {
            try {
                cancel()
            } catch (ex: Throwable) {
                //Ignore cancel exception
            }
        }
    }
}
