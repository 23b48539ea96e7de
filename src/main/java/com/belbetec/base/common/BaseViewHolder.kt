/*
 * Abstract RecyclerView view holder whose subclasses fill their item view from a Bet in bind.
 */
package com.belbetec.base.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.base.api.model.Bet

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(wager: Bet)
}
