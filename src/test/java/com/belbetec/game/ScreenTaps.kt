package com.belbetec.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Taps [view] as a finger does: a down and an up at its middle (or at [x], [y] within it), sent
 * through the window's root view, so the tap reaches whatever the screen shows there. A view that is
 * hidden or has no size fails at once.
 */
fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
    check(view.isShown && view.width > 0 && view.height > 0) { "not on the screen: $view (${view.width}x${view.height})" }
    val location = IntArray(2).also { view.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, location[0] + x, location[1] + y, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
}
