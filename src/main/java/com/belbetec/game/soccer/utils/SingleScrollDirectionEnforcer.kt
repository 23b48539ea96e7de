/*
 * Keeps a RecyclerView that scrolls along only one axis from starting a drag that leans mostly
 * along the other axis. As an item-touch listener it records, without ever intercepting, where the
 * tracked pointer went down and how far it has moved since. As a scroll listener it checks that
 * displacement at the moment the state turns from idle to dragging, and stops the scroll if the
 * wrong axis dominates. Both roles read the same fields, so one instance must receive both kinds
 * of callback, which the extension at the end arranges.
 */
package com.belbetec.game.soccer.utils

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE

import kotlin.math.abs

/**
 * Ensures a RecyclerView can only scroll vertically or horizontally at a given time. Note that for
 * nested RecyclerViews, each RecyclerView must have their own instance.
 */
internal class SingleScrollDirectionEnforcer : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {
    /**
     * Start coordinates of the tracked pointer, rounded the same way as the move coordinates so
     * the 0.5 offset cancels out in the differences.
     */
    private var initialTouchX = 0
    private var initialTouchY = 0
    /**
     * Horizontal distance of the first detected scroll event
     */
    private var dx = 0
    /**
     * Vertical distance of the first detected scroll event
     */
    private var dy = 0
    /**
     * Last state reported to onScrollStateChanged; once it is dragging, move events stop updating
     * dx and dy, which freezes the displacement that started the drag.
     */
    private var scrollState = SCROLL_STATE_IDLE
    private var scrollPointerId = INVALID_ID

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val action = e.actionMasked
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                scrollPointerId = e.getPointerId(0)
                // Adding 0.5 before toInt rounds non-negative coordinates to the nearest pixel,
                // e.g. 10.6 becomes 11 instead of 10.
                initialTouchX = (e.x + DRAG_THRESHOLD).toInt()
                initialTouchY = (e.y + DRAG_THRESHOLD).toInt()
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                // A second finger takes over as the tracked pointer and resets the start point.
                scrollPointerId = e.getPointerId(actionIndex)
                initialTouchX = (e.getX(actionIndex) + DRAG_THRESHOLD).toInt()
                initialTouchY = (e.getY(actionIndex) + DRAG_THRESHOLD).toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(scrollPointerId)
                // The tracked pointer is not in this event, so the stored displacement is left
                // unchanged.
                if (index < 0) {
                    return false
                }
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    return false
                }
                val x = (e.getX(index) + DRAG_THRESHOLD).toInt()
                val y = (e.getY(index) + DRAG_THRESHOLD).toInt()
                dx = x - initialTouchX
                dy = y - initialTouchY
            }
        }
        // Always false: the listener only observes and never takes the gesture away from the
        // RecyclerView.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val previousState = scrollState
        scrollState = newState
        if (previousState == SCROLL_STATE_IDLE && newState == SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager ?: return

            val horizontal = layoutManager.canScrollHorizontally()
            val vertical = layoutManager.canScrollVertically()
            // Ignore events if the RecyclerView can scroll in both directions or none at all
            if (horizontal == vertical) {
                return
            }

            // Example: a horizontal-only list with dx = 3 and dy = 12 is being dragged mostly
            // vertically, so its scroll is stopped.
            if (horizontal && abs(dy) > abs(dx) || vertical && abs(dx) > abs(dy)) {
                recyclerView.stopScroll()
            }
        }
    }

    companion object {
        private const val DRAG_THRESHOLD = 0.5f
        private const val INVALID_ID = -1
    }
}

fun RecyclerView.enforceSingleScrollDirection() {
    // The same object is added twice because the touch and scroll callbacks share its state; each
    // call installs a fresh instance.
    val onScrollListener = SingleScrollDirectionEnforcer()
    addOnItemTouchListener(onScrollListener)
    addOnScrollListener(onScrollListener)
}
