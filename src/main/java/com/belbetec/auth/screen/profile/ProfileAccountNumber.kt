/*
 * One account entry: id, account type, phone number and order value.
 */
package com.belbetec.auth.screen.profile

data class ProfileAccountNumber(
    val id: Long,
    val type: ProfileItemAccountType,
    val phoneNumber: String,
    val order: Int
)
