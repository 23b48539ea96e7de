/*
 * Shows a horizontal strip of ticker items that scrolls itself on a timer. A horizontal
 * LinearLayoutManager and a TickerAdapter, which exposes the list twice plus one, are attached at
 * construction. setupWithList feeds the data, jumps to itemOffset and starts a Handler loop that
 * smooth-scrolls one position further every scrollingDelay milliseconds. The layout manager and
 * the adapter's scroll listener both jump the list to positions that show the same item, so the
 * strip wraps around. The loop runs only while the view is attached to a window.
 */
package com.belbetec.base.view.stockview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.R

@SuppressLint("NotifyDataSetChanged")
class HorizontalTickerView : RecyclerView {

    /**
     * Next auto-scroll target. It is reset to 0 on each restart, so the first tick after
     * setupWithList always targets position 0.
     */
    private var scrollCount: Int = 0

    // Handler and runnable of the current auto-scroll loop, kept so it can be removed
    private var autoScrollHandler: Handler? = null
    private var autoScrollRunnable: Runnable? = null

    // Структура+данные
    private var itemsData: List<TickerItemModel> = ArrayList()
    private var onItemClickListener: View.OnClickListener? = null
    
    // Настройка скрола
    var itemOffset = 0
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Milliseconds between ticks. It is read on every repost, so a change applies from the next
     * tick.
     */
    private var scrollingDelay: Long = 2000L
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Larger values slow scrolling down, because the smooth scroller divides this by the screen
     * dpi to get milliseconds per pixel.
     */
    var scrollingSpeed = 3500f
        set(value) {
            field = value
            invalidate()
        }

    // Адаптер
    private val tickerAdapterAdapter = TickerAdapter(onItemClickListener)

    // Менеджер разметки с зацикленной прокруткой
    private val scrollLayoutManager = object : LinearLayoutManager(context) {
        // On each scroll-state change, this compares the first visible position with the adapter's
        // item count (twice the list size plus one) and jumps to another position. The empty check
        // also avoids a modulo by zero.
        override fun onScrollStateChanged(state: Int) {
            super.onScrollStateChanged(state)
            if (tickerAdapterAdapter.itemCount == 0) return

            val layoutManager = this@HorizontalTickerView.layoutManager as LinearLayoutManager
            val firstPosition = layoutManager.findFirstVisibleItemPosition()

            when {
                firstPosition != 1 && firstPosition % tickerAdapterAdapter.itemCount == 1 -> layoutManager.scrollToPosition(
                    1
                )

                firstPosition != 1 && firstPosition > tickerAdapterAdapter.itemCount && firstPosition % tickerAdapterAdapter.itemCount > 1 -> layoutManager.scrollToPosition(
                    firstPosition % tickerAdapterAdapter.itemCount
                )

                // Position 0 is swapped for the position numbered by the item count, shifted by
                // the negated horizontal scroll offset.
                firstPosition == 0 -> layoutManager.scrollToPositionWithOffset(
                    tickerAdapterAdapter.itemCount,
                    -this@HorizontalTickerView.computeHorizontalScrollOffset()
                )

                else -> {
                    // nothing
                }
            }
        }


        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: State,
            position: Int
        ) {
            val smoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // For example, 3500 at 420 dpi gives about 8.3 ms per pixel.
                        return scrollingSpeed / displayMetrics.densityDpi
                    }
                }
            smoothScroller.setTargetPosition(position)
            startSmoothScroll(smoothScroller)
        }
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.HorizontalTickerView,
                0.toInt(),
                0.toInt()
            ).apply {
                try {
                    var speed =
                        getFloat(R.styleable.HorizontalTickerView_scrollingSpeed, 3500f)
                    // Values under 100 are inverted: 40 becomes 100 * 60 = 6000 and 99 becomes
                    // 100, so a smaller value scrolls slower.
                    if (speed < 100f) {
                        speed = 100f * (100f - speed)
                    }
                    scrollingSpeed = speed
                    itemOffset = getInt(R.styleable.HorizontalTickerView_scrollOffset, 0)
                } finally {
                    recycle()
                }
            }
        }
        initTicker()
    }

    fun setupWithList(data: List<TickerItemModel>, onItemViewClickListener: View.OnClickListener?) {
        onItemClickListener = onItemViewClickListener
        itemsData = data

        tickerAdapterAdapter.submitList(data, onItemViewClickListener)
        scrollToPosition(itemOffset)
        autoScrollAnother()
    }

    private fun initTicker() {
        this.scrollLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

        this.layoutManager = scrollLayoutManager

        // Must come after the layout manager is set, because
        // TickerAdapter.onAttachedToRecyclerView casts it to LinearLayoutManager.
        adapter = tickerAdapterAdapter
        tickerAdapterAdapter.submitList(itemsData, onItemClickListener)
    }

    /**
     * Removes any earlier runnable first, so repeated setupWithList calls do not stack loops.
     */
    private fun autoScrollAnother() {
        scrollCount = 0
        autoScrollRunnable?.let { autoScrollHandler?.removeCallbacks(it) }
        // Handler() binds to the calling thread's Looper and throws if that thread has none.
        val handler = Handler()
        val runnable: Runnable = object : Runnable {
            override fun run() {
                smoothScrollToPosition(scrollCount++)
                // With three items the adapter reports 7 positions, so the full refresh fires when
                // scrollCount reaches 3.
                if (scrollCount == tickerAdapterAdapter.itemCount - 4) {
                    tickerAdapterAdapter.notifyDataSetChanged()
                }
                handler.postDelayed(this, scrollingDelay)
            }
        }
        autoScrollHandler = handler
        autoScrollRunnable = runnable
        // When the view is detached, posting is left to onAttachedToWindow, which reuses the
        // stored runnable.
        if (isAttachedToWindow) {
            handler.postDelayed(runnable, scrollingDelay)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val runnable = autoScrollRunnable ?: return
        autoScrollHandler?.let {
            // Removing first keeps a re-attach from leaving two pending copies of the runnable.
            it.removeCallbacks(runnable)
            it.postDelayed(runnable, scrollingDelay)
        }
    }

    override fun onDetachedFromWindow() {
        // Stops ticks while detached but keeps the handler and runnable, so a later attach resumes
        // them.
        autoScrollRunnable?.let { autoScrollHandler?.removeCallbacks(it) }
        super.onDetachedFromWindow()
    }

    companion object {
        // Số pixel mà RecyclerView cuộn mỗi lần
        private const val SCROLL_DX = 5

        // Độ trễ giữa các lần cuộn (ms)
        private const val DELAY_BETWEEN_SCROLL_MS = 25L

        // Hướng cuộn
        private const val DIRECTION_RIGHT = 1

    }
}
