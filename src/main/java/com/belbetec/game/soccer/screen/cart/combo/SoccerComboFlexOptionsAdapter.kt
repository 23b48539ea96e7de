/*
 * Lists flex options as "index/total" labels and tracks which one is selected. update and
 * selectFlexOption replace state and rebind every row. bind marks a row selected when its option
 * equals selectedItem. A click is ignored while isEnabled is false; otherwise it records
 * selectedItem and reports the option to onFlexOptionSelected.
 */
package com.belbetec.game.soccer.screen.cart.combo

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.game.soccer.R

class SoccerComboFlexOptionsAdapter(
    private val onFlexOptionSelected: (flexOption: SoccerComboFlexOption) -> Unit
) : RecyclerView.Adapter<SoccerComboFlexOptionsAdapter.ViewHolder>() {

    private var options: List<SoccerComboFlexOption> = emptyList()
    var selectedItem: SoccerComboFlexOption? = null
    var isEnabled: Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_soccer_flex_option, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        holder.bind(option)
    }

    override fun getItemCount(): Int = options.size

    fun update(newFlexOptions: List<SoccerComboFlexOption>) {
        options = newFlexOptions
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectFlexOption(selectedFlexOption: SoccerComboFlexOption?) {
        selectedItem = selectedFlexOption
        notifyDataSetChanged()
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The root of the inflated item layout must be a TextView, or this cast throws.
         */
        private val textView: TextView = itemView as TextView

        fun bind(flexOption: SoccerComboFlexOption) {
            textView.text = "${flexOption.index}/${flexOption.total}"
            // Uses data class equality, so any option with the same index, total and odd counts as
            // selected.
            itemView.isSelected = selectedItem == flexOption
            itemView.setOnClickListener {
                if (!isEnabled) return@setOnClickListener
                // Only records the choice; the selected state of rows is redrawn on the next
                // update or selectFlexOption call.
                selectedItem = flexOption
                onFlexOptionSelected.invoke(flexOption)
            }
        }

    }

}
