/*
 * Shows one, two or three digit-entry fields for a lottery bet, choosing the layout and field
 * count from the BetType passed in. The init block runs initView once. initView inflates the
 * matching layout and adds watchers that write typed text back into the BetType's BetValue objects
 * and report the whole BetType through onValueChanged. Focus moves forward when a field reaches
 * its digit count and moves back on backspace in an empty field. The last field hands focus to
 * nextFocusView or fires onIMEActionTriggered. updateValues pushes a GameBet into the fields, and
 * setErrorState and clearError recolor the container and title.
 */
package com.belbetec.game.lottery.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.belbetec.auth.view.SimpleTextWatcher
import com.belbetec.base.util.orZero
import com.belbetec.common.config.BetType
import com.belbetec.common.config.BetValue
import com.belbetec.common.config.GameBet
import com.belbetec.common.config.GameType
import com.belbetec.playerapp.base.R
import com.belbetec.game.lottery.R as LotteryR
import com.belbetec.common.R as CommonR
import com.belbetec.util.setBackgroundTint

class BetView(context: Context, val betType: BetType) : FrameLayout(context) {

    /**
     * Constructor for layout inflation: it builds a three-field XX_XX_XX bet from three
     * default-constructed BetValue objects and does not use the attributes.
     */
    constructor(context: Context, attributes: AttributeSet?): this(context, BetType.XX_XX_XX(BetValue(), BetValue(), BetValue()))

    /**
     * Only the fields the BetType needs are looked up in initView. The others stay null, which is
     * why every use goes through a safe call.
     */
    private var editTextValue1: EditText? = null
    private var editTextValue2: EditText? = null
    private var editTextValue3: EditText? = null
    /**
     * Assigned at the end of initView for every bet type, so they are set once construction
     * finishes.
     */
    private lateinit var betContainer: ViewGroup
    private lateinit var textViewBetTitle: TextView
    /**
     * Set to true by setErrorState and back to false by clearError, which every text watcher
     * calls.
     */
    private var errorState = false

    /**
     * Receives the same BetType instance on every call, after its BetValue holds the newly typed
     * text.
     */
    var onValueChanged: ((BetType) -> Unit)? = null

    /**
     * Setting this clears nextFocusView, so callers that want both must set nextFocusView
     * afterwards. The setter then attaches the editor listener to the last field: field 1 for
     * single-field types, field 2 for two-field types and field 3 for XX_XX_XX.
     */
    var onIMEActionTriggered: (() -> Unit)? = null
        set(value) {
            field = value
            nextFocusView = null
            when (betType) {
                is BetType.X -> editTextValue1.setEditTextIMEAction()
                is BetType.XX -> editTextValue1.setEditTextIMEAction()
                is BetType.XX_XX -> editTextValue2.setEditTextIMEAction()
                is BetType.XX_XX_XX -> editTextValue3.setEditTextIMEAction()
                is BetType.XXX -> editTextValue1.setEditTextIMEAction()
                is BetType.XXXX -> editTextValue1.setEditTextIMEAction()
                is BetType.XXX_XX -> editTextValue2.setEditTextIMEAction()
                is BetType.XXX_XXXX -> editTextValue2.setEditTextIMEAction()
            }
        }

    /**
     * Used twice: watchers request focus on it when the last field fills up, and its id becomes
     * the last field's nextFocusForwardId. The when picks the same last field as
     * onIMEActionTriggered.
     */
    var nextFocusView: View? = null
    set(value) {
        field = value
        when (betType) {
            is BetType.X -> editTextValue1?.nextFocusForwardId = value?.id.orZero()
            is BetType.XX -> editTextValue1?.nextFocusForwardId = value?.id.orZero()
            is BetType.XX_XX -> editTextValue2?.nextFocusForwardId = value?.id.orZero()
            is BetType.XX_XX_XX -> editTextValue3?.nextFocusForwardId = value?.id.orZero()
            is BetType.XXX -> editTextValue1?.nextFocusForwardId = value?.id.orZero()
            is BetType.XXXX -> editTextValue1?.nextFocusForwardId = value?.id.orZero()
            is BetType.XXX_XX -> editTextValue2?.nextFocusForwardId = value?.id.orZero()
            is BetType.XXX_XXXX -> editTextValue2?.nextFocusForwardId = value?.id.orZero()
        }
    }

    /**
     * When a callback is set, invoke returns Unit, so the elvis branch only runs when
     * onIMEActionTriggered is null. Returning false then leaves the editor action to the default
     * handling, and true consumes it.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener {
            _, _, _ -> onIMEActionTriggered?.invoke() ?: return@OnEditorActionListener false
        return@OnEditorActionListener true
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        when (betType) {
            is BetType.X -> {
                // Passing this as the root attaches the inflated layout to this view, so the
                // findViewById calls below search its children.
                inflate(context, LotteryR.layout.view_bet_x, this)
                editTextValue1 = findViewById(LotteryR.id.editTextValue1)
                // The text is set before the watcher is added, so this initial fill does not run
                // clearError, which would touch betContainer before it is assigned.
                editTextValue1?.setText("${betType.value1}")
                editTextValue1?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value1.value = it
                    notifyBetChanged()

                    // A single digit completes this bet, e.g. typing "7" gives length 1 and focus
                    // leaves for nextFocusView.
                    if (it.length == 1) {
                        nextFocusView?.requestFocus()
                    }
                })
            }
            is BetType.XX -> {
                inflate(context, LotteryR.layout.view_bet_xx, this)
                editTextValue1 = findViewById(LotteryR.id.editTextValue1)
                editTextValue1?.setText("${betType.value1}")
                editTextValue1?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value1.value = it
                    notifyBetChanged()

                    // Two digits complete the bet, e.g. "4" stays put and "42" moves focus on.
                    if (it.length == 2) {
                        nextFocusView?.requestFocus()
                    }
                })
            }
            is BetType.XX_XX -> {
                inflate(context, LotteryR.layout.view_bet_xx_yy, this)
                editTextValue1 = findViewById(LotteryR.id.editTextValue1)
                editTextValue2 = findViewById(LotteryR.id.editTextValue2)
                editTextValue1?.setText("${betType.value1}")
                editTextValue2?.setText("${betType.value2}")
                editTextValue1?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value1.value = it
                    notifyBetChanged()

                    // The first pair is complete at two digits, so focus moves to the second field
                    // instead of leaving the view.
                    if (it.length == 2) {
                        editTextValue2?.requestFocus()
                    }
                })
                editTextValue2?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value2.value = it
                    notifyBetChanged()

                    if (it.length == 2) {
                        nextFocusView?.requestFocus()
                    }
                })
                // Only inner hops are wired here. The last field's forward target comes from the
                // nextFocusView setter.
                editTextValue1?.nextFocusForwardId = LotteryR.id.editTextValue2
            }
            is BetType.XX_XX_XX -> {
                inflate(context, LotteryR.layout.view_bet_xx_yy_zz, this)
                editTextValue1 = findViewById(LotteryR.id.editTextValue1)
                editTextValue2 = findViewById(LotteryR.id.editTextValue2)
                editTextValue3 = findViewById(LotteryR.id.editTextValue3)

                editTextValue1?.setText("${betType.value1}")
                editTextValue2?.setText("${betType.value2}")
                editTextValue3?.setText("${betType.value3}")
                editTextValue1?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value1.value = it
                    notifyBetChanged()

                    // Each two-digit pair hands focus to the next field: "12" moves to field 2,
                    // "34" to field 3, and "56" in field 3 leaves the view.
                    if (it.length == 2) {
                        editTextValue2?.requestFocus()
                    }
                })
                editTextValue2?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value2.value = it
                    notifyBetChanged()

                    if (it.length == 2) {
                        editTextValue3?.requestFocus()
                    }
                })
                editTextValue3?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value3.value = it
                    notifyBetChanged()

                    if (it.length == 2) {
                        nextFocusView?.requestFocus()
                    }
                })

                // Links field 1 to 2 and field 2 to 3 for forward navigation. Field 3 is handled
                // by the nextFocusView setter.
                editTextValue1?.nextFocusForwardId = LotteryR.id.editTextValue2
                editTextValue2?.nextFocusForwardId = LotteryR.id.editTextValue3

            }
            is BetType.XXX -> {
                inflate(context, LotteryR.layout.view_bet_xxx, this)
                editTextValue1 = findViewById(LotteryR.id.editTextValue1)
                editTextValue1?.setText("${betType.value1}")
                editTextValue1?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value1.value = it
                    notifyBetChanged()

                    // Three digits complete the bet, e.g. "123".
                    if (it.length == 3) {
                        nextFocusView?.requestFocus()
                    }
                })
            }
            is BetType.XXXX -> {
                inflate(context, LotteryR.layout.view_bet_xxxx, this)
                editTextValue1 = findViewById(LotteryR.id.editTextValue1)
                editTextValue1?.setText("${betType.value1}")
                editTextValue1?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value1.value = it
                    notifyBetChanged()

                    // Four digits complete the bet, e.g. "1234".
                    if (it.length == 4) {
                        nextFocusView?.requestFocus()
                    }
                })
            }
            is BetType.XXX_XX -> {
                inflate(context, LotteryR.layout.view_bet_xxx_yy, this)
                editTextValue1 = findViewById(LotteryR.id.editTextValue1)
                editTextValue2 = findViewById(LotteryR.id.editTextValue2)
                editTextValue1?.setText("${betType.value1}")
                editTextValue2?.setText("${betType.value2}")
                editTextValue1?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value1.value = it
                    notifyBetChanged()

                    // The first part takes three digits and the second two, e.g. "123" moves to
                    // field 2 and "45" then leaves the view.
                    if (it.length == 3) {
                        editTextValue2?.requestFocus()
                    }
                })
                editTextValue2?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value2.value = it
                    notifyBetChanged()

                    if (it.length == 2) {
                        nextFocusView?.requestFocus()
                    }
                })
                editTextValue1?.nextFocusForwardId = LotteryR.id.editTextValue2
            }
            is BetType.XXX_XXXX -> {
                inflate(context, LotteryR.layout.view_bet_xxx_yyyy, this)
                editTextValue1 = findViewById(LotteryR.id.editTextValue1)
                editTextValue2 = findViewById(LotteryR.id.editTextValue2)
                editTextValue1?.setText("${betType.value1}")
                editTextValue2?.setText("${betType.value2}")
                editTextValue1?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value1.value = it
                    notifyBetChanged()

                    // The first part takes three digits and the second four: "123" moves to field
                    // 2 and "4567" leaves the view.
                    if (it.length == 3) {
                        editTextValue2?.requestFocus()
                    }
                })
                editTextValue2?.addTextChangedListener(SimpleTextWatcher {
                    clearError()
                    betType.value2.value = it
                    notifyBetChanged()
                    if (it.length == 4) {
                        nextFocusView?.requestFocus()
                    }
                })

                editTextValue1?.nextFocusForwardId = LotteryR.id.editTextValue2
            }
        }

        // Every layout inflated above must contain views with these two ids.
        betContainer = findViewById(LotteryR.id.betContainer)
        textViewBetTitle = findViewById(LotteryR.id.textViewBetTitle)

        // One listener is shared by all fields. It paints the accent color while a field gains
        // focus and white when one loses it, so focus changes also repaint over the color set by
        // setErrorState.
        val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                betContainer.setBackgroundTint(CommonR.color.colorAccent, betType.drawableRes)
                textViewBetTitle.setTextColor(ContextCompat.getColor(context, CommonR.color.colorAccent))
            } else {
                betContainer.setBackgroundTint(CommonR.color.white, betType.drawableRes)
                textViewBetTitle.setTextColor(ContextCompat.getColor(context, CommonR.color.white))
            }
        }

        editTextValue1?.onFocusChangeListener = onFocusChangeListener
        editTextValue2?.onFocusChangeListener = onFocusChangeListener
        editTextValue3?.onFocusChangeListener = onFocusChangeListener

        // Every field gets the Done action, but only the last one receives onEditorActionListener,
        // and only once onIMEActionTriggered is set.
        editTextValue1?.imeOptions = EditorInfo.IME_ACTION_DONE
        editTextValue2?.imeOptions = EditorInfo.IME_ACTION_DONE
        editTextValue3?.imeOptions = EditorInfo.IME_ACTION_DONE

        // Backspace on an empty field moves focus back to the previous field
        editTextValue3?.setOnKeyListener { v, keyCode, event ->
            if(keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                (v as EditText).text.isNullOrBlank()
                ) {
                // If field 2 is null, run is skipped and the key falls through to false.
                editTextValue2?.run {
                    requestFocus()
                    return@setOnKeyListener true
                }
            }
            // Returning false lets the EditText handle the key normally, for example deleting a
            // character.
            false
        }

        // Moves focus to field 1 on backspace in an empty field 2. It has an effect only for two-
        // and three-field types, where field 2 exists.
        editTextValue2?.setOnKeyListener { v, keyCode, event ->
            if(keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                (v as EditText).text.isNullOrBlank()
            ) {
                editTextValue1?.run {
                    requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    /**
     * Loaded on first use, and the one Animation object is started on every existing field.
     */
    private val appearsAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.bet_view_animation).apply {
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Only the fields that exist animate. Null fields are skipped.
     */
    fun playAppearsAnimation() {
        editTextValue1?.startAnimation(appearsAnimation)
        editTextValue2?.startAnimation(appearsAnimation)
        editTextValue3?.startAnimation(appearsAnimation)
    }

    private fun notifyBetChanged() {
        onValueChanged?.invoke(betType)
    }

    /**
     * True hides fields 1 and 2 with INVISIBLE, which keeps their layout space, and shows the view
     * with id hint. The safe call covers layouts without that view. Field 3 is never changed.
     */
    var autoMaryajMode = false
    set(value) {
        field = value
        editTextValue1?.visibility = if (value) View.INVISIBLE else View.VISIBLE
        editTextValue2?.visibility = if (!value) View.VISIBLE else View.INVISIBLE
        findViewById<TextView>(LotteryR.id.hint)?.visibility = if (!value) View.GONE else View.VISIBLE
    }

    /**
     * The branch is chosen by gameType, and the betType cast must match too, or the let block is
     * skipped silently. The GameBet cast is a hard cast, so gameType must agree with the GameBet
     * subclass or a ClassCastException is thrown.
     */
    fun updateValues(betGame: GameBet) {
        when (betGame.gameType) {
            GameType.DEGI -> (betType as? BetType.X)?.let { xBet ->
                xBet.value1 = (betGame as GameBet.Degi).bet1
                // Changing the text fires the field's watcher. An update therefore also writes the
                // text back into the BetValue, calls onValueChanged, and can move focus if the
                // value reaches full length.
                editTextValue1?.updateEditText(xBet.value1)
            }
            GameType.BORLETTE -> (betType as? BetType.XX)?.let { xxBet ->
                xxBet.value1 = (betGame as GameBet.Borlette).bet1
                editTextValue1?.updateEditText(xxBet.value1)
            }
            GameType.MARRIAGE -> (betType as? BetType.XX_XX)?.let { xxxxBet ->
                xxxxBet.value1 = (betGame as GameBet.Marrige).bet1
                // betGame is smart-cast to Marrige after the cast above, so bet2 needs no second
                // cast.
                xxxxBet.value2 = betGame.bet2
                editTextValue1?.updateEditText(xxxxBet.value1)
                editTextValue2?.updateEditText(xxxxBet.value2)
            }
            GameType.TROIS_CHIFFRES -> (betType as? BetType.XXX)?.let { xxxBet ->
                xxxBet.value1 = (betGame as GameBet.TroisChiffres).bet1
                editTextValue1?.updateEditText(xxxBet.value1)
            }
            // All three QUATRE_CHIFFRES game types are shown with the same four-digit XXXX view.
            GameType.QUATRE_CHIFFRES_1_2 -> (betType as? BetType.XXXX)?.let { xxxxBet ->
                xxxxBet.value1 = (betGame as GameBet.QuatreChiffres_1_2).bet1
                editTextValue1?.updateEditText(xxxxBet.value1)
            }
            GameType.QUATRE_CHIFFRES_1_3 -> (betType as? BetType.XXXX)?.let { xxxxBet ->
                xxxxBet.value1 = (betGame as GameBet.QuatreChiffres_1_3).bet1
                editTextValue1?.updateEditText(xxxxBet.value1)
            }
            GameType.QUATRE_CHIFFRES_2_3 -> (betType as? BetType.XXXX)?.let { xxxxBet ->
                xxxxBet.value1 = (betGame as GameBet.QuatreChiffres_2_3).bet1
                editTextValue1?.updateEditText(xxxxBet.value1)
            }
            // EXTRA_3_2 and EXTRA_3_3 both use the three-plus-two XXX_XX view.
            GameType.EXTRA_3_2 -> (betType as? BetType.XXX_XX)?.let { xxxxBet ->
                xxxxBet.value1 = (betGame as GameBet.ExtraPlus2Eme).bet1
                xxxxBet.value2 = (betGame as GameBet.ExtraPlus2Eme).bet2
                editTextValue1?.updateEditText(xxxxBet.value1)
                editTextValue2?.updateEditText(xxxxBet.value2)
            }
            GameType.EXTRA_3_3 -> (betType as? BetType.XXX_XX)?.let { xxxxBet ->
                xxxxBet.value1 = (betGame as GameBet.ExtraPlus3Eme).bet1
                xxxxBet.value2 = (betGame as GameBet.ExtraPlus3Eme).bet2
                editTextValue1?.updateEditText(xxxxBet.value1)
                editTextValue2?.updateEditText(xxxxBet.value2)
            }
            // TRIPLE is the only game type that fills all three fields.
            GameType.TRIPLE -> (betType as? BetType.XX_XX_XX)?.let { xxxxBet ->
                xxxxBet.value1 = (betGame as GameBet.Triple).bet1
                xxxxBet.value2 = (betGame as GameBet.Triple).bet2
                xxxxBet.value3 = (betGame as GameBet.Triple).bet3
                editTextValue1?.updateEditText(xxxxBet.value1)
                editTextValue2?.updateEditText(xxxxBet.value2)
                editTextValue3?.updateEditText(xxxxBet.value3)
            }
        }
    }

    /**
     * Text is replaced only when it differs, which avoids re-firing the watcher for identical
     * values. For example, a field showing "1" updated to "12" gets setText("12") and the cursor
     * at index 2, while "12" to "12" does nothing.
     */
    private fun EditText.updateEditText(betValue: BetValue) {
        val currentText = text.toString()
        val betText = betValue.toString()

        if (currentText != betText) {
            setText(betText)
            setSelection(text?.length.orZero())
        }
    }

    /**
     * Always targets the first field, whatever the bet type.
     */
    fun focus() {
        editTextValue1?.requestFocus()
    }

    /**
     * Declared on a nullable receiver so callers can pass fields that do not exist for the current
     * bet type.
     */
    private fun EditText?.setEditTextIMEAction() {
        this?.setOnEditorActionListener(onEditorActionListener)
        this?.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. Properties with
     * initializers must stay above this block, or their initial values would overwrite what
     * initView assigns.
     */
    init {
        initView()
    }

    /**
     * The red tint lasts until clearError runs, which happens on the next text change, or until a
     * focus change repaints the view.
     */
    fun setErrorState() {
        errorState = true
        textViewBetTitle.setTextColor(ContextCompat.getColor(context, CommonR.color.watermelon))
        betContainer.setBackgroundTint(CommonR.color.watermelon, betType.drawableRes)
    }

    /**
     * Picks accent or white from the current focus, so the colors match what the focus listener
     * would show. Every text watcher calls it before storing a new value.
     */
    fun clearError() {
        errorState = false
        if (editTextValue1?.hasFocus() == true ||
            editTextValue2?.hasFocus() == true ||
            editTextValue3?.hasFocus() == true) {
            betContainer.setBackgroundTint(CommonR.color.colorAccent, betType.drawableRes)
            textViewBetTitle.setTextColor(ContextCompat.getColor(context, CommonR.color.colorAccent))
        } else {
            betContainer.setBackgroundTint(CommonR.color.white, betType.drawableRes)
            textViewBetTitle.setTextColor(ContextCompat.getColor(context, CommonR.color.white))
        }
    }
}
