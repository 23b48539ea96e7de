package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.common.api.model.maskedPhone
import com.belbetec.util.orElse

/**
 * A null player shows "N/A"; otherwise the nickname, else the masked phone.
 */
fun WoulibTop25BetResponse.PlayerShort?.getWoulibDisplayName(): String {
    return if (this == null) {
        "N/A"
    } else {
        nickname.orElse(maskedPhone(phone))
    }
}
