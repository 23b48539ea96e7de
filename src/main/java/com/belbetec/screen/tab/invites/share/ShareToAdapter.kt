/*
 * Shows a list of ShareApp entries in a RecyclerView, one row per app with its name and its icon
 * drawn to the left of the text; tapping a row passes that app to the callback given at
 * construction.
 */
package com.belbetec.screen.tab.invites.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.ShareApp
import com.belbetec.screen.R

class ShareToAdapter(
    private var apps: List<ShareApp>,
    private val onClickListener: (ShareApp) -> Unit
) : RecyclerView.Adapter<ShareToAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_share_to, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(apps[position])

    override fun getItemCount(): Int = apps.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)

        fun bind(app: ShareApp) {
            textViewTitle.apply {
                text = app.appName
                setCompoundDrawablesWithIntrinsicBounds(app.icon, 0, 0, 0)
            }
            // The click listener is set again on every bind, so a recycled row reports the app it
            // shows now and not the one it held before.
            itemView.setOnClickListener { onClickListener(app) }
        }
    }

}
