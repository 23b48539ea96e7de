package app.screen.placeabet.adapter

import android.view.View

import com.belbetec.playerapp.base.api.model.app.WagerItem

/**
 * Accepts any WagerItem, since nothing in this row reads it.
 */
class WagerItemMaryajPromptViewHolder(itemView: View) : WagerItemViewHolder(itemView) {

    // The prompt row has static content and nothing to bind.
    override fun bind(wagerItem: WagerItem) {

    }
}
