/*
 * Binds the Maryaj select-all row, keeping its checkbox in step with the item's checked flag.
 */
package com.belbetec.game.lottery.adapter

import android.view.View
import android.widget.CheckBox
import com.belbetec.game.lottery.R
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.api.model.app.WagerItemAction

class WagerItemMaryajSelectAllViewHolder(private val controller: LotteryWagersAdapterController, itemView: View) :
    WagerItemViewHolder(itemView) {

    private val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.checkBoxSelectAll)

    override fun bind(wagerItem: WagerItem) {
        if(wagerItem !is WagerItem.MaryajSelectAllBets) {
            throw RuntimeException("Wrong view holder for wagerItem")
        }
        // The old listener is cleared before isChecked is set, so restoring state on a recycled
        // holder neither changes a previously bound item nor sends a SelectAll action.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = wagerItem.checked
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            wagerItem.checked = isChecked
            controller.onAction.invoke(WagerItemAction.SelectAll(isChecked))
        }
    }
}
