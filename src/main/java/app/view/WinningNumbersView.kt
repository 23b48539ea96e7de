/*
 * Shows a winning number split across four circled TextViews, plus a title TextView, inside a
 * horizontal LinearLayout inflated from view_winning_numbers. Every constructor runs init, which
 * binds the five TextViews. When XML attributes are present, init also reads an integer mode and
 * colours the cells through setMode. Callers then fill the cells with setWinningNumbers and the
 * title with setTimeName, and can recolour later with setDisplayMode. All of these rely on init
 * having set the lateinit fields.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.belbetec.playerapp.R

class WinningNumbersView : LinearLayout {

    private lateinit var textViewNumber1: TextView
    private lateinit var textViewNumber2: TextView
    private lateinit var textViewNumber3: TextView
    private lateinit var textViewNumber4: TextView
    private lateinit var textViewTitle: TextView

    /**
     * Morning is passed to setMode as theme mode 0 and Evening as 1 in setDisplayMode.
     */
    enum class DisplayMode {
        Morning,
        Evening
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // This is the inflation root, so the layout's children attach directly to this
        // LinearLayout and the findViewById calls below can find them.
        View.inflate(context, R.layout.view_winning_numbers, this)

        textViewNumber1 = findViewById(R.id.textViewNumber1)
        textViewNumber2 = findViewById(R.id.textViewNumber2)
        textViewNumber3 = findViewById(R.id.textViewNumber3)
        textViewNumber4 = findViewById(R.id.textViewNumber4)
        textViewTitle = findViewById(R.id.textViewTitle)

        orientation = HORIZONTAL

        // The one-argument constructor passes null, so the cells keep the layout's own colours
        // until setDisplayMode is called.
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(
                it,
                com.belbetec.androidapp.R.styleable.WinningNumbersView,
                0, 0
            )

            try {
                // First attribute of the styleable: 0 = morning, 1 = evening
                val mode = array.getInt(0, 0)
                setMode(textViewNumber1, mode)
                setMode(textViewNumber2, mode)
                setMode(textViewNumber3, mode)
                setMode(textViewNumber4, mode)

                // A mode other than 0 or 1 matches no branch, so only the setMode calls above
                // apply, and they treat it like evening.
                when (mode) {
                    0 -> {
                        setDisplayMode(DisplayMode.Morning)
                    }

                    1 -> {
                        setDisplayMode(DisplayMode.Evening)
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if reading it throws.
                array.recycle()
            }
        }
    }

    /**
     * Mode 0 gives dark text on a white circle; every other value gives light text on a grey
     * circle.
     */
    private fun setMode(textView: TextView, themeMode: Int) {
        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                when (themeMode) {
                    0 -> com.belbetec.base.R.color.charcoal_grey_87
                    else -> com.belbetec.base.R.color.white_86
                }
            )
        )

        textView.setBackgroundResource(
            when (themeMode) {
                0 -> com.belbetec.base.R.drawable.circle_white
                else -> com.belbetec.base.R.drawable.circle_grey
            }
        )
    }

    fun setWinningNumbers(number: String?) {
        number?.let {
            // Null, or any length other than exactly seven characters, leaves all four cells
            // unchanged.
            if (it.length != 7) return

            val numbers = it.toCharArray()

            // Splits the digits as 1+2+2+2, so "1234567" shows "1", "23", "45" and "67".
            textViewNumber1.text = numbers[0].toString()
            textViewNumber2.text = numbers[1].toString() + numbers[2].toString()
            textViewNumber3.text = numbers[3].toString() + numbers[4].toString()
            textViewNumber4.text = numbers[5].toString() + numbers[6].toString()
        }
    }

    fun setDisplayMode(displayMode: DisplayMode) {
        when (displayMode) {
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

    fun setTimeName(timeName: String) {
        textViewTitle.text = timeName
    }
}
