/*
 * Lists each top-up payment method with string and drawable resource IDs for its title and icon,
 * plus a carrier string resource that only some methods have.
 */
package com.belbetec.screen.tab.topup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbetec.auth.R

enum class TopUpPaymentType(@StringRes val title: Int, @DrawableRes val icon: Int, @StringRes val carrier: Int) {
    MonCash(R.string.mon_cash, com.belbetec.playerapp.base.R.drawable.mon_cash, R.string.mon_cash_carrier),
    /**
     * Carrier 0 marks no carrier string; Android never assigns resource ID 0, so it cannot be
     * resolved and holds here for all entries except MonCash and NatCash.
     */
    MonCashWeb(R.string.mon_cash_web, com.belbetec.playerapp.base.R.drawable.moncash_web, 0),
    MonCashApp(R.string.mon_cash_app, com.belbetec.playerapp.base.R.drawable.moncash_app, 0),
    HPay(R.string.h_pay, com.belbetec.playerapp.base.R.drawable.hpay, 0),
    TransferPam(R.string.transfer_pam, com.belbetec.playerapp.base.R.drawable.transfer_pam, 0),
    NatCash(R.string.nat_cash, com.belbetec.playerapp.base.R.drawable.nat_cash, R.string.nat_cash_carrier)
}
