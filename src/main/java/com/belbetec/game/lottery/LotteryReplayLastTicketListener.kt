/*
 * Bound function reference that forwards each replay-last-ticket view state to
 * LotteryActivity.onReplayLastTicketViewStateChanged; it keeps no state beyond the receiver, which
 * invoke casts to LotteryActivity on every call.
 */
package com.belbetec.game.lottery

import com.belbetec.game.lottery.state.LotteryReplayLastTicketViewState

import kotlin.jvm.internal.FunctionReferenceImpl

class LotteryReplayLastTicketListener(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    LotteryActivity::class.java,
    "onReplayLastTicketViewStateChanged",
    "onReplayLastTicketViewStateChanged(Lcom/belbetec/game/lottery/state/LotteryReplayLastTicketViewState;)V",
    0
), (LotteryReplayLastTicketViewState) -> Unit {
    override fun invoke(state: LotteryReplayLastTicketViewState) {
        (receiver as LotteryActivity).onReplayLastTicketViewStateChanged(state)
    }
}
