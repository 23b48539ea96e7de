/*
 * RecyclerView adapter with a fixed count of eleven ticker cells that all inflate one layout and
 * show their own position as text.
 */
package com.belbetec.game.keno

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belbetec.game.keno.view.KenoTickerView

class KenoTickerAdapter : RecyclerView.Adapter<KenoTickerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.viewholder_keno_ticker, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is also the value, so the cells read 0 to 10.
        holder.bind(position)
    }

    override fun getItemCount(): Int = AMOUNT

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast fails when the holder is created if the layout's root view is not a
         * KenoTickerView.
         */
        private val textView = itemView as KenoTickerView

        fun bind(value: Int) {
            textView.text = value.toString()
        }
    }

    companion object {
        private const val AMOUNT = 11
    }
}
