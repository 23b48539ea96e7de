package com.belbetec.common.api.model

import androidx.annotation.StringRes
import com.belbetec.base.util.orElse
import com.belbetec.common.R
import com.belbetec.common.util.asFormattedPhoneNumber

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
