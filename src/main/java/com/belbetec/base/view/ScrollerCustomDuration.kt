/*
 * Scroller that stretches or shortens scrolls started through the five-argument startScroll by a
 * stored factor.
 */
package com.belbetec.base.view

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * <p>
 * Scroller whose scroll duration is multiplied by a configurable factor.
 * </p>
 */
class ScrollerCustomDuration : Scroller {

    /**
     * At 1.0, durations pass through unchanged.
     */
    private var scrollFactor = 1.0

    constructor(context: Context) : super(context)
    constructor(context: Context, interpolator: Interpolator) : super(
        context, interpolator)

    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(
        context, interpolator, flywheel
    )

    fun setScrollDurationFactor(scrollFactor: Double) {this.scrollFactor = scrollFactor}

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // For example, 250 ms with a factor of 2.5 gives 625 ms; fractions are truncated.
        super.startScroll(startX, startY, dx, dy, (duration.toDouble() * scrollFactor).toInt())
    }
}
