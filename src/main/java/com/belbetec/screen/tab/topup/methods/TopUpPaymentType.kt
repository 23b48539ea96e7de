/*
 * Describes each top-up payment method by the resources the UI needs to show it: a title string,
 * square and circle logo drawables, and an optional carrier name string.
 */
package com.belbetec.screen.tab.topup.methods

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbetec.auth.R

/**
 * carrier defaults to 0, which is not a valid Android resource ID, so MonCashWeb, MonCashApp, HPay
 * and TransferPam carry no carrier string.
 */
enum class TopUpPaymentType(
    @StringRes val title: Int,
    @DrawableRes val squareLogo: Int,
    @DrawableRes val circleLogo: Int,
    @StringRes val carrier: Int = 0
) {
    MonCash(
        R.string.mon_cash,
        R.drawable.logo_square_moncash,
        R.drawable.logo_circle_moncash,
        R.string.mon_cash_carrier
    ),
    MonCashWeb(
        R.string.mon_cash_web,
        R.drawable.logo_square_moncash,
        R.drawable.logo_circle_moncash
    ),
    MonCashApp(
        R.string.mon_cash_app,
        R.drawable.logo_square_moncash,
        R.drawable.logo_circle_moncash
    ),
    /**
     * HPay and TransferPam reuse one base-module drawable for both the square and the circle logo.
     */
    HPay(
        R.string.h_pay,
        com.belbetec.playerapp.base.R.drawable.hpay,
        com.belbetec.playerapp.base.R.drawable.hpay
    ),
    TransferPam(
        R.string.transfer_pam,
        com.belbetec.playerapp.base.R.drawable.transfer_pam,
        com.belbetec.playerapp.base.R.drawable.transfer_pam
    ),
    NatCash(
        R.string.nat_cash,
        R.drawable.logo_square_natcash,
        R.drawable.logo_circle_natcash,
        R.string.nat_cash_carrier
    ),
    NatCashApp(
        R.string.nat_cash_app,
        R.drawable.logo_square_natcash,
        R.drawable.logo_circle_natcash,
        R.string.nat_cash_carrier
    )
}
