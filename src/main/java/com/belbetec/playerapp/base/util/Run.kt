/*
 * Runs a callback on the main thread after a delay in milliseconds, using a Handler on the main
 * looper.
 */
package com.belbetec.playerapp.base.util

import android.os.Handler
import android.os.Looper

class Run {
    companion object{
        fun after(delay: Long, process: () -> Unit) {
            Handler(Looper.getMainLooper()).postDelayed({
                process()
            }, delay)
        }
    }
}
