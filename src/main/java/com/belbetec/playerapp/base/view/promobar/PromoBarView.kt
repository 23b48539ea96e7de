/*
 * Renders a rounded, elevated card showing a title, a message parsed by fromHTML and an optional
 * image, all taken from a PromoBarInfo. Assigning promoBar re-runs updateView, which also runs
 * once in init after the child views are found. Link taps in the message and taps on the close
 * button are not handled here; they are forwarded to the onBelbetecLinkClicked and onClosed
 * callbacks. When a PromoBar is present, its colour strings are used if they parse, with the
 * accent and white resources as fallback.
 */
package com.belbetec.playerapp.base.view.promobar

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import coil.load
import com.google.android.material.card.MaterialCardView
import com.belbetec.base.util.fromHTML
import com.belbetec.playerapp.base.R

class PromoBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init from the inflated view_promobar layout.
     */
    private val textViewHeader: TextView
    private val textViewMessage: TextView
    private val buttonClose: ImageView
    private val imageViewPromoBar: ImageView

    init {
        // Inflates with this card as parent, so the ids looked up below resolve inside it.
        MaterialCardView.inflate(context, R.layout.view_promobar, this)

        // Radius and elevation are never changed again; the accent background is the one
        // updateView falls back to.
        radius = resources.getDimension(com.belbetec.common.R.dimen.dimen_8)
        setCardBackgroundColor(ContextCompat.getColor(context, com.belbetec.common.R.color.colorAccent))
        elevation = resources.getDimension(com.belbetec.common.R.dimen.dimen_4)

        textViewHeader = findViewById(R.id.textViewHeader)
        textViewMessage = findViewById(R.id.textViewMessage)
        buttonClose = findViewById(R.id.buttonClose)
        imageViewPromoBar = findViewById(R.id.imageViewPromoBar)

        // Links tapped in the message are passed to onBelbetecLinkClicked instead of being opened
        textViewMessage.movementMethod = object : LinkMovementMethod() {
            override fun onTouchEvent(
                widget: TextView,
                buffer: Spannable,
                event: MotionEvent
            ): Boolean {
                // Only ACTION_UP is intercepted; down and move events keep LinkMovementMethod's
                // behaviour.
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // Converts the touch point to text-layout coordinates by removing padding
                        // and adding scroll, e.g. a tap at x=50 with 16px left padding and no
                        // scroll gives x=34.
                        var x = event.x.toInt()
                        var y = event.y.toInt()
                        x -= widget.totalPaddingLeft
                        y -= widget.totalPaddingTop
                        x += widget.scrollX
                        y += widget.scrollY
                        val layout = widget.layout
                        // Maps y to a line and x to a character offset; getSpans(off, off) returns
                        // the URL spans covering that offset.
                        val line = layout.getLineForVertical(y)
                        val off = layout.getOffsetForHorizontal(line, x.toFloat())
                        val urlSpans = buffer.getSpans(off, off, URLSpan::class.java)
                        // Only the first span's url is reported, and true consumes the tap even
                        // when no callback is set; with no span the tap falls through to
                        // LinkMovementMethod.
                        return if (urlSpans.isNotEmpty()) {
                            onBelbetecLinkClicked?.invoke(urlSpans[0].url)
                            true
                        } else super.onTouchEvent(widget, buffer, event)
                    }
                    else -> return super.onTouchEvent(widget, buffer, event)
                }

            }
        }

        // Runs before the promoBar initializer below, reading the field's default null, so header
        // and message start hidden.
        updateView()
        // onClosed is read at click time, so a callback assigned after construction is still used.
        buttonClose.setOnClickListener { onClosed?.invoke() }
    }

    /**
     * Null also redraws: header and message hide, but the last colours and image stay because the
     * styling block is skipped.
     */
    var promoBar: PromoBarInfo? = null
        set(value) {
            field = value
            updateView()
        }

    var onClosed: (() -> Unit)? = null

    var onBelbetecLinkClicked: ((String) -> Unit)? = null

    private fun updateView() {
        val message = promoBar?.content?.message
        val title = promoBar?.content?.title
        // This local shadows the property for the rest of the method and holds only the inner
        // PromoBar.
        val promoBar = promoBar?.promoBar
        textViewHeader.text = title
        // A null or empty string hides its view; a non-empty one such as a single space stays
        // visible.
        textViewHeader.visibility = if (title?.isNotEmpty() == true) View.VISIBLE else View.GONE
        textViewMessage.text = message?.fromHTML()
        textViewMessage.visibility = if (message?.isNotEmpty() == true) View.VISIBLE else View.GONE

        promoBar?.run {
            // Color.parseColor throws IllegalArgumentException on an unrecognised string; catching
            // it turns that into null so the fallback is used.
            val colorBG = try {
                this.backgroundColor?.let { Color.parseColor(it) }
            } catch (_: IllegalArgumentException) { null }
            val colorText = try {
                this.textColor?.let { Color.parseColor(it) }
            } catch (_: IllegalArgumentException) { null }

            // The background is reset either way, so a previous bar's colour does not linger when
            // the new one has none.
            if (colorBG != null) {
                setCardBackgroundColor(colorBG)
            } else {
                setCardBackgroundColor(ContextCompat.getColor(context, com.belbetec.common.R.color.colorAccent))
            }
            if (colorText != null) {
                textViewHeader.setTextColor(colorText)
                textViewMessage.setTextColor(colorText)
            } else {
                textViewHeader.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.white))
                textViewMessage.setTextColor(ContextCompat.getColor(context, com.belbetec.common.R.color.white))
            }

            // Coil loads asynchronously, showing the placeholder meanwhile and the error drawable
            // if loading fails.
            if (this.image != null) {
                imageViewPromoBar.visibility = View.VISIBLE
                imageViewPromoBar.load(this.image) {
                    placeholder(com.belbetec.common.R.drawable.ic_clock_16dp)
                    error(com.belbetec.common.R.drawable.ic_close_red_12dp)
                }
            } else {
                imageViewPromoBar.visibility = View.GONE
            }
        }
    }

}
