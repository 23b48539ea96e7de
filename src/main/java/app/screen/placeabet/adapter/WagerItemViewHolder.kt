/*
 * Common base for the wager list's row holders, so the adapter can bind any WagerItem through one
 * abstract bind method.
 */
package app.screen.placeabet.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.playerapp.base.api.model.app.WagerItem

abstract class WagerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(wagerItem: WagerItem)

}
