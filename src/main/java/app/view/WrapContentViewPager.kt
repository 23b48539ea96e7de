/*
 * A ViewPager whose page-change scroll speed can be scaled and whose swiping can be switched off.
 * Construction swaps the pager's internal scroller for a ScrollerCustomDuration by reflection, and
 * setScrollDurationFactor forwards to that scroller. Every touch is reported to an optional
 * callback, and events reach ViewPager's own handling only while paging is enabled.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import com.belbetec.common.view.banner.ScrollerCustomDuration

class WrapContentViewPager : ViewPager {

    private var newScroller: ScrollerCustomDuration? = null
    private var viewPagerEnabled = true
    private var pageTransformer: PageTransformer? = null

    /**
     * Invoked on every touch event, before the enabled check, so it fires even while paging is
     * disabled.
     */
    var onUserInteractedWithViewPager: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        postInitViewPager()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        postInitViewPager()
    }

    /**
     * Override the Scroller instance with our own class so we can change the
     * duration
     */
    private fun postInitViewPager() {
        // Any reflection failure is swallowed. If it happens before the assignment, the stock
        // scroller stays and newScroller remains null, so setScrollDurationFactor does nothing.
        try {
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            val interpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolator.isAccessible = true
            // Reads ViewPager's static interpolator, which is why get is called with null, so the
            // easing stays the same and only the duration changes.
            newScroller = ScrollerCustomDuration(context, interpolator.get(null) as Interpolator)
            scroller.set(this, newScroller)
        } catch (e: Exception) {
        }
    }

    /**
     * Set the factor by which the duration will change
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        newScroller?.setScrollDurationFactor(scrollFactor)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (onUserInteractedWithViewPager != null) {
            onUserInteractedWithViewPager?.invoke()
        }

        // When paging is disabled, this returns false without calling super, so swipes are neither
        // consumed nor acted on.
        return viewPagerEnabled && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return viewPagerEnabled && super.onInterceptTouchEvent(ev)
    }

    fun setPagingEnabled(enabled: Boolean) {
        viewPagerEnabled = enabled
        // Half opacity shows the disabled state.
        alpha = when (enabled) {
            true -> 1f
            false -> 0.5f
        }
    }

    override fun setPageTransformer(reverseDrawingOrder: Boolean, transformer: PageTransformer?) {
        pageTransformer = transformer
        super.setPageTransformer(reverseDrawingOrder, transformer)
    }
}
