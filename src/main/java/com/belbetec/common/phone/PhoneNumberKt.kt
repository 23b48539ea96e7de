/*
 * Strips every non-digit character, so "+55 (11) 9876" becomes "55119876".
 */
@file:JvmName("PhoneNumberKt")

package com.belbetec.common.phone

fun String.onlyDigits() = "\\D+".toRegex().replace(this, "")
