/*
 * Recovery fields for RecoveryInfo rows, in the order the mapper adds them.
 */
package app.screen.profile

enum class ProfileItemRecoveryFieldType {
    Email,
    RecoveryPhone,
    PINCode,
    InvitationCode,
}
