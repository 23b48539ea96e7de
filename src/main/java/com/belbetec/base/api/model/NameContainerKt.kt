/*
 * A null receiver makes the safe call yield null, which orElse receives with "--" as the fallback.
 */
@file:JvmName("NameContainerKt")

package com.belbetec.base.api.model

import com.belbetec.auth.session.NameContainer
import com.belbetec.base.util.orElse

fun NameContainer?.getDisplayName() = this?.fullName.orElse("--")
