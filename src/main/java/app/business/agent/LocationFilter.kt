/*
 * Lists the location filter choices, each pairing a menu item id with a title string resource, and
 * maps a clicked menu item id back to its filter.
 */
package app.business.agent

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.belbetec.playerapp.R

internal enum class LocationFilter(@IdRes val id: Int, @StringRes val title: Int) {
    ALL(R.id.action_location_all, R.string.action_location_all),
    WHOLESALER(R.id.action_location_wholesaler, R.string.action_location_wholesaler),
    RETAILER(R.id.action_location_retailer, R.string.action_location_retailer),
    REMITTANCE(R.id.action_location_remittance, R.string.action_location_remittance);

    companion object {
        /**
         * Searches every constant for a matching id and throws RuntimeException for an unknown id
         * instead of returning null.
         */
        fun fromId(@IdRes id: Int): LocationFilter {
            return LocationFilter.values().find { it.id == id }
                ?: throw RuntimeException("Location is not found.")
        }
    }
}
