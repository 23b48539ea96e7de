@file:JvmName("DiceRollUserKt")

package com.belbetec.game.dice_roll.model

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

// Nickname if set, otherwise the masked phone number.
fun DiceRollUser?.getDisplayName(): String {
    // A null user shows "N/A" instead of throwing.
    if (this == null) {
        return "N/A"
    }
    return nickname.orElse(phone.maskedPhone())
}
