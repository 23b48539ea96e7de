/*
 * Gives a display label for a possibly null player, returning "N/A" when the player itself is
 * null.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

val HiLoTop25BetResponse.PlayerShort?.displayName
    get() = if (this == null) {
        "N/A"
    } else {
        nickname.orElse(phone?.maskedPhone().orElse("N/A"))
    }
