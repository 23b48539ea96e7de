/*
 * A singleton no-op handler for places where a click action is required.
 */
package com.belbetec.screen.tab.topup

private object PaymentMethodItemEmptyClick : () -> Unit {
    override fun invoke() {
        // Empty action
    }
}
