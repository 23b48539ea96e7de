@file:JvmName("NameContainerKt")

package com.belbetec.base.api.model

import com.belbetec.base.orElse

/**
 * Works on a null receiver; "--" is passed to orElse as the fallback.
 */
fun NameContainer?.getDisplayName() = this?.fullName.orElse("--")
