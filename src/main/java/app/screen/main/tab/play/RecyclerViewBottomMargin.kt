/*
 * Item decoration that sets the gaps around each play menu cell. In games mode it alternates the
 * left and right insets, so the outer edges of the two columns get a double margin while each side
 * of the shared middle gap gets a single one.
 */
package app.screen.main.tab.play

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.orZero

class RecyclerViewBottomMargin(private val margin: Int) : RecyclerView.ItemDecoration() {
    /**
     * When false, items get only a bottom gap of one margin and no side insets.
     */
    var isGamesMenu = true

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        if (isGamesMenu) {
            val position = parent.getChildLayoutPosition(view)

            // View type 7 spans the full width
            if (parent.adapter?.getItemViewType(position) == PlayMenuAdapter.TYPE_PROMOTIONS_SEPARATOR) {
                outRect.left = margin * 2
                outRect.right = margin * 2
            } else if ((position - (parent.adapter as? PlayMenuAdapter)?.headersCountUntilPosition(
                    position
                ).orZero()) % 2 == 0
            ) {
                outRect.left = margin * 2
                outRect.right = margin
            } else {
                outRect.left = margin
                outRect.right = margin * 2
            }
            outRect.bottom = margin * 2
        } else {
            outRect.bottom = margin
        }
    }
}
