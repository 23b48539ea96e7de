/*
 * Lists feedback subjects in a RecyclerView, each row a TextView showing the subject's title
 * resource. A row is highlighted when its subject equals selectedGame, and taps are reported
 * through onClickListener.
 */
package com.belbetec.screen.feedback

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.R
import com.belbetec.playerapp.base.api.model.app.FeedbackSubject

class FeedbackSubjectsAdapter(
    private val games: List<FeedbackSubject>,
    val selectedGame: FeedbackSubject?,
    private val onClickListener: ((FeedbackSubject) -> Unit),
) : RecyclerView.Adapter<FeedbackSubjectsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The theme's selectableItemBackground is resolved once per created holder and kept as a
        // resource id, so unselected rows can get their touch feedback background back.
        val outValue = TypedValue()
        parent.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_feedback_subject, parent, false)
        return ViewHolder(view, outValue.resourceId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(games[position])
    }

    override fun getItemCount(): Int = games.size

    inner class ViewHolder(
        itemView: View,
        @DrawableRes private val normalBackground: Int,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The root of the item layout must be a TextView, or this cast throws.
         */
        private val textViewTitle: TextView = itemView as TextView

        fun bind(subject: FeedbackSubject) {
            textViewTitle.setText(subject.title)
            // Both branches set the background, because a recycled holder may still carry the
            // highlight from an earlier row.
            if (selectedGame == subject) {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.very_light_pink_30)
                )
            } else {
                itemView.setBackgroundResource(normalBackground)
            }
            // The listener is replaced on every bind so that it captures the subject now shown.
            itemView.setOnClickListener {
                onClickListener(subject)
            }
        }
    }
}
