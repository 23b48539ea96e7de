/*
 * Renders the lotteries picked for a bet as a list, one row per item, each row showing the
 * formatted name and draw time of the item beside a money amount. The subtotal is shared state:
 * every row shows the same adapter-wide value, not a per-item one. The item list, the subtotal and
 * the processed-draw map are each replaced whole, and each replacement calls notifyDataSetChanged,
 * so every visible row is rebound.
 */
package app.screen.placeabet.lottery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.base.util.toMoneyFlooredFormat
import com.belbetec.playerapp.R

import java.math.BigDecimal
import java.util.Locale

class SelectedLotteryAdapter :
    RecyclerView.Adapter<SelectedLotteryAdapter.ViewHolder>() {
    private var items = emptyList<LotteryItem>()
    /**
     * Setting this redraws every row, since all rows read this one value in bind.
     */
    var subTotal: BigDecimal = BigDecimal.ZERO
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var processedDraws: Map<Long, Boolean> = emptyMap()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_selected_lottery,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[holder.adapterPosition])
    }

    override fun getItemCount() = items.size

    /**
     * Keeps the given list reference as is, with no diffing, so the whole list rebinds even if one
     * item changed.
     */
    fun updateItems(newItems: List<LotteryItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    fun setProcessedDraws(processed: Map<Long, Boolean>) {
        processedDraws = processed
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textViewLotteryName = itemView.findViewById<TextView>(R.id.textViewLotteryName)
        private val textViewLotterySubTotal =
            itemView.findViewById<TextView>(R.id.textViewLotterySubTotal)

        fun bind(item: LotteryItem) {
            // The format string from resources takes the name, uppercased with the device's
            // default locale, and then the time.
            textViewLotteryName.text =
                String.format(itemView.context.getString(R.string.draw_subtotal_format), item.name.uppercase(Locale.getDefault()), item.time)
            // Shown with the floored money format, so fractions below the smallest unit are
            // dropped rather than rounded.
            textViewLotterySubTotal.text = subTotal.toMoneyFlooredFormat()
        }
    }
}
