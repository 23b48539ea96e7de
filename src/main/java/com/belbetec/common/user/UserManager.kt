/*
 * Declares three yes-or-no checks about the current user's account.
 */
package com.belbetec.common.user

interface UserManager {
    fun isDemoUser(): Boolean
    fun isUserHasMoneyToTransfer(): Boolean
    fun isUserHasMoneyToWithdraw(): Boolean
}
