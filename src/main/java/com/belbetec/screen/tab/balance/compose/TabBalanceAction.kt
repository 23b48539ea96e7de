/*
 * Lists the actions the balance tab can send: a refresh, and presses of the top-up, withdraw,
 * transfer and transaction-list buttons.
 */
package com.belbetec.screen.tab.balance.compose

sealed interface TabBalanceAction {

    data object OnRefresh : TabBalanceAction

    data object OnTopUpButtonPressed : TabBalanceAction

    data object OnWithdrawButtonPressed : TabBalanceAction

    data object OnTransferButtonPressed : TabBalanceAction

    data object OnPointTransactionsButtonPressed : TabBalanceAction

    data object OnCashTransactionsButtonPressed : TabBalanceAction

    data object OnAllTransactionButtonPressed : TabBalanceAction

}
