/*
 * A FrameLayout that hosts a ComposeView and passes it the currency and tint through two
 * StateFlows, so the Compose content redraws when the view's properties change. The tint and
 * currencyTitle setters write into these flows. In init, the XML attributes are read through the
 * same setters before the ComposeView is added.
 */
package com.belbetec.playerapp.base.view.compose.currency

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import com.belbetec.base.currency.CurrencyViewCurrency
import com.belbetec.playerapp.base.R
import kotlinx.coroutines.flow.MutableStateFlow

class CurrencyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val _currency = MutableStateFlow<CurrencyViewCurrency>(CurrencyViewCurrency.Points)
    var currency: CurrencyViewCurrency
        get() = _currency.value
        set(value) {
            _currency.value = value
        }

    private val _tint = MutableStateFlow(Color.White)
    var tint: Int = android.graphics.Color.WHITE
        /**
         * Keeps the raw color int for getters and mirrors it as a Compose Color for the content.
         */
        @ColorInt set(value) {
            field = value
            _tint.value = Color(value)
        }

    var currencyTitle: String? = null
        set(value) {
            field = value
            // Any title change overwrites currency, so a value assigned directly to currency is
            // lost; a null title gives Points.
            currency = if (value == null) {
                CurrencyViewCurrency.Points
            } else {
                CurrencyViewCurrency.Currency(value)
            }
        }

    init {
        // Makes Activity transitions treat this view and its Compose child as one unit.
        setTransitionGroup(true)
        attrs?.let { attributeSet ->
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.CurrencyView,
                0, 0
            ).apply {
                try {
                    tint = getColor(R.styleable.CurrencyView_android_tint, android.graphics.Color.WHITE)

                    // getString returns null when the attribute is absent, which the setter turns
                    // into Points.
                    currencyTitle = getString(R.styleable.CurrencyView_currencyTitle)
                } finally {
                    // Recycling in finally releases the TypedArray even when reading an attribute
                    // throws.
                    recycle()
                }
            }
        }

        addView(
            ComposeView(context).apply {
                setContent {
                    // collectAsState subscribes to each flow, so later setter calls recompose this
                    // content.
                    CurrencyViewCompose(
                        currency = _currency.collectAsState().value,
                        color = _tint.collectAsState().value,
                    )
                }
            }
        )
    }
}
