/*
 * Enum pairing each account type with a lowercase key, a title string resource and a logo drawable
 * resource.
 */
package com.belbetec.auth.screen.profile

import com.belbetec.auth.R

enum class ProfileItemAccountType(
    val typeName: String,
    val title: Int,
    val logo: Int
) {
    Moncash("moncash", R.string.mon_cash, R.drawable.logo_circle_moncash),
    Natcash("natcash", R.string.nat_cash, R.drawable.logo_circle_natcash),
    Nupeye("nupeye", R.string.nupeye, R.drawable.logo_circle_nupeye),
    /**
     * HPay and TransferPam pass 0 instead of a drawable resource id.
     */
    HPay("hpay", R.string.h_pay, 0),
    TransferPam("transferpam", R.string.transfer_pam, 0)
}
