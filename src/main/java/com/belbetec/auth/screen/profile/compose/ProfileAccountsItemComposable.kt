/*
 * Draws the payment-accounts section of the profile screen: an uppercase header, a 16dp gap, then
 * a rounded card holding a disclaimer bar, one row per account and an add-account entry. Each
 * account's type picks its display name and its logo, and its phone number is formatted before
 * display. Nothing is remembered between recompositions, and the only output is the
 * `ProfileAction` passed to the `action` callback.
 */
package com.belbetec.auth.screen.profile.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.auth.R
import com.belbetec.auth.screen.profile.ProfileAccountNumber
import com.belbetec.auth.screen.profile.ProfileAction
import com.belbetec.auth.screen.profile.ProfileItem
import com.belbetec.auth.screen.profile.ProfileItemAccountType
import com.belbetec.common.util.asFormattedPhoneNumber

/**
 * Only the add-account entry calls `action`; account rows have no click handling here.
 */
@Composable
internal fun ProfileAccountsItemComposable(
    accounts: List<ProfileAccountNumber>,
    action: (ProfileAction) -> Unit
) {
    // The 16dp start and end padding applies to both the header and the card, so they share the
    // same left edge.
    Column(
        modifier = Modifier.Companion
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Companion.Start
    ) {

        Row(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Companion.CenterVertically
        ) {
            // The title string is uppercased in code, so the resource can be stored in normal
            // case; Kotlin's `uppercase()` ignores the device locale.
            Text(
                text = stringResource(R.string.payment_accounts).uppercase(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = FontFamily(Font(com.belbetec.design.R.font.space_grotesk_regular)),
                    letterSpacing = 3.sp,
                    lineHeight = 24.sp
                )
            )
        }

        Spacer(modifier = Modifier.Companion.size(16.dp))

        // This column's rounded `surfaceContainer` background draws the single card behind the
        // disclaimer, the account rows and the add entry.
        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    color = MaterialTheme.colorScheme.surfaceContainer,
                    shape = RoundedCornerShape(16.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {


            // The disclaimer is placed before the loop, so it shows even when `accounts` is empty.
            ProfileInfoBarItemComposable(ProfileItem.InfoBar.InfoBarType.AccountsDisclaimer)

            // Rows follow the list's order. With an empty list, the card holds only the disclaimer
            // and the add entry.
            accounts.forEach {

                // Both `when` blocks are expressions over every `ProfileItemAccountType`, so a new
                // type needs a branch in each one.
                val text: String = when (it.type) {
                    ProfileItemAccountType.Moncash -> stringResource(R.string.mon_cash)
                    ProfileItemAccountType.Natcash -> stringResource(R.string.nat_cash)
                    ProfileItemAccountType.Nupeye -> stringResource(R.string.nupeye)
                    ProfileItemAccountType.HPay -> stringResource(R.string.h_pay)
                    ProfileItemAccountType.TransferPam -> stringResource(R.string.transfer_pam)
                }
                // 0 means no logo for this account type
                val logoCircle = when (it.type) {
                    ProfileItemAccountType.Moncash -> R.drawable.logo_circle_moncash
                    ProfileItemAccountType.Natcash -> R.drawable.logo_circle_natcash
                    ProfileItemAccountType.Nupeye -> R.drawable.logo_circle_nupeye
                    ProfileItemAccountType.HPay -> 0
                    ProfileItemAccountType.TransferPam -> 0
                }

                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // `weight(1f)` gives this child all of the row's width, since it is the row's
                    // only child.
                    ProfileImageWithText(
                        logoCircle,
                        text,
                        it.phoneNumber.asFormattedPhoneNumber(),
                        Modifier.Companion.weight(1f)
                    )

                }
            }
            // Tapping sends `ProfileAction.AddNewPaymentAccount` with no payload, so the receiver
            // must decide which account type to add.
            AddNewPaymentAccount {
                action(ProfileAction.AddNewPaymentAccount)
            }

        }
    }
}
