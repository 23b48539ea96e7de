/*
 * Builds the ordered list of profile screen items from a player response and the current balance
 * state's account numbers. The order is header, an optional completion bar, accounts, personal
 * info, an optional recovery bar, recovery info, then footer.
 */
package com.belbetec.auth.screen.profile

import com.belbetec.auth.balance.BalancesDataSource
import com.belbetec.common.api.model.AppSettingsResponse
import com.belbetec.common.api.model.PlayerResponse
import com.belbetec.common.api.model.isPaperSaleAgent

class ProfileMapper(
    private val balancesDataSource: BalancesDataSource
) {

    fun map(profile: PlayerResponse): List<ProfileItem> = buildList {
        add(ProfileItem.Header(profile))
        // The completion bar appears when either the profile or the recovery data is incomplete,
        // unless the role is a paper sale agent.
        if ((!profile.isProfileComplete() || !profile.isRecoveryDataSet()) && !profile.role.isPaperSaleAgent()) {
            add(ProfileItem.InfoBar(ProfileItem.InfoBar.InfoBarType.ProfileCompletion))
        }
        // The balance value is read once per call, so later balance changes appear only when map
        // runs again.
        val accountNumbers = balancesDataSource.balance.value.accountNumbers
        val accounts = accountNumbers.mapNotNull { item ->
            when (item.paymentMethod) {
                AppSettingsResponse.PaymentMethod.NatCash.name -> ProfileItemAccountType.Natcash
                AppSettingsResponse.PaymentMethod.TransferPam.name -> ProfileItemAccountType.TransferPam
                AppSettingsResponse.PaymentMethod.Moncash.name -> ProfileItemAccountType.Moncash
                AppSettingsResponse.PaymentMethod.HPay.name -> ProfileItemAccountType.HPay
                AppSettingsResponse.PaymentMethod.Nupeye.name -> ProfileItemAccountType.Nupeye

                else -> null
            }?.let { itemAccountType ->
                ProfileAccountNumber(item.id, itemAccountType, item.accountNumber, item.order)
            }
        }.sortedBy {
            // The sort is stable, so accounts with equal order keep their input order.
            it.order
        }
        add(ProfileItem.Accounts(accounts))
        add(ProfileItem.PersonalInfo(profile))
        // Unlike the completion bar, this one ignores the role and the recovery data.
        if (!profile.isProfileComplete()) {
            add(ProfileItem.InfoBar(ProfileItem.InfoBar.InfoBarType.RecoveryDataSet))
        }
        add(ProfileItem.RecoveryInfo(profile))
        add(ProfileItem.Footer)
    }

}
