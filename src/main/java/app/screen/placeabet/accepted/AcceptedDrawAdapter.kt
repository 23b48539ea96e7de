/*
 * RecyclerView adapter that shows one row per AcceptedDraw, with the draw's title and an accepted
 * or rejected label. It inflates item_accepted_draw for each new holder, and bind fills the row
 * from the item at that position.
 */
package app.screen.placeabet.accepted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.screen.placeabet.AcceptedDraw
import app.util.setBackgroundTint

import com.belbetec.playerapp.R

class AcceptedDrawAdapter(
    private var items: List<AcceptedDraw>
) : RecyclerView.Adapter<AcceptedDrawAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder, not on every bind.
         */
        private val textViewLotteryName: TextView = itemView.findViewById(R.id.textViewLotteryName)
        private val textViewLotteryStatus: TextView = itemView.findViewById(R.id.textViewLotteryStatus)

        /**
         * Both branches set the text and the tint, so a recycled row never keeps the status of the
         * draw it showed before.
         */
        fun bind(item: AcceptedDraw) {
            textViewLotteryName.text = item.title
            if (item.accepted) {
                textViewLotteryStatus.text = itemView.resources.getString(R.string.draw_accepted)
                textViewLotteryStatus.setBackgroundTint(com.belbetec.keno.R.color.weird_green)
            } else {
                textViewLotteryStatus.text = itemView.resources.getString(R.string.draw_rejected)
                textViewLotteryStatus.setBackgroundTint(com.belbetec.base.R.color.watermelon)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params are resolved against it.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_accepted_draw, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
