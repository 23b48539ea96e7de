/*
 * Bound function reference that forwards each checkout-enabled flag to the receiver's
 * onCheckoutButtonStateChanged; the receiver must be a LotteryActivity, or invoke throws
 * ClassCastException.
 */
package com.belbetec.game.lottery

import kotlin.jvm.internal.FunctionReferenceImpl

class LotteryCheckoutButtonStateListener(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    LotteryActivity::class.java,
    "onCheckoutButtonStateChanged",
    "onCheckoutButtonStateChanged(Z)V",
    0
), (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        (receiver as LotteryActivity).onCheckoutButtonStateChanged(enabled)
    }
}
