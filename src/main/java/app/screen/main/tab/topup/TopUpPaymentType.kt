/*
 * Lists the top-up providers, each pairing a title string resource with an icon drawable taken
 * from a separate R class.
 */
package app.screen.main.tab.topup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belbetec.keno.R

enum class TopUpPaymentType(
    @StringRes val title: Int,
    @DrawableRes val icon: Int
) {
    MonCash(R.string.mon_cash, com.belbetec.base.R.drawable.mon_cash),
    HPay(R.string.h_pay, com.belbetec.base.R.drawable.hpay)
}
