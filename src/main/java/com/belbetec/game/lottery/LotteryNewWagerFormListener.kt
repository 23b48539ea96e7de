/*
 * Forwards each new wager form to LotteryActivity.onNewWagerForm through a bound function
 * reference; a null form is passed on unchanged, not filtered out.
 */
package com.belbetec.game.lottery

import com.belbetec.game.lottery.state.LotteryNewWagerForm

import kotlin.jvm.internal.FunctionReferenceImpl

class LotteryNewWagerFormListener(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    LotteryActivity::class.java,
    "onNewWagerForm",
    "onNewWagerForm(Lcom/belbetec/game/lottery/state/LotteryNewWagerForm;)V",
    0
), (LotteryNewWagerForm?) -> Unit {
    override fun invoke(form: LotteryNewWagerForm?) {
        (receiver as LotteryActivity).onNewWagerForm(form)
    }
}
