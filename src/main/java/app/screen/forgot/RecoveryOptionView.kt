/*
 * A ConstraintLayout that inflates a fixed child layout into itself and exposes title, subtitle
 * and checked properties that write straight into those children. Each setter stores the value and
 * then updates the matching child by id, so the child layout must already be inflated, which every
 * constructor does before returning. The checked property swaps both the container background and
 * the indicator image between the selected and normal drawables.
 */
package app.screen.forgot

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.playerapp.R

class RecoveryOptionView : ConstraintLayout {

    /**
     * The initial empty values are never pushed to the views; only later assignments update the
     * text.
     */
    var title: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.textViewVia).text = value
        }

    var subTitle: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.textViewDescription).text = value
        }

    var checked: Boolean = false
        set(value) {
            field = value
            if (value) {
                setBackgroundResource(com.belbetec.base.R.drawable.recovery_option_selected_background)
                findViewById<ImageView>(R.id.imageViewIndicator)
                    .setImageResource(com.belbetec.base.R.drawable.radio_selected)
            } else {
                setBackgroundResource(com.belbetec.base.R.drawable.recovery_option_normal_background)
                findViewById<ImageView>(R.id.imageViewIndicator)
                    .setImageResource(com.belbetec.base.R.drawable.radio_default)
            }
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // Attaching into this makes the inflated views descendants, so the setters' findViewById
        // calls can find them.
        inflate(context, R.layout.view_recovery_option_selector, this as ViewGroup)
    }
}
