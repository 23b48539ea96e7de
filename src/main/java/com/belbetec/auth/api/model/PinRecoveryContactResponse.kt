/*
 * Pairs a contact string with a type that marks it as EMAIL or PHONE.
 */
package com.belbetec.auth.api.model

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
