/*
 * Represents checkout loading state: still loading, a loaded MyBetItem, or an error carrying its
 * Throwable.
 */
package com.belbetec.playerapp.base.api.model.app

sealed class CheckoutItem {

    object Loading : CheckoutItem()

    data class Checkout(val bet: MyBetItem) : CheckoutItem()

    data class Error(val error: Throwable) : CheckoutItem()

}
