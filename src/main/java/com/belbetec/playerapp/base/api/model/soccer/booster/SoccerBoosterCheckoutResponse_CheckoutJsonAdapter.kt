/*
 * Converts one checkout between JSON and SoccerBoosterCheckoutResponse.Checkout. The "bets" array
 * is handed to a List<Bet> adapter resolved from the Moshi instance, which reads each element
 * through the Bet adapter. fromJson requires bets and status to be present and non-null, while id
 * and betTransactionUuid may be absent or null. toJson writes the four names in a fixed order,
 * whatever order the input used.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerBoosterCheckoutResponse_CheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<SoccerBoosterCheckoutResponse.Checkout>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "bets", "status", "betTransactionUuid")
    /**
     * javaObjectType asks for the boxed Long adapter, which accepts JSON null; the primitive long
     * adapter would reject "id":null.
     */
    private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val listOfBetAdapter: JsonAdapter<List<SoccerBoosterCheckoutResponse.Bet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SoccerBoosterCheckoutResponse.Bet::class.java), emptySet(), "bets")
    private val soccerCheckoutStatusAdapter: JsonAdapter<SoccerCheckoutStatus> =
        moshi.adapter(SoccerCheckoutStatus::class.java, emptySet(), "status")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "betTransactionUuid")

    override fun toString(): String = "GeneratedJsonAdapter(SoccerBoosterCheckoutResponse.Checkout)"

    override fun fromJson(reader: JsonReader): SoccerBoosterCheckoutResponse.Checkout {
        reader.beginObject()
        var id: Long? = null
        var bets: List<SoccerBoosterCheckoutResponse.Bet>? = null
        var status: SoccerCheckoutStatus? = null
        var betTransactionUuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableLongAdapter.fromJson(reader)
                1 -> {
                    bets = this.listOfBetAdapter.fromJson(reader)
                    // A JSON null for bets fails here, but an empty array [] is accepted and
                    // yields an empty list.
                    if (bets == null) throw Util.unexpectedNull("bets", "bets", reader)
                }
                2 -> {
                    status = this.soccerCheckoutStatusAdapter.fromJson(reader)
                    // Unlike Bet.status, a checkout status is mandatory, so "status":null is an
                    // error rather than a stored null.
                    if (status == null) throw Util.unexpectedNull("status", "status", reader)
                }
                3 -> betTransactionUuid = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped together with their values, so the remaining fields
                    // still parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after endObject, so keys may arrive in any order; {"status":…,
        // "bets":[]} passes, while {"bets":[]} fails at the status check.
        if (bets == null) throw Util.missingProperty("bets", "bets", reader)
        if (status == null) throw Util.missingProperty("status", "status", reader)
        return SoccerBoosterCheckoutResponse.Checkout(
            id = id,
            bets = bets,
            status = status,
            betTransactionUuid = betTransactionUuid
        )
    }

    override fun toJson(writer: JsonWriter, value: SoccerBoosterCheckoutResponse.Checkout?) {
        // A null Checkout is refused; callers must wrap with nullSafe() to emit JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        this.nullableLongAdapter.toJson(writer, value.id)
        writer.name("bets")
        this.listOfBetAdapter.toJson(writer, value.bets)
        writer.name("status")
        this.soccerCheckoutStatusAdapter.toJson(writer, value.status)
        writer.name("betTransactionUuid")
        this.nullableStringAdapter.toJson(writer, value.betTransactionUuid)
        writer.endObject()
    }
}
