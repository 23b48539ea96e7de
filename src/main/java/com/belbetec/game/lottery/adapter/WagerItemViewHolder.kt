/*
 * Base for every wager row holder; the adapter calls bind with the item at the row's position.
 */
package com.belbetec.game.lottery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.base.api.model.app.WagerItem

abstract class WagerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(wagerItem: WagerItem)
}
