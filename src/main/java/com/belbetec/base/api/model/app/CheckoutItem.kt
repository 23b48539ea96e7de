/*
 * A checkout is either a loaded bet, in progress, or failed with an error.
 */
package com.belbetec.base.api.model.app

sealed class CheckoutItem {
    data class Checkout(val bet: MyBetItem) : CheckoutItem()
    object Loading : CheckoutItem()
    data class Error(val error: Throwable) : CheckoutItem()
}
