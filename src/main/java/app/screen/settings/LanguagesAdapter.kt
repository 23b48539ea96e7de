/*
 * Displays a list of SupportedLanguage values as tappable text rows, highlighting the one equal to
 * selectedLanguage and passing a tapped row's language to onClickListener. onCreateViewHolder
 * resolves the theme's selectable background once per holder, and bind either paints the highlight
 * colour or restores that background.
 */
package app.screen.settings

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.screen.settings.model.SupportedLanguage
import com.belbetec.playerapp.R

class LanguagesAdapter(
  private val languages: List<SupportedLanguage>,
  val selectedLanguage: SupportedLanguage,
  private val onClickListener: (SupportedLanguage) -> Unit
) :
  RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // The resolved resource id is kept by the holder so that an unselected row gets its theme
    // background back after a recycled holder has shown the highlight.
    val typedValue = TypedValue()
    parent.context.theme
      .resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
    return ViewHolder(
      LayoutInflater.from(parent.context)
        .inflate(R.layout.item_feedback_subject, parent, false),
      typedValue.resourceId
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(languages[position])
  }

  override fun getItemCount(): Int = languages.size

  inner class ViewHolder(itemView: View, private val normalBackground: Int) :
    RecyclerView.ViewHolder(itemView) { //TODO rename subject

    /**
     * The inflated layout's root must itself be a TextView, or this cast throws.
     */
    private val textViewTitle = itemView as TextView

    fun bind(subject: SupportedLanguage) {
      textViewTitle.setText(subject.title)
      if (selectedLanguage == subject) {
        itemView.setBackgroundColor(
          ContextCompat.getColor(itemView.context, com.belbetec.base.R.color.very_light_pink_30))
      } else {
        itemView.setBackgroundResource(normalBackground)
      }
      itemView.setOnClickListener {
        onClickListener.invoke(subject)
      }
    }
  }
}
