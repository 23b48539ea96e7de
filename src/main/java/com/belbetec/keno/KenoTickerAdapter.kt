/*
 * Feeds a RecyclerView a fixed run of ticker cells, each displaying its own position as text, so
 * the cells read 0 through 10.
 */
package com.belbetec.keno

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.keno.view.KenoTickerView

class KenoTickerAdapter : RecyclerView.Adapter<KenoTickerAdapter.ViewHolder>() {

    companion object {
        /**
         * Constant item count, independent of any data; position 10 is the last.
         */
        private const val AMOUNT = 11
    }

    inner class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The layout's root view must be a KenoTickerView, otherwise this cast throws
         * ClassCastException.
         */
        private val textView: KenoTickerView =
            itemView as KenoTickerView

        fun bind(value: Int) {
            textView.text = value.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.viewholder_keno_ticker, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return AMOUNT
    }
}
