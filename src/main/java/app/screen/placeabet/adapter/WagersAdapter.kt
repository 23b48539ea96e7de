/*
 * Shows a list of WagerItem rows in a RecyclerView and picks one of three row layouts from each
 * item's subtype. updateWagers diffs the current list against the new one with WagersDiffCallback,
 * stores the new list, then sends the changes to the view. The wager and select-all holders
 * receive the adapter itself as their WagersAdapterController, so they read editMode, coloredMode
 * and prizes from it and report user actions through onAction. The prompt holder gets no
 * controller.
 */
package app.screen.placeabet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.base.api.model.app.Prize
import com.belbetec.playerapp.base.api.model.app.WagerItem
import com.belbetec.playerapp.base.api.model.app.WagerItemAction
import com.belbetec.playerapp.R

class WagersAdapter : RecyclerView.Adapter<WagerItemViewHolder>(),
    WagersAdapterController {

    private var wagers: List<WagerItem> = listOf()

    override var editMode: Boolean = true
        set(value) {
            field = value
            // Every holder bound with the controller can depend on this flag, so all rows are
            // rebound rather than only changed ones.
            notifyDataSetChanged()
        }

    override var coloredMode: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override var prizes: List<Prize> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The default does nothing, so holders can call it before a listener is assigned.
     */
    override var onAction: (WagerItemAction) -> Unit = {}

    fun updateWagers(newWagerList: List<WagerItem>) {
        // The diff must be computed while wagers still holds the old list.
        val diffUtilCallback = WagersDiffCallback(oldList = wagers, newList = newWagerList)
        val result = DiffUtil.calculateDiff(diffUtilCallback)

        // The list is replaced before dispatching, because the dispatched notifications rebind
        // rows and onBindViewHolder reads wagers.
        wagers = newWagerList

        result.dispatchUpdatesTo(this)
    }

    /**
     * The returned number is only an internal key that onCreateViewHolder maps back to a layout
     * and holder class.
     */
    override fun getItemViewType(position: Int): Int = when(wagers[position]) {
        is WagerItem.Wager -> HOLDER_TYPE_WAGER
        WagerItem.MaryajPrompt -> HOLDER_TYPE_MARYAJ_PROMPT
        is WagerItem.MaryajSelectAllBets -> HOLDER_TYPE_MARYAJ_SELECT_ALL
    }

    /**
     * Any viewType other than the three constants throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagerItemViewHolder = when(viewType) {
        HOLDER_TYPE_WAGER -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wager, parent, false)

            WagerItemWagerViewHolder(
                adapterController = this,
                view = view
            )
        }
        HOLDER_TYPE_MARYAJ_PROMPT -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wager_maryaj_prompt, parent, false)

            WagerItemMaryajPromptViewHolder(view = view)
        }
        HOLDER_TYPE_MARYAJ_SELECT_ALL -> {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wager_maryaj_select_all, parent, false)

            WagerItemMaryajSelectAllViewHolder(
                adapterController = this,
                view = view
            )
        }
        else -> throw RuntimeException("Unknown holder type.")
    }

    override fun onBindViewHolder(holder: WagerItemViewHolder, position: Int) {
        holder.bind(wagers[position])
    }

    override fun getItemCount(): Int = wagers.size

    /**
     * WagersItemDecoration calls this to compare each row with the next one.
     */
    fun getItem(position: Int): WagerItem = wagers[position]

    companion object {
        private const val HOLDER_TYPE_WAGER = 1
        private const val HOLDER_TYPE_MARYAJ_PROMPT = 2
        private const val HOLDER_TYPE_MARYAJ_SELECT_ALL = 3
    }
}
