/*
 * Header variants chosen by whether personal or recovery data is complete.
 */
package app.screen.profile

enum class ProfileItemSectionType {
    PersonalInfoProfileForCompleteProfile,
    PersonalInfoProfileForIncompleteProfile,
    RecoveryInfoUnset,
    RecoveryInfoSet
}
