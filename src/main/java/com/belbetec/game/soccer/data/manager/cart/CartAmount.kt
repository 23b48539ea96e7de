/*
 * Summarises the cart either as a bet count with two combo flags, or as one of two states that
 * carry no count.
 */
package com.belbetec.game.soccer.data.manager.cart

sealed class CartAmount {
    /**
     * The two combo flags are independent Booleans, so both can be true at once.
     */
    data class Bets(
        val number: Int,
        val isComboInsurance: Boolean,
        val isComboBet: Boolean
    ) : CartAmount()

    data object Attention : CartAmount()
    data object AllAccepted : CartAmount()
}
