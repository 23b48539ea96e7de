/*
 * Copies a draw config's id, lottery and date/time into a DrawShortConfig.
 */
@file:JvmName("DrawShortConfigKt")

package com.belbetec.common.config

fun DrawConfigResponse.toShortConfig() = DrawShortConfig(id, lottery, drawDate)
