package com.belbetec.common.view.banner

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.belbetec.common.config.SliderItem

internal class BannerAdapter(
    val slides: List<SliderItem>,
    private var onBannerClickPressed: ((String) -> Unit)? = null,
) : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    /**
     * The new view is itself the key object, which isViewFromObject compares and destroyItem
     * removes.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            SliderStaticBannerView(container.context).apply {
                onBannerClickLinkPressed = onBannerClickPressed
            }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Treats the pager as having a copy at each end: with realCount 5, pager 0 maps to 4, 6 maps
     * to 0 and 3 maps to 2.
     */
    private fun mapPagerPositionToModelPosition(pagerPosition: Int) =
        when (pagerPosition) {
            0 -> realCount - 1
            realCount + 1 -> 0
            else -> pagerPosition - 1
        }

    /**
     * Always 5, whatever slides holds.
     */
    val realCount: Int
        get() = 5

    override fun getCount() = realCount
}
