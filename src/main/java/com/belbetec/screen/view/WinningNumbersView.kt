/*
 * Displays a horizontal row of four number cells and a title, inflated from a layout into this
 * LinearLayout. The drawTime XML attribute sets the cells' initial color style, and setDisplayMode
 * can switch it at runtime. Both paths go through setMode, which sets text color and circle
 * background per cell. setWinningNumbers splits a seven-character string across the four cells.
 */
package com.belbetec.screen.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belbetec.screen.R

class WinningNumbersView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var textViewNumber1: TextView
    private lateinit var textViewNumber2: TextView
    private lateinit var textViewNumber3: TextView
    private lateinit var textViewNumber4: TextView
    private lateinit var textViewTitle: TextView;

    init {
        // Runs in the constructor, so every lateinit view is bound before any public setter can be
        // called.
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        inflate(context, R.layout.view_winning_numbers, this)
        textViewNumber1 = findViewById(R.id.textViewNumber1)
        textViewNumber2 = findViewById(R.id.textViewNumber2)
        textViewNumber3 = findViewById(R.id.textViewNumber3)
        textViewNumber4 = findViewById(R.id.textViewNumber4)
        textViewTitle = findViewById(R.id.textViewTitle)
        orientation= HORIZONTAL

        attrs?.let {
            val ta = context.theme.obtainStyledAttributes(
                    it,
                    com.belbetec.auth.R.styleable.WinningNumbersView, 0, 0)
            try {
                // When the attribute is absent the default 0 is used, giving the morning style.
                // Any value other than 0 or 1 still gets the evening colors from setMode, because
                // the when below matches neither case.
                val drawTime = ta.getInt(com.belbetec.auth.R.styleable.WinningNumbersView_drawTime, 0)
                setMode(textViewNumber1, drawTime)
                setMode(textViewNumber2, drawTime)
                setMode(textViewNumber3, drawTime)
                setMode(textViewNumber4, drawTime)
                when(drawTime) {
                    0->setDisplayMode(DisplayMode.Morning)
                    1->setDisplayMode(DisplayMode.Evening)
                }
            } finally {
                // Sits in finally so the TypedArray is recycled even if reading or styling throws.
                ta.recycle()
            }
        }
    }

    private fun setMode(textView: TextView, mode: Int) {
        // Mode 0 gives charcoal text on a white circle; any other value gives white text on a grey
        // circle.
        textView.setTextColor(ContextCompat.getColor(textView.context, if (mode == 0) com.belbetec.common.R.color.charcoal_grey_80 else com.belbetec.common.R.color.white_86))
        textView.setBackgroundResource( if (mode == 0) com.belbetec.common.R.drawable.circle_white else com.belbetec.common.R.drawable.circle_grey)
    }

    // A 7-character value is shown as one digit followed by three pairs.
    fun setWinningNumbers(value: String?) {
        // A null value or any length other than 7 is ignored and the old digits stay. For example,
        // "1234567" fills the cells with "1", "23", "45" and "67".
        value?.takeIf { it.length == 7 }?.let {
            val array = it.toCharArray()
            textViewNumber1.text = array[0].toString()
            textViewNumber2.text = "" + array[1] + array[2]
            textViewNumber3.text = "" + array[3] + array[4]
            textViewNumber4.text = "" + array[5] + array[6]
        }
    }

    /**
     * Morning maps to setMode style 0 and Evening to style 1, on all four cells.
     */
    fun setDisplayMode(modePM: DisplayMode) {
        when (modePM) {
            DisplayMode.Morning -> {
                setMode(textViewNumber1, 0)
                setMode(textViewNumber2, 0)
                setMode(textViewNumber3, 0)
                setMode(textViewNumber4, 0)
            }
            DisplayMode.Evening -> {
                setMode(textViewNumber1, 1)
                setMode(textViewNumber2, 1)
                setMode(textViewNumber3, 1)
                setMode(textViewNumber4, 1)
            }
        }
    }

    enum class DisplayMode {
        Morning,
        Evening
    }

    fun setTimeName(name: String) {
        textViewTitle.text = name
    }

}
