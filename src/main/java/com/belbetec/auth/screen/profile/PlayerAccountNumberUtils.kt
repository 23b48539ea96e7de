/*
 * Decides from an account number's type whether that account is Haiti-only; TransferPam is the one
 * type that is not.
 */
package com.belbetec.auth.screen.profile

internal fun ProfileItem.AccountNumber.isAccountOnlyForHaiti(): Boolean {
    // With no else branch, a new account type must be classified here before the code compiles.
    return when (type) {
        ProfileItemAccountType.TransferPam -> false
        ProfileItemAccountType.Moncash,
        ProfileItemAccountType.Natcash,
        ProfileItemAccountType.Nupeye,
        ProfileItemAccountType.HPay -> true
    }
}
