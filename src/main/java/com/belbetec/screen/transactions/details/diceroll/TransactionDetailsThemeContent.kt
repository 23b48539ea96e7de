/*
 * Holds a dice roll transaction entity and its view state, and draws them inside the app theme
 * when Content is composed.
 */
package com.belbetec.screen.transactions.details.diceroll

import androidx.compose.runtime.Composable
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.playerapp.base.api.model.diceroll.DiceRollTransactionDetailsEntity

internal class TransactionDetailsThemeContent(
    private val transactionDetails: DiceRollTransactionDetailsEntity,
    private val state: TransactionDiceRollDetailsViewModel.DiceRollTransactionDetailsViewState,
) {

    /**
     * Must be called from a composable context. The entity and state are fixed at construction, so
     * showing new data needs a new instance.
     */
    @Composable
    fun Content() {
        MBAppTheme {
            TransactionDetailsContent(transactionDetails, state)
        }
    }
}
