/*
 * A ConstraintLayout-based phone number field that inflates a layout with an input, label, error
 * text, background view and country prefix, then wires them together. The country code chooses the
 * prefix text and the formatting watcher. Each watcher gets the outward text callback and a lambda
 * that clears the error. Focus and error decide the background and label colour, and a set error
 * takes precedence over focus. Styled attributes read at construction choose the dark or light
 * resources that later state changes reuse.
 */
package app.view.phone

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.belbetec.base.R
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.util.hideKeyboard

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MobilePhoneEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    private lateinit var editTextPhone: EditText
    private lateinit var textViewLabel: TextView
    private lateinit var textViewError: TextView
    private lateinit var backgroundView: View
    private lateinit var textViewPhonePrefix: TextView

    /**
     * Keeps the attached watcher so it can be removed before a new one is added; otherwise
     * switching country would leave both watchers running on every edit.
     */
    private var textWatcher: TextWatcher? = null
    /**
     * Koin resolves this lazily on first access, which happens in initView during init, so Koin
     * must be started before this view is constructed.
     */
    private val countryManager: CountryPhoneNumberManager by inject()

    /**
     * These light defaults stay in use unless the style attribute in initView replaces them.
     */
    @DrawableRes
    private var normalBackground: Int = R.drawable.edit_text_light_background

    @DrawableRes
    private var accentBackground: Int = R.drawable.edit_text_light_accent_background

    @DrawableRes
    private var errorBackground: Int = R.drawable.edit_text_light_error_background

    @ColorRes
    private var normalColor: Int = R.color.white

    /**
     * Watchers capture this stable lambda, which reads onTextChanged only when it is invoked, so a
     * host that assigns onTextChanged after construction still receives events.
     */
    private val onTextChangedInternal: (String) -> Unit = { text: String ->
        onTextChanged?.invoke(text)
    }

    var onPrefixPressed: (() -> Unit)? = null
    var onTextChanged: ((String) -> Unit)? = null
    var onActionButtonPressed: (() -> Unit)? = null
    var onFocusChanged: ((Boolean) -> Unit)? = null

    /**
     * Resolved once on first use with reference resolution on, so resourceId holds the drawable
     * applied to the prefix.
     */
    private val selectableBackgroundResource by lazy {
        TypedValue().also { value -> context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true) }
    }

    var error: String? = null
        set(value) {
            // The field is assigned first because updateState returns early while error is
            // non-null; clearing it first lets the focus colours come back.
            field = value
            if (value != null) {
                backgroundView.setBackgroundResource(errorBackground)
                textViewLabel.setTextColor(ContextCompat.getColor(context, R.color.watermelon))
                textViewError.visibility = View.VISIBLE
                textViewError.text = value
            } else {
                // Restores the accent or normal look according to the current focus, since the
                // error background replaced it.
                updateState(editTextPhone.hasFocus())
                textViewError.visibility = View.GONE
                textViewError.setText("")
            }
        }

    private fun setTextWatcher(value: TextWatcher) {
        textWatcher?.run { editTextPhone.removeTextChangedListener(this) }
        textWatcher = value
        editTextPhone.addTextChangedListener(value)
    }

    /**
     * The initializer does not run this setter, so the watcher for the default code is installed
     * in initView instead.
     */
    var countryCode = SupportedCountry.defaultCountry().code
        set(value) {
            field = value
            textViewPhonePrefix.text = countryManager.phonePrefix(value)
            setTextWatcher(
                NewPhoneNumberFormattingTextWatcher(
                    countryManager.phoneUtil, value, editTextPhone, onTextChangedInternal
                ) {
                    error = null
                }
            )
            // Re-emits the current text so the host sees it under the new country without waiting
            // for an edit.
            onTextChangedInternal(editTextPhone.text?.toString() ?: "")
        }

    /**
     * The default false does not run the setter, so until it is assigned the prefix keeps its
     * layout look.
     */
    var multiCountriesEnabled: Boolean = false
        set(value) {
            field = value
            if (value) {
                textViewPhonePrefix.isClickable = true
                textViewPhonePrefix.setBackgroundResource(selectableBackgroundResource.resourceId)
                textViewPhonePrefix.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0)
            } else {
                textViewPhonePrefix.isClickable = false
                textViewPhonePrefix.background = null
                textViewPhonePrefix.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        inflate(context, com.belbetec.playerapp.R.layout.view_phone_number, this)
        editTextPhone = findViewById(com.belbetec.playerapp.R.id.editTextMobilePhoneNumber)
        textViewLabel = findViewById(com.belbetec.playerapp.R.id.editTextLabel)
        textViewError = findViewById(com.belbetec.playerapp.R.id.textViewError)
        backgroundView = findViewById(com.belbetec.playerapp.R.id.editTextBackground)
        textViewPhonePrefix = findViewById(com.belbetec.playerapp.R.id.textViewPhonePrefix)
        // Restyles before notifying the host, so the host sees the updated look in its callback.
        editTextPhone.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            updateState(hasFocus)
            onFocusChanged?.invoke(hasFocus)
        }
        // Only the GO action is consumed; returning false for other actions leaves them to the
        // default handling.
        editTextPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onActionButtonPressed?.invoke()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        setTextWatcher(
            NewPhoneNumberFormattingTextWatcher(
                countryManager.phoneUtil, countryCode, editTextPhone, onTextChangedInternal
            ) {
                error = null
            }
        )
        // Without attrs the light defaults stay, and none of the colour or background calls below
        // run.
        attrs?.run {
            context.theme
                .obtainStyledAttributes(this, com.belbetec.androidapp.R.styleable.PhoneEditText, 0, 0).apply {
                    try {
                        // Attribute indices: 0 text, 1 hint, 2 style, 3 label
                        editTextPhone.setText(getString(0))
                        editTextPhone.setHint(getString(1))
                        val label = getString(3)
                        // A missing value defaults to 0, the dark set. Values other than 0 and 1
                        // leave the light resource fields and the layout's own colours unchanged.
                        val style = getInt(2, 0)
                        when (style) {
                            0 -> {
                                normalColor = R.color.white
                                normalBackground = R.drawable.edit_text_dark_background
                                accentBackground = R.drawable.edit_text_dark_accent_background
                                errorBackground = R.drawable.edit_text_dark_error_background
                                backgroundView.setBackgroundResource(normalBackground)
                                textViewLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
                                textViewPhonePrefix.setTextColor(ContextCompat.getColor(context, R.color.white))
                                textViewLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.charcoal_grey))
                                editTextPhone.setHintTextColor(ContextCompat.getColor(context, R.color.white_56))
                                editTextPhone.setTextColor(ContextCompat.getColor(context, R.color.white))
                            }
                            1 -> {
                                normalColor = R.color.charcoal_grey
                                normalBackground = R.drawable.edit_text_light_background
                                accentBackground = R.drawable.edit_text_light_accent_background
                                errorBackground = R.drawable.edit_text_light_error_background
                                backgroundView.setBackgroundResource(normalBackground)
                                textViewLabel.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey))
                                textViewPhonePrefix.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey))
                                textViewLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                                editTextPhone.setHintTextColor(ContextCompat.getColor(context, R.color.charcoal_grey_56))
                                editTextPhone.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey))
                            }
                        }
                        // A null or blank label hides the label view entirely.
                        textViewLabel.isVisible = !label.isNullOrBlank()
                        textViewLabel.text = label
                    } finally {
                        // Recycling in finally releases the TypedArray even if reading an
                        // attribute throws.
                        recycle()
                    }
                }
        }
        textViewPhonePrefix.setOnClickListener {
            // setOnClickListener makes the prefix clickable again, so this check is what stops
            // taps when multiple countries are disabled.
            if (multiCountriesEnabled) {
                onPrefixPressed?.invoke()
            }
        }
    }

    private fun updateState(hasFocus: Boolean) {
        // While an error is shown, focus changes do not overwrite the error styling.
        if (error != null) return
        if (hasFocus) {
            backgroundView.setBackgroundResource(accentBackground)
            textViewLabel.setTextColor(ContextCompat.getColor(context, com.belbetec.keno.R.color.colorAccent))
        } else {
            backgroundView.setBackgroundResource(normalBackground)
            textViewLabel.setTextColor(ContextCompat.getColor(context, normalColor))
        }
    }

    fun setText(text: String?) {
        // Skips identical text, which avoids a needless pass through the watcher and a cursor
        // reset. When the text is replaced, the cursor moves to its end.
        if (editTextPhone.text.toString() != text) {
            editTextPhone.setText(text)
            editTextPhone.setSelection(editTextPhone.text?.length ?: 0)
        }
        // Runs even when the text is unchanged, so callers can use setText to refresh the styling.
        updateState(editTextPhone.hasFocus())
    }

    val isBlank: Boolean
        get() = editTextPhone.text.isBlank()

    fun hideKeyboard() {
        editTextPhone.hideKeyboard()
    }

    fun focus() {
        // Focus is requested 300 ms later through the view's message queue rather than at once.
        postDelayed({ editTextPhone.requestFocus() }, 300)
    }
}
