/*
 * Suspending hook that ends the session for a given SignOutReason.
 */
package com.belbetec.common.api

interface LogOutHandler {
    suspend fun performLogOut(reason: SignOutReason)
}
