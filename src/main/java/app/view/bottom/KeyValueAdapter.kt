/*
 * Shows a fixed list of KeyValue rows, each with its value as title and an optional prefix, and
 * passes the tapped row to a callback. onCreateViewHolder resolves the theme's selectable
 * background and gives it to ViewHolder. bind uses that background for every row except the one
 * whose key equals selectedKey, which gets a flat highlight color.
 */
package app.view.bottom

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.playerapp.R

class KeyValueAdapter(private val list: List<KeyValue>, val selectedKey: String?, private val onClickListener: (KeyValue) -> Unit) :
    RecyclerView.Adapter<KeyValueAdapter.ViewHolder>() {

    /**
     * normalBackground is a drawable resource id, not a color, so it is applied with
     * setBackgroundResource.
     */
    inner class ViewHolder(itemView: View, private val normalBackground: Int) : RecyclerView.ViewHolder(itemView) {

        private val textViewTitle: TextView = itemView.findViewById(R.id.textViewTitle)
        private val textViewPrefix: TextView = itemView.findViewById(R.id.textViewPrefix)

        fun bind(item: KeyValue) {
            textViewTitle.text = item.value
            // Holders are recycled, so the prefix must be hidden explicitly when absent, or a
            // previous row's prefix would stay visible.
            if (item.prefix != null) {
                textViewPrefix.text = item.prefix
                textViewPrefix.visibility = View.VISIBLE
            } else {
                textViewPrefix.visibility = View.GONE
            }
            // A null selectedKey never matches, because key is non-null, so no row is highlighted.
            if (selectedKey == item.key) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.very_light_pink_30))
            } else {
                itemView.setBackgroundResource(normalBackground)
            }
            itemView.setOnClickListener {
                onClickListener.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val outValue = TypedValue()
        parent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)

        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_key_value,
                parent,
                false
            ),
            outValue.resourceId
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(list[position])

    override fun getItemCount() = list.size
}
