/*
 * Shows paged nickname results as a list of text rows and reports a tapped nickname through a
 * settable callback. The paging library supplies items, DiffEvaluator decides which rows changed,
 * onCreateViewHolder inflates a row, and onBindViewHolder hands each loaded item to its holder,
 * whose click listener calls onNicknameSelected.
 */
package com.belbetec.auth.screen.profile.nickname

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.auth.R
import com.belbetec.auth.api.model.NicknameResponse

class NicknamesAdapter : PagingDataAdapter<NicknameResponse, NicknamesAdapter.ViewHolder>(DiffEvaluator) {
    object DiffEvaluator : DiffUtil.ItemCallback<NicknameResponse>() {
        override fun areItemsTheSame(oldItem: NicknameResponse, newItem: NicknameResponse): Boolean {
            // Identity is by nickname, so an equal nickname from a reloaded page counts as the
            // same item.
            return oldItem.nickname == newItem.nickname
        }

        override fun areContentsTheSame(oldItem: NicknameResponse, newItem: NicknameResponse): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Defaults to a no-op, so taps do nothing until a handler is set; each click reads the current
     * value, so it can be replaced after rows are bound.
     */
    var onNicknameSelected: (String) -> Unit = {}

    inner class ViewHolder(itemView : View): RecyclerView.ViewHolder(itemView) {
        /**
         * The item_nickname layout's root must be a TextView, or this cast throws when a row is
         * created.
         */
        private val textViewName = itemView as TextView
        fun bind(item: NicknameResponse) {
            textViewName.text = item.nickname
            itemView.setOnClickListener { onNicknameSelected(item.nickname) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_nickname, parent, false
            )
        )
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // getItem can return null for placeholders; those are skipped, leaving the holder's text
        // and listener as they were.
        if (item != null) {
            holder.bind(item)
        }
    }
}
