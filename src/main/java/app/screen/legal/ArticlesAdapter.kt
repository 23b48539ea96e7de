/*
 * Turns a fixed list of ArticleItem entries into RecyclerView rows that each show a title, and
 * reports taps through onArticleSelected. The callback is read at click time, so the owner may set
 * or replace it after the adapter is created.
 */
package app.screen.legal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.R

class ArticlesAdapter(private val articles: List<ArticleItem>) :
    RecyclerView.Adapter<ArticlesAdapter.ViewHolder>() {

    var onArticleSelected: ((ArticleItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_legal, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = articles.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(articles[position])
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(articleItem: ArticleItem) {
            (itemView as TextView).setText(articleItem.title)
            itemView.setOnClickListener { onArticleSelected?.invoke(articleItem) }
        }

    }
}
