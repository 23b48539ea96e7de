/*
 * Shows one selectable recovery option as a layout inflated into this ConstraintLayout, with
 * title, subtitle and checked state pushed into its child views by property setters.
 */
package com.belbetec.auth.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belbetec.auth.R

class RecoveryOptionView : ConstraintLayout {
    /**
     * The empty defaults never pass through the setters, so the views show their layout text until
     * assigned.
     */
    var title: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.textViewVia).text = field
        }

    var subTitle: String = ""
        set(value) {
            field = value
            findViewById<TextView>(R.id.textViewDescription).text = field
        }

    /**
     * Background and indicator image switch together; the false default is not applied, so the
     * layout's own look shows until checked is first set.
     */
    var checked: Boolean = false
        set(value) {
            field = value
            if (value) {
                this.setBackgroundResource(R.drawable.recovery_option_selected_background)
                findViewById<ImageView>(R.id.imageViewIndicator)
                    .setImageResource(com.belbetec.common.R.drawable.radio_selected)

            }
            else {
                this.setBackgroundResource(R.drawable.recovery_option_normal_background)
                findViewById<ImageView>(R.id.imageViewIndicator)
                    .setImageResource(com.belbetec.common.R.drawable.radio_default)
            }
        }

    constructor(context: Context) : super(context) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.init()
    }

    private fun init() {
        // Inflating with this as parent attaches the children here, so the setters' findViewById
        // calls find them.
        ConstraintLayout.inflate(context, R.layout.view_recovery_option_selector, this)
    }
}
