/*
 * ViewPager that swaps in a ScrollerCustomDuration through reflection, so that the page-change
 * animation speed can be scaled. It can also block touch paging. Each constructor installs the
 * scroller. While paging is disabled, touch and intercept both return false and the view is drawn
 * at half opacity. Every touch first notifies onUserInteractedWithViewPager.
 */
package com.belbetec.playerapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import com.belbetec.common.view.banner.ScrollerCustomDuration
import java.lang.reflect.Field

class WrapContentViewPager : ViewPager {

    private var newScroller: ScrollerCustomDuration? = null
    private var viewPagerEnabled = true
    var onUserInteractedWithViewPager: (() -> Unit)? = null
    private var pageTransformer: PageTransformer? = null

    constructor(context: Context) : super(context) {
        postInitViewPager()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        postInitViewPager()
    }

    private fun postInitViewPager() {
        try {
            // Replaces the private mScroller field with a scroller built from ViewPager's own
            // static interpolator. If reflection fails, the exception is swallowed and newScroller
            // stays null.
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            val interpolator: Field = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolator.isAccessible = true
            val  newScroller = ScrollerCustomDuration(context, interpolator[null] as Interpolator)
            newScroller.also {
                 this.newScroller = it
            }
            scroller[this] = newScroller
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Does nothing when the scroller could not be installed.
     */
    fun setScrollDurationFactor(scrollFactor: Double) {
        newScroller?.setScrollDurationFactor(scrollFactor)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        onUserInteractedWithViewPager?.invoke()
        // The callback fires even when paging is disabled, because it runs before the enabled
        // check.
        return viewPagerEnabled && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return viewPagerEnabled && super.onInterceptTouchEvent(ev)
    }

    fun setPagingEnabled(enabled: Boolean) {
        viewPagerEnabled = enabled
        alpha = if(enabled) 1.0f else 0.5f
    }

    override fun setPageTransformer(reverseDrawingOrder: Boolean, transformer: PageTransformer?) {
        pageTransformer = transformer
        super.setPageTransformer(reverseDrawingOrder, transformer)
    }
}
