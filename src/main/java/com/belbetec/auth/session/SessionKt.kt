/*
 * Valid only when the session exists and has an auth token, a refresh token and a profile.
 */
package com.belbetec.auth.session

fun Session?.isValid(): Boolean = this?.let {
    it.authToken != null && it.refreshToken != null && it.profile != null
} ?: false
