/*
 * Turns a player profile into the ordered list of rows for the profile screen. map builds a fresh
 * list from top to bottom: header, an optional promo bar, the personal section, payment accounts,
 * a recovery bar and section, then log-out. Three things decide which rows appear: profile
 * completeness, whether recovery data is set, and the paper-sale-agent role. The Context is used
 * only to resolve the localized gender labels.
 */
package app.screen.profile

import android.content.Context
import com.belbetec.base.util.DATE_BIRTHDAY_FORMATTER
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.base.api.model.getDisplayName
import com.belbetec.common.api.model.isPaperSaleAgent
import com.belbetec.playerapp.R
import java.util.Locale

class ProfileMapper(private val context: Context) {

    /**
     * Returns a new list on each call. TopHeader is always the first row and LogOut the last,
     * whatever the profile holds.
     */
    fun map(
        profile: PlayerResponse,
        otpTokenAvailable: Boolean,
    ): List<ProfileItem> {
        val items = mutableListOf<ProfileItem>()
        items.add(ProfileItem.TopHeader(profile))
        // The promo bar shows when either personal or recovery data is missing, but never for
        // paper-sale agents. For example, a complete profile with no recovery data still gets the
        // bar.
        if ((!profile.isProfileComplete || !profile.isRecoveryDataSet) && !profile.role.isPaperSaleAgent) {
            items.add(ProfileItem.InfoBar(
                title = R.string.get_promotional_points,
                description = R.string.complete_your_profile_to_help_belbetec_identify_your_personality_end_get_50_promotional_points,
                actionButton = 0,
                )
            )
        }
        // The header variant follows the same isProfileComplete flag as the branch below, so the
        // header always matches the rows under it.
        items.add(
            ProfileItem.SectionHeader(
                sectionType = if (profile.isProfileComplete) {
                    ProfileItemSectionType.PersonalInfoProfileForCompleteProfile
                } else {
                    ProfileItemSectionType.PersonalInfoProfileForIncompleteProfile
                }
            )
        )
        if (profile.isProfileComplete) {
            val name = profile.getDisplayName()
            items.add(ProfileItem.ProfileField(ProfileItemFieldType.Name, name))

            // A missing birth date becomes an empty string, not null. Only incomplete profiles
            // pass null here.
            val birthday = profile.birth?.let { DATE_BIRTHDAY_FORMATTER.format(it) } ?: ""
            items.add(ProfileItem.ProfileField(ProfileItemFieldType.Birthday, birthday))

            // A null gender shows "--" instead of a localized label.
            val gender = when (profile.gender) {
                PlayerResponse.Gender.MALE -> context.getString(R.string.gender_male)
                PlayerResponse.Gender.FEMALE -> context.getString(R.string.gender_female)
                null -> "--"
            }
            items.add(ProfileItem.ProfileField(ProfileItemFieldType.Gender, gender))
            // Department and city are added as a pair or not at all. Each value is lowercased and
            // then given a capital first letter, so "NORD" becomes "Nord".
            if (profile.isDepartmentAndCityAvailable()) {
                items.add(
                    ProfileItem.ProfileField(
                        ProfileItemFieldType.Department,
                        profile.department?.lowercase(Locale.getDefault())?.capitalize()
                    )
                )
                items.add(
                    ProfileItem.ProfileField(
                        ProfileItemFieldType.City,
                        profile.city?.lowercase(Locale.getDefault())?.capitalize()
                    )
                )
            }
        } else {
            // Incomplete profiles get the same field rows as complete ones, but with null values,
            // so the set of rows only differs in content.
            items.add(ProfileItem.ProfileField(ProfileItemFieldType.Name, null))
            items.add(ProfileItem.ProfileField(ProfileItemFieldType.Birthday, null))
            items.add(ProfileItem.ProfileField(ProfileItemFieldType.Gender, null))
            if (profile.isDepartmentAndCityAvailable()) {
                items.add(ProfileItem.ProfileField(ProfileItemFieldType.Department, null))
                items.add(ProfileItem.ProfileField(ProfileItemFieldType.City, null))
            }
        }
        // Paper-sale agents get no account rows. Everyone else gets Moncash, HPay and Nupeye in
        // that order, and each number may be null.
        if (!profile.role.isPaperSaleAgent) {
            items.add(
                ProfileItem.AccountNumber(
                    ProfileItemAccountType.Moncash,
                    profile.moncashAccountNumber
                )
            )
            items.add(
                ProfileItem.AccountNumber(
                    ProfileItemAccountType.HPay,
                    profile.hpayAccountNumber
                )
            )
            items.add(
                ProfileItem.AccountNumber(
                    ProfileItemAccountType.Nupeye,
                    profile.nupeyeAccountNumber
                )
            )
        }

        // This second bar passes 0 as its title and appears only when recovery data is missing.
        if (!profile.isRecoveryDataSet) {
            items.add(ProfileItem.InfoBar(
                title = 0,
                description = R.string.to_have_possibility_refresh_your_secret_pin_we_need_your_email_or_a_recovery_phone_number_this_could_be_the_number_of_your_friend_or_someone_from_relatives,
                actionButton = 0,
                )
            )
        }
        items.add(
            ProfileItem.SectionHeader(
                sectionType = if (profile.isRecoveryDataSet) {
                    ProfileItemSectionType.RecoveryInfoSet
                } else {
                    ProfileItemSectionType.RecoveryInfoUnset
                }
            )
        )
        items.add(ProfileItem.RecoveryInfo(ProfileItemRecoveryFieldType.Email, profile.recoveryEmail))
        items.add(ProfileItem.RecoveryInfo(ProfileItemRecoveryFieldType.RecoveryPhone, profile.recoveryPhone))
        // The PIN row never carries the real PIN. It always shows a fixed four-dot mask.
        items.add(ProfileItem.RecoveryInfo(ProfileItemRecoveryFieldType.PINCode, "●●●●"))
        // The invitation code is hidden from paper-sale agents, using the same role check as the
        // promo bar and the account rows.
        if (!profile.role.isPaperSaleAgent) {
            items.add(ProfileItem.RecoveryInfo(ProfileItemRecoveryFieldType.InvitationCode, profile.invitationCode))
        }
        items.add(ProfileItem.LogOut)
        return items
    }

    /**
     * Changes only the first character, and only if it is lowercase, using the default locale. An
     * empty string is returned unchanged.
     */
    private fun String.capitalize(): String {
        return this.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }

}
