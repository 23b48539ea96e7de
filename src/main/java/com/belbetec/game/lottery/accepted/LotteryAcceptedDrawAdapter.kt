/*
 * Shows each AcceptedDraw as a row with its title and a status label whose text and background
 * tint depend on the accepted flag. The list is fixed when the adapter is built, because no method
 * here replaces items.
 */
package com.belbetec.game.lottery.accepted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.game.lottery.R
import com.belbetec.playerapp.base.view.AcceptedDraw
import com.belbetec.util.setBackgroundTint

class LotteryAcceptedDrawAdapter(
    private var items: List<AcceptedDraw>
) : RecyclerView.Adapter<LotteryAcceptedDrawAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_accepted_draw, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val textViewLotteryName: TextView = itemView.findViewById(R.id.textViewLotteryName)
        private val textViewLotteryStatus: TextView = itemView.findViewById(R.id.textViewLotteryStatus)

        fun bind(item: AcceptedDraw) {
            textViewLotteryName.text = item.title
            // Both branches set the text and the tint, so a recycled holder never keeps the
            // previous row's status styling.
            if (item.accepted) {
                textViewLotteryStatus.text = itemView.resources.getString(R.string.draw_accepted)
                textViewLotteryStatus.setBackgroundTint(com.belbetec.common.R.color.weird_green)
            } else {
                textViewLotteryStatus.text = itemView.resources.getString(R.string.draw_rejected)
                textViewLotteryStatus.setBackgroundTint(com.belbetec.common.R.color.watermelon)
            }
        }
    }
}
