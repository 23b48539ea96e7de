/*
 * Fills the subject picker list with one row per FeedbackSubject. Each row shows the subject's
 * title and is highlighted when it equals selectedGame. Clicking a row passes that subject to the
 * callback given to the constructor.
 */
package app.screen.feedback

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject
import com.belbetec.playerapp.R

class FeedbackSubjectsAdapter(private val games: List<FeedbackSubject>, val selectedGame: FeedbackSubject?, private val onClickListener: (FeedbackSubject) -> Unit) : RecyclerView.Adapter<FeedbackSubjectsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Resolves the theme's selectable background once per holder, so unselected rows can get
        // their normal touch feedback back.
        val typedValue = TypedValue()
        parent.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_feedback_subject, parent, false)

        return ViewHolder(view, typedValue.resourceId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun getItemCount(): Int {
        return games.size
    }

    inner class ViewHolder(itemView: View, private val normalBackground: Int) : RecyclerView.ViewHolder(itemView) {

        /**
         * The root of item_feedback_subject must itself be a TextView, or this cast throws.
         */
        private val textViewTitle: TextView = itemView as TextView

        fun bind(subject: FeedbackSubject) {
            textViewTitle.setText(subject.title)

            // The comparison uses equals, so a null selectedGame highlights nothing. Because rows
            // are recycled, the else branch must restore the normal background, or a reused row
            // would stay highlighted.
            if (selectedGame == subject) {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.very_light_pink_30))

            } else {
                itemView.setBackgroundResource(normalBackground)
            }

            // The listener is set again on every bind, so a recycled row reports the subject it
            // shows now.
            itemView.setOnClickListener { onClickListener.invoke(subject) }
        }
    }
}
