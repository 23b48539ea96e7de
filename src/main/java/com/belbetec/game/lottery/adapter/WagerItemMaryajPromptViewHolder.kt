/*
 * Holds the static Maryaj prompt row, whose binding does nothing with the item.
 */
package com.belbetec.game.lottery.adapter

import android.view.View
import com.belbetec.playerapp.base.api.model.app.WagerItem

class WagerItemMaryajPromptViewHolder(itemView: View) : WagerItemViewHolder(itemView) {

    override fun bind(wagerItem: WagerItem) {

    }
}
