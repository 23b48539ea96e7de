package com.belbetec.base.api.period

import android.app.Activity
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import com.belbetec.base.R

/**
 * An interface that ensures the [Activity] or [Fragment] to which it is delegated has the ability to work with the [PeriodFilter].
 */
interface PeriodFilterSupporter {

    /**
     * Property for tracking selected by the user [PeriodFilter].
     */
    var selectedFilter: PeriodFilter

    /**
     * Function to customize click event on period filter.
     */
    fun Activity.onPeriodFilterClicked(menuItem: MenuItem) {
        // Prepare wrapper for styling popup menu
        val wrapper = androidx.appcompat.view.ContextThemeWrapper(this, R.style.AppTheme_PopupOverlay)

        // Prepare and show popup menu
        val menu = PopupMenu(wrapper, menuItem.actionView)
        // Clear current menu items
        menu.menu.clear()
        // Add new menu items based on PeriodFilter enum
        PeriodFilter.values().forEachIndexed { index, item -> menu.menu.add(0, item.id, index, item.title) }
        // Set period as ChoiceGroup
        menu.menu.setGroupCheckable(0, true, true)
        // Select menu item based on current period
        menu.menu.findItem(selectedFilter.id)?.let { it.isChecked = true }
        // Process menu item click event
        menu.setOnMenuItemClickListener { item ->
            // Update selected period
            selectedFilter = PeriodFilter.fromId(item.itemId)
            // Refresh options menu
            invalidateOptionsMenu()
            // Consume the click event
            true
        }
        // Show popup menu
        menu.show()
    }

    /**
     * Function for processing click event on the period filter.
     */
    fun Fragment.onPeriodFilterClicked(menuItem: MenuItem) {
        // Prepare wrapper for styling popup menu
        val wrapper = androidx.appcompat.view.ContextThemeWrapper(requireContext(), R.style.AppTheme_PopupOverlay)

        // Prepare and show popup menu
        val menu = PopupMenu(wrapper, menuItem.actionView)
        // Clear current menu items
        menu.menu.clear()
        // Add new menu items based on PeriodFilter enum
        PeriodFilter.values().forEachIndexed { index, item -> menu.menu.add(0, item.id, index, item.title) }
        // Set period as ChoiceGroup
        menu.menu.setGroupCheckable(0, true, true)
        // Select menu item based on current period
        menu.menu.findItem(selectedFilter.id)?.let { it.isChecked = true }
        // Process menu item click event
        menu.setOnMenuItemClickListener { item ->
            // Update selected period
            selectedFilter = PeriodFilter.fromId(item.itemId)
            // Refresh options menu
            activity?.invalidateOptionsMenu()
            // Consume the click event
            true
        }
        // Show popup menu
        menu.show()
    }

    /**
     * Function to prepare the [MenuItem] of the period filter.
     */
    fun Activity.preparePeriodFilter(menuItem: MenuItem) {
        // Set period text based on current period
        val actionView = menuItem.actionView
        // The item must have an action layout containing textViewDatePeriod. Because the action
        // view takes the clicks, its listener forwards them to onOptionsItemSelected. Otherwise
        // tapping the label would never reach the menu item handler.
        actionView.findViewById<TextView>(R.id.textViewDatePeriod).apply {
            // The label shows selectedFilter as it is when this runs. The popup listener calls
            // invalidateOptionsMenu after a change, so the menu is rebuilt and this text is set
            // again.
            text = getString(selectedFilter.title)
        }
        // Handle click event for drop down period
        actionView.setOnClickListener { onOptionsItemSelected(menuItem) }
    }

    /**
     * A function for preparing the [MenuItem] of the period filter.
     */
    fun Fragment.preparePeriodFilter(menuItem: MenuItem) {
        // Set period text based on current period
        val actionView = menuItem.actionView
        // This is the fragment version. The item must have an action layout containing
        // textViewDatePeriod, and clicks are forwarded to the fragment's own
        // onOptionsItemSelected.
        actionView.findViewById<TextView>(R.id.textViewDatePeriod).apply {
            // Fragment.getString needs the fragment to be attached to a context when this runs.
            // After a pick, the popup invalidates the host activity's options menu, so this text
            // is set again.
            text = getString(selectedFilter.title)
        }
        // Handle click event for drop down period
        actionView.setOnClickListener { onOptionsItemSelected(menuItem) }
    }
}
