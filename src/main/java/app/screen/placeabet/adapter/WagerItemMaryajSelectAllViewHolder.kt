/*
 * Binds the select-all checkbox row: it shows the MaryajSelectAllBets item's checked state and, on
 * a user toggle, stores the new state in the item and sends a SelectAll action to the controller.
 */
package app.screen.placeabet.adapter

import android.view.View
import android.widget.CheckBox

import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.api.model.app.WagerItemAction
import com.belbetec.playerapp.R

class WagerItemMaryajSelectAllViewHolder(
    private val controller: WagersAdapterController,
    itemView: View
) : WagerItemViewHolder(itemView) {

    private val checkBox = itemView.findViewById<CheckBox>(R.id.checkBoxSelectAll)

    override fun bind(wagerItem: WagerItem) {
        if (!(wagerItem is WagerItem.MaryajSelectAllBets)) {
            throw RuntimeException("Wrong view holder for wagerItem")
        }

        // Detaching the listener first keeps the restored state from sending a SelectAll action
        // while the row is being bound.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = wagerItem.checked
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            wagerItem.checked = isChecked
            controller.onAction(WagerItemAction.SelectAll(isChecked))
        }
    }
}
