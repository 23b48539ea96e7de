/*
 * Compares two snapshots of SoccerMatchDetails rows for DiffUtil. Two rows count as the same item
 * when their layoutRes matches, and as unchanged when they are equal.
 */
package com.belbetec.game.soccer.screen.details

import androidx.recyclerview.widget.DiffUtil

class SoccerOddSectionsDiffCallback(
    private val oldList: List<SoccerMatchDetails>,
    private val newList: List<SoccerMatchDetails>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows with equal layoutRes count as one item, so a row whose content differs is reported
        // as changed in place rather than removed and inserted.
        return oldList[oldItemPosition].layoutRes == newList[newItemPosition].layoutRes
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Runs only for pairs already matched by layoutRes; false makes the row rebind.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
