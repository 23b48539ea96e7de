/*
 * Bar view that inflates its own layout and shows an optional header and message above a close
 * button. Setting header or message writes the text into its view and toggles that view's
 * visibility. Pressing close calls onClosed if one is set.
 */
package com.belbetec.playerapp.base.view.bluebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.playerapp.base.R

class BlueBarView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textViewHeader: TextView
    private val textViewMessage: TextView
    private val buttonClose: ImageView

    var header: String? = null
        set(value) {
            field = value
            textViewHeader.text = value
            // Both null and empty values hide the view with GONE, so the bar shrinks instead of
            // keeping an empty gap.
            textViewHeader.visibility = if (value?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

    var message: String? = null
        set(value) {
            field = value
            textViewMessage.text = value
            textViewMessage.visibility = if (value?.isNotEmpty() == true) View.VISIBLE else View.GONE
        }

    var onClosed: (() -> Unit)? = null

    init {
        inflate(context, R.layout.view_bluebar, this)

        // @formatter:off
        setBackgroundResource(R.drawable.b_blue_bar)
        // @formatter:on

        textViewHeader = findViewById(R.id.textViewHeader)
        textViewMessage = findViewById(R.id.textViewMessage)
        buttonClose = findViewById(R.id.buttonClose)

        // onClosed is read at click time, so it may be assigned after construction.
        buttonClose.setOnClickListener { onClosed?.invoke() }
    }
}
