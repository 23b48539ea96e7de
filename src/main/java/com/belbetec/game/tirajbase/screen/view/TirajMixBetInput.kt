/*
 * Shows two numeric entry fields and keeps each one's text in sync with a bet number property. A
 * change typed by the user or set from code both end in onEdit with both current values. Focus
 * moves between the two fields and then on to an outside view, through auto-advance after two
 * characters, the keyboard Next action and Delete on an empty second field. The chosen theme mode
 * sets the text colours and the circle backgrounds, and the backgrounds switch between normal and
 * active as each number becomes valid.
 */
package com.belbetec.game.tirajbase.screen.view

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
import com.belbetec.base.util.orZero
import com.belbetec.game.tirajbase.R
import com.belbetec.game.tirajbase.model.TirajMixBorletteNumber
import com.belbetec.game.tirajbase.model.isValid

class TirajMixBetInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val editTextNumber1: EditText
    private val editTextNumber2: EditText

    private val background1: View
    private val background2: View

    /**
     * Also sets the first field's forward focus id to this view's id, which sends system focus
     * navigation from the first field to it.
     */
    var nextFocusView: View? = null
        set(value) {
            editTextNumber1.nextFocusForwardId = value?.id.orZero()

            field = value
        }

    var onEdit: ((String, String) -> Unit)? = null

    /**
     * Created on first use and shared by both fields, so playNumberSelectedAnimation starts the
     * same Animation instance on each of them.
     */
    private val appearsAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, com.belbetec.playerapp.base.R.anim.bet_view_animation).apply {
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Typed text and values set from code meet here. Setting a new value from code calls setText,
     * which runs the field's watcher and so calls onEdit as well. The text check stops setText
     * from running again when the watcher writes back the text it already shows.
     */
    var betNumber1: TirajMixBorletteNumber = TirajMixBorletteNumber("")
        set(value) {
            if (field == value) return

            field = value

            if (editTextNumber1.text.toString() != value.value) {
                editTextNumber1.setText(value.value)
            }

            updateView()
        }

    var betNumber2: TirajMixBorletteNumber = TirajMixBorletteNumber("")
        set(value) {
            if (field == value) return

            field = value

            if (editTextNumber2.text.toString() != value.value) {
                editTextNumber2.setText(value.value)
            }

            updateView()
        }

    /**
     * The setter only recolours the text. The circle backgrounds pick up the new mode the next
     * time updateView runs.
     */
    var themeMode: TirajMixBetInputThemeMode = TirajMixBetInputThemeMode.Dark
        set(value) {
            field = value

            updateTheme()
        }

    /**
     * The views must be looked up before the listeners are added and before the style is read,
     * because setting themeMode touches both EditTexts.
     */
    init {
        inflate(context, R.layout.view_tiraj_mix_input, this)

        // Lets children draw outside this layout's bounds and padding.
        setClipChildren(false)
        setClipToPadding(false)

        editTextNumber1 = findViewById(R.id.editTextLeft)
        editTextNumber2 = findViewById(R.id.editTextRight)

        background1 = findViewById(R.id.backgroundLeft)
        background2 = findViewById(R.id.backgroundRight)

        // Runs before the auto-advance watcher added below, so betNumber1 and onEdit are already
        // updated when focus moves on.
        editTextNumber1.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    betNumber1 = TirajMixBorletteNumber(s?.toString() ?: "")
                    triggerEdit()
                }
            }
        )

        editTextNumber2.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    betNumber2 = TirajMixBorletteNumber(s?.toString() ?: "")
                    triggerEdit()
                }
            }
        )

        // Once the first field holds two characters, focus moves to the second field. Pasting
        // three characters gives a length of 3, so focus does not move.
        editTextNumber1?.addTextChangedListener(
            SimpleTextWatcher { s ->
                if (s.length == 2) {
                    editTextNumber2?.requestFocus()
                }
            }
        )

        // Once the second field holds two characters, focus moves to nextFocusView, if one is set.
        editTextNumber2?.addTextChangedListener(
            SimpleTextWatcher { s ->
                if (s.length == 2) {
                    nextFocusView?.requestFocus()
                }
            }
        )

        editTextNumber1.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_NEXT) {
                editTextNumber2.requestFocus()
                true
            } else {
                false
            }
        }

        // Next goes on only when the first field has content. For example, with the first field
        // blank, focus goes back to it.
        editTextNumber2.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_NEXT) {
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

        // Delete pressed on an empty second field returns the key press as handled and moves focus
        // back to the first field. A non-empty field keeps the normal delete.
        editTextNumber2?.setOnKeyListener { view, keyCode, event ->
            return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_DEL &&
                event.action == KeyEvent.ACTION_DOWN &&
                (view as EditText).text.isNullOrBlank()
            ) {
                editTextNumber1?.requestFocus()
                true
            } else {
                false
            }
        }

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TirajMixBetInput,
            0,
            0
        ).apply {
            parseStyle(this)
        }
    }

    fun playNumberSelectedAnimation() {
        editTextNumber1.startAnimation(appearsAnimation)
        editTextNumber2.startAnimation(appearsAnimation)
    }

    /**
     * The attribute is an ordinal into TirajMixBetInputThemeMode.values(), so it must be 0 or 1.
     * It defaults to Dark. The TypedArray is recycled here and must not be read afterwards.
     */
    private fun parseStyle(style: TypedArray) {
        this.themeMode = TirajMixBetInputThemeMode.values()[
            style.getInteger(
                R.styleable.TirajMixBetInput_tirajMixInputThemeMode,
                TirajMixBetInputThemeMode.Dark.ordinal
            )
        ]

        style.recycle()
    }

    private fun updateTheme() {
        editTextNumber1.setTextColor(ContextCompat.getColor(context, themeMode.textColorRes))
        editTextNumber1.setHintTextColor(ContextCompat.getColor(context, themeMode.textColorRes))

        editTextNumber2.setTextColor(ContextCompat.getColor(context, themeMode.textColorRes))
        editTextNumber2.setHintTextColor(ContextCompat.getColor(context, themeMode.textColorRes))
    }

    /**
     * A valid number shows the active circle, anything else shows the normal one. The cursor is
     * then put at the end of each field so typing carries on after text set from code.
     */
    private fun updateView() {
        if (betNumber1.isValid()) {
            background1.setBackgroundResource(themeMode.titleBackgroundActiveRes)
        } else {
            background1.setBackgroundResource(themeMode.titleBackgroundNormalRes)
        }

        if (betNumber2.isValid()) {
            background2.setBackgroundResource(themeMode.titleBackgroundActiveRes)
        } else {
            background2.setBackgroundResource(themeMode.titleBackgroundNormalRes)
        }

        editTextNumber1.setSelection(editTextNumber1.text?.length ?: 0)
        editTextNumber2.setSelection(editTextNumber2.text?.length ?: 0)
    }

    private fun triggerEdit() {
        onEdit?.invoke(betNumber1.value, betNumber2.value)
    }

    /**
     * Focus always starts at the first field.
     */
    fun requestViewFocus() {
        editTextNumber1.requestFocus()
    }
}
