/*
 * Supplies the ticker rows by presenting the item list twice plus one extra position, and binds
 * each position to the item at that position modulo the list size. While attached to a
 * RecyclerView, it installs a scroll listener that jumps between positions holding the same item,
 * so scrolling wraps around. The listener is removed again on detach. submitList swaps both the
 * data and the click listener and refreshes every row.
 */
package com.belbetec.base.view.stockview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.databinding.TickerItemViewBinding

@SuppressLint("NotifyDataSetChanged")
class TickerAdapter(private val onItemClickListener: View.OnClickListener?) :
    RecyclerView.Adapter<TickerAdapter.TickerItemHolder>() {

    // Состояние
    private var onTickerClickListener: View.OnClickListener? = null
    private var currentList: List<TickerItemModel> = ArrayList()
    /**
     * Kept so that onDetachedFromRecyclerView removes exactly the listener that was added on
     * attach.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    public fun submitList(
        data: List<TickerItemModel>,
        onItemViewClickListener: View.OnClickListener?
    ) {
        currentList = data
        onTickerClickListener = onItemViewClickListener
        notifyDataSetChanged()
    }

    // Вью холдер
    class TickerItemHolder(private val binding: TickerItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(tickerItemModel: TickerItemModel) {
            val title = tickerItemModel.itemTitle()
            val time = tickerItemModel.itemTime()
            val value = tickerItemModel.itemValue()
            val usesIcon = tickerItemModel.usesIcon()

            binding.time.text = time
            binding.value.text = value
            binding.title.text = title
            binding.icon.isVisible = usesIcon
        }

        /**
         * Called on every bind, so a recycled holder always carries the current listener, and a
         * null listener clears it.
         */
        fun bindListener(onTickerClickListener: View.OnClickListener?) {
            binding.overlay.setOnClickListener(onTickerClickListener)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Requires the RecyclerView to already have a LinearLayoutManager, otherwise this cast
        // throws.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        // Скрол
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (currentList.isEmpty()) return
                val firstPosition = layoutManager.findFirstVisibleItemPosition()

                // With three items, position 4 shows item 4 % 3 = 1, the same as position 1, so
                // this jump does not change which item is shown.
                if (firstPosition != 1 && firstPosition % currentList.size == 1) {
                    layoutManager.scrollToPosition(1)
                }

                // Position 3, the list size, shows item 0 again, so leaving position 0 this way
                // keeps the same first item.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    layoutManager.scrollToPositionWithOffset(currentList.size, 0)
                }
            }
        }
        scrollListener = listener
        recyclerView.addOnScrollListener(listener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TickerItemHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = TickerItemViewBinding.inflate(layoutInflater, parent, false)

        return TickerItemHolder(binding)
    }

    override fun onBindViewHolder(holder: TickerItemHolder, position: Int) {
        // There is no division by zero here, because getItemCount returns 0 for an empty list and
        // so no position is bound.
        val index = position % currentList.size

        holder.bind(currentList[index])
        holder.bindListener(onTickerClickListener)
    }

    override fun getItemCount(): Int {
        return when {
            // For example, three items give 7 positions, showing items 0, 1, 2, 0, 1, 2, 0.
            currentList.isEmpty() -> 0
            else -> currentList.size * 2 + 1
        }
    }
}
