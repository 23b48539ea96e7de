/*
 * Shows the selected lottery draws in a RecyclerView, one row per LotteryItem, with each row's
 * heading built from the item's name and time. The adapter holds three pieces of state (the item
 * list, a processed-draws map and one shared subtotal), and changing any of them through its
 * setter or update method rebinds every row.
 */
package com.belbetec.game.lottery.lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.common.lottery.LotteryItem
import com.belbetec.game.lottery.R
import java.math.BigDecimal
import java.util.Locale

internal class SelectedLotteryAdapter : RecyclerView.Adapter<SelectedLotteryAdapter.ViewHolder>() {

    /**
     * One amount shared by every row rather than one per item, so all rows show the same figure;
     * assigning it rebinds every row so the text refreshes.
     */
    var subTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var lotteryItems: List<LotteryItem> = emptyList()
    private var processedDraws: Map<Long, Boolean> = emptyMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_selected_lottery, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(lotteryItems[holder.bindingAdapterPosition])
    }

    override fun getItemCount(): Int = lotteryItems.size

    /**
     * Swaps in the whole list and redraws everything with no diffing, so no per-row change
     * animations are computed.
     */
    fun updateItems(newItems: List<LotteryItem>) {
        lotteryItems = newItems
        notifyDataSetChanged()
    }

    fun setProcessedDraws(processed: Map<Long, Boolean>) {
        processedDraws = processed
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textViewLotteryName: TextView = itemView.findViewById(R.id.textViewLotteryName)
        private val textViewLotterySubTotal: TextView = itemView.findViewById(R.id.textViewLotterySubTotal)

        /**
         * The name is uppercased with the device's default locale, then passed with the item's
         * time as the two arguments of draw_subtotal_format.
         */
        fun bind(item: LotteryItem) {
            textViewLotteryName.text = itemView.context
                .getString(R.string.draw_subtotal_format)
                .format(item.name.uppercase(Locale.getDefault()), item.time)

            textViewLotterySubTotal.text = subTotal.toMoneyFlooredFormat()
        }
    }
}
