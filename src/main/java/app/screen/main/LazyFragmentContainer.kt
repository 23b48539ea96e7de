/*
 * Hosts one stacked, full-size child frame per adapter page and switches tabs by showing the child
 * at the tab's position and hiding the rest. Setting the adapter rebuilds the children. openPage
 * then has the adapter fill the chosen frame, records the tab and notifies onTabSelected.
 */
package app.screen.main

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.belbetec.playerapp.R

class LazyFragmentContainer
@JvmOverloads
constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributes, defStyle) {

    // Setting replaces every child, including the layout inflated in init, with count empty frames
    // that have generated ids; null leaves the container empty.
    var adapter: LazyFragmentAdapter? = null
        set(value) {
            field = value
            removeAllViews()
            value?.run {
                repeat(count) {
                    addView(
                        FrameLayout(context).apply {
                            id = View.generateViewId()
                            layoutParams = LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT
                            )
                        }
                    )
                }
            }
        }
    // Reads PLAY even before any page has been opened.
    var currentItem: BottomTab = BottomTab.PLAY
        private set
    var onTabSelected: (BottomTab) -> Unit = {}

    init {
        inflate(context, R.layout.fragment_container, this)
    }

    fun openPage(tab: BottomTab) {
        // Child index must match tab.position; for example, TOP_UP at position 3 uses the fourth
        // frame.
        children.forEachIndexed { index, view ->
            if (index == tab.position) {
                (view as? FrameLayout)?.let {
                    adapter?.openPage(it.id, tab.position)
                }
                view.isVisible = true
            } else {
                // INVISIBLE keeps hidden pages laid out instead of removing them.
                view.isInvisible = true
            }
        }
        currentItem = tab
        // Runs after currentItem is updated, so listeners see the new tab.
        onTabSelected(tab)
    }
}
