/*
 * Holds a player profile decoded from JSON by Moshi, with nested inviter and paper-sale business
 * records. Helper methods decide whether the profile and recovery data count as filled in.
 * Extension properties build display names from first and last name, falling back to a phone
 * number or "N/A".
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.Birthday
import com.belbetec.base.util.asFormattedPhoneNumber
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Non-null properties such as phone, invitationCode, created and role must be present in the JSON,
 * or the generated adapter fails to decode it.
 */
@JsonClass(generateAdapter = true)
data class PlayerResponse (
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

    enum class Gender {
        MALE, FEMALE
    }

    @JsonClass(generateAdapter = true)
    data class InvitedByProfile (
        val phone: String,
        val firstName: String?,
        val lastName: String?
    )

    @JsonClass(generateAdapter = true)
    data class PaperSaleAgentBusiness (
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

    // Helpers

    fun isProfileComplete(): Boolean {
        /**
         * Empty names count as missing, while gender and birth only need to be non-null.
         */
        var result = this.firstName.isNullOrEmpty().not()
                && this.lastName.isNullOrEmpty().not()
                && this.gender != null
                && this.birth != null

        /**
         * Department and city are required only for phones that pass the 509 prefix check; since
         * only null is tested here, empty strings still pass.
         */
        if (this.isDepartmentAndCityAvailable()) {
            result = result && !(this.department == null || this.city == null)
        }
        return result
    }

    fun isRecoveryDataSet(): Boolean {
        // A recovery phone counts only at exactly 11 characters, such as "50912345678"; any
        // non-empty email counts, with no format check.
        return (!this.recoveryPhone.isNullOrEmpty() && this.recoveryPhone.length == 11) || !this.recoveryEmail.isNullOrEmpty()
    }

    fun isDepartmentAndCityAvailable(): Boolean {
        // This checks the raw prefix of the stored phone string, so a leading plus sign or spaces
        // would make it false.
        return this.phone.startsWith("509")
    }
}

val PlayerResponse?.displayName: String
    get() {
        if (this == null) {
            return "N/A"
        }
        // Blank parts are dropped before joining, so "Ann" and "  " give "Ann" rather than "Ann
        // ".
        val fullName = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }
            .joinToString(separator = " ")

        // With no usable name, this returns the raw, unformatted phone.
        return fullName.ifBlank { phone }
    }

val PlayerResponse.InvitedByProfile?.displayName: String
    get() {
        if (this == null) {
            return "N/A"
        }
        val fullName = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }
            .joinToString(separator = " ")

        // Unlike the player version, the inviter fallback passes the phone through
        // asFormattedPhoneNumber.
        return fullName.ifBlank { asFormattedPhoneNumber(phone) }
    }

val PlayerResponse.fullName: String
    get() {
        val fullName = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }
            .joinToString(separator = " ")

        // With no usable name this yields an empty string, with no phone fallback.
        return fullName.ifBlank { "" }
    }
