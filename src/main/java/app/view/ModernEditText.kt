/*
 * A labelled text input built from an inflated layout, combining a label, an EditText, an error
 * line, a background view, an optional action icon and an optional click zone. All construction
 * paths run init, which binds the child views, applies the styled attributes and installs focus,
 * editor-action and text listeners. Three drawables and a label colour are chosen once by the
 * background attribute, and updateState and the error setter switch between them. Callers get user
 * events through the nullable lambda properties, each of which does nothing while unset.
 */
package app.view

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
import androidx.core.content.res.use
import com.belbetec.auth.view.InputFilterMinMax
import com.belbetec.auth.view.SimpleTextWatcher
import app.util.setReadOnly
import com.belbetec.base.R
import com.belbetec.util.hideKeyboard
import com.belbetec.androidapp.R as AppR
import com.belbetec.keno.R as KenoR
import com.belbetec.playerapp.R as PlayerR

class ModernEditText : LinearLayout {

    /**
     * Invoked from the EditText focus listener after the field has been restyled for the new focus
     * state.
     */
    var onFocusChanged: ((Boolean) -> Unit)? = null
    var onClickZoneClicked: (() -> Unit)? = null
    var onIMEActionPressed: (() -> Unit)? = null
    var onActionIconPressed: (() -> Unit)? = null

    var onTextChanged: ((String) -> Unit)? = null

    /**
     * Any non-null value applies the error background and label colour. Only a non-blank message
     * shows the error line, so an empty string marks the field as invalid without text. Setting
     * null restores the focus-based style, and every text change sets it back to null.
     */
    var error: String? = null
        set(value) {
            field = value
            if (value != null) {
                backgroundView.setBackgroundResource(errorBackground)
                textViewLabel.setTextColor(ContextCompat.getColor(context, R.color.watermelon))
                if (!value.isNullOrBlank()) {
                    textViewError.visibility = View.VISIBLE
                    textViewError.text = value
                } else {
                    textViewError.visibility = View.GONE
                    textViewError.text = ""
                }
            } else {
                updateState(editTextValue.hasFocus())
                textViewError.visibility = View.GONE
                textViewError.text = ""
            }
        }


    var hint: String = ""
        set(value) {
            field = value
            editTextValue.hint = value
        }

    /**
     * Only this setter toggles isEnabled; the readonly attribute read in init goes through a
     * separate path and does not call it.
     */
    var readonly: Boolean = true
        set(value) {
            field = value
            editTextValue.isEnabled = !value
        }

    private lateinit var editTextValue: EditText
    private lateinit var textViewLabel: TextView
    private lateinit var textViewError: TextView
    private lateinit var backgroundView: View
    private lateinit var imageViewAction: ImageView
    private lateinit var clickZone: View

    /**
     * Stays -1 when no icon attribute is given, which the `> 0` checks treat as having no icon.
     */
    private var icon: Int = -1

    /**
     * Light-theme defaults; init overwrites all four when the background attribute is 0 or 1.
     * updateState and the error setter read them.
     */
    private var normalBackground = R.drawable.edit_text_light_background
    private var accentBackground = R.drawable.edit_text_light_accent_background
    private var errorBackground = R.drawable.edit_text_light_error_background

    private var normalColor = R.color.charcoal_grey


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context) : super(context) {
        init(null)
    }

    /**
     * Inflating with this as the root attaches the layout's children to this view, so the with
     * receiver and the findViewById lookups resolve inside this view.
     */
    private fun init(attrs: AttributeSet?) = with(inflate(context, PlayerR.layout.view_modern_edit_text, this)) {
        orientation = VERTICAL
        editTextValue = findViewById(PlayerR.id.editTextValue)
        textViewLabel = findViewById(PlayerR.id.editTextLabel)
        textViewError = findViewById(PlayerR.id.textViewError)
        backgroundView = findViewById(PlayerR.id.editTextBackground)
        imageViewAction = findViewById(PlayerR.id.imageViewAction)
        clickZone = findViewById(PlayerR.id.clickZone)

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, AppR.styleable.ModernEditText, 0, 0)
            typedArray.use {
                // Indexes into the ModernEditText styleable
                val text = it.getString(1)
                val hint = it.getString(2)
                val title = it.getString(11)

                icon = it.getResourceId(0, -1)
                val readonly = it.getBoolean(9, false)
                val actionId = it.getResourceId(7, -1)

                val background = it.getInt(10, 0)
                val lines = it.getInt(3, 0)
                val maxLength = it.getInt(4, 0)

                val clickZone = it.getBoolean(8, false)
                val inputType = it.getInt(5, 0)
                val imeOptions = it.getInt(6, 0)

                // Resource ids are positive, so the -1 default clears the start drawable instead
                // of passing an invalid id.
                if (icon > 0) editTextValue.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
                else editTextValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                editTextValue.setText(text)
                editTextValue.hint = hint
                textViewLabel.text = title
                editTextValue.inputType = inputType


                // Replaces the filter array; setMinMax later replaces it again, which drops this
                // length limit.
                if (maxLength > 0) {
                    editTextValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                }

                // A positive line count makes the field multi-line and turns off the Enter action
                // so Enter can insert a newline. In that case the imeOptions attribute is ignored,
                // because the else-if below only runs for single-line fields.
                if (lines > 0) {
                    editTextValue.isSingleLine = false
                    editTextValue.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
                    editTextValue.inputType = editTextValue.inputType
                    editTextValue.setLines(lines)

                    val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.padding_16)
                    editTextValue.setPadding(
                        editTextValue.paddingLeft, verticalPadding,
                        editTextValue.paddingRight, verticalPadding
                    )
                } else if (imeOptions > 0) {
                    editTextValue.imeOptions = imeOptions
                }

                // 0 selects the dark set and 1 the light set. Any other value keeps the light
                // defaults in the fields but does not apply a background or colours here.
                when (background) {
                    0 -> {
                        normalColor = R.color.white
                        normalBackground = R.drawable.edit_text_dark_background
                        accentBackground = R.drawable.edit_text_dark_accent_background
                        errorBackground = R.drawable.edit_text_dark_error_background

                        backgroundView.setBackgroundResource(normalBackground)
                        textViewLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
                        textViewLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.charcoal_grey))

                        val hintColor = ContextCompat.getColor(context, R.color.white_56)
                        editTextValue.setHintTextColor(hintColor)
                        editTextValue.setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                    1 -> {
                        normalColor = R.color.charcoal_grey
                        normalBackground = R.drawable.edit_text_light_background
                        accentBackground = R.drawable.edit_text_light_accent_background
                        errorBackground = R.drawable.edit_text_light_error_background

                        backgroundView.setBackgroundResource(normalBackground)
                        textViewLabel.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey))
                        textViewLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.white))

                        val hintColor = ContextCompat.getColor(context, R.color.charcoal_grey_56)
                        editTextValue.setHintTextColor(hintColor)
                        editTextValue.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey))
                    }
                }

                // The click handler is attached only when an action drawable is given;
                // showActionIcon changes visibility alone.
                if (actionId > 0) {
                    imageViewAction.setImageResource(actionId)
                    imageViewAction.setOnClickListener { onActionIconPressed?.invoke() }
                }


                if (readonly) {
                    editTextValue.inputType = android.text.InputType.TYPE_NULL
                    editTextValue.setReadOnly(true)
                }

                // The local clickZone boolean hides the field of the same name, so the view has to
                // be reached through this@ModernEditText.
                if (clickZone) {
                    this@ModernEditText.clickZone.visibility = View.VISIBLE
                    this@ModernEditText.clickZone.setOnClickListener { onClickZoneClicked?.invoke() }
                }
            }
        }


        editTextValue.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            updateState(hasFocus)
            onFocusChanged?.invoke(hasFocus)
        }

        // The callback runs for every editor action, but the event is reported as handled only for
        // send, next and done, so other actions fall through to the default handling. With no
        // callback the listener returns false.
        editTextValue.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (onIMEActionPressed != null) {
                onIMEActionPressed?.invoke()
                handled = when (actionId) {
                    EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> true
                    else -> false
                }
            }
            handled
        }


        // Every change, including one from setText, clears the error before the new text is passed
        // on.
        editTextValue.addTextChangedListener(SimpleTextWatcher {
            error = null
            onTextChanged?.invoke(it)
        })

    }

    /**
     * Picks the accent drawable and label colour while focused and the background-dependent normal
     * pair otherwise. It does not check error, so it overwrites the error style.
     */
    private fun updateState(hasFocus: Boolean) {
        if (hasFocus) {
            backgroundView.setBackgroundResource(accentBackground)
            textViewLabel.setTextColor(ContextCompat.getColor(context, KenoR.color.colorAccent))
        } else {
            backgroundView.setBackgroundResource(normalBackground)
            textViewLabel.setTextColor(ContextCompat.getColor(context, normalColor))
        }
    }

    fun setText(value: String?) {
        // Skipping unchanged text avoids moving the cursor, firing the watcher and clearing the
        // error. For example, setting "12" while the field already holds "12" does nothing.
        if (editTextValue.text.toString() != value) {
            editTextValue.setText(value)
            // Moves the caret to the end of the new text; null text gives position 0.
            editTextValue.setSelection(editTextValue.text?.length ?: 0)
            updateState(editTextValue.hasFocus())
        }
    }

    /**
     * Installs a single filter, so this removes any maxLength filter set from attributes.
     * Long.toInt keeps only the low 32 bits, so bounds outside the Int range wrap.
     */
    fun setMinMax(min: Long, max: Long) {
        editTextValue.filters = arrayOf<InputFilter>(InputFilterMinMax(min.toInt(), max.toInt()))
    }

    /**
     * Passing true has no effect when no icon attribute was given, because icon stays -1.
     */
    fun showDrawableIcon(value: Boolean) {
        if (icon > 0 && value) editTextValue.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        else editTextValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    fun showActionIcon(value: Boolean) {
        imageViewAction.visibility = if (value) {
            View.VISIBLE
        } else View.GONE
    }

    fun enableClickZone(value: Boolean) {
        clickZone.visibility = if (value) {
            View.VISIBLE
        } else View.GONE
    }

    /**
     * Returns an empty string rather than null when the EditText has no text.
     */
    fun getText(): String {
        return editTextValue.text?.toString() ?: ""
    }

    fun setTitle(title: Int) {
        textViewLabel.setText(title)
    }

    fun hideKeyboard() {
        editTextValue.hideKeyboard()
    }


}
