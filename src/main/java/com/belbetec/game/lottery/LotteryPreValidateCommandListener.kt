/*
 * Relays each PreValidateCommand to LotteryActivity.onPreValidateCommand as a bound one-argument
 * function reference; invoke casts the stored receiver, so it must be the activity instance the
 * reference was made for.
 */
package com.belbetec.game.lottery

import kotlin.jvm.internal.FunctionReferenceImpl

class LotteryPreValidateCommandListener(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    LotteryActivity::class.java,
    "onPreValidateCommand",
    "onPreValidateCommand(Lcom/belbetec/game/lottery/LotteryActivityViewModel\$PreValidateCommand;)V",
    0
), (LotteryActivityViewModel.PreValidateCommand) -> Unit {
    override fun invoke(command: LotteryActivityViewModel.PreValidateCommand) {
        (receiver as LotteryActivity).onPreValidateCommand(command)
    }
}
