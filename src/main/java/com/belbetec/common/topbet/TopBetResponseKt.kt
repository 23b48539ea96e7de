/*
 * Builds a player's display name from the nickname, falling back to the masked phone through
 * orElse, and returns "N/A" when the player itself is null.
 */
@file:JvmName("TopBetResponseKt")

package com.belbetec.common.topbet

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

fun TopBetResponse.PlayerShort?.getDisplayName(): String {
    return if (this == null) "N/A" else nickname.orElse(phone?.maskedPhone().orElse("N/A"))
}
