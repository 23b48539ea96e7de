package com.belbetec.base.api.model

import androidx.annotation.Keep
import com.belbetec.base.api.model.app.Birthday
import com.belbetec.base.util.asFormattedPhoneNumber
import com.squareup.moshi.JsonClass
import java.util.Date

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

    val created: Date,

    val role: Role,

    val saleBonus: SaleBonus?,

    val invitedBy: InvitedByProfile?,

    val department: String?,

    val city: String?,

    val royaltyPercentage: Double?,

    val paperSaleBusiness: PaperSaleAgentBusiness?,

    val moncashAccountNumber: String?,

    val natcashAccountNumber: String?,

    val nupeyeAccountNumber: String?,

    val hpayAccountNumber: String?
) {
    /**
     * Enum constant names must match the JSON strings exactly; any other value makes Moshi's enum
     * adapter throw.
     */
    enum class Gender { MALE, FEMALE }

    @JsonClass(generateAdapter = true)
    @Keep
    data class PaperSaleAgentBusiness(
        val uid: Int,

        val commune: String?,

        val location: String?,

        val nearbyLandmark: String?,

        val contactPhone: String?,

        val contactEmail: String?,

        val paperSaleBankId: Int,

        val businessType: BusinessType,

        val approved: Boolean,

        val creationDate: Date
    ) {
        @Keep
        enum class BusinessType(val displayText: String) {
            /**
             * JSON carries the constant name; displayText is only for showing to users.
             */
            OPEN_BUSINESS("Open Business"),
            CLOSED_BUSINESS("Closed Business")
        }
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class InvitedByProfile(
        val phone: String,

        val firstName: String?,

        val lastName: String?
    )
}

/**
 * A null player shows "N/A". Blank name parts are dropped, e.g. ("Ann", " ") gives "Ann". If both
 * parts are blank, the raw phone is shown unformatted.
 */
val PlayerResponse?.displayName: String
    get() {
        if (this == null) {
            return "N/A"
        }
        val fullName = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }
            .joinToString(separator = " ")

        return fullName.ifBlank { phone }
    }

val PlayerResponse.InvitedByProfile?.displayName: String
    get() {
        if (this == null) {
            return "N/A"
        }
        val fullName = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }
            .joinToString(separator = " ")

        // Unlike the player version, the phone fallback goes through asFormattedPhoneNumber.
        return fullName.ifBlank { asFormattedPhoneNumber(phone) }
    }

val PlayerResponse.fullName: String
    get() {
        val fullName = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }
            .joinToString(separator = " ")

        // Gives an empty string when neither name part has text; there is no phone fallback.
        return fullName.ifBlank { "" }
    }
