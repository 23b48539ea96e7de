/*
 * Returns "N/A" for a null user, otherwise nickname.orElse with the masked phone.
 */
package com.belbetec.common.api.model.hilo

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

fun HiLoUser?.getDisplayName() = if (this == null) "N/A" else nickname.orElse(phone.maskedPhone())
