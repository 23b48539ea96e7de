/*
 * Enumerates the recovery field kinds for profile items, such as email and PIN code.
 */
package com.belbetec.auth.screen.profile

internal enum class ProfileItemRecoveryFieldType {
    Email,
    RecoveryPhone,
    PINCode,
    InvitationCode,
}
