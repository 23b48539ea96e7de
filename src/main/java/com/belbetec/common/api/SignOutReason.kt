/*
 * Reasons for a sign-out, passed to LogOutHandler.performLogOut.
 */
package com.belbetec.common.api

enum class SignOutReason {
    NORMAL,
    USER_IS_BLOCKED,
    USER_IS_DELETED,
    SESSION_IS_EXPIRED,
    SESSION_IS_STALE,
    CONNECTION_IS_UNAVAILABLE;
}
