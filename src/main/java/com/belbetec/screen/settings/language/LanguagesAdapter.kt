/*
 * Shows a list of languages as a RecyclerView. Each row is a TextView that shows the language's
 * title string, and the row equal to `selectedLanguage` gets a fixed highlight color. Tapping a
 * row passes its `SupportedLanguage` to `onClickListener`.
 */
package com.belbetec.screen.settings.language

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belbetec.common.R
import com.belbetec.screen.settings.model.SupportedLanguage

class LanguagesAdapter(
    private val languages: List<SupportedLanguage>,
    val selectedLanguage: SupportedLanguage,
    private val onClickListener: (SupportedLanguage) -> Unit
) : RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {

    /**
     * `normalBackground` is the resource id that `onCreateViewHolder` resolves from the theme's
     * `selectableItemBackground`. Unselected rows use it.
     */
    inner class ViewHolder(itemView: View, private val normalBackground: Int) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The inflated layout's root must itself be a TextView, or this cast throws
         * `ClassCastException` when the holder is created.
         */
        private val textViewTitle: TextView = itemView as TextView

        fun bind(subject: SupportedLanguage) {
            textViewTitle.setText(subject.title)
            // Enum entries compare by identity, so only the single entry equal to
            // `selectedLanguage` is highlighted.
            if (selectedLanguage == subject) {
                itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.very_light_pink_30
                    )
                )
            } else {
                // The background is reset on every bind because a recycled holder may still carry
                // the highlight from an earlier row.
                itemView.setBackgroundResource(normalBackground)
            }
            // The listener is set again on each bind, so a recycled row reports the item it shows
            // now, not an older one.
            itemView.setOnClickListener { onClickListener(subject) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val typedValue = TypedValue()
        // Passing `true` resolves theme references, which fills `typedValue.resourceId` for use as
        // the drawable id below.
        parent.context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            typedValue,
            true
        )
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_feedback_subject,
                    parent,
                    false
                ), typedValue.resourceId
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(languages[position])
    }

    override fun getItemCount(): Int {
        return languages.size
    }
}
