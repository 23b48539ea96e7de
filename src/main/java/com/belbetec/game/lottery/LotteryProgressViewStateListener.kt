/*
 * Bound function reference that passes each Boolean progress view state to
 * LotteryActivity.onProgressViewStateChanged; the receiver must be a LotteryActivity, or invoke
 * throws.
 */
package com.belbetec.game.lottery

import kotlin.jvm.internal.FunctionReferenceImpl

class LotteryProgressViewStateListener(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    LotteryActivity::class.java,
    "onProgressViewStateChanged",
    "onProgressViewStateChanged(Z)V",
    0
), (Boolean) -> Unit {
    override fun invoke(state: Boolean) {
        (receiver as LotteryActivity).onProgressViewStateChanged(state)
    }
}
