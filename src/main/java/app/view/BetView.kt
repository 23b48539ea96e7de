/*
 * Builds a bet-entry widget whose layout and set of one, two or three EditTexts are chosen from
 * the BetType passed in, and keeps that BetType's values in step with what is typed. Each text
 * watcher writes the typed string into the matching BetValue, reports the whole BetType through
 * onValueChanged and moves focus on once the field reaches its fixed length; backspace in an empty
 * later field steps back. updateValues pushes values the other way, from a GameBet into the
 * BetType and the fields. Focus, error and auto mode only recolor, show or hide views, and
 * onIMEActionTriggered must be set before nextFocusView because its setter clears nextFocusView.
 */
package app.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belbetec.auth.view.SimpleTextWatcher
import app.util.setBackgroundTint

import com.belbetec.base.util.orZero
import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.R

/**
 * Holds one BetType for its whole life and edits it in place, so every onValueChanged call
 * receives that same object.
 */
class BetView(
    context: Context,
    val betType: BetType
) : FrameLayout(context) {

    /**
     * Constructor for XML inflation: the attribute set is ignored and the view is always built as
     * an XX_XX_XX bet with three new BetValue objects, so it shows three fields.
     */
    constructor(context: Context, attributes: AttributeSet?) : this(
        context,
        BetType.XX_XX_XX(BetValue(), BetValue(), BetValue())
    )

    /**
     * Invoked after every text change in any field, once the new string has been written into
     * betType.
     */
    var onValueChanged: ((BetType) -> Unit)? = null

    var onIMEActionTriggered: (() -> Unit)? = null
        set(value) {
            field = value
            // Clearing nextFocusView also rewrites the last field's nextFocusForwardId from a null
            // id through orZero, so any target set earlier is lost; assign nextFocusView after
            // this property.
            nextFocusView = null
            // Only the last field of each layout gets the editor-action listener: field 1 for X,
            // XX, XXX and XXXX, field 2 for XX_XX, XXX_XX and XXX_XXXX, and field 3 for XX_XX_XX.
            when (betType) {
                is BetType.X -> setEditTextIMEAction(editTextValue1)
                is BetType.XX -> setEditTextIMEAction(editTextValue1)
                is BetType.XX_XX -> setEditTextIMEAction(editTextValue2)
                is BetType.XX_XX_XX -> setEditTextIMEAction(editTextValue3)
                is BetType.XXX_XX -> setEditTextIMEAction(editTextValue2)
                is BetType.XXX_XXXX -> setEditTextIMEAction(editTextValue2)
                is BetType.XXX -> setEditTextIMEAction(editTextValue1)
                is BetType.XXXX -> setEditTextIMEAction(editTextValue1)
            }
        }

    /**
     * Target that takes focus when the last field reaches its full length; with null, focus stays
     * where it is.
     */
    var nextFocusView: View? = null
        set(value) {
            field = value
            // Links the same last field that onIMEActionTriggered uses to the target's id for
            // keyboard forward navigation; a null view passes its missing id through orZero.
            when (betType) {
                is BetType.X -> editTextValue1?.nextFocusForwardId = value?.id.orZero()
                is BetType.XX -> editTextValue1?.nextFocusForwardId = value?.id.orZero()
                is BetType.XX_XX -> editTextValue2?.nextFocusForwardId = value?.id.orZero()
                is BetType.XX_XX_XX -> editTextValue3?.nextFocusForwardId = value?.id.orZero()
                is BetType.XXX_XX -> editTextValue2?.nextFocusForwardId = value?.id.orZero()
                is BetType.XXX_XXXX -> editTextValue2?.nextFocusForwardId = value?.id.orZero()
                is BetType.XXX -> editTextValue1?.nextFocusForwardId = value?.id.orZero()
                is BetType.XXXX -> editTextValue1?.nextFocusForwardId = value?.id.orZero()
            }
        }

    var autoMaryajMode = false
        set(value) {
            field = value
            // INVISIBLE rather than GONE keeps the hidden fields' space, so the layout does not
            // shift; editTextValue3 keeps its visibility.
            editTextValue1?.visibility = if (value) View.INVISIBLE else View.VISIBLE
            editTextValue2?.visibility = if (value) View.INVISIBLE else View.VISIBLE
            // The hint view is looked up on each change, and the safe call does nothing in a
            // layout without one.
            findViewById<TextView>(R.id.hint)?.visibility = if (value) View.VISIBLE else View.GONE
        }

    private lateinit var betContainer: ViewGroup
    private var errorState = false
    /**
     * These fields must stay declared above the init block: property initializers run in order, so
     * a null initializer placed after init would overwrite what initView assigns.
     */
    private var editTextValue1: EditText? = null
    private var editTextValue2: EditText? = null
    private var editTextValue3: EditText? = null

    private lateinit var textViewBetTitle: TextView

    init {
        // Runs before onEditorActionListener and appearsAnimation below are initialized, so
        // initView must not use either of them.
        initView()
    }

    private val onEditorActionListener = TextView.OnEditorActionListener { _, _, _ ->
        val action = onIMEActionTriggered
        action?.invoke()
        // Consumes the editor action only when a callback is set; with none, returning false
        // leaves the action to default handling.
        return@OnEditorActionListener action != null
    }

    /**
     * Loaded on the first playAppearsAnimation call, after which the single Animation instance is
     * shared by every field.
     */
    private val appearsAnimation by lazy {
        AnimationUtils.loadAnimation(context, com.belbetec.base.R.anim.bet_view_animation)
            .apply { interpolator = LinearInterpolator() }
    }

    private fun initView() {
        when (betType) {
            is BetType.X -> {
                // Each branch inflates its own layout, sets the starting text before adding the
                // watcher so initial values fire no callbacks, and auto-advances at a fixed
                // length, here one character.
                inflate(context, R.layout.view_bet_x, this)
                editTextValue1 = findViewById(R.id.editTextValue1)
                editTextValue1?.setText(betType.value1.toString())
                editTextValue1?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value1.value = value
                    notifyBetChanged()
                    if (value.length == 1) {
                        nextFocusView?.requestFocus()
                    }
                })
            }
            is BetType.XX -> {
                inflate(context, R.layout.view_bet_xx, this)
                editTextValue1 = findViewById(R.id.editTextValue1)
                editTextValue1?.setText(betType.value1.toString())
                editTextValue1?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value1.value = value
                    notifyBetChanged()
                    // The check is equality, so pasting three characters into this field gives
                    // length 3 and no jump.
                    if (value.length == 2) {
                        nextFocusView?.requestFocus()
                    }
                })
            }
            is BetType.XXX -> {
                inflate(context, R.layout.view_bet_xxx, this)
                editTextValue1 = findViewById(R.id.editTextValue1)
                editTextValue1?.setText(betType.value1.toString())
                editTextValue1?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value1.value = value
                    notifyBetChanged()
                    if (value.length == 3) {
                        nextFocusView?.requestFocus()
                    }
                })
            }
            is BetType.XXXX -> {
                inflate(context, R.layout.view_bet_xxxx, this)
                editTextValue1 = findViewById(R.id.editTextValue1)
                editTextValue1?.setText(betType.value1.toString())
                editTextValue1?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value1.value = value
                    notifyBetChanged()
                    if (value.length == 4) {
                        nextFocusView?.requestFocus()
                    }
                })
            }
            is BetType.XX_XX -> {
                // Two-field layouts chain field 1 to field 2 both by requestFocus at full length
                // and by nextFocusForwardId; only field 2 hands off to nextFocusView.
                inflate(context, R.layout.view_bet_xx_yy, this)
                editTextValue1 = findViewById(R.id.editTextValue1)
                editTextValue2 = findViewById(R.id.editTextValue2)
                editTextValue1?.setText(betType.value1.toString())
                editTextValue2?.setText(betType.value2.toString())
                editTextValue1?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value1.value = value
                    notifyBetChanged()
                    // Example: typing "4" then "7" reaches length 2 and moves focus to field 2;
                    // deleting back to "4" does not move it back.
                    if (value.length == 2) {
                        editTextValue2?.requestFocus()
                    }
                })
                editTextValue2?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value2.value = value
                    notifyBetChanged()
                    if (value.length == 2) {
                        nextFocusView?.requestFocus()
                    }
                })
                editTextValue1?.nextFocusForwardId = R.id.editTextValue2
            }
            is BetType.XX_XX_XX -> {
                // Three fields of two characters each, chained 1 to 2 to 3, with field 3 handing
                // off to nextFocusView.
                inflate(context, R.layout.view_bet_xx_yy_zz, this)
                editTextValue1 = findViewById(R.id.editTextValue1)
                editTextValue2 = findViewById(R.id.editTextValue2)
                editTextValue3 = findViewById(R.id.editTextValue3)
                editTextValue1?.setText(betType.value1.toString())
                editTextValue2?.setText(betType.value2.toString())
                editTextValue3?.setText(betType.value3.toString())
                editTextValue1?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value1.value = value
                    notifyBetChanged()
                    if (value.length == 2) {
                        editTextValue2?.requestFocus()
                    }
                })
                editTextValue2?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value2.value = value
                    notifyBetChanged()
                    if (value.length == 2) {
                        editTextValue3?.requestFocus()
                    }
                })
                editTextValue3?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value3.value = value
                    notifyBetChanged()
                    if (value.length == 2) {
                        nextFocusView?.requestFocus()
                    }
                })
                editTextValue1?.nextFocusForwardId = R.id.editTextValue2
                editTextValue2?.nextFocusForwardId = R.id.editTextValue3
            }
            is BetType.XXX_XX -> {
                // Uneven lengths: field 1 advances at three characters, field 2 hands off at two.
                inflate(context, R.layout.view_bet_xxx_yy, this)
                editTextValue1 = findViewById(R.id.editTextValue1)
                editTextValue2 = findViewById(R.id.editTextValue2)
                editTextValue1?.setText(betType.value1.toString())
                editTextValue2?.setText(betType.value2.toString())
                editTextValue1?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value1.value = value
                    notifyBetChanged()
                    if (value.length == 3) {
                        editTextValue2?.requestFocus()
                    }
                })
                editTextValue2?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value2.value = value
                    notifyBetChanged()
                    if (value.length == 2) {
                        nextFocusView?.requestFocus()
                    }
                })
                editTextValue1?.nextFocusForwardId = R.id.editTextValue2
            }
            is BetType.XXX_XXXX -> {
                // Field 1 advances at three characters, field 2 hands off at four.
                inflate(context, R.layout.view_bet_xxx_yyyy, this)
                editTextValue1 = findViewById(R.id.editTextValue1)
                editTextValue2 = findViewById(R.id.editTextValue2)
                editTextValue1?.setText(betType.value1.toString())
                editTextValue2?.setText(betType.value2.toString())
                editTextValue1?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value1.value = value
                    notifyBetChanged()
                    if (value.length == 3) {
                        editTextValue2?.requestFocus()
                    }
                })
                editTextValue2?.addTextChangedListener(SimpleTextWatcher { value ->
                    clearError()
                    betType.value2.value = value
                    notifyBetChanged()
                    if (value.length == 4) {
                        nextFocusView?.requestFocus()
                    }
                })
                editTextValue1?.nextFocusForwardId = R.id.editTextValue2
            }
        }

        // Every layout must contain betContainer and textViewBetTitle; these lateinit properties
        // are read by the focus listener, setErrorState and clearError.
        betContainer = findViewById(R.id.betContainer)
        textViewBetTitle = findViewById(R.id.textViewBetTitle)

        // One shared listener for all fields: gaining focus tints container and title with the
        // accent color, losing it turns them white.
        val onFocusChange = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The focus listener ignores errorState, so any focus change replaces the error
                // color set by setErrorState.
                betContainer.setBackgroundTint(com.belbetec.keno.R.color.colorAccent, betType.drawableRes)
                textViewBetTitle.setTextColor(ContextCompat.getColor(context, com.belbetec.keno.R.color.colorAccent))
            } else {
                betContainer.setBackgroundTint(com.belbetec.base.R.color.white, betType.drawableRes)
                textViewBetTitle.setTextColor(ContextCompat.getColor(context, com.belbetec.base.R.color.white))
            }
        }

        editTextValue1?.onFocusChangeListener = onFocusChange
        editTextValue2?.onFocusChangeListener = onFocusChange
        editTextValue3?.onFocusChangeListener = onFocusChange

        // Every field asks for the Done action; the field chosen by onIMEActionTriggered gets it
        // again together with the listener.
        editTextValue1?.imeOptions = EditorInfo.IME_ACTION_DONE
        editTextValue2?.imeOptions = EditorInfo.IME_ACTION_DONE
        editTextValue3?.imeOptions = EditorInfo.IME_ACTION_DONE

        // Backspace on an empty field moves focus to the previous field
        editTextValue3?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                val text = (v as EditText).text
                // Only a blank field steps back, so backspace in a field with text deletes
                // normally; returning true consumes this key press.
                if (text.isNullOrBlank()) {
                    editTextValue2?.let {
                        it.requestFocus()
                        return@setOnKeyListener true
                    }
                }
            }
            // Any other key, key release, or a missing previous field falls through to normal
            // handling.
            return@setOnKeyListener false
        }

        // Field 1 gets no such listener since no field comes before it.
        editTextValue2?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                val text = (v as EditText).text
                if (text.isNullOrBlank()) {
                    editTextValue1?.let {
                        it.requestFocus()
                        return@setOnKeyListener true
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    fun playAppearsAnimation() {
        // Fields a layout does not have are null and skipped.
        editTextValue1?.startAnimation(appearsAnimation)
        editTextValue2?.startAnimation(appearsAnimation)
        editTextValue3?.startAnimation(appearsAnimation)
    }

    /**
     * Passes the shared betType itself, not a snapshot, so listeners see later edits too.
     */
    private fun notifyBetChanged() {
        onValueChanged?.invoke(betType)
    }

    /**
     * Copies values from a GameBet into the matching BetType and its fields. The BetType is
     * checked with a safe cast, so a mismatched layout silently skips; the GameBet is cast
     * unchecked, so a gameType that does not fit its subclass throws ClassCastException. Game
     * types without a branch do nothing.
     */
    fun updateValues(betGame: GameBet) {
        when (betGame.gameType) {
            GameType.DEGI -> {
                (betType as? BetType.X)?.let { bet ->
                    bet.value1 = (betGame as GameBet.Degi).bet1
                    // updateEditText may trigger the watcher, which writes the field text back
                    // into bet.value1 and calls onValueChanged.
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                }
            }
            GameType.BORLETTE -> {
                (betType as? BetType.XX)?.let { bet ->
                    bet.value1 = (betGame as GameBet.Borlette).bet1
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                }
            }
            GameType.MARRIAGE -> {
                (betType as? BetType.XX_XX)?.let { bet ->
                    (betGame as GameBet.Marrigae).apply {
                        bet.value1 = bet1
                        bet.value2 = bet2
                    }
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                    editTextValue2?.let { updateEditText(it, bet.value2) }
                }
            }
            GameType.TROIS_CHIFFRES -> {
                (betType as? BetType.XXX)?.let { bet ->
                    bet.value1 = (betGame as GameBet.TroisChiffres).bet1
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                }
            }
            // The three QUATRE_CHIFFRES types share the XXXX layout and differ only in which
            // GameBet subclass is read.
            GameType.QUATRE_CHIFFRES_1_2 -> {
                (betType as? BetType.XXXX)?.let { bet ->
                    bet.value1 = (betGame as GameBet.QuatreChiffres_1_2).bet1
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                }
            }
            GameType.QUATRE_CHIFFRES_1_3 -> {
                (betType as? BetType.XXXX)?.let { bet ->
                    bet.value1 = (betGame as GameBet.QuatreChiffres_1_3).bet1
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                }
            }
            GameType.QUATRE_CHIFFRES_2_3 -> {
                (betType as? BetType.XXXX)?.let { bet ->
                    bet.value1 = (betGame as GameBet.QuatreChiffres_2_3).bet1
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                }
            }
            // EXTRA_3_2 and EXTRA_3_3 both fill the XXX_XX layout from different GameBet
            // subclasses.
            GameType.EXTRA_3_2 -> {
                (betType as? BetType.XXX_XX)?.let { bet ->
                    (betGame as GameBet.ExtraPlus2Eme).apply {
                        bet.value1 = bet1
                        bet.value2 = bet2
                    }
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                    editTextValue2?.let { updateEditText(it, bet.value2) }
                }
            }
            GameType.EXTRA_3_3 -> {
                (betType as? BetType.XXX_XX)?.let { bet ->
                    (betGame as GameBet.ExtraPlus3Eme).apply {
                        bet.value1 = bet1
                        bet.value2 = bet2
                    }
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                    editTextValue2?.let { updateEditText(it, bet.value2) }
                }
            }
            // TRIPLE and SUPER_TRIPLE both fill all three fields of the XX_XX_XX layout.
            GameType.TRIPLE -> {
                (betType as? BetType.XX_XX_XX)?.let { bet ->
                    (betGame as GameBet.Triple).apply {
                        bet.value1 = bet1
                        bet.value2 = bet2
                        bet.value3 = bet3
                    }
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                    editTextValue2?.let { updateEditText(it, bet.value2) }
                    editTextValue3?.let { updateEditText(it, bet.value3) }
                }
            }
            GameType.SUPER_TRIPLE -> {
                (betType as? BetType.XX_XX_XX)?.let { bet ->
                    (betGame as GameBet.SuperTriple).apply {
                        bet.value1 = bet1
                        bet.value2 = bet2
                        bet.value3 = bet3
                    }
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                    editTextValue2?.let { updateEditText(it, bet.value2) }
                    editTextValue3?.let { updateEditText(it, bet.value3) }
                }
            }
            GameType.SUPER_SEPT -> {
                (betType as? BetType.XXX_XXXX)?.let { bet ->
                    (betGame as GameBet.SuperSept).apply {
                        bet.value1 = bet1
                        bet.value2 = bet2
                    }
                    editTextValue1?.let { updateEditText(it, bet.value1) }
                    editTextValue2?.let { updateEditText(it, bet.value2) }
                }
            }
            else -> Unit
        }
    }

    private fun updateEditText(editText: EditText, value: BetValue) {
        // Comparing first matters: setText fires the field's watcher, which writes back into
        // betType, calls onValueChanged and may move focus. Skipping equal text breaks a loop when
        // onValueChanged leads back to updateValues, and leaves the cursor alone. Example: field
        // shows "12" and the value prints "12", so nothing is set.
        if (editText.text.toString() != value.toString()) {
            editText.setText(value.toString())
            // Moves the cursor after the new text; with null text the position is 0.
            editText.setSelection(editText.text?.length ?: 0)
        }
    }

    fun focus() {
        // Always targets the first field, whatever the layout.
        editTextValue1?.requestFocus()
    }

    private fun setEditTextIMEAction(editText: EditText?) {
        // The listener ignores the action id and event, so any editor action from this field runs
        // the callback.
        editText?.setOnEditorActionListener(onEditorActionListener)
        editText?.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun setErrorState() {
        // errorState is only written here and in clearError.
        errorState = true
        // The error color stays until clearError runs on the next text change in any field, or
        // until a focus change recolors the view.
        textViewBetTitle.setTextColor(ContextCompat.getColor(context, com.belbetec.base.R.color.watermelon))
        betContainer.setBackgroundTint(com.belbetec.base.R.color.watermelon, betType.drawableRes)
    }

    fun clearError() {
        errorState = false
        // Restores the color focus would give, accent if any field has focus and white otherwise,
        // matching the focus listener.
        if (!(editTextValue1?.hasFocus() == true ||
                editTextValue2?.hasFocus() == true ||
                editTextValue3?.hasFocus() == true)
        ) {
            betContainer.setBackgroundTint(com.belbetec.base.R.color.white, betType.drawableRes)
            textViewBetTitle.setTextColor(ContextCompat.getColor(context, com.belbetec.base.R.color.white))
        } else {
            betContainer.setBackgroundTint(com.belbetec.keno.R.color.colorAccent, betType.drawableRes)
            textViewBetTitle.setTextColor(ContextCompat.getColor(context, com.belbetec.keno.R.color.colorAccent))
        }
    }
}
