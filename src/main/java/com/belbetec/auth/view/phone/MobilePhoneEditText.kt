/*
 * A phone-number input made of an inflated layout holding a prefix label, an edit field, a title
 * label, an error line and a background view. Choosing a country sets the prefix text and swaps in
 * a formatting text watcher. That watcher passes each text change to onTextChanged and clears the
 * error. Theme attributes set the background and color fields once in initView, and updateState
 * reads them on every focus change and every error clear. The child views are lateinit, so
 * initView must finish before any property setter that touches them runs.
 */
package com.belbetec.auth.view.phone

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.belbetec.auth.R
import com.belbetec.common.phone.CountryPhoneNumberManager
import com.belbetec.common.phone.SupportedCountriesManager
import com.belbetec.common.phone.SupportedCountry
import com.belbetec.util.hideKeyboard
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MobilePhoneEditText : ConstraintLayout, KoinComponent {
    private val countryManager: CountryPhoneNumberManager by inject()
    private val supportedCountriesManager: SupportedCountriesManager by inject()

    private lateinit var editTextPhone: EditText
    private lateinit var textViewError: TextView
    private lateinit var textViewLabel: TextView
    private lateinit var backgroundView: View
    private lateinit var textViewPhonePrefix: TextView
    /**
     * These fields start with the light theme values; the themeMode attribute may overwrite them,
     * and updateState and the error setter read them.
     */
    private var normalBackground: Int = R.drawable.edit_text_light_background
    private var accentBackground: Int = R.drawable.edit_text_light_accent_background
    private var errorBackground: Int = R.drawable.edit_text_light_error_background
    private var normalColor: Int = com.belbetec.common.R.color.charcoal_grey
    /**
     * Holds the attached watcher so setTextWatcher can detach it before attaching a replacement;
     * otherwise both watchers would react to the same edits.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * This is lazy so the theme is resolved on first use; with resolveRefs set to true, resourceId
     * names the ripple drawable itself.
     */
    private val selectableBackgroundResource: TypedValue by lazy {
        val tv = TypedValue()
        this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, tv, true)
        tv
    }

    /**
     * Fires only when the prefix is tapped while multiCountriesEnabled is true.
     */
    var onPrefixPressed: (() -> Unit)? = null

    var onTextChanged: ((String) -> Unit)? = null
    var onActionButtonPressed: (() -> Unit)? = null
    var onFocusChanged: ((Boolean) -> Unit)? = null
    /**
     * Any non-null value, even an empty string, shows the error look and message; null restores
     * the focus-dependent look through updateState and hides the message line.
     */
    var error: String? = null
        set(value) {
            field = value
            if (value != null) {
                backgroundView.setBackgroundResource(errorBackground)
                textViewLabel.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.watermelon))
                textViewError.visibility = View.VISIBLE
                textViewError.text = value
            } else {
                updateState(editTextPhone.hasFocus())
                textViewError.visibility = View.GONE
                textViewError.text = ""
            }
        }
    /**
     * Turns the prefix on or off as a country picker by switching its clickability, ripple
     * background and drop-down icon together.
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
    /**
     * The default is written straight to the backing field, so the setter's prefix and watcher
     * updates run only on a later assignment; initView installs the watcher for the default
     * country itself.
     */
    var country: SupportedCountry = SupportedCountry.defaultCountry()
        set(value) {
            field = value
            textViewPhonePrefix.text = supportedCountriesManager.phonePrefix(value)
            // Builds the formatter for the new country's code; the trailing lambda clears any
            // error shown.
            setTextWatcher(
                NewPhoneNumberFormattingTextWatcher(
                    countryManager.phoneUtil,
                    value.code,
                    onTextChangedInternal
                ) { error = null })
            // Reports the current text again so listeners see it under the new country.
            onTextChangedInternal(editTextPhone.text?.toString() ?: "")
        }

    private fun setTextWatcher(value: TextWatcher) {
        textWatcher?.let { editTextPhone.removeTextChangedListener(it) }
        textWatcher = value
        editTextPhone.addTextChangedListener(value)
    }

    /**
     * Reads onTextChanged at call time, so watchers built earlier still reach a callback assigned
     * later. Property initializers run before the constructor body, so this value is ready when
     * initView passes it.
     */
    private val onTextChangedInternal: (String) -> Unit = { text ->
        onTextChanged?.invoke(text)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    /**
     * Both shorter constructors chain here; with null attrs the attribute block is skipped and the
     * light defaults stay.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun initView(attrs: AttributeSet?) {
        inflate(context, R.layout.view_phone_number, this)
        editTextPhone = findViewById(R.id.editTextMobilePhoneNumber)
        textViewLabel = findViewById(R.id.editTextLabel)
        textViewError = findViewById(R.id.textViewError)
        backgroundView = findViewById(R.id.editTextBackground)
        textViewPhonePrefix = findViewById(R.id.textViewPhonePrefix)

        // Restyles the widget before notifying the listener, so listeners see the updated look.
        editTextPhone.setOnFocusChangeListener { view, hasFocus ->
            updateState(hasFocus)
            onFocusChanged?.invoke(hasFocus)
        }
        // Only the Go action is consumed; returning false for any other action leaves it to the
        // default editor handling.
        editTextPhone.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onActionButtonPressed?.invoke()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Installs the formatter for the default country, because the country setter has not run
        // yet.
        setTextWatcher(
            NewPhoneNumberFormattingTextWatcher(
                countryManager.phoneUtil,
                country.code,
                onTextChangedInternal,
            ) { error = null })

        attrs?.let { attrsSet ->
            val typedArray = context.theme.obtainStyledAttributes(
                attrsSet,
                R.styleable.PhoneEditText,
                0, 0
            )

            try {
                val initialText = typedArray.getString(R.styleable.PhoneEditText_android_text)
                val hint = typedArray.getString(R.styleable.PhoneEditText_android_hint)
                val title = typedArray.getString(R.styleable.PhoneEditText_title)
                // Once attrs exist, a missing themeMode reads as 0 and gives the dark theme. For
                // example, XML with only a hint is dark, while a view built in code with no attrs
                // keeps the light defaults.
                val themeMode = typedArray.getInt(R.styleable.PhoneEditText_themeMode, 0)

                editTextPhone.setText(initialText)
                editTextPhone.hint = hint
                // A title that is null, empty or whitespace hides the label entirely.
                textViewLabel.visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
                textViewLabel.text = title

                // 0 is the dark theme, 1 the light one
                when (themeMode) {
                    // Any themeMode other than 0 or 1 keeps the light drawable fields but applies
                    // no colors.
                    0 -> {
                        normalColor = com.belbetec.common.R.color.white
                        normalBackground = R.drawable.edit_text_dark_background
                        accentBackground = R.drawable.edit_text_dark_accent_background
                        errorBackground = R.drawable.edit_text_dark_error_background
                        backgroundView.setBackgroundResource(normalBackground)
                        textViewLabel.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.white))
                        textViewPhonePrefix.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.white))
                        textViewLabel.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                com.belbetec.common.R.color.charcoal_grey
                            )
                        )
                        editTextPhone.setHintTextColor(
                            ContextCompat.getColor(
                                context,
                                com.belbetec.common.R.color.white_56
                            )
                        )
                        editTextPhone.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.white))
                    }
                    1 -> {
                        normalColor = com.belbetec.common.R.color.charcoal_grey
                        normalBackground = R.drawable.edit_text_light_background
                        accentBackground = R.drawable.edit_text_light_accent_background
                        errorBackground = R.drawable.edit_text_light_error_background
                        backgroundView.setBackgroundResource(normalBackground)
                        textViewLabel.setTextColor(
                            ContextCompat.getColor(
                                context,
                                com.belbetec.common.R.color.charcoal_grey
                            )
                        )
                        textViewPhonePrefix.setTextColor(
                            ContextCompat.getColor(
                                context,
                                com.belbetec.common.R.color.charcoal_grey
                            )
                        )
                        textViewLabel.setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                com.belbetec.common.R.color.white
                            )
                        )
                        editTextPhone.setHintTextColor(
                            ContextCompat.getColor(
                                context,
                                com.belbetec.common.R.color.charcoal_grey_56
                            )
                        )
                        editTextPhone.setTextColor(
                            ContextCompat.getColor(
                                context,
                                com.belbetec.common.R.color.charcoal_grey
                            )
                        )
                    }
                }
            } finally {
                // Recycling in finally returns the TypedArray even if a setter above throws.
                typedArray.recycle()
            }
        }

        // Setting a click listener makes the prefix clickable whatever the earlier state, so this
        // flag check is what blocks callbacks while multi-country is off.
        textViewPhonePrefix.setOnClickListener {
            if (multiCountriesEnabled) {
                onPrefixPressed?.invoke()
            }
        }
    }

    /**
     * Focus shows the accent background and accent label color; without focus it shows the theme's
     * normal background and color.
     */
    private fun updateState(hasFocus: Boolean) {
        if (hasFocus) {
            backgroundView.setBackgroundResource(accentBackground)
            textViewLabel.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.colorAccent))
        } else {
            backgroundView.setBackgroundResource(normalBackground)
            textViewLabel.setTextColor(ContextCompat.getColor(context, normalColor))
        }
    }

    /**
     * Unchanged text is skipped so the watcher does not fire again and the cursor stays put.
     * setText(null) against empty text compares "" with null, so it still calls setText and moves
     * the cursor to 0.
     */
    fun setText(text: String?) {
        if (editTextPhone.text.toString() != text) {
            editTextPhone.setText(text)
            editTextPhone.setSelection(editTextPhone.text?.length ?: 0)
        }
        updateState(editTextPhone.hasFocus())
    }

    /**
     * True for empty text and for text made only of whitespace.
     */
    fun isBlank() = editTextPhone.text.isBlank()

    fun hideKeyboard() {
        this.editTextPhone.hideKeyboard()
    }

    /**
     * Focus is requested 300 ms later through the view's message queue; the call itself returns at
     * once.
     */
    fun focus() {
        this.postDelayed({ editTextPhone.requestFocus() }, 300)
    }
}
