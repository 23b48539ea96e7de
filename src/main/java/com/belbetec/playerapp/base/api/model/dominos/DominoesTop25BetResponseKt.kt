/*
 * Labels a player by nickname, falling back via orElse to the masked phone, then "N/A"; a null
 * player gives "N/A".
 */
@file:JvmName("DominoesTop25BetResponseKt")

package com.belbetec.playerapp.base.api.model.dominos

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

fun DominoesTop25BetResponse.PlayerShort?.getDisplayName(): String {
    if (this == null) return "N/A"
    return nickname.orElse(phone?.maskedPhone().orElse("N/A"))
}
