/*
 * Tells DiffUtil how the old and new wager lists differ for WagersAdapter.updateWagers. Both
 * identity and contents are judged by equals(). As a result, a wager whose data changed shows up
 * as a removal plus an insertion, not as an in-place change.
 */
package app.screen.placeabet.adapter

import androidx.recyclerview.widget.DiffUtil
import com.belbetec.playerapp.base.api.model.app.WagerItem

class WagersDiffCallback(
    private val oldList: List<WagerItem>,
    private val newList: List<WagerItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Items of different runtime classes never match. For example, a Wager against a
        // MaryajSelectAllBets returns false here.
        if (oldItem.javaClass != newItem.javaClass) return false

        return when (oldItem) {
            is WagerItem.Wager -> {
                // The class check above means this cast cannot yield null, so the result is plain
                // equality.
                oldList[oldItemPosition] == newList[newItemPosition] as? WagerItem.Wager
            }
            WagerItem.MaryajPrompt -> {
                oldList[oldItemPosition] == newList[newItemPosition] as? WagerItem.MaryajPrompt
            }
            is WagerItem.MaryajSelectAllBets -> {
                oldList[oldItemPosition] == newList[newItemPosition] as? WagerItem.MaryajSelectAllBets
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // This is only consulted for pairs that areItemsTheSame accepted through equals(), so it
        // returns true in those cases.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
