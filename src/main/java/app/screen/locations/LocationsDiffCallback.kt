package app.screen.locations

import androidx.recyclerview.widget.DiffUtil
import com.belbetec.base.api.model.LocationItem

/** The change between two lists of agents: an agent by its id, its row by all it shows. */
class LocationsDiffCallback(
    private val oldItems: List<LocationItem>,
    private val newItems: List<LocationItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].id == newItems[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
