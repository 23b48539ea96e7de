/*
 * Shows one row per ShareApp with its name and icon, and passes row clicks to onClickListener.
 */
package app.screen.main.tab.invites.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.R

class ShareToAdapter(
    private var apps: List<ShareApp>,
    private val onClickListener: (ShareApp) -> Unit
) : RecyclerView.Adapter<ShareToAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)

        fun bind(app: ShareApp) {
            textViewTitle.text = app.appName
            // Puts the icon in the start-side drawable slot; the zeros leave the other sides
            // empty.
            textViewTitle.setCompoundDrawablesWithIntrinsicBounds(app.icon, 0, 0, 0)
            // Set again on every bind so a recycled row reports the app it currently shows.
            itemView.setOnClickListener { onClickListener(app) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_share_to, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(apps[position])
    }

    override fun getItemCount(): Int = apps.size

}
