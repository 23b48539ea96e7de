/*
 * Enumerates the distinct reasons a user session may be signed out.
 */
package com.belbetec.base.api

enum class SignOutReason {
    USER_IS_BLOCKED,
    SESSION_IS_EXPIRED,
    SESSION_IS_STALE,
    CONNECTION_IS_UNAVAILABLE,
}
