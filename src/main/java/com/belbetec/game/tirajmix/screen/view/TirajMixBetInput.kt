/*
 * A two-field input for a pair of bet numbers, built from an inflated layout. Each EditText's
 * watcher writes its text into betNumber1 or betNumber2 and then calls onEdit with both strings.
 * The setters push programmatic values back into the fields and refresh the backgrounds. More
 * watchers, editor actions and a key listener move focus forward as two characters are typed and
 * back on delete. themeMode is read from an XML attribute in init and picks the text colors and
 * the normal or active background resources.
 */
package com.belbetec.game.tirajmix.screen.view

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.game.tirajmix.R
import com.belbetec.game.tirajmix.model.TirajMixBorletteNumber
import com.belbetec.game.tirajmix.model.isValid
import com.belbetec.util.orZero

class TirajMixBetInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onEdit: ((betNumber1: String, betNumber2: String) -> Unit)? = null

    /**
     * The setter skips equal values, and setText runs only when the text differs, which stops the
     * watcher's write-back from looping. For example, typing "4" makes afterTextChanged set
     * betNumber1 to "4". The text already matches, so only updateView runs. A programmatic change
     * to "47" calls setText, and that text change goes through the watcher and reaches onEdit.
     */
    var betNumber1: TirajMixBorletteNumber = TirajMixBorletteNumber("")
        set(value) {
            if (field == value) {
                return
            }
            field = value
            if (editTextNumber1.text.toString() != value.value) {
                editTextNumber1.setText(value.value)
            }
            updateView()
        }

    /**
     * Mirrors betNumber1 for the right-hand field.
     */
    var betNumber2: TirajMixBorletteNumber = TirajMixBorletteNumber("")
        set(value) {
            if (field == value) {
                return
            }
            field = value
            if (editTextNumber2.text.toString() != value.value) {
                editTextNumber2.setText(value.value)
            }
            updateView()
        }

    /**
     * Only text and hint colors change here; backgrounds pick up the new mode on the next
     * updateView.
     */
    var themeMode: TirajMixBetInputThemeMode = TirajMixBetInputThemeMode.Dark
        set(value) {
            field = value
            updateTheme()
        }

    /**
     * Loaded on first use, and the same Animation instance is started on both fields.
     */
    private val appearsAnimation: Animation by lazy {
        val appearsAnimation =
            AnimationUtils.loadAnimation(context, com.belbetec.playerapp.base.R.anim.bet_view_animation)
        appearsAnimation.interpolator = LinearInterpolator()
        return@lazy appearsAnimation
    }

    private val editTextNumber1: EditText
    private val editTextNumber2: EditText
    private val background1: View
    private val background2: View

    var nextFocusView: View? = null
        set(value) {
            field = value
            // The view's id becomes the first field's forward-focus target, while the watchers and
            // editor actions below focus the view directly.
            editTextNumber1.nextFocusForwardId = value?.id.orZero()
        }

    /**
     * Views are looked up before the style is parsed because parseStyle sets themeMode, whose
     * setter already touches both EditTexts. The property initializers above assign their fields
     * directly and do not run the setters.
     */
    init {
        inflate(context, R.layout.view_tiraj_mix_input, this)
        clipChildren = false
        clipToPadding = false
        editTextNumber1 = findViewById(R.id.editTextLeft)
        editTextNumber2 = findViewById(R.id.editTextRight)
        background1 = findViewById(R.id.backgroundLeft)
        background2 = findViewById(R.id.backgroundRight)

        editTextNumber1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                betNumber1 = TirajMixBorletteNumber(s?.toString().orEmpty())
                triggerEdit()
            }
        })

        editTextNumber2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                betNumber2 = TirajMixBorletteNumber(s?.toString().orEmpty())
                triggerEdit()
            }
        })

        // A second watcher on each field moves focus once the field holds two characters. For
        // example, typing "0" then "7" in the left field jumps to the right one.
        editTextNumber1.addTextChangedListener(SimpleTextWatcher {
            if (it.length == 2) {
                editTextNumber2.requestFocus()
            }
        })

        editTextNumber2.addTextChangedListener(SimpleTextWatcher {
            if (it.length == 2) {
                nextFocusView?.requestFocus()
            }
        })

        editTextNumber1.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                editTextNumber2.requestFocus()
                true
            } else {
                false
            }
        }
        // IME Next from the right field goes on to nextFocusView only if the left field has text;
        // otherwise it returns to the left field.
        editTextNumber2.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (editTextNumber1.text.isNotBlank()) {
                    nextFocusView?.requestFocus()
                } else {
                    editTextNumber1.requestFocus()
                }
                true
            } else {
                false
            }
        }
        // Backspace in an empty second field moves focus back to the first one
        editTextNumber2.setOnKeyListener { view, keyCode, keyEvent ->
            when {
                // Checking ACTION_DOWN handles each Delete press once instead of on both key-down
                // and key-up.
                keyCode == KeyEvent.KEYCODE_DEL && keyEvent.action == KeyEvent.ACTION_DOWN -> {
                    val text = (view as EditText).text
                    if (text.isNullOrBlank()) {
                        editTextNumber1.requestFocus()
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }
        val typedArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TirajMixBetInput,
                0,
                0
            )
        typedArray.parseStyle()
    }

    fun requestViewFocus() {
        editTextNumber1.requestFocus()
    }

    fun playNumberSelectedAnimation() {
        editTextNumber1.startAnimation(appearsAnimation)
        editTextNumber2.startAnimation(appearsAnimation)
    }

    private fun TypedArray.parseStyle() {
        // An attribute integer outside the enum's ordinal range throws; a missing attribute or
        // null attrs falls back to Dark.
        themeMode = TirajMixBetInputThemeMode.values()[getInteger(
            R.styleable.TirajMixBetInput_tirajMixInputThemeMode,
            TirajMixBetInputThemeMode.Dark.ordinal
        )]
        // The TypedArray must not be read after recycle.
        recycle()
    }

    private fun updateTheme() {
        editTextNumber1.setTextColor(ContextCompat.getColor(context, themeMode.textColorRes))
        editTextNumber1.setHintTextColor(ContextCompat.getColor(context, themeMode.textColorRes))
        editTextNumber2.setTextColor(ContextCompat.getColor(context, themeMode.textColorRes))
        editTextNumber2.setHintTextColor(ContextCompat.getColor(context, themeMode.textColorRes))
    }

    /**
     * Each field's background shows the active resource while its number isValid and the normal
     * one otherwise.
     */
    private fun updateView() {
        if (betNumber1.isValid) {
            background1.setBackgroundResource(themeMode.titleBackgroundActiveRes)
        } else {
            background1.setBackgroundResource(themeMode.titleBackgroundNormalRes)
        }

        if (betNumber2.isValid) {
            background2.setBackgroundResource(themeMode.titleBackgroundActiveRes)
        } else {
            background2.setBackgroundResource(themeMode.titleBackgroundNormalRes)
        }

        // Keeps the cursor after the last character whenever a value changes, including after a
        // programmatic setText.
        editTextNumber1.setSelection(editTextNumber1.text?.length ?: 0)
        editTextNumber2.setSelection(editTextNumber2.text?.length ?: 0)
    }

    private fun triggerEdit() {
        // Passes the raw strings, so onEdit also fires for invalid or empty input.
        onEdit?.invoke(betNumber1.value, betNumber2.value)
    }
}
