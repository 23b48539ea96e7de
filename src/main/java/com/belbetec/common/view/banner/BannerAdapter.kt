/*
 * Pager adapter that adds a padding page at each end of the slide list and builds a new card view
 * for every page. With slides A, B and C the count is 5, and pages 0 to 4 show C, A, B, C, A, so
 * each end page repeats the opposite end's slide.
 */
package com.belbetec.common.view.banner

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.belbetec.common.config.SliderItem

internal class BannerAdapter(
    val slides: List<SliderItem>,
    private var onBannerClickPressed: ((String) -> Unit)? = null,
) : PagerAdapter() {

    /**
     * Each page's key object is its own view, so comparing views decides the match.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            SliderStaticBannerView(container.context).apply {
                when (val slide = slides[mapPagerPositionToModelPosition(position)]) {
                    is SliderItem.RemoteBanner -> setImage(slide.bannerUrl, slide.url)
                    is SliderItem.StaticBanner -> setImage(slide.resource)
                }
                onBannerClickLinkPressed = onBannerClickPressed
            }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    private fun mapPagerPositionToModelPosition(pagerPosition: Int) =
        when (pagerPosition) {
            0 -> realCount - 1
            realCount + 1 -> 0
            else -> pagerPosition - 1
        }

    /**
     * The number of slides; the pager has one more page at each end, and none without slides.
     */
    val realCount: Int
        get() = slides.size

    override fun getCount() = if (slides.isEmpty()) 0 else realCount + 2
}
