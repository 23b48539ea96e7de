/*
 * Declares a private suspending function that does nothing and returns Unit.
 */
package com.belbetec.game.lottery

private suspend fun checkoutCompleted() = Unit
