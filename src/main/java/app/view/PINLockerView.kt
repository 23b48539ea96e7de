/*
 * Provides a four-digit PIN keypad with four dot images that show progress. Every digit and
 * backspace button shares one listener, which edits `enteredPin` at `currentPinIndex` and then
 * calls `onPinViewUpdated`. That method redraws the dots, and when the fourth digit arrives it
 * hands the PIN to `onPinCodeEntered`. The owner reports a rejected PIN through `setError`, which
 * marks and shakes the dots, may disable the keypad, shows a message, and clears the entry 400 ms
 * later.
 */
package app.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextView
import com.belbetec.androidapp.databinding.ViewPinLockerBinding
import com.belbetec.base.R

class PINLockerView : FrameLayout {

    /**
     * Receives the four digits in entry order, e.g. pressing 1, 9, 0, 5 gives [1, 9, 0, 5].
     */
    var onPinCodeEntered: ((code: Array<Int>) -> Unit)? = null
    var onForgotPinPressed: (() -> Unit)? = null

    /**
     * INVISIBLE rather than GONE, so hiding the button keeps its space in the layout.
     */
    var isForgotPinEnabled: Boolean = true
        set(value) {
            field = value
            binding.buttonForgotPIN.visibility = if (value) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

    private val binding: ViewPinLockerBinding
    /**
     * One slot per digit; null means the slot has not been filled yet.
     */
    private val enteredPin: Array<Int?>

    /**
     * The next slot to fill, from 0 to 4. A value of 4 means the PIN is complete, and later digits
     * are ignored until the entry is cleared.
     */
    private var currentPinIndex: Int = 0

    /**
     * Any keypad press hides a shown error message before the key is handled.
     */
    private val numberPadOnClickListener = View.OnClickListener { view ->
        binding.textViewErrorMessage.visibility = View.INVISIBLE
        when (view.id) {
            com.belbetec.playerapp.R.id.buttonPin0 -> numberPressed(0)
            com.belbetec.playerapp.R.id.buttonPin1 -> numberPressed(1)
            com.belbetec.playerapp.R.id.buttonPin2 -> numberPressed(2)
            com.belbetec.playerapp.R.id.buttonPin3 -> numberPressed(3)
            com.belbetec.playerapp.R.id.buttonPin4 -> numberPressed(4)
            com.belbetec.playerapp.R.id.buttonPin5 -> numberPressed(5)
            com.belbetec.playerapp.R.id.buttonPin6 -> numberPressed(6)
            com.belbetec.playerapp.R.id.buttonPin7 -> numberPressed(7)
            com.belbetec.playerapp.R.id.buttonPin8 -> numberPressed(8)
            com.belbetec.playerapp.R.id.buttonPin9 -> numberPressed(9)
            com.belbetec.playerapp.R.id.buttonPinBackspace -> backspacePressed()
        }
    }

    constructor(context: Context) : super(context) {
        // Inflated unattached; `init` adds the root itself, and the `findViewById` lookups depend
        // on that.
        binding = ViewPinLockerBinding.inflate(LayoutInflater.from(context), this, false)
        enteredPin = arrayOfNulls(4)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewPinLockerBinding.inflate(LayoutInflater.from(context), this, false)
        enteredPin = arrayOfNulls(4)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewPinLockerBinding.inflate(LayoutInflater.from(context), this, false)
        enteredPin = arrayOfNulls(4)
        init()
    }

    /**
     * The keys stay disabled after a call with `lock = true` until `setError` is called again with
     * `lock = false`.
     */
    fun setError(message: String, lock: Boolean = false) {
        binding.imageViewPin1.also { imageView ->
            imageView.setImageResource(R.drawable.pin_error)
            // A 70 ms pass repeated 3 times makes 4 passes, about 280 ms, so the shake ends before
            // the 400 ms reset.
            makeMeShake(imageView, 70, 10)
        }
        binding.imageViewPin2.also { imageView ->
            imageView.setImageResource(R.drawable.pin_error)
            makeMeShake(imageView, 70, 10)
        }
        binding.imageViewPin3.also { imageView ->
            imageView.setImageResource(R.drawable.pin_error)
            makeMeShake(imageView, 70, 10)
        }
        binding.imageViewPin4.also { imageView ->
            imageView.setImageResource(R.drawable.pin_error)
            makeMeShake(imageView, 70, 10)
        }

        lockPinPad(lock)

        // The delay keeps the error dots visible for a moment. The reset then empties every slot
        // and redraws all four dots as empty.
        Handler(Looper.getMainLooper()).postDelayed({ clearEnteredPin() }, 400L)
        binding.textViewErrorMessage.apply {
            text = message
            visibility = View.VISIBLE
        }
    }

    /**
     * From index 2 (two digits entered) this moves to 1 and clears the second digit. At 0 the
     * index stays at 0 and clears an already empty slot.
     */
    private fun backspacePressed() {
        currentPinIndex--
        if (currentPinIndex < 0) {
            currentPinIndex = 0
        }
        enteredPin[currentPinIndex] = null
        onPinViewUpdated()
    }

    private fun numberPressed(number: Int) {
        // The guard keeps the index from passing the end of the four-slot array.
        if (currentPinIndex > 3) return
        enteredPin[currentPinIndex] = number
        currentPinIndex++
        onPinViewUpdated()
    }

    private fun onPinViewUpdated() {
        // On completion only the fourth dot needs filling, because the first three were already
        // drawn as filled.
        if (currentPinIndex == 4) {
            binding.imageViewPin4.setImageResource(R.drawable.pin_filled)
            // Every slot is filled at this point, so the 0 fallback for null is never used.
            onPinCodeEntered?.invoke(enteredPin.map { it ?: 0 }.toTypedArray())
        } else {
            // For a partial PIN, every dot is redrawn from its slot, which covers both digit entry
            // and backspace.
            enteredPin.forEachIndexed { index, item ->
                val image = if (item != null) {
                    R.drawable.pin_filled
                } else {
                    R.drawable.pin_empty
                }

                when (index) {
                    0 -> binding.imageViewPin1.setImageResource(image)
                    1 -> binding.imageViewPin2.setImageResource(image)
                    2 -> binding.imageViewPin3.setImageResource(image)
                    3 -> binding.imageViewPin4.setImageResource(image)
                }
            }
        }
    }

    /**
     * Looks up the title view each time instead of using the binding.
     */
    fun setTitle(title: String) {
        findViewById<TextView>(com.belbetec.playerapp.R.id.textViewPinTitle).text = title
    }

    private fun lockPinPad(lock: Boolean) {
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin1).isEnabled = !lock
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin2).isEnabled = !lock
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin3).isEnabled = !lock
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin4).isEnabled = !lock
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin5).isEnabled = !lock
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin6).isEnabled = !lock
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin7).isEnabled = !lock
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin8).isEnabled = !lock
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin9).isEnabled = !lock
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin0).isEnabled = !lock
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPinBackspace).isEnabled = !lock
    }

    /**
     * Also called after an error; it resets the index, so entry starts again at the first dot.
     */
    private fun clearEnteredPin() {
        enteredPin[0] = null
        enteredPin[1] = null
        enteredPin[2] = null
        enteredPin[3] = null
        currentPinIndex = 0
        onPinViewUpdated()
    }

    private fun init() {
        // Must run before the lookups below, because `findViewById` only searches views already
        // added as children.
        addView(binding.root)

        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin1).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin2).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin3).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin4).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin5).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin6).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin7).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin8).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin9).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPin0).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonPinBackspace).setOnClickListener(numberPadOnClickListener)
        findViewById<View>(com.belbetec.playerapp.R.id.buttonForgotPIN).setOnClickListener {
            onForgotPinPressed?.invoke()
        }
    }

    /**
     * Moves the view from -offset to +offset horizontally, reversing direction on each repeat, and
     * returns the same view.
     */
    private fun makeMeShake(view: View, duration: Int, offset: Int): View {
        TranslateAnimation(-offset.toFloat(), offset.toFloat(), 0f, 0f).apply {
            this.duration = duration.toLong()
            repeatMode = Animation.REVERSE
            repeatCount = 3
            view.startAnimation(this)
        }
        return view
    }
}
