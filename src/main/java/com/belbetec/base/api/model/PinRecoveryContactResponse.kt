/*
 * Models a recovery contact: the contact string and its EMAIL or PHONE type.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinRecoveryContactResponse(
    val contact: String,
    val contactType: Type
) {
    enum class Type {
        EMAIL, PHONE
    }
}
