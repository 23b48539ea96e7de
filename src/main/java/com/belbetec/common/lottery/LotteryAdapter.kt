/*
 * Shows lottery items in a RecyclerView and lets the user select several by tapping each row's
 * CheckableFrameLayout. Selection is kept in its own list, and onSelectionChanged runs after every
 * tap. A non-empty processed-draws map, keyed by drawId, switches rows from selectable to
 * accepted, rejected or disabled backgrounds. When canChangeSelection is false, rows show as
 * checked and ignore taps.
 */
package com.belbetec.common.lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.common.R

class LotteryAdapter : RecyclerView.Adapter<LotteryAdapter.ViewHolder>() {

    private var items = listOf<LotteryItem>()
    /**
     * Kept apart from items and matched by data-class equality, so updateItems does not clear it.
     */
    private val selectedItems = ArrayList<LotteryItem>()

    var onSelectionChanged: () -> Unit = {}

    /**
     * Read only in bind, so a change affects only rows bound afterwards.
     */
    var canChangeSelection: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_lottery, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[holder.bindingAdapterPosition])
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<LotteryItem>) {
        this.items = newItems
        notifyDataSetChanged()
    }

    /**
     * Keeps list order, not tap order: items [A,B,C] with selection [C,A] gives [A,C].
     */
    fun selectedLotteries(): List<LotteryItem> = items.filter { it in selectedItems }

    private var processedDraws: Map<Long, Boolean> = mapOf()

    fun setProcessedDraws(processed: Map<Long, Boolean>) {
        this.processedDraws = processed
        notifyDataSetChanged()
    }

    fun deselectAll() {
        // A copy is taken before clearing so the previously selected rows can still be found and
        // redrawn.
        val selected = ArrayList(selectedItems)
        selectedItems.clear()
        for (s in selected) {
            notifyItemChanged(items.indexOf(s))
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val backgroundView: CheckableFrameLayout = itemView.findViewById(R.id.buttonBackground)
        private val textViewLotteryName: TextView = itemView.findViewById(R.id.textViewLotteryName)
        private val textViewLotteryTime: TextView = itemView.findViewById(R.id.textViewLotteryTime)
        private val textViewLotteryDate: TextView = itemView.findViewById(R.id.textViewLotteryDate)

        fun bind(item: LotteryItem) {
            // Null means this draw has no result in the map.
            val isAccepted = processedDraws[item.drawId]

            // Any entry at all ends selection mode for every row.
            val needDisabled = processedDraws.isNotEmpty()

            if (isAccepted != null) {
                if (isAccepted) {
                    backgroundView.setBackgroundResource(R.drawable.lottery_accepted_background)
                } else {
                    backgroundView.setBackgroundResource(R.drawable.lottery_rejected_background)
                }
            } else {
                if (needDisabled) {
                    backgroundView.setBackgroundResource(R.drawable.lottery_disabled_background)
                } else {
                    backgroundView.setBackgroundResource(R.drawable.lottery_non_processed_background)

                    val isSelectedMyGlobal = selectedLotteries().contains(item)

                    // setChecked always refreshes drawable states, so it is only called when the
                    // value differs.
                    backgroundView.isChecked.let {
                        if(it != isSelectedMyGlobal) {
                            backgroundView.isChecked = isSelectedMyGlobal
                        }
                    }
                }
            }

            textViewLotteryName.text = item.name
            textViewLotteryTime.text = item.time
            textViewLotteryDate.text = item.date
            // Locked selection shows every row as checked, whatever selectedItems holds.
            if(!canChangeSelection){
                backgroundView.isChecked = true
            }

            if (canChangeSelection) {
                // The listener captures this bind's item, and a later rebind replaces it.
                backgroundView.setOnClickListener {
                    if (item in selectedItems) {
                        backgroundView.isChecked = false
                        selectedItems.remove(item)
                    } else {
                        backgroundView.isChecked = true
                        selectedItems.add(item)
                    }
                    onSelectionChanged()
                }
            }
            // This is set after setOnClickListener because that call makes the view clickable.
            backgroundView.isClickable = canChangeSelection
        }
    }
}
