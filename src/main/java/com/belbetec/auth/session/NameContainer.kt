package com.belbetec.auth.session

import android.os.Parcelable
import com.belbetec.base.util.orElse
import com.belbetec.common.api.model.maskedPhone

/**
 * A party of a transaction (sender or recipient). Any implementer must also be Parcelable.
 */
interface NameContainer : Parcelable {
    val userId: Long
    val phone: String
    val nickname: String?
    val fullName: String?
}

/**
 * Works on a null receiver; "--" is the fallback.
 */
fun NameContainer?.getDisplayName(): String = this?.fullName.orElse("--")

/**
 * A null party shows "N/A". Otherwise the nickname is used, or the masked phone.
 */
fun NameContainer?.getMaskedDisplayName(): String =
    if (this == null) "N/A" else nickname.orElse(phone.maskedPhone())
