/*
 * Each action the profile screen can raise; the sealed hierarchy lets a `when` over ProfileAction
 * be exhaustive.
 */
package com.belbetec.auth.screen.profile

sealed class ProfileAction {

    data object Refresh : ProfileAction()

    data class SelectAvatar(val avatarId: Int, val avatarUrl: String) : ProfileAction()

    data object EditNickname : ProfileAction()

    data object EditPIN : ProfileAction()

    data object EditPersonalInfo : ProfileAction()

    data object EditRecoveryInfo : ProfileAction()

    data object AddNewPaymentAccount : ProfileAction()

    /**
     * Carries the full account entry rather than only its id.
     */
    data class RequestPaymentAccountRemoval(
        val accountNumber: ProfileAccountNumber
    ) : ProfileAction()

    data object LogOut : ProfileAction()
    data object DeleteProfile : ProfileAction()
}
