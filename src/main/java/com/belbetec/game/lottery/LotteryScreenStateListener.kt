/*
 * Bound function reference that delivers every LotteryViewState to
 * LotteryActivity.onScreenStateChanged; the base arguments name the target method, and invoke
 * casts the receiver before calling it.
 */
package com.belbetec.game.lottery

import com.belbetec.game.lottery.state.LotteryViewState

import kotlin.jvm.internal.FunctionReferenceImpl

class LotteryScreenStateListener(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    LotteryActivity::class.java,
    "onScreenStateChanged",
    "onScreenStateChanged(Lcom/belbetec/game/lottery/state/LotteryViewState;)V",
    0
), (LotteryViewState) -> Unit {
    override fun invoke(state: LotteryViewState) {
        (receiver as LotteryActivity).onScreenStateChanged(state)
    }
}
