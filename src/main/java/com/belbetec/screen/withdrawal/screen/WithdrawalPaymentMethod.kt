/*
 * @Parcelize generates the Parcelable code, letting this payout option pass through Android
 * Bundles.
 */
package com.belbetec.screen.withdrawal.screen

import android.os.Parcelable

import com.belbetec.auth.api.model.PaymentGateway

import kotlinx.parcelize.Parcelize

@Parcelize
data class WithdrawalPaymentMethod(
    var name: PaymentGateway,
    var title: String,
    var imageUrl: Int,
    val phoneNumber: String,
) : Parcelable
