/*
 * Adds a period-filter menu action to any activity or fragment that holds a `selectedFilter`. The
 * `preparePeriodFilter` methods show the current period's title on the item's action view and
 * route taps either through `onOptionsItemSelected` or through a given callback. The
 * `onPeriodFilterClicked` methods open a popup listing every period. Picking one stores it in
 * `selectedFilter` and invalidates the options menu so the menu is rebuilt.
 */
package com.belbetec.playerapp.base.api.period

import android.app.Activity
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.belbetec.playerapp.base.R

interface PeriodFilterSupporter {
    var selectedFilter: PeriodFilter

    /**
     * The action view replaces the item's default click handling, so its listener forwards taps to
     * `onOptionsItemSelected` as if the item itself were chosen. Items without an action view are
     * left untouched.
     */
    fun Activity.preparePeriodFilter(menuItem: MenuItem) {
        val actionView = menuItem.actionView ?: return
        val textView: TextView = actionView.findViewById(R.id.textViewDatePeriod)
        textView.text = getString(selectedFilter.title)
        actionView.setOnClickListener { onOptionsItemSelected(menuItem) }
    }

    fun Fragment.preparePeriodFilter(menuItem: MenuItem) {
        val actionView = menuItem.actionView ?: return
        val textView: TextView = actionView.findViewById(R.id.textViewDatePeriod)
        textView.text = getString(selectedFilter.title)
        actionView.setOnClickListener { onOptionsItemSelected(menuItem) }
    }

    /**
     * Same as the overload above, except that a tap calls `onActionClicked` instead of
     * `onOptionsItemSelected`.
     */
    fun Fragment.preparePeriodFilter(menuItem: MenuItem, onActionClicked: (menuItem: MenuItem) -> Unit) {
        val actionView = menuItem.actionView ?: return
        val textView: TextView = actionView.findViewById(R.id.textViewDatePeriod)
        textView.text = getString(selectedFilter.title)
        actionView.setOnClickListener { onActionClicked(menuItem) }
    }

    /**
     * The themed wrapper styles the popup. The popup is anchored to the action view, so nothing is
     * shown when the item has none.
     */
    fun Activity.onPeriodFilterClicked(menuItem: MenuItem) {
        val context = ContextThemeWrapper(this, com.belbetec.common.R.style.AppTheme_PopupOverlay)
        val actionView = menuItem.actionView ?: return
        val popupMenu = PopupMenu(context, actionView)
        popupMenu.menu.clear()
        // Each menu item uses the period's own id as its item id, so `fromId` below always finds a
        // match. The enum index sets the display order.
        PeriodFilter.values().forEachIndexed { index, period ->
            popupMenu.menu.add(0, period.id, index, period.title)
        }
        // Exclusive checkable group 0 makes the items behave like radio buttons, with only the
        // current period checked.
        popupMenu.menu.setGroupCheckable(0, true, true)
        popupMenu.menu.findItem(selectedFilter.id)?.isChecked = true
        popupMenu.setOnMenuItemClickListener {
            // Returning true marks the click as handled.
            selectedFilter = PeriodFilter.fromId(it.itemId)
            invalidateOptionsMenu()
            true
        }
        popupMenu.show()
    }

    fun Fragment.onPeriodFilterClicked(menuItem: MenuItem) {
        val context = ContextThemeWrapper(requireContext(), com.belbetec.common.R.style.AppTheme_PopupOverlay)
        val actionView = menuItem.actionView ?: return
        val popupMenu = PopupMenu(context, actionView)
        popupMenu.menu.clear()
        PeriodFilter.values().forEachIndexed { index, period ->
            popupMenu.menu.add(0, period.id, index, period.title)
        }
        popupMenu.menu.setGroupCheckable(0, true, true)
        popupMenu.menu.findItem(selectedFilter.id)?.isChecked = true
        popupMenu.setOnMenuItemClickListener {
            selectedFilter = PeriodFilter.fromId(it.itemId)
            // The safe call makes this step do nothing when the fragment is not attached to an
            // activity.
            activity?.invalidateOptionsMenu()
            true
        }
        popupMenu.show()
    }
}
