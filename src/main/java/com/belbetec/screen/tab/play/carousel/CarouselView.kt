/*
 * A composite view holding the looping banner carousel, which is a RecyclerView driven by
 * CarouselAdapter, plus a page indicator. setItems copies the slides, stores the click callback
 * and rebuilds the carousel at the position below the middle of the range that maps to slide 0, so
 * the carousel can scroll both ways. A snap helper reports each settled position, which is reduced
 * to a slide index for the indicator and for slideScrolledListener.
 */
package com.belbetec.screen.tab.play.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.config.SliderItem
import com.belbetec.common.util.carousel.RecyclerSliderSnapHelperListenable
import com.belbetec.screen.R
import com.rd.PageIndicatorView

class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "CarouselView"
    }

    private var currentIndex: Int = 0

    var slideScrolledListener: ((SliderItem, Int) -> Unit)? = null

    private val carouselSpotAdapter: CarouselAdapter by lazy { CarouselAdapter() }

    private val _items: MutableList<SliderItem> = mutableListOf()
    val items: List<SliderItem>
        get() = _items

    private val snapHelperListenable: RecyclerSliderSnapHelperListenable by lazy {
        RecyclerSliderSnapHelperListenable()
    }

    // Start in the middle of the endless list so the carousel can scroll both ways.
    private val center: Int = Integer.MAX_VALUE / 2

    private val pagerIndicator: PageIndicatorView
    private val recyclerView: RecyclerView

    /**
     * This is the largest position not above center that maps to slide 0. With 2 slides, center
     * 1073741823 gives shift 1 and firstPosition 1073741822, which is even and so shows slide 0.
     */
    private val firstPosition: Int
        get() = center - shift
    private val shift: Int
        get() = if (_items.isNotEmpty()) center % _items.size else 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_carousel, this, true)

        orientation = VERTICAL

        pagerIndicator = findViewById(R.id.pagerIndicator)
        recyclerView = findViewById(R.id.recyclerView)
    }

    fun setItems(newItems: List<SliderItem>, listener: (SliderItem) -> Unit) {
        _items.clear()
        _items.addAll(newItems)
        carouselSpotAdapter.onClicked = listener
        onItemsUpdated()
    }

    /**
     * position is an offset added to the base, and the base defaults to firstPosition, so position
     * 2 scrolls to the third slide of that lap. The method returns early before any slides are
     * set. The indicator is updated right away.
     */
    fun scrollToItem(position: Int, shift: Int = firstPosition) {
        if (carouselSpotAdapter.realCount == 0) {
            return
        }
        pagerIndicator.onPageSelected(position % carouselSpotAdapter.realCount)
        recyclerView.smoothScrollToPosition(position + shift)
    }

    private fun onItemsUpdated() {
        carouselSpotAdapter.slides = _items

        if (items.size > 1) {
            pagerIndicator.count = carouselSpotAdapter.realCount
            pagerIndicator.setSelected(0)
            pagerIndicator.visibility = View.VISIBLE
        } else {
            pagerIndicator.visibility = View.GONE
        }

        // The snap helper is attached only while no fling listener is set, so later setItems calls
        // do not attach it again.
        if (recyclerView.onFlingListener == null) {
            snapHelperListenable.attachToRecyclerView(recyclerView) { position ->
                val actualPosition = if (carouselSpotAdapter.realCount == 0) {
                    0
                } else {
                    position % carouselSpotAdapter.realCount
                }
                pagerIndicator.onPageSelected(actualPosition)
                currentIndex = position
                // The second argument is the settled position's offset from firstPosition, which
                // becomes negative after scrolling back past slide 0.
                slideScrolledListener?.let { listener ->
                    listener(_items[actualPosition], currentIndex - firstPosition)
                }
            }
        }

        recyclerView.adapter = carouselSpotAdapter

        // Every update restarts at slide 0.
        currentIndex = center - shift
        recyclerView.scrollToPosition(currentIndex)

        updateRecyclerViewPadding(recyclerView)
    }

    private fun updateRecyclerViewPadding(recyclerView: RecyclerView) {
        val horizontalPadding = if (items.size > 1) {
            resources.getDimensionPixelSize(com.belbetec.common.R.dimen.dimen_24)
        } else {
            0
        }
        recyclerView.setPadding(
            horizontalPadding,
            recyclerView.paddingTop,
            horizontalPadding,
            recyclerView.paddingBottom
        )
    }

}
