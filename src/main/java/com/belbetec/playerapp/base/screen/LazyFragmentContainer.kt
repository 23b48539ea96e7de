/*
 * Hosts one full-size child frame per adapter page and shows only the frame whose index matches
 * the chosen tab. It asks the adapter to fill that frame, using the frame's generated id. Setting
 * adapter rebuilds the frames, so it must happen before openPage.
 */
package com.belbetec.playerapp.base.screen

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.belbetec.playerapp.base.R

class LazyFragmentContainer @JvmOverloads constructor(
        context: Context,
        attributes: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attributes, defStyle) {
    var adapter: LazyFragmentAdapter? = null
        set(value) {
            field = value
            // Removes the inflated layout and any earlier frames, so child index equals page
            // position.
            removeAllViews()
            // One full-size container per adapter page
            for (i in 0 until (value?.count ?: 0)) {
                val container = FrameLayout(context).apply {
                    id = View.generateViewId()
                    layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                    )
                }
                addView(container)
            }
        }

    var currentItem: BottomTab
        private set

    var onTabSelected: (BottomTab) -> Unit = {}

    init {
        inflate(context, R.layout.fragment_container, this)
        currentItem = BottomTab.PLAY
    }

    fun openPage(tab: BottomTab) {
        children.forEachIndexed { index, view ->
            if (index == tab.position) {
                (view as? FrameLayout)?.let {
                    adapter?.openPage(it.id, tab.position)
                }
                view.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the hidden frames measured at full size.
                view.visibility = View.INVISIBLE
            }
        }
        // Updated before the callback, so listeners reading currentItem see the new tab.
        currentItem = tab
        onTabSelected(tab)
    }
}
