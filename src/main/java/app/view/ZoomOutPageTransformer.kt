/*
 * Gives ViewPager pages a zoom-out effect: each page shrinks toward MIN_SCALE and fades toward
 * MIN_ALPHA as its position moves away from the centre.
 */
package app.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.ranges.coerceAtLeast

class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        // Pages left of centre are transformed however far away they are, while pages with a
        // position above 1 are left untouched.
        if (position <= 1) {
            // Position 0.1 gives a scale of 0.9; from an absolute position of 0.15 upward, the
            // scale holds at 0.85.
            val scaleFactor = MIN_SCALE.coerceAtLeast(1 - abs(position))
            val vertMargin = pageHeight * (1 - scaleFactor) / 2
            val horzMargin = pageWidth * (1 - scaleFactor) / 2
            if (position < 0) {
                // Moves the shrunken page back toward the centre, offset by half the vertical
                // margin.
                view.translationX = horzMargin - vertMargin / 2
            } else {
                view.translationX = -horzMargin + vertMargin / 2
            }
            // Scale the page down (between MIN_SCALE and 1)
            view.scaleX = scaleFactor
            // At scale 0.9 the alpha below is 0.5 + (0.05/0.15)*0.5 ≈ 0.67; scale 1 gives 1 and
            // scale 0.85 gives 0.5.
            view.scaleY = scaleFactor
            // Fade the page relative to its size.
            view.alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
        }
    }

    companion object {
        private const val MIN_SCALE: Float = 0.85f
        private const val MIN_ALPHA: Float = 0.5f
    }
}
