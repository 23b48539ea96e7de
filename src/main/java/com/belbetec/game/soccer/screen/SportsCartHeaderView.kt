/*
 * Hosts a Compose-drawn sports cart header inside a plain FrameLayout, so View-based screens can
 * drive it through ordinary properties. Each data property's setter stores the value and pushes it
 * into a matching private MutableStateFlow. The ComposeView built in init collects all those flows
 * as state and passes the current values, plus this view, into SportsCartHeaderContent under
 * MBAppTheme, so assigning any property recomposes the header. The on… callback properties are not
 * mirrored into flows and start as no-ops.
 */
package com.belbetec.game.soccer.screen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.game.soccer.data.manager.cart.CartAmount
import com.belbetec.playerapp.base.util.StepperOperation
import kotlinx.coroutines.flow.MutableStateFlow

class SportsCartHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Selects dark or light MBAppTheme; its default of true must stay equal to the hard-coded
     * initial value of _darkTheme, which does not read this property.
     */
    var darkTheme = true
        set(value) {
            field = value
            _darkTheme.value = value
        }

    private val _darkTheme = MutableStateFlow(true)

    var leftInfoBarValue = ""
        set(value) {
            field = value
            _leftInfoBarValue.value = value
        }
    var leftInfoBarLabel = ""
        set(value) {
            field = value
            _leftInfoBarLabel.value = value
        }
    var wager = ""
        set(value) {
            field = value
            _wager.value = value
        }

    /**
     * This default is also the initial value of _cartAmount, which copies it when constructed.
     */
    var cartAmount: CartAmount = CartAmount.Bets(0, false, false)
        set(value) {
            field = value
            _cartAmount.value = value
        }

    var availableBalance = ""
        set(value) {
            field = value
            _availableBalance.value = value
        }

    /**
     * These are plain lambdas rather than flows, so reassigning one never triggers recomposition,
     * and until one is assigned its event does nothing.
     */
    var onWagerChanged: (StepperOperation) -> Unit = {}
    var onClearButtonClicked: () -> Unit = {}
    var onReceiptButtonClicked: () -> Unit = {}
    var onCartButtonClicked: () -> Unit = {}
    var onPlaySoundForInsurance: (Boolean) -> Unit = {}


    /**
     * Seeded from the property declared above, which already holds its default because Kotlin
     * initializes members in declaration order.
     */
    private val _leftInfoBarValue = MutableStateFlow(leftInfoBarValue)
    private val _leftInfoBarLabel = MutableStateFlow(leftInfoBarLabel)

    private val _cartAmount = MutableStateFlow(cartAmount)
    private val _availableBalance = MutableStateFlow(availableBalance)

    private val _stateTransition = MutableStateFlow(0f)

    private val _clearButtonEnabled = MutableStateFlow(false)
    private val _receiptButtonEnabled = MutableStateFlow(false)
    private val _cartButtonEnabled = MutableStateFlow(false)

    init {
        // Makes activity and fragment transitions animate this header as a single unit rather than
        // each child separately.
        setTransitionGroup(true)

        val composeView = ComposeView(context).also { view ->
            view.setContent {
                // collectAsState turns each flow into Compose state, so a new value recomposes
                // only the code that reads it.
                val darkTheme by _darkTheme.collectAsState<Boolean>()

                val leftInfoBarValue by _leftInfoBarValue.collectAsState<String>()
                val leftInfoBarLabel by _leftInfoBarLabel.collectAsState<String>()

                val wager by _wager.collectAsState<String>()

                val availableBalance by _availableBalance.collectAsState<String>()

                val stateTransition by _stateTransition.collectAsState<Float>()

                val clearButtonEnabled by _clearButtonEnabled.collectAsState<Boolean>()
                val receiptButtonEnabled by _receiptButtonEnabled.collectAsState<Boolean>()

                val cartButtonAmount by _cartAmount.collectAsState<CartAmount>()
                val cartButtonEnabled by _cartButtonEnabled.collectAsState<Boolean>()

                MBAppTheme(
                    dark = darkTheme
                ) {
                    // Here this is the SportsCartHeaderView, not the ComposeView, because also
                    // names its receiver view.
                    SportsCartHeaderContent(
                        sportsCartHeaderView = this,
                        wager = wager,
                        leftInfoBarValue = leftInfoBarValue,
                        leftInfoBarLabel = leftInfoBarLabel,
                        availableBalance = availableBalance,
                        stateTransition = stateTransition,
                        clearButtonEnabled = clearButtonEnabled,
                        receiptButtonEnabled = receiptButtonEnabled,
                        cartAmount = cartButtonAmount,
                        cartButtonEnabled = cartButtonEnabled
                    )
                }
            }
        }
        // Added without layout params, so FrameLayout's defaults make the ComposeView fill the
        // header.
        addView(composeView)
    }

    /**
     * Takes wager's default and is first read only when composition starts, after construction has
     * finished.
     */
    private val _wager = MutableStateFlow(wager)

    /**
     * The setters from here on follow the same rule: store the value, then publish it to the flow
     * the content collects.
     */
    var stateTransition = 0f
        set(value) {
            field = value
            _stateTransition.value = value
        }

    var clearButtonEnabled = false
        set(value) {
            field = value
            _clearButtonEnabled.value = value
        }

    var receiptButtonEnabled = false
        set(value) {
            field = value
            _receiptButtonEnabled.value = value
        }

    var cartButtonEnabled = false
        set(value) {
            field = value
            _cartButtonEnabled.value = value
        }
}
