/*
 * Answers balance questions from the live session's balanceDetails and from AppSettingsManager,
 * holding no state of its own. A missing balanceDetails or field counts as zero, so without
 * details the withdraw check passes only when the minimum is zero or less.
 */
package com.belbetec.playerapp.business.session

import com.belbetec.auth.session.SessionManager
import com.belbetec.auth.settings.AppSettingsManager
import com.belbetec.common.user.UserManager
import java.math.BigDecimal

class UserManagerImpl(
    private val sessionManager: SessionManager,
    private val appSettingsManager: AppSettingsManager
) : UserManager {

    private fun possibleToTransfer(): BigDecimal {
        return sessionManager.getSession().balanceDetails?.possibleToTransfer ?: BigDecimal.ZERO
    }

    private fun possibleToWithdrawal(): BigDecimal {
        return sessionManager.getSession().balanceDetails?.readyToWithdraw ?: BigDecimal.ZERO
    }

    override fun isUserHasMoneyToWithdraw(): Boolean {
        // The check is inclusive. With readyToWithdraw at 10.00 and a minimum of 10 it returns
        // true, because BigDecimal comparison ignores scale.
        return possibleToWithdrawal() >= appSettingsManager.minimumCashAmountToWithdraw
    }

    override fun isUserHasMoneyToTransfer(): Boolean {
        // The check is strictly positive, so a balance of exactly zero returns false.
        return possibleToTransfer() > BigDecimal.ZERO
    }

    override fun isDemoUser(): Boolean {
        return appSettingsManager.isDemoUser
    }
}
