/*
 * Models the profile screen's rows as a closed set: header, info bars, personal and recovery info,
 * accounts and footer; three of them wrap a PlayerResponse.
 */
package com.belbetec.auth.screen.profile

import com.belbetec.common.api.model.PlayerResponse

/**
 * The private constructor stops subclassing outside this class.
 */
sealed class ProfileItem private constructor() {

    data class Header(val profile: PlayerResponse) : ProfileItem()

    data class InfoBar(val type: InfoBarType) : ProfileItem() {

        enum class InfoBarType {
            ProfileCompletion,
            RecoveryDataSet,
            AccountsDisclaimer
        }
    }

    data object Footer : ProfileItem()

    data class PersonalInfo(val profile: PlayerResponse) : ProfileItem()

    data class RecoveryInfo(val profile: PlayerResponse) : ProfileItem()

    data class Accounts(val accounts: List<ProfileAccountNumber>) : ProfileItem()
}
