/*
 * Enumerates profile section kinds: personal info split by profile completeness, recovery info by
 * whether it is set.
 */
package com.belbetec.auth.screen.profile

internal enum class ProfileItemSectionType {
    PersonalInfoProfileForCompleteProfile,
    PersonalInfoProfileForIncompleteProfile,
    RecoveryInfoUnset,
    RecoveryInfoSet,
}
