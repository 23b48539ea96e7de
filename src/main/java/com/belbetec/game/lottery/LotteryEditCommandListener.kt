/*
 * Bound one-argument function reference that passes each EditCommand to
 * LotteryActivity.onEditCommand; the base gets the owner class, method name and JVM signature, and
 * invoke makes the call.
 */
package com.belbetec.game.lottery

import kotlin.jvm.internal.FunctionReferenceImpl

class LotteryEditCommandListener(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    LotteryActivity::class.java,
    "onEditCommand",
    "onEditCommand(Lcom/belbetec/game/lottery/LotteryActivityViewModel\$EditCommand;)V",
    0
), (LotteryActivityViewModel.EditCommand) -> Unit {
    override fun invoke(command: LotteryActivityViewModel.EditCommand) {
        (receiver as LotteryActivity).onEditCommand(command)
    }
}
