/*
 * ViewPager that shows banner slides and advances one page every eight seconds, wrapping to the
 * first page after the last. Construction swaps ViewPager's private scroller for a
 * ScrollerCustomDuration through reflection, so automatic slides run at
 * VIEW_PAGER_SCROLL_DURATION_FACTOR speed. Each scroll callback re-posts the advance on a
 * main-thread Handler; attaching restarts it and detaching cancels it. The first touch turns
 * auto-slide off for the rest of the view's life and resets the scroll speed to normal.
 */
package com.belbetec.base.view.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import com.belbetec.base.R
import com.belbetec.base.VIEW_PAGER_SCROLL_DURATION_FACTOR
import com.belbetec.base.view.ScrollerCustomDuration

class BannerView : ViewPager {

    private var newScroller: ScrollerCustomDuration? = null
    var onBannerClickPressed: ((String) -> Unit)? = null
    var onUserInteractedWithViewPager: (() -> Unit)? = null
    private var pageTransformer: PageTransformer? = null
    private val bannerAdapter = BannerAdapter(emptyList()) { onBannerClickPressed?.invoke(it) }
    private var viewPagerAutoSlideEnabled = true
        set(value) {
            field = value
            invalidate()
        }
    private var viewPagerEnabled = true
    private var scrollHandler = Handler(Looper.getMainLooper())
    /**
     * With 3 slides the adapter reports 5 pages, so from page 4 the next item 5 is out of range
     * and the pager goes to page 0. With no adapter or no pages it also targets 0.
     */
    private val autoScrollCommand = Runnable {
        if (!viewPagerAutoSlideEnabled) {
            return@Runnable
        }

        val count = adapter?.count ?: 0
        val nextItem = currentItem + 1
        setCurrentItem(if (nextItem < count) nextItem else 0, true)
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        postInitViewPager()
    }

    private fun postInitViewPager() {
        // Swap ViewPager's internal scroller so the scroll duration can be scaled
        try {
            // If either field is missing, the exception is ignored, newScroller stays null and
            // speed changes have no effect.
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            val interpolator =
                ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolator.isAccessible = true
            newScroller =
                ScrollerCustomDuration(
                    context, interpolator[null] as Interpolator)
            scroller[this] = newScroller
        } catch (e: Exception) {}

        adapter = bannerAdapter
        pageMargin = resources.getDimensionPixelSize(R.dimen.padding_8)
        // Replaces any earlier value; a caller that assigns its own callback also removes this
        // stop-on-touch.
        onUserInteractedWithViewPager = {
            viewPagerAutoSlideEnabled = false
            setScrollDurationFactor(1.0)
            scrollHandler.removeCallbacks(autoScrollCommand)
        }
        // listener is initialized with the other properties before any constructor body runs, so
        // it is ready here.
        addOnPageChangeListener(listener)

        runAutoSlide()
    }

    fun setScrollDurationFactor(scrollFactor: Double) {
        newScroller?.setScrollDurationFactor(scrollFactor)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Called before the enabled check, so touching a disabled pager still stops auto-slide.
        onUserInteractedWithViewPager?.invoke()
        return if (viewPagerEnabled) super.onTouchEvent(event) else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent) =
        if (viewPagerEnabled) super.onInterceptTouchEvent(event) else false

    fun setPagingEnabled(enabled: Boolean) {
        viewPagerEnabled = enabled
        alpha = if (enabled) 1f else 0.5f
    }

    override fun setPageTransformer(reverseDrawingOrder: Boolean, transformer: PageTransformer?) {
        pageTransformer = transformer
        super.setPageTransformer(reverseDrawingOrder, transformer)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runAutoSlide()
    }

    override fun onDetachedFromWindow() {
        scrollHandler.removeCallbacks(autoScrollCommand)
        super.onDetachedFromWindow()
    }

    private fun runAutoSlide() {
        if (!viewPagerAutoSlideEnabled) {
            return
        }

        setScrollDurationFactor(VIEW_PAGER_SCROLL_DURATION_FACTOR)
        // Removing first keeps at most one pending advance, so the eight-second wait restarts on
        // each call.
        scrollHandler.removeCallbacks(autoScrollCommand)
        scrollHandler.postDelayed(autoScrollCommand, AUTO_SCROLL_DELAY)
    }

    private val listener =
        object : OnPageChangeListener {
            private var jumpPosition = -1

            override fun onPageSelected(position: Int) {
                // Pairs a padding page with its real page: page 0 with realCount, and page
                // realCount + 1 with page 1. The value is reset once scrolling goes idle.
                jumpPosition =
                    when (position) {
                        0 -> bannerAdapter.realCount
                        bannerAdapter.realCount + 1 -> 1
                        else -> jumpPosition
                    }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_IDLE && jumpPosition >= 0) {
                    jumpPosition = -1
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Fires repeatedly during any scroll, so the delay counts from the last scroll
                // movement.
                runAutoSlide()
            }
        }

    companion object {
        private const val AUTO_SCROLL_DELAY = 8000L
    }
}
