/*
 * A horizontal RecyclerView that wraps HorizontalSelectorAdapter and takes its row layout from the
 * required layout attribute. Every selection the adapter reports is forwarded to onItemSelected
 * and then scrolled to smoothly. updateItems and selectedItemId pass straight through to the
 * adapter, which holds the actual selection.
 */
package com.belbetec.common.view.horizontalselector

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.common.R
import com.belbetec.common.decoration.CenterLayoutManager
import com.belbetec.common.decoration.RecyclerViewHorizontalMargin

class HorizontalSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val adapterItems: HorizontalSelectorAdapter

    init {
        layoutManager = CenterLayoutManager(context, HORIZONTAL, false)
        addItemDecoration(RecyclerViewHorizontalMargin(resources.getDimensionPixelSize(R.dimen.dimen_8)))

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.HorizontalSelectorView, 0, 0
        )
        val itemLayout = typedArray.getResourceId(R.styleable.HorizontalSelectorView_layout, 0)
        // A missing layout attribute makes construction fail at once.
        if (itemLayout == 0) {
            throw RuntimeException("layout have to be defined.")
        }

        typedArray.recycle()

        adapterItems = HorizontalSelectorAdapter(itemLayout) { horizontalItem, position ->
            onItemSelected?.invoke(horizontalItem, position)
            // Also runs for the selection applied by the first updateItems, so that load brings
            // the chosen item into view.
            smoothScrollToPosition(position)
        }

        adapter = adapterItems

        // Fills the layout preview with five sample items; onItemSelected is still null during
        // init, so this selection reaches no listener.
        if (isInEditMode) {
            adapterItems.updateItems(listOf(
                SimpleHorizontalItem("Test item 1"),
                SimpleHorizontalItem("Test item 2"),
                SimpleHorizontalItem("Test item 3"),
                SimpleHorizontalItem("Test item 4"),
                SimpleHorizontalItem("Test item 5")
            ),
                "Test item 1"
            )
        }
    }

    var onItemSelected: ((HorizontalItem, Int) -> Unit)? = null

    fun updateItems(items: List<HorizontalItem>, selectedItemId: String?) {
        adapterItems.updateItems(items, selectedItemId)
    }

    /**
     * Reads always come from the adapter. The backing field only holds the last value assigned
     * here, and the early return compares against the adapter's current selection.
     */
    var selectedItemId: String? = null
        get() = adapterItems.selectedItemId
        set(value) {
            // Skipping an unchanged id avoids re-notifying rows and firing onItemSelected again;
            // an id not in the list changes nothing.
            if (adapterItems.selectedItemId == value) return

            field = value
            adapterItems.selectItem(value)
        }

}
