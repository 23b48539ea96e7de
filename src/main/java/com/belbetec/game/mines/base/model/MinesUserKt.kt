package com.belbetec.game.mines.base.model

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

fun MinesUser?.getDisplayName(): String {
    if (this == null) {
        return "N/A"
    }

    // phone.maskedPhone() is evaluated even when a nickname is present.
    return nickname.orElse(phone.maskedPhone())
}
