package com.belbetec.common.api.model

import androidx.annotation.StringRes
import com.belbetec.base.util.orElse
import com.belbetec.common.R
import com.belbetec.common.config.Birthday
import com.belbetec.common.util.asFormattedPhoneNumber
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's generated adapter fails parsing when a non-null field such as phone, invitationCode or
 * role is missing or null.
 */
@JsonClass(generateAdapter = true)
data class PlayerResponse(
    val userId: Long,
    val email: String?,
    val phone: String,
    val firstName: String?,
    val lastName: String?,
    val gender: Gender?,
    val birth: Birthday?,
    val recoveryPhone: String?,
    val recoveryEmail: String?,
    val invitationCode: String,
    val created: Date?,
    val role: Role,
    val saleBonus: SaleBonus?,
    val invitedBy: InvitedByProfile?,
    val department: String?,
    val city: String?,
    val vipStatus: VipStatus?,
    val royaltyPercentage: Double?,
    val paperSaleBusiness: PaperSaleAgentBusiness?,
    val moncashAccountNumber: String?,
    val natcashAccountNumber: String?,
    val nupeyeAccountNumber: String?,
    val hpayAccountNumber: String?,
    val transferpamAccountNumber: String?,
    val avatarId: Int?,
    val avatarUrl: String?,
    val nickname: String?
) {

    fun isProfileComplete(): Boolean {
        // Names must be non-empty, not just non-null.
        if (firstName.isNullOrEmpty() || lastName.isNullOrEmpty() || gender == null || birth == null) {
            return false
        }

        // Department and city are required only for phones starting with "509", and only null is
        // rejected here.
        if (isDepartmentAndCityAvailable()) {
            return (department != null && city != null)
        }

        return true
    }

    fun isRecoveryDataSet(): Boolean {
        // A recovery phone counts only when it is exactly 11 characters; otherwise a non-empty
        // recovery email is enough. For example, a 10-character phone with no email returns false.
        if (recoveryPhone.isNullOrEmpty() || recoveryPhone.length != 11) {
            if (recoveryEmail.isNullOrEmpty())
                return false
        }
        return true
    }

    fun isDepartmentAndCityAvailable(): Boolean {
        return phone.startsWith("509")
    }

    enum class Gender {
        MALE,
        FEMALE
    }

    @JsonClass(generateAdapter = true)
    data class InvitedByProfile(
        val phone: String,
        val firstName: String?,
        val lastName: String?
    )

    @JsonClass(generateAdapter = true)
    data class PaperSaleAgentBusiness(
        val ownerBusinessName: String?,
        val ownerBusinessLogoUrl: String?,
        val ownerPhone1: String?,
        val ownerPhone2: String?,
        val phone1: String?,
        val phone2: String?,
        val businessEmail: String?,
        val agentBusinessName: String?,
        val agentBusinessAddress: String?,
        val bankName: String?,
        val bankAccount: String?,
        val moncashAccountNumber: String?,
        val nupeyeAccountNumber: String?,
        val natcashAccountNumber: String?,
        val hpayAccountNumber: String?,
        val futureMobileMoneyAccountNumber1: String?,
        val futureMobileMoneyAccountNumber2: String?,
        val salesCommissionOnDailyGames: Double?,
        val salesCommissionOnOtherGames: Double?,
        val commissionOnPayment: Double?
    )
}

/**
 * Returned by the display-name helpers when the receiver itself is null.
 */
private const val NOT_AVAILABLE = "N/A"

/**
 * Returns the full name of the player.
 *
 * The full name consists of [firstName] and [lastName], which should be both present in the response.
 * However, if one field is missing it's not rendered.
 *
 * If no name is available in the response, the phone number is returned.
 *
 * @receiver Nullable instance of PlayerResponse.
 */
fun PlayerResponse?.getDisplayName(): String {
    // Blank names are dropped before joining. For example, first "Ana" and last " " gives "Ana".
    // If both are null or blank, the raw, unformatted phone is used.
    return this?.let { playerResponse ->
        listOfNotNull(firstName, lastName)
            .filterNot { it.isBlank() }
            .joinToString(separator = " ")
            .ifBlank { playerResponse.phone }
    } ?: NOT_AVAILABLE
}

/**
 * Returns a masked phone number showing only the last 4 digits.
 */
fun String.maskedPhone(): String = "****" + takeLast(4)

/**
 * Returns the player's nickname if available, otherwise a masked phone number.
 *
 * @receiver Nullable instance of PlayerResponse.
 */
fun PlayerResponse?.getWoulibDisplayName(): String {
    // A null receiver yields N/A, and the nickname fallback is the masked phone.
    return this?.let { playerResponse ->
        orElse(playerResponse.nickname, playerResponse.phone.maskedPhone())
    } ?: NOT_AVAILABLE
}

/**
 * Returns the string resource of the title of the player's VIP status.
 *
 * @receiver Nullable instance of PlayerResponse.
 */
@StringRes
fun PlayerResponse?.getVipStatusTitle(): Int =
    orElse(this?.vipStatus?.title, R.string.vip_status_unknown)

/**
 * Returns the full name of the inviting player.
 *
 * The full name consists of [firstName] and [lastName], which should be both present in the response.
 * However, if one field is missing it's not rendered.
 *
 * If no name is available in the response, the phone number is returned.
 *
 * @receiver Nullable instance of InvitedByProfile.
 */
fun PlayerResponse.InvitedByProfile?.getDisplayName(): String {
    // Unlike the player version, the phone fallback is passed through asFormattedPhoneNumber.
    return this?.let {
        listOfNotNull(firstName, lastName)
            .filterNot { it.isBlank() }
            .joinToString(separator = " ")
            .ifBlank { phone.asFormattedPhoneNumber() }
    } ?: NOT_AVAILABLE
}

/**
 * The player's full name (first and last name), or an empty string if neither is present.
 */
val PlayerResponse.fullName: String
    get() {
        // Unlike getDisplayName, there is no phone fallback: no usable name gives "", and a null
        // receiver is impossible.
        return listOfNotNull(firstName, lastName)
            .filterNot { it.isBlank() }
            .joinToString(separator = " ", prefix = "", postfix = "")
            .ifBlank { "" }
    }
