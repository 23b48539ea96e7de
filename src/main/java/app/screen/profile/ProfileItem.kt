/*
 * The closed set of row kinds for the profile list, in the order ProfileMapper emits them. The
 * nullable values stand for data that is not filled in.
 */
package app.screen.profile

import com.belbetec.common.api.model.PlayerResponse

sealed class ProfileItem {
    data class TopHeader(
        val profile: PlayerResponse
    ) : ProfileItem()

    data class SectionHeader(
        val sectionType: ProfileItemSectionType
    ) : ProfileItem()

    /**
     * Holds string resource ids. ProfileMapper always passes 0 as actionButton, and passes 0 as
     * title for the recovery bar.
     */
    data class InfoBar(
        val title: Int,
        val description: Int,
        val actionButton: Int,
    ) : ProfileItem()

    data class ProfileField(
        val type: ProfileItemFieldType,
        val value: String?
    ) : ProfileItem()

    data class AccountNumber(
        val type: ProfileItemAccountType,
        val value: String?
    ) : ProfileItem()

    data class RecoveryInfo(
        val type: ProfileItemRecoveryFieldType,
        val value: String?
    ) : ProfileItem()

    object Space : ProfileItem()

    object LogOut : ProfileItem()
}
