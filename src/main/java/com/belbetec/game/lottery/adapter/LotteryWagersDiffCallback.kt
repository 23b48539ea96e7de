/*
 * Tells DiffUtil how two WagerItem lists differ, comparing items only by class and equals.
 */
package com.belbetec.game.lottery.adapter

import androidx.recyclerview.widget.DiffUtil
import com.belbetec.playerapp.base.api.model.app.WagerItem

class LotteryWagersDiffCallback(private val oldList: List<WagerItem>,
                                private val newList: List<WagerItem>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Items of different kinds are never the same item. Past this check, the when compares the
        // two items with equals, so this test matches areContentsTheSame. Any changed Wager is
        // therefore treated as a removal plus an insertion.
        if (oldItem::class != newItem::class) {
            return false
        }
        return when (oldItem) {
            is WagerItem.Wager -> oldItem == newList[newItemPosition] as? WagerItem.Wager
            WagerItem.MaryajPrompt -> oldItem == newList[newItemPosition] as? WagerItem.MaryajPrompt
            is WagerItem.MaryajSelectAllBets -> oldItem == newList[newItemPosition] as? WagerItem.MaryajSelectAllBets
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
}
