/*
 * Lets an Activity choose a LocationFilter kept in selectedFilter. preparePeriodFilter shows the
 * current filter's title in the menu item's action view and sends clicks on that view to
 * onOptionsItemSelected. onPeriodFilterClicked opens a popup anchored on that view.
 */
package app.business.agent

import android.app.Activity
import android.view.MenuItem
import android.widget.TextView
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import com.belbetec.keno.R

internal interface LocationFilterSupporter {
    var selectedFilter: LocationFilter

    fun Activity.onPeriodFilterClicked(menuItem: MenuItem) {
        val wrapper = ContextThemeWrapper(this, R.style.AppTheme_PopupOverlay)
        val popup = PopupMenu(wrapper, menuItem.actionView).apply {
            menu.clear()
            LocationFilter.values().forEachIndexed { index, filter ->
                menu.add(0, filter.id, index, filter.title)
            }
            // Makes group 0 checkable and exclusive, so only the current filter shows a check.
            menu.setGroupCheckable(0, true, true)
            menu.findItem(selectedFilter.id)?.apply {
                isChecked = true
            }
            setOnMenuItemClickListener {
                selectedFilter = LocationFilter.fromId(it.itemId)
                // Calling invalidateOptionsMenu re-prepares the menu so the action view shows the
                // new title.
                invalidateOptionsMenu()
                true
            }
        }

        popup.show()
    }

    fun Activity.preparePeriodFilter(menuItem: MenuItem) {
        menuItem.actionView.run {
            val textView = this.findViewById<TextView>(R.id.textViewDatePeriod)
            textView.text = getString(selectedFilter.title)

            setOnClickListener {
                onOptionsItemSelected(menuItem)
            }
        }
    }
}
