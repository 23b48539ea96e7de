/*
 * Shows a list of WagerItem rows in a RecyclerView, choosing one of three view holders by item
 * kind. New lists arrive through updateWagers, which diffs them against the current list with
 * LotteryWagersDiffCallback so that only changed rows are animated and rebound. The adapter also
 * serves as the LotteryWagersAdapterController given to the wager and select-all holders, which
 * read editMode, coloredMode and prizes from it and report user actions through onAction.
 */
package com.belbetec.game.lottery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.game.lottery.R
import com.belbetec.playerapp.base.api.model.app.Prize
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.api.model.app.WagerItemAction

class LotteryWagersAdapter :
    RecyclerView.Adapter<WagerItemViewHolder>(),
    LotteryWagersAdapterController {

    private var wagers: List<WagerItem> = emptyList()
    /**
     * Changing any of these display settings rebinds every row through notifyDataSetChanged,
     * because each setting can change how all visible rows look.
     */
    override var editMode: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override var coloredMode: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override var prizes: List<Prize> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override var onAction: (WagerItemAction) -> Unit = {}

    fun updateWagers(newWagerList: List<WagerItem>) {
        // The diff has to be computed while wagers still holds the old list. Wagers must then be
        // replaced before dispatching, because the dispatched updates make the RecyclerView bind
        // rows from the new list.
        val diffResult = DiffUtil.calculateDiff(LotteryWagersDiffCallback(wagers, newWagerList))
        wagers = newWagerList
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * This when has no else branch, so it covers every WagerItem kind. Each kind maps to a type
     * constant that onCreateViewHolder turns back into a holder.
     */
    override fun getItemViewType(position: Int) = when (wagers[position]) {
        is WagerItem.Wager -> HOLDER_TYPE_WAGER
        WagerItem.MaryajPrompt -> HOLDER_TYPE_MARYAJ_PROMPT
        is WagerItem.MaryajSelectAllBets -> HOLDER_TYPE_MARYAJ_SELECT_ALL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagerItemViewHolder = when (viewType) {
        HOLDER_TYPE_WAGER -> WagerItemWagerViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_wager, parent, false))

        HOLDER_TYPE_MARYAJ_PROMPT -> WagerItemMaryajPromptViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_wager_maryaj_prompt,
                parent,
                false
            )
        )
        HOLDER_TYPE_MARYAJ_SELECT_ALL -> WagerItemMaryajSelectAllViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_wager_maryaj_select_all,
                parent,
                false
            )
        )
        else -> throw RuntimeException("Unknown holder type.")
    }

    override fun onBindViewHolder(holder: WagerItemViewHolder, position: Int) {
        holder.bind(wagers[position])
    }

    override fun getItemCount(): Int = wagers.size

    fun getItem(position: Int) = wagers[position]

    companion object {

        private const val HOLDER_TYPE_WAGER = 1
        private const val HOLDER_TYPE_MARYAJ_PROMPT = 2
        private const val HOLDER_TYPE_MARYAJ_SELECT_ALL = 3
    }
}
