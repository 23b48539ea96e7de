@file:JvmName("WoulibUserKt")

package com.belbetec.common.api.model.woulib

import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

/**
 * Nickname, else masked phone, else e-mail, else "N/A".
 */
val WoulibUser?.crashDisplayName
    get() = if (this == null) "N/A"
    else nickname.orElse(phone?.maskedPhone().orElse(email.orElse("N/A")))
