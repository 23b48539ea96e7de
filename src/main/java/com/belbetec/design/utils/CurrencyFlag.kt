package com.belbetec.design.utils

import com.belbetec.flags.R

/**
 * The flag drawable of the country a currency code belongs to (euro: France), or 0 when there is
 * none.
 */
fun String.toCurrencyFlag(): Int = when (uppercase()) {
    "HTG" -> R.drawable.ic_country_ht
    "USD" -> R.drawable.ic_country_us
    "EUR" -> R.drawable.ic_country_fr
    "BRL" -> R.drawable.ic_country_br
    "BSD" -> R.drawable.ic_country_bs
    "CLP" -> R.drawable.ic_country_cl
    "ANG" -> R.drawable.ic_country_cw
    "XCD" -> R.drawable.ic_country_dm
    "DOP" -> R.drawable.ic_country_do
    "GHS" -> R.drawable.ic_country_gh
    "NGN" -> R.drawable.ic_country_ng
    "SRD" -> R.drawable.ic_country_sr
    else -> 0
}
