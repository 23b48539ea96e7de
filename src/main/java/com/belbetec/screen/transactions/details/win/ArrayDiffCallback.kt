package com.belbetec.screen.transactions.details.win

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two arrays by element equality (position for position), for adapters that hold an array.
 */
class ArrayDiffCallback<T>(
    private val oldArray: Array<T>,
    private val newArray: Array<T>,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldArray.size

    override fun getNewListSize(): Int = newArray.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldArray[oldItemPosition] == newArray[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldArray[oldItemPosition] == newArray[newItemPosition]
}
