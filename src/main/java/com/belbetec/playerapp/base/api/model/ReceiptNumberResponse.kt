/*
 * Holds the reply for a receipt number; all three fields are nullable, so any of them may be
 * absent.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReceiptNumberResponse(val authorized: Boolean?,
                                 val betReceipt: BetReceiptResponse?,
                                 val errorCode: String?)
