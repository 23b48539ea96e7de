/*
 * Base RecyclerView view holder whose subclasses each render one Bet through bind.
 */
package com.belbetec.playerapp.base.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.base.api.model.Bet

abstract class BaseViewHolder<T: Any>(itemView: View): RecyclerView.ViewHolder(itemView) {
    abstract fun bind(wager: Bet)
}
