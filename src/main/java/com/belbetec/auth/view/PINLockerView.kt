/*
 * Shows a four-digit PIN pad whose dots mirror the digits typed so far and hands the complete code
 * to a callback. Key presses go through one shared listener to numberPressed or backspacePressed,
 * which update enteredPin and currentPinIndex and then call onPinViewUpdated to redraw the dots
 * or, at the fourth digit, fire onPinCodeEntered. Callers answer a wrong code with setError, which
 * marks and shakes the dots, can lock the keys, and clears the entry 400 ms later.
 */
package com.belbetec.auth.view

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
import com.belbetec.auth.R
import com.belbetec.auth.databinding.ViewPinLockerBinding

class PINLockerView : FrameLayout {

    /**
     * Inflated unattached so init can add its root; property initializers run before each
     * constructor body, so the binding exists when init runs.
     */
    private val binding: ViewPinLockerBinding = ViewPinLockerBinding.inflate(LayoutInflater.from(context), this, false);
    /**
     * Next slot to fill, from 0 to 4, where 4 means the code is complete.
     */
    private var currentPinIndex: Int = 0
    /**
     * A null slot is empty and is drawn with the empty dot.
     */
    private val enteredPin = arrayOfNulls<Int?>(4)
    var onPinCodeEntered: ((Array<Int>) -> Unit)? = null
    var onForgotPinPressed: (() -> Unit)?= null

    /**
     * Shared by all eleven keys; any press first hides a shown error message.
     */
    private val numberPadOnClickListener = OnClickListener { view ->
        binding.textViewErrorMessage.visibility = View.INVISIBLE

        when (view.id) {
            R.id.buttonPin0 -> {
                numberPressed(0)
            }
            R.id.buttonPin1 -> {
                numberPressed(1)
            }
            R.id.buttonPin2 -> {
                numberPressed(2)
            }
            R.id.buttonPin3 -> {
                numberPressed(3)
            }
            R.id.buttonPin4 -> {
                numberPressed(4)
            }
            R.id.buttonPin5 -> {
                numberPressed(5)
            }
            R.id.buttonPin6 -> {
                numberPressed(6)
            }
            R.id.buttonPin7 -> {
                numberPressed(7)
            }
            R.id.buttonPin8 -> {
                numberPressed(8)
            }
            R.id.buttonPin9 -> {
                numberPressed(9)
            }
            R.id.buttonPinBackspace -> {
                backspacePressed()
            }
        }
    }

    /**
     * The setter is not run for the initial value, so the button keeps its layout visibility until
     * this is assigned; INVISIBLE keeps its space in the layout.
     */
    var isForgotPinEnabled: Boolean = true
        set(value) {
            field = value
            binding.buttonForgotPIN.visibility = if (field) View.VISIBLE else View.INVISIBLE
        }

    constructor(context: Context) : super(context) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.init()
    }

    /**
     * With lock false the keys are re-enabled. The error dots stay until the delayed clear on the
     * main thread redraws them empty, and the message stays visible until the next key press.
     */
    fun setError(message: String, lock: Boolean = false) {
        binding.imageViewPin1.setImageResource(R.drawable.pin_error);
        binding.imageViewPin2.setImageResource(R.drawable.pin_error);
        binding.imageViewPin3.setImageResource(R.drawable.pin_error);
        binding.imageViewPin4.setImageResource(R.drawable.pin_error);

        makeMeShake(binding.imageViewPin1, 70, 10);
        makeMeShake(binding.imageViewPin2, 70, 10);
        makeMeShake(binding.imageViewPin3, 70, 10);
        makeMeShake(binding.imageViewPin4, 70, 10);

        this.lockPinPad(lock)

        Handler(Looper.getMainLooper()).postDelayed({
            clearEnteredPin()
        }, 400)

        binding.textViewErrorMessage.text = message
        binding.textViewErrorMessage.visibility = View.VISIBLE
    }

    /**
     * From 4 the index goes to 3 and the fourth slot is emptied, so a complete code can still be
     * edited; at 0 it stays 0 and the empty first slot is cleared again.
     */
    private fun backspacePressed() {
        currentPinIndex--
        if (currentPinIndex < 0)
            currentPinIndex = 0
        enteredPin[currentPinIndex] = null
        onPinViewUpdated()
    }

    /**
     * At index 4 further digits are ignored until backspace or a clear lowers the index.
     */
    private fun numberPressed(number: Int) {
        if (currentPinIndex > 3)
            return
        enteredPin[currentPinIndex] = number
        currentPinIndex++
        onPinViewUpdated()
    }

    /**
     * At index 4 only the fourth dot is redrawn, since the first three were filled on earlier
     * calls, and the callback gets the digits with any null read as 0. Otherwise every dot is
     * redrawn from its slot, which also replaces error dots.
     */
    private fun onPinViewUpdated() {
        if (currentPinIndex == 4) {
            binding.imageViewPin4.setImageResource(R.drawable.pin_filled)
            onPinCodeEntered?.let { it(enteredPin.map { bit -> bit?: 0}.toTypedArray()) }
        }
        else {
            var index = 0
            enteredPin.forEach {
                var pinImage = R.drawable.pin_empty
                if (it != null) {
                    pinImage = R.drawable.pin_filled
                }

                when (index++) {
                    0 -> { binding.imageViewPin1.setImageResource(pinImage) }
                    1 -> { binding.imageViewPin2.setImageResource(pinImage) }
                    2 -> { binding.imageViewPin3.setImageResource(pinImage) }
                    3 -> { binding.imageViewPin4.setImageResource(pinImage) }
                }
            }
        }
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.textViewPinTitle).text = title;
    }

    /**
     * The forgot-PIN button is left untouched, so it stays usable while the keys are locked.
     */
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
     * With the index back at 0, onPinViewUpdated takes the redraw branch and shows four empty dots
     * instead of firing the callback.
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
     * The layout is added first because findViewById only searches attached children.
     */
    private fun init() {
        this.addView(binding.root)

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
            onForgotPinPressed?.let { it() }
        }

    }

    /**
     * Slides the view horizontally between -offset and +offset; REVERSE with repeatCount 3 gives
     * four passes, so 70 ms gives about 280 ms, done before the 400 ms clear.
     */
    private fun makeMeShake(view: View, duration: Int, offset: Int): View {
        val anim = TranslateAnimation((-offset).toFloat(), offset.toFloat(), 0f, 0f);
        anim.duration = duration.toLong()
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = 3
        view.startAnimation(anim)
        return view
    }
}
