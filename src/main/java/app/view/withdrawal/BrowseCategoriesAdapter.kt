/*
 * Shows Category items in a RecyclerView and tracks a single selection through each item's
 * selectedStore flag. A click reports the item to the listener, then clears every flag, sets the
 * clicked one and redraws the whole list. The view holder turns the flag into the checked state
 * and the blue or grey background of a CheckableFrameLayout. getSelection reads the flags back,
 * and setModel swaps in a new list, treating null as empty.
 */
package app.view.withdrawal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util.ItemClickListener
import com.belbetec.playerapp.R

class BrowseCategoriesAdapter(private var itemList: List<Category>, var listener: ItemClickListener<Category>) :
    RecyclerView.Adapter<BrowseCategoriesAdapter.PlaceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.browse_categories_item, parent, false)
        return PlaceViewHolder(view)
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        // The listener is called before the flags change, so getSelection inside that callback
        // still returns the previous selection.
        holder.itemView.setOnClickListener {
            listener.onItemClicked.invoke(itemList[position])
            setSelection(position)
        }
        holder.bind(itemList[position])
    }

    fun getItem(position: Int): Category {
        return itemList[position]
    }

    fun setModel(itemList: List<Category>?) {
        // Only the list is copied, not the items, so selection flags already set on incoming
        // Category objects carry over.
        this.itemList = itemList?.toMutableList() ?: emptyList<Category>().toMutableList()
        notifyDataSetChanged()
    }

    private fun setSelection(position: Int) {
        itemList.forEach { item ->
            item.selectedStore = false
        }
        getItem(position).selectedStore = true
        notifyDataSetChanged()
    }

    fun getSelection(): String {
        itemList.forEach { item ->
            if (item.selectedStore) {
                // The first flagged item wins; a null name comes back as the text "null" through
                // Kotlin's nullable toString.
                return item.name.toString()
            }
        }
        // Reached when no item is flagged, including for an empty list.
        return ""
    }

    class PlaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val mCategoryImage: ImageView = itemView.findViewById(R.id.mCategoryImage)
        private val mCategoryName: TextView = itemView.findViewById(R.id.mCategoryName)
        private val mMain: CheckableFrameLayout = itemView.findViewById(R.id.mMain)

        fun bind(item: Category) {
            // imageUrl is used as a drawable resource id; when it is null the let yields null and
            // the image is cleared.
            mCategoryImage.setImageDrawable(item.imageUrl?.let { ContextCompat.getDrawable(itemView.context, it) })
            mCategoryName.text = item.title
            if (item.selectedStore) {
                mMain.isChecked = true
                mMain.background = ContextCompat.getDrawable(itemView.context, com.belbetec.base.R.drawable.grid_view_blue_background)
            } else {
                mMain.isChecked = false
                mMain.background = ContextCompat.getDrawable(itemView.context, com.belbetec.base.R.drawable.grid_view_grey_background)
            }
        }
    }
}
