/*
 * A function object that forwards every invocation to the wrapped onClick lambda.
 */
package com.belbetec.screen.tab.topup

private class PaymentMethodItemClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
