/*
 * Shows banner slides in a ViewPager that pages forward on a timer until the user touches it.
 * Construction swaps ViewPager's private scroller for ScrollerCustomDuration by reflection,
 * installs BannerAdapter and starts the timer. runAutoSlide posts autoScrollCommand on a
 * main-thread handler, and each scroll callback posts it again. A touch runs
 * onUserInteractedWithViewPager, which stops auto-slide, restores normal scroll speed and cancels
 * the pending step.
 */
package com.belbetec.common.view.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager
import com.belbetec.common.R

class BannerView : ViewPager {

    /**
     * Stays null if reflection fails, which makes setScrollDurationFactor do nothing.
     */
    private var newScroller: ScrollerCustomDuration? = null

    var onBannerClickPressed: ((idWeb: String) -> Unit)? = null

    var onUserInteractedWithViewPager: (() -> Unit)? = null

    private val bannerAdapter = BannerAdapter(slides = emptyList(), onBannerClickPressed = { onBannerClickPressed?.invoke(it) })
    /**
     * Only ever set to false in this class, so auto-slide stays off once the user has touched the
     * pager.
     */
    private var viewPagerAutoSlideEnabled: Boolean = true

    private var pageTransformer: PageTransformer? = null
    private var viewPagerEnabled: Boolean = true

    private var scrollHandler = Handler(Looper.getMainLooper())
    /**
     * Advances one page and wraps after the last one. With 3 items and currentItem 2, currentIndex
     * 3 is not below 3, so page 0 is shown. With no adapter the target is 0.
     */
    private val autoScrollCommand = Runnable {
        if (viewPagerAutoSlideEnabled) {
            val itemCount = adapter?.count ?: 0
            val currentIndex = currentItem + 1
            val nextToLastItemIndex = if (currentIndex < itemCount) currentIndex else 0
            setCurrentItem(nextToLastItemIndex, true)
        }
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    private fun setViewPagerAutoSlideEnabled(enabled: Boolean) {
        viewPagerAutoSlideEnabled = enabled
        invalidate()
    }

    private fun init(attrs: AttributeSet?) {
        postInitViewPager()
    }

    private fun postInitViewPager() {
        try {
            // Swaps in a ScrollerCustomDuration built from ViewPager's static interpolator, which
            // keeps the animation curve but lets its length be scaled.
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true

            val interpolator = ViewPager::class.java.getDeclaredField("sInterpolator")
            interpolator.isAccessible = true

            val scroller = ScrollerCustomDuration(context,
                    interpolator.get(null) as Interpolator)
            newScroller = scroller
            mScroller.set(this, scroller)
        } catch (e: Exception) {
            // Keep the default scroller if reflection fails
        }
        adapter = bannerAdapter
        pageMargin = resources.getDimensionPixelSize(R.dimen.dimen_8)
        onUserInteractedWithViewPager = {
            setViewPagerAutoSlideEnabled(false)
            setScrollDurationFactor(1.0)
            scrollHandler.removeCallbacks(autoScrollCommand)
        }
        addOnPageChangeListener(listener)
        runAutoSlide()
    }

    fun setScrollDurationFactor(scrollFactor: Double) {
        newScroller?.setScrollDurationFactor(scrollFactor)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Runs before the paging check, so touching a disabled pager also stops auto-slide.
        onUserInteractedWithViewPager?.invoke()
        return if (viewPagerEnabled) {
            super.onTouchEvent(event)
        } else {
            false
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (viewPagerEnabled) {
            super.onInterceptTouchEvent(event)
        } else {
            false
        }
    }

    /**
     * Disabling blocks touch paging and dims the view to half alpha. Timer-driven setCurrentItem
     * still changes pages.
     */
    fun setPagingEnabled(enabled: Boolean) {
        viewPagerEnabled = enabled
        alpha = if (!enabled) 0.5f else 1.0f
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
        // Cancels the pending step while the view is detached. onAttachedToWindow posts it again.
        scrollHandler.removeCallbacks(autoScrollCommand)
        super.onDetachedFromWindow()
    }

    private val listener = object : OnPageChangeListener {
        private var jumpPosition = -1
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager.SCROLL_STATE_IDLE && jumpPosition >= 0) {
                jumpPosition = -1
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Reposting on every scroll frame makes the timeout count from when page movement
            // stops.
            runAutoSlide()
        }

        override fun onPageSelected(position: Int) {
            when (position) {
                0 -> jumpPosition = bannerAdapter.realCount
                bannerAdapter.realCount + 1 -> jumpPosition = 1
            }
        }
    }

    private fun runAutoSlide() {
        // Slows scrolls tenfold for automatic transitions. It removes the step before posting it,
        // so at most one step is pending.
        if (viewPagerAutoSlideEnabled) {
            setScrollDurationFactor(10.0)
            scrollHandler.removeCallbacks(autoScrollCommand)
            scrollHandler.postDelayed(autoScrollCommand, VIEW_PAGER_AUTO_SLIDE_TIMEOUT)
        }
    }

}
