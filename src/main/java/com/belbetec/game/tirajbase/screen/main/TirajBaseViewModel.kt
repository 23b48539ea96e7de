package com.belbetec.game.tirajbase.screen.main

import com.belbetec.auth.session.SessionManager
import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.common.arch.BaseViewModel
import com.belbetec.game.tirajbase.model.TirajBaseBet
import com.belbetec.papersale.base.PaperSaleReceiptType
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * Tiraj base view model exposing generic [bets] for the cart. Provides view model state for buttons and prices.
 */
abstract class TirajBaseViewModel<T : TirajBaseBet>(sessionManager: SessionManager) :
    BaseViewModel() {

    /** The bets in the cart. */
    abstract val bets: StateFlow<List<T>>

    /** Starts the checkout. */
    abstract fun startCheckout(receiptType: PaperSaleReceiptType? = null)

    /** Checkout button enabled-state. */
    val isCheckoutButtonEnabled: Flow<Boolean> by lazy {
        // Lazy because bets is abstract and not yet set while this base constructor runs. An empty
        // cart disables checkout.
        bets.map { it.isNotEmpty() }
    }

    /** Total bet amount to be played. */
    val betsTotal: Flow<BigDecimal> by lazy {
        // Null amounts count as zero, and an empty cart gives 0. Example: 2.50, null and 1.00 sum
        // to 3.50.
        bets.map { bets ->
            var sum = 0L.toBigDecimal()
            bets.forEach { sum += it.amount.orZero() }
            sum
        }
    }

    /** Check for paper sale agent. */
    val isPaperSale: StateFlow<Boolean> by lazy {
        // The role is read once, on first access, and this class never updates the flow
        // afterwards.
        MutableStateFlow(sessionManager.userRole().isPaperSaleAgent())
    }
}
