/*
 * Builds a player's display label, "N/A" for null, else orElse of nickname and masked phone.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

fun GrandouTopBetResponse.GrandouPlayer?.getDisplayName(): String {
    if (this == null) return "N/A"
    return nickname.orElse(phone.maskedPhone())
}
