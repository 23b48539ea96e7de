/*
 * Returns "N/A" for a null user; otherwise returns orElse of the nickname and the masked phone.
 */
package com.belbetec.common.api.model.dominos

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

fun DominoesUser?.getDisplayName() =
    if (this == null) "N/A" else orElse(nickname, phone.maskedPhone())
