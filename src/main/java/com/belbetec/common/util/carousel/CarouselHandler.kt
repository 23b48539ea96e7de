/*
 * Drives a timed auto-slide for a carousel: each tick waits VIEW_PAGER_AUTO_SLIDE_TIMEOUT,
 * advances the shared currentIndex and reports it through onScrollIntention, then reposts itself
 * while the PausableHandler stays Resumed. Pausing and resuming go through that handler, whose
 * state listener cancels or restarts the pending tick. init must attach the listener before stop
 * or start can react to state changes, and updatePosition keeps the index in line with pages
 * chosen by other means.
 */
package com.belbetec.common.util.carousel

import com.belbetec.common.view.banner.VIEW_PAGER_AUTO_SLIDE_TIMEOUT

class CarouselHandler {

    private val carouselAutoSlideHandler = PausableHandler()
    private var currentIndex: Int = 0
    private var carouselAutoSlideAction: Runnable? = null

    /**
     * Paused and Cancelled both drop the pending tick, and Resumed schedules a fresh one, so ticks
     * follow the handler's state.
     */
    private val carouselAutoSlideHandlerPauseListener: (HandlerState) -> Unit = { newState ->
        when (newState) {
            HandlerState.Paused, HandlerState.Cancelled -> {
                cancelAnimation()
            }
            HandlerState.Resumed -> {
                startAnimationIfNeeded()
            }
        }
    }

    var onScrollIntention: ((Int) -> Unit)? = null

    private fun startAnimationIfNeeded() {
        // Cancelling first means repeated calls leave only one pending tick. For example, resume's
        // listener and start itself both call this method.
        cancelAnimation()

        carouselAutoSlideAction = Runnable {
            // The pre-increment means that with currentIndex 3 the listener receives 4, and the
            // index stays 4 until updatePosition overwrites it.
            onScrollIntention?.invoke(++currentIndex)
            // Keep sliding only while the handler has not been paused or cancelled
            if (carouselAutoSlideHandler.state == HandlerState.Resumed) {
                carouselAutoSlideAction?.let { action ->
                    carouselAutoSlideHandler.postDelayed(
                        action,
                        VIEW_PAGER_AUTO_SLIDE_TIMEOUT
                    )
                }
            }
        }

        carouselAutoSlideHandler.postDelayed(carouselAutoSlideAction!!, VIEW_PAGER_AUTO_SLIDE_TIMEOUT)

    }

    private fun cancelAnimation() {
        carouselAutoSlideAction?.let { action -> carouselAutoSlideHandler.removeCallbacks(action) }
    }

    fun init() {
        carouselAutoSlideHandler.attachListener(carouselAutoSlideHandlerPauseListener)
    }

    fun destroy() {
        carouselAutoSlideHandler.detachListener(carouselAutoSlideHandlerPauseListener)
    }

    /**
     * The handler starts out Resumed, so the first resume notifies nobody. This explicit call is
     * what schedules the first tick.
     */
    fun start() {
        carouselAutoSlideHandler.resume()
        startAnimationIfNeeded()
    }

    fun stop() {
        carouselAutoSlideHandler.pause()
    }

    /**
     * This only resyncs the counter, and the next tick announces index + 1. It does not reschedule
     * the pending tick.
     */
    fun updatePosition(index: Int) {
        currentIndex = index
    }

}
