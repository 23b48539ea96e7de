package com.belbetec.playerapp.base.api.model.mines

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

/**
 * A null receiver is allowed and gives the same "N/A" placeholder as a player with no name.
 */
fun MinesPlayerShort?.getDisplayName(): String {
    if (this == null) {
        return "N/A"
    }
    // Prefer the nickname, then the masked phone number
    return nickname.orElse(phone?.maskedPhone().orElse("N/A"))
}
