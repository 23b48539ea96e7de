package com.belbetec.common.api.model

import com.belbetec.common.config.Birthday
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
