/*
 * Holds the signed-in tokens, profile and balances in mutable fields. Each @Volatile field is read
 * and written across threads without locks, one field at a time.
 */
package com.belbetec.auth.session

import com.belbetec.auth.api.model.BalanceDetailsResponse
import com.belbetec.auth.api.model.BalanceResponse
import com.belbetec.common.api.model.PlayerResponse
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient
import kotlin.jvm.Volatile

@JsonClass(generateAdapter = true)
class Session {
    @Volatile
    var authToken: String? = null

    @Volatile
    var otpAuthToken: String? = null

    @Volatile
    var refreshToken: String? = null

    /**
     * pinToken is marked transient and the JSON adapter neither reads nor writes it, so it lives
     * only in memory.
     */
    @Transient
    var pinToken: String? = null

    @Volatile
    var profile: PlayerResponse? = null

    @Volatile
    var balance: BalanceResponse? = null

    @Volatile
    var balanceDetails: BalanceDetailsResponse? = null

    override fun toString(): String =
        "Session(authToken=$authToken, otpAuthToken=$otpAuthToken, refreshToken=$refreshToken, pinToken=$pinToken, profile=$profile, balance=$balance, balanceDetails=$balanceDetails)"
}
