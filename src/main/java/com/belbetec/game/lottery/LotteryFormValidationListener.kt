/*
 * Bound function reference that hands each FormValidation result to
 * LotteryActivity.onFormValidation; the receiver is stored as Any, so a receiver of another type
 * fails with ClassCastException on the first call.
 */
package com.belbetec.game.lottery

import kotlin.jvm.internal.FunctionReferenceImpl

class LotteryFormValidationListener(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    LotteryActivity::class.java,
    "onFormValidation",
    "onFormValidation(Lcom/belbetec/game/lottery/LotteryActivityFormValidation\$FormValidation;)V",
    0
), (LotteryActivityFormValidation.FormValidation) -> Unit {
    override fun invoke(validation: LotteryActivityFormValidation.FormValidation) {
        (receiver as LotteryActivity).onFormValidation(validation)
    }
}
