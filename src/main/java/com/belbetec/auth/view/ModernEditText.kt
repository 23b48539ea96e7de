/*
 * Builds a labelled text input from an inflated layout holding a label, the edit field, an error
 * line, a background view, an action icon and a click zone. XML attributes are read once in init
 * to set text, hint, icon, length, lines, IME options, theme mode, read-only input and clicker
 * behaviour, and to choose the three backgrounds and the unfocused label colour. Afterwards the
 * focus listener, the text setter and clearing the error all go through updateState, which swaps
 * the accent and normal backgrounds. A non-null error overrides that look until the text changes
 * or error is set to null. Callers observe the field through the nullable lambda properties.
 */
package com.belbetec.auth.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belbetec.auth.R
import com.belbetec.common.R as CommonR
import com.belbetec.util.hideKeyboard

class ModernEditText : LinearLayout {

    private lateinit var editTextValue: EditText
    private lateinit var textViewLabel: TextView
    private lateinit var textViewError: TextView
    private lateinit var backgroundView: View
    private lateinit var imageViewAction: ImageView
    /**
     * Resource id of the leading drawable from android:src, kept so showDrawableIcon can restore
     * it; -1 when the attribute is absent and 0 when there are no attributes, and both fail the >
     * 0 checks.
     */
    private var icon: Int = 0

    /**
     * These light defaults are set by property initializers, which run before init, so the
     * themeMode branch in init can replace them; they stay light when attrs is null or the mode is
     * neither 0 nor 1.
     */
    private var normalBackground = R.drawable.edit_text_light_background
    private var accentBackground = R.drawable.edit_text_light_accent_background
    private var errorBackground = R.drawable.edit_text_light_error_background

    /**
     * Label colour that updateState applies when the field is unfocused.
     */
    private var normalColor = CommonR.color.charcoal_grey

    private lateinit var clickZone: View

    var onTextChanged: ((String) -> Unit)? = null
    var onFocusChanged: ((Boolean) -> Unit)? = null
    var onClickZoneClicked: (() -> Unit)? = null
    var onActionIconPressed: (() -> Unit)? = null
    var onIMEActionPressed: (() -> Unit)? = null
    
    /**
     * Only the setter touches the EditText, so the initial true does not disable the field; the
     * readonly XML attribute is handled separately in init.
     */
    var readonly = true
        set(value) {
            field = value
            editTextValue.isEnabled = !value
        }

    var hint: String = ""
        set(value) {
            field = value
            editTextValue.hint = value
        }

    /**
     * Null restores the focus-based look; a blank string still shows the error background and red
     * label but hides the message line.
     */
    var error: String? = null
        set(value) {
            field = value
            if (value != null) {
                backgroundView.setBackgroundResource(errorBackground)
                textViewLabel.setTextColor(ContextCompat.getColor(context, CommonR.color.watermelon))
                if (value.isNotBlank()) {
                    textViewError.visibility = View.VISIBLE
                    textViewError.text = value
                } else {
                    textViewError.visibility = View.GONE
                    textViewError.text = ""
                }
            } else {
                // Recomputes the background from the current focus rather than always using the
                // normal one.
                updateState(editTextValue.hasFocus())
                textViewError.visibility = View.GONE
                textViewError.text = ""
            }
        }

    /**
     * Reads never return null: a null editable yields "".
     */
    var text: String?
        get() = editTextValue.text?.toString() ?: ""
        set(value) {
            // Skipping setText when the value is unchanged stops a caller that writes the same
            // text back from onTextChanged from firing the watcher again, clearing the error and
            // moving the cursor.
            if (editTextValue.text.toString() != value) {
                editTextValue.setText(value)
                // Puts the cursor at the end, for example at 5 after setting "12345".
                editTextValue.setSelection(editTextValue.text?.length ?: 0)
                updateState(editTextValue.hasFocus())
            }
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

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        // Inflates the children into this layout, so the findViewById calls below must follow it
        // and every property setter depends on init having run.
        inflate(context,
                R.layout.view_modern_edit_text,
                this)

        orientation = LinearLayout.VERTICAL
        editTextValue = findViewById(R.id.editTextValue)
        textViewLabel = findViewById(R.id.editTextLabel)
        textViewError = findViewById(R.id.textViewError)
        backgroundView = findViewById(R.id.editTextBackground)
        imageViewAction = findViewById(R.id.imageViewAction)
        clickZone = findViewById(R.id.clickZone)

        if (attrs != null) {
            val attrsArray = context.theme.obtainStyledAttributes(attrs,
                                                                  R.styleable.ModernEditText,
                                                                  0,
                                                                  0)

            try {
                val text = attrsArray.getString(R.styleable.ModernEditText_android_text)
                val hint = attrsArray.getString(R.styleable.ModernEditText_android_hint)
                val title = attrsArray.getString(R.styleable.ModernEditText_title)
                // -1 default means "no icon"; the > 0 test below also rejects 0.
                icon = attrsArray.getResourceId(R.styleable.ModernEditText_android_src, -1)
                val readonly = attrsArray.getBoolean(R.styleable.ModernEditText_readonly, false)
                val actionIcon = attrsArray.getResourceId(R.styleable.ModernEditText_actionIcon, -1)
                // An absent themeMode gives 0, which selects the dark look even though the field
                // defaults are light.
                val mode = attrsArray.getInt(R.styleable.ModernEditText_themeMode, 0)
                val maxLength = attrsArray.getInt(R.styleable.ModernEditText_android_maxLength, 0)
                val lines = attrsArray.getInt(R.styleable.ModernEditText_android_lines, 0)
                val isClicker = attrsArray.getBoolean(R.styleable.ModernEditText_clicker, false)
                val inputType = attrsArray.getInt(R.styleable.ModernEditText_android_inputType, 0)
                val imeOptions = attrsArray.getInt(R.styleable.ModernEditText_android_imeOptions, 0)

                if (icon > 0) {
                    editTextValue.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                } else {
                    editTextValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                editTextValue.setText(text)
                editTextValue.setHint(hint)
                textViewLabel.setText(title)
                editTextValue.inputType = inputType

                // A value of 0 (absent) installs no length filter; setMinMax later replaces this
                // whole filter array.
                if (maxLength > 0) {
                    editTextValue.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                }

                // Multi-line mode takes priority, so android:imeOptions is applied only when lines
                // is 0; the no-enter-action flag lets Enter insert a newline instead of sending an
                // editor action.
                if (lines > 0) {
                    editTextValue.isSingleLine = false
                    editTextValue.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                    // re-applies the input type as it is after leaving single-line mode
                    editTextValue.inputType = editTextValue.inputType
                    editTextValue.setLines(lines)
                    val padding = resources.getDimensionPixelSize(CommonR.dimen.dimen_16)

                    // Keeps horizontal padding and sets top and bottom to the dimen_16 resource
                    // for the taller box.
                    editTextValue.setPadding(editTextValue.paddingLeft, padding, editTextValue.paddingRight, padding)
                } else if (imeOptions > 0) {
                    editTextValue.imeOptions = imeOptions
                }

                // Each branch sets the three backgrounds and normalColor used later by updateState
                // and the error setter, then paints the initial unfocused state directly.
                when (mode) {
                    0 -> {
                        normalColor = CommonR.color.white
                        normalBackground = R.drawable.edit_text_dark_background
                        accentBackground = R.drawable.edit_text_dark_accent_background
                        errorBackground = R.drawable.edit_text_dark_error_background

                        backgroundView.setBackgroundResource(normalBackground)
                        textViewLabel.setTextColor(ContextCompat.getColor(context, CommonR.color.white))
                        textViewLabel.setBackgroundColor(ContextCompat.getColor(context, CommonR.color.charcoal_grey))
                        editTextValue.setHintTextColor(ContextCompat.getColor(context, CommonR.color.white_56))
                        editTextValue.setTextColor(ContextCompat.getColor(context, CommonR.color.white))
                    }
                    1 -> {
                        normalColor = CommonR.color.charcoal_grey
                        normalBackground = R.drawable.edit_text_light_background
                        accentBackground = R.drawable.edit_text_light_accent_background
                        errorBackground = R.drawable.edit_text_light_error_background

                        backgroundView.setBackgroundResource(normalBackground)
                        textViewLabel.setTextColor(ContextCompat.getColor(context, CommonR.color.charcoal_grey))
                        textViewLabel.setBackgroundColor(ContextCompat.getColor(context, CommonR.color.white))
                        editTextValue.setHintTextColor(ContextCompat.getColor(context, CommonR.color.charcoal_grey_56))
                        editTextValue.setTextColor(ContextCompat.getColor(context, CommonR.color.charcoal_grey))
                    }
                }

                // The click listener is attached only when an action icon is declared, so
                // showActionIcon on a field without one shows an icon that does nothing.
                if (actionIcon > 0) {
                    imageViewAction.setImageResource(actionIcon)
                    imageViewAction.setOnClickListener { onActionIconPressed?.invoke() }
                }

                // Input type 0 means no text input class, so no keyboard input is requested.
                if (readonly) {
                    editTextValue.inputType = 0
                    editTextValue.setReadOnly(true)
                }

                // The listener is attached only here; enableClickZone later changes visibility but
                // never adds a listener.
                if (isClicker) {
                    clickZone.visibility = View.VISIBLE
                    clickZone.setOnClickListener { onClickZoneClicked?.invoke() }
                }
            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                attrsArray.recycle()
            }
        }

        // The look is updated before the callback, so a listener sees the new background.
        editTextValue.setOnFocusChangeListener { _, hasFocus ->
            updateState(hasFocus)
            onFocusChanged?.invoke(hasFocus)
        }

        // The callback runs for any action id; the event counts as handled only for Done, Next and
        // Send, so other actions keep default handling, and with no callback nothing is consumed.
        editTextValue.setOnEditorActionListener { _, actionId, _ ->
            if (onIMEActionPressed != null) {
                onIMEActionPressed?.invoke()
                actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEND
            } else {
                false
            }
        }

        // Any text change clears the error, so an error stays visible only until the user edits.
        editTextValue.addTextChangedListener(SimpleTextWatcher { str ->
            error = null
            onTextChanged?.invoke(str)
        })
    }

    /**
     * Focus shows the accent background and accent label colour; otherwise it uses the mode's
     * normal background and normalColor.
     */
    private fun updateState(hasFocus: Boolean) {
        if (hasFocus) {
            backgroundView.setBackgroundResource(accentBackground)
            textViewLabel.setTextColor(ContextCompat.getColor(context, CommonR.color.colorAccent))
        } else {
            backgroundView.setBackgroundResource(normalBackground)
            textViewLabel.setTextColor(ContextCompat.getColor(context, normalColor))
        }
    }

    /**
     * toInt keeps the low 32 bits, so 3_000_000_000L becomes -1294967296; assigning a new array
     * also drops the maxLength filter from init.
     */
    fun setMinMax(min: Long, max: Long) {
        editTextValue.filters = arrayOf(InputFilterMinMax(min.toInt(), max.toInt()))
    }

    fun showDrawableIcon(show: Boolean) {
        // Restores the android:src icon only if one was declared; otherwise both true and false
        // clear the leading drawable.
        if (icon > 0 && show) {
            editTextValue.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        } else {
            editTextValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    fun showActionIcon(show: Boolean) {
        imageViewAction.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun enableClickZone(enable: Boolean) {
        clickZone.visibility = if (enable) View.VISIBLE else View.GONE
    }

    fun setTitle(title: Int) {
        textViewLabel.setText(title)
    }

    fun hideKeyboard() {
        editTextValue.hideKeyboard()
    }
}
