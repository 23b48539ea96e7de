/*
 * A Handler on the looper from myLooperOrThrow with a Paused, Cancelled or Resumed state. Every
 * real state change is pushed to the attached listeners, and pausing or cancelling also clears the
 * message queue.
 */
package com.belbetec.common.util.carousel

import android.os.Handler
import com.belbetec.common.util.carousel.HandlerState.Cancelled
import com.belbetec.common.util.carousel.HandlerState.Paused
import com.belbetec.common.util.carousel.HandlerState.Resumed
import com.belbetec.util.myLooperOrThrow

internal class PausableHandler : Handler(myLooperOrThrow()) {

    /**
     * Starts Resumed, so a resume() before any pause() changes nothing and notifies nobody.
     */
    var state: HandlerState = HandlerState.Resumed
        private set

    private val pauseListeners = mutableListOf<(HandlerState) -> Unit>()

    fun pause() {
        if (state != Paused) {
            state = Paused
            // Passing null removes every pending callback and message posted to this handler.
            this.removeCallbacksAndMessages(null)
            pauseListeners.forEach { it.invoke(state) }
        }
    }

    fun resume() {
        if (state != Resumed) {
            state = Resumed
            pauseListeners.forEach { it.invoke(state) }
        }
    }

    fun cancel() {
        if (state != Cancelled) {
            state = Cancelled
            this.removeCallbacksAndMessages(null)
            pauseListeners.forEach { it.invoke(state) }
            // Listeners hear Cancelled once and are then dropped, so a later resume reaches nobody
            // unless they reattach.
            pauseListeners.clear()
        }
    }

    fun attachListener(pauseListener: (HandlerState) -> Unit) {
        // Equality check, so the same lambda instance held in a val is registered at most once.
        if (!pauseListeners.contains(pauseListener)) pauseListeners.add(pauseListener)
    }

    fun detachListener(pauseListener: (HandlerState) -> Unit) {
        pauseListeners.remove(pauseListener)
    }

}
