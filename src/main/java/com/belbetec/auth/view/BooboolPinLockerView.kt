/*
 * Builds a four-digit PIN pad. The ten digit buttons and the backspace button share one click
 * listener, which fills a four-slot buffer and redraws the four dot images after each change. When
 * the fourth digit lands, the digits go to onPinCodeEntered. The caller answers a wrong PIN with
 * setError, which marks and shakes the dots, can disable the pad, and empties the buffer 400 ms
 * later. A forgot-PIN button forwards to onForgotPinPressed, and its visibility follows
 * isForgotPinEnabled.
 */
package com.belbetec.auth.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.belbetec.auth.R
import com.belbetec.auth.databinding.ViewBooboolPinLockerBinding

class BooboolPinLockerView : FrameLayout {

    private val binding : ViewBooboolPinLockerBinding
    /**
     * Called with the four digits in entry order, so pressing 1, 9, 0, 4 gives [1, 9, 0, 4]. It
     * fires from inside the fourth press, before anything is cleared.
     */
    var onPinCodeEntered : ((Array<Int>) -> Unit)? = null
    var onForgotPinPressed : (() -> Unit)? = null
    /**
     * The initializer sets the field without running the setter, so the button keeps its layout
     * visibility until this property is assigned. false uses INVISIBLE, so the button keeps its
     * space in the layout.
     */
    var isForgotPinEnabled = true
        set(value) {
            field = value
            binding.buttonForgotPIN.visibility = if (value) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

    /**
     * Each constructor inflates the layout without attaching it and lets init() add the root.
     * Property initializers, including the click listener, run before this body, so the listener
     * already exists when init() attaches it.
     */
    constructor(context: Context) : super(context) {
        binding = ViewBooboolPinLockerBinding.inflate(LayoutInflater.from(context), this, false)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewBooboolPinLockerBinding.inflate(LayoutInflater.from(context), this, false)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewBooboolPinLockerBinding.inflate(LayoutInflater.from(context), this, false)
        init()
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.textViewPinTitle).text = title
    }

    /**
     * Passing lock = true disables the digit and backspace buttons. They stay disabled after the
     * delayed clear, and only a later call with lock = false, the default, enables them again.
     */
    fun setError(message: String, lock: Boolean = false) {
        binding.imageViewPin1.setImageResource(R.drawable.pin_error)
        binding.imageViewPin2.setImageResource(R.drawable.pin_error)
        binding.imageViewPin3.setImageResource(R.drawable.pin_error)
        binding.imageViewPin4.setImageResource(R.drawable.pin_error)
        binding.imageViewPin1.makeMeShake(70, 10)
        binding.imageViewPin2.makeMeShake(70, 10)
        binding.imageViewPin3.makeMeShake(70, 10)
        binding.imageViewPin4.makeMeShake(70, 10)

        lockPinPad(lock)
        // The delay keeps the error dots on screen past the shake, which takes about 280 ms (see
        // makeMeShake). After that the dots reset to empty.
        Handler(Looper.getMainLooper()).postDelayed({
            clearEnteredPin()
        }, 400)

        binding.textViewErrorMessage.text = message
        binding.textViewErrorMessage.visibility = VISIBLE
    }

    /** PRIVATE */

    private fun lockPinPad(lock: Boolean) {
        findViewById<View>(R.id.buttonPin1).isEnabled = !lock
        findViewById<View>(R.id.buttonPin2).isEnabled = !lock
        findViewById<View>(R.id.buttonPin3).isEnabled = !lock
        findViewById<View>(R.id.buttonPin4).isEnabled = !lock
        findViewById<View>(R.id.buttonPin5).isEnabled = !lock
        findViewById<View>(R.id.buttonPin6).isEnabled = !lock
        findViewById<View>(R.id.buttonPin7).isEnabled = !lock
        findViewById<View>(R.id.buttonPin8).isEnabled = !lock
        findViewById<View>(R.id.buttonPin9).isEnabled = !lock
        findViewById<View>(R.id.buttonPin0).isEnabled = !lock
        findViewById<View>(R.id.buttonPinBackspace).isEnabled = !lock
    }

    /**
     * Resets the buffer and the index, then redraws so all four dots show the empty image.
     */
    private fun clearEnteredPin() {
        enteredPin[0] = null
        enteredPin[1] = null
        enteredPin[2] = null
        enteredPin[3] = null
        currentPinIndex = 0
        onPinViewUpdated()
    }

    /**
     * Slot i holds the digit for dot i+1, or null if it has not been entered yet. currentPinIndex
     * is the next slot to fill and runs from 0 to 4, where 4 means the PIN is complete.
     */
    private val enteredPin = arrayOfNulls<Int>(4)
    private var currentPinIndex = 0

    private fun init() {
        addView(binding.root)

        findViewById<View>(R.id.buttonPin1).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonPin2).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonPin3).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonPin4).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonPin5).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonPin6).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonPin7).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonPin8).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonPin9).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonPin0).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonPinBackspace).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(R.id.buttonForgotPIN).setOnClickListener {
            onForgotPinPressed?.invoke()
        }

        styleButtons(binding.buttonPin0)
        styleButtons(binding.buttonPin1)
        styleButtons(binding.buttonPin2)
        styleButtons(binding.buttonPin3)
        styleButtons(binding.buttonPin4)
        styleButtons(binding.buttonPin5)
        styleButtons(binding.buttonPin6)
        styleButtons(binding.buttonPin7)
        styleButtons(binding.buttonPin8)
        styleButtons(binding.buttonPin9)
    }

    /**
     * Every press hides the error message first, so the message disappears as soon as a new
     * attempt starts.
     */
    private val numberPadOnClickListener = View.OnClickListener {
        binding.textViewErrorMessage.visibility = INVISIBLE
        when(it.id) {
            R.id.buttonPin0 -> numberPressed(0)
            R.id.buttonPin1 -> numberPressed(1)
            R.id.buttonPin2 -> numberPressed(2)
            R.id.buttonPin3 -> numberPressed(3)
            R.id.buttonPin4 -> numberPressed(4)
            R.id.buttonPin5 -> numberPressed(5)
            R.id.buttonPin6 -> numberPressed(6)
            R.id.buttonPin7 -> numberPressed(7)
            R.id.buttonPin8 -> numberPressed(8)
            R.id.buttonPin9 -> numberPressed(9)
            R.id.buttonPinBackspace -> backspacePressed()
        }
    }

    private fun numberPressed(number : Int) {
        // Once four digits are in, further digits are dropped until a backspace or clear lowers
        // the index.
        if (currentPinIndex > 3) {
            return
        }
        enteredPin[currentPinIndex] = number
        currentPinIndex += 1
        onPinViewUpdated()
    }

    private fun backspacePressed() {
        // At index 0 the index drops to -1 and is clamped back, so backspace on an empty PIN only
        // re-nulls slot 0. At index 4 it removes the fourth digit, and the redraw empties its dot.
        currentPinIndex -= 1
        if (currentPinIndex < 0) {
            currentPinIndex = 0
        }
        enteredPin[currentPinIndex] = null
        onPinViewUpdated()
    }

    private fun onPinViewUpdated() {
        // On completion only the fourth dot is set here, because earlier presses already drew the
        // first three. The map's fallback to 0 never applies here, since all four slots are
        // filled.
        if (currentPinIndex == 4) {
            binding.imageViewPin4.setImageResource(R.drawable.pin_filled)
            onPinCodeEntered?.invoke(enteredPin.map { it ?: 0 }.toTypedArray())
            stylePinView(binding.imageViewPin4)
        } else {
            // index pairs each slot with its dot. Filled slots get the filled image and the black
            // tint, and null slots get the empty image.
            var index = 0
            enteredPin.forEach {
                var resId = R.drawable.pin_filled
                if (it == null) {
                    resId = R.drawable.pin_boobool_empty
                }
                when(index) {
                    0 -> {
                        binding.imageViewPin1.setImageResource(resId)
                        if (it != null) {
                            stylePinView(binding.imageViewPin1)
                        }
                    }
                    1 -> {
                        binding.imageViewPin2.setImageResource(resId)
                        if (it != null) {
                            stylePinView(binding.imageViewPin2)
                        }
                    }
                    2 -> {
                        binding.imageViewPin3.setImageResource(resId)
                        if (it != null) {
                            stylePinView(binding.imageViewPin3)
                        }
                    }
                    3 -> {
                        binding.imageViewPin4.setImageResource(resId)
                        if (it != null) {
                            stylePinView(binding.imageViewPin4)
                        }
                    }
                }
                index += 1
            }
        }
    }

    private fun stylePinView(view : ImageView) {
        val drawable = view.drawable
        // mutate() gives this drawable its own state, so tinting one dot does not tint other views
        // that use the same resource.
        drawable.mutate()
        drawable.setTint(Color.BLACK)
    }

    // The second child of the button's state list is the shape that gets the outline
    private fun styleButtons(view : View) {
        // Expects a StateListDrawable background with a GradientDrawable as its second child; any
        // other background throws here. Only the digit buttons are passed in, not backspace.
        val constantState = (view.background as StateListDrawable).constantState as DrawableContainer.DrawableContainerState?
        val drawable = constantState!!.children[1] as GradientDrawable
        drawable.mutate()
        drawable.setStroke(2, Color.BLACK)
    }

    /**
     * Slides the view horizontally between -offset and +offset pixels. repeatCount 3 with REVERSE
     * gives four passes, so 70 ms per pass lasts 280 ms.
     */
    private fun View.makeMeShake(duration : Int, offset : Int) : View {
        val translateAnimation = TranslateAnimation(
            -offset.toFloat(), offset.toFloat(), 0f, 0f
        )
        translateAnimation.duration = duration.toLong()
        translateAnimation.repeatMode = Animation.REVERSE
        translateAnimation.repeatCount = 3
        startAnimation(translateAnimation)
        return this
    }
}
