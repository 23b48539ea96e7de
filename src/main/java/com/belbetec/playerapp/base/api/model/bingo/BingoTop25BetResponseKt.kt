/*
 * Builds a display label for a possibly null PlayerShort, falling back from nickname to masked
 * phone to "N/A" through orElse.
 */
@file:JvmName("BingoTop25BetResponseKt")

package com.belbetec.playerapp.base.api.model.bingo

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

inline val BingoTop25BetResponse.PlayerShort?.displayName: String
    get() = when(this) {
        null -> "N/A"
        else -> nickname.orElse(phone?.maskedPhone().orElse("N/A"))
    }
