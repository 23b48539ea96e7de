/*
 * Bound function reference that relays every number picking mode change to
 * LotteryActivity.onPickingModeChanged; the arity of 1, method name and signature given to the
 * base describe that target method.
 */
package com.belbetec.game.lottery

import com.belbetec.game.lottery.state.LotteryNumberPickingMode

import kotlin.jvm.internal.FunctionReferenceImpl

class LotteryPickingModeListener(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    LotteryActivity::class.java,
    "onPickingModeChanged",
    "onPickingModeChanged(Lcom/belbetec/game/lottery/state/LotteryNumberPickingMode;)V",
    0
), (LotteryNumberPickingMode) -> Unit {
    override fun invoke(pickingMode: LotteryNumberPickingMode) {
        (receiver as LotteryActivity).onPickingModeChanged(pickingMode)
    }
}
