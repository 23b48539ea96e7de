/*
 * Bridges SportsCartHeaderView and the SportsCartHeader composable. Values flow in as parameters,
 * and each action the header emits becomes one method call on the view. The view is only called,
 * never read, so the values shown come entirely from the other parameters.
 */
package com.belbetec.game.soccer.screen

import androidx.compose.runtime.Composable
import com.belbetec.game.soccer.data.manager.cart.CartAmount
import com.belbetec.playerapp.base.util.StepperOperation

/**
 * The header of [SportsCartHeaderView]: draws [SportsCartHeader] from the view's current values
 * and hands each action to the handler that the host set on the view.
 */
@Composable
internal fun SportsCartHeaderContent(
    sportsCartHeaderView: SportsCartHeaderView,
    wager: String,
    leftInfoBarValue: String,
    leftInfoBarLabel: String,
    availableBalance: String,
    stateTransition: Float,
    clearButtonEnabled: Boolean,
    receiptButtonEnabled: Boolean,
    cartAmount: CartAmount,
    cartButtonEnabled: Boolean,
) {
    // Some parameter names differ from the header's: stateTransition becomes progress and
    // cartButtonEnabled becomes cartClickable.
    SportsCartHeader(
        cartAmount = cartAmount,
        wager = wager,
        cartClickable = cartButtonEnabled,
        leftInfoBarValue = leftInfoBarValue,
        leftInfoBarLabel = leftInfoBarLabel,
        availableBalance = availableBalance,
        progress = stateTransition,
        clearEnabled = clearButtonEnabled,
        receiptsEnabled = receiptButtonEnabled,
    ) { action ->
        when (action) {
            // A cart tap is forwarded with no data.
            SportsCartHeaderAction.OnCartButtonClicked -> sportsCartHeaderView.onCartButtonClicked()
            // Both wager buttons go to one method and are told apart by StepperOperation.
            SportsCartHeaderAction.OnDecreaseWagerButtonClicked ->
                sportsCartHeaderView.onWagerChanged(StepperOperation.Decrease)
            SportsCartHeaderAction.OnIncreaseWagerButtonClicked ->
                sportsCartHeaderView.onWagerChanged(StepperOperation.Increase)
            // The clear and receipts actions each map to their own handler on the view.
            SportsCartHeaderAction.OnClearButtonClicked -> sportsCartHeaderView.onClearButtonClicked()
            SportsCartHeaderAction.OnReceiptsButtonClicked -> sportsCartHeaderView.onReceiptButtonClicked()
            is SportsCartHeaderAction.OnPlayInsuranceSound ->
                sportsCartHeaderView.onPlaySoundForInsurance(action.available)
        }
    }
}
