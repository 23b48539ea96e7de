/*
 * A Scroller whose startScroll multiplies each requested duration by an adjustable factor.
 * BannerView sets the factor to 10.0 for auto-slides and to 1.0 after a touch.
 */
package com.belbetec.common.view.banner

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * Scroller class for slide duration customization.
 */
@Suppress("DEPRECATION")
class ScrollerCustomDuration : Scroller {
    private var scrollFactor = 1.0

    constructor(context: Context) : super(context)
    constructor(context: Context, interpolator: Interpolator) : super(context, interpolator)
    constructor(context: Context, interpolator: Interpolator, flywheel: Boolean) : super(context, interpolator, flywheel)

    fun setScrollDurationFactor(scrollFactor: Double) {
        this.scrollFactor = scrollFactor
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        // The product is truncated to an Int. For example, 250 ms at factor 10.0 becomes 2500 ms,
        // and factor 1.0 leaves the duration unchanged.
        super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
    }
}
