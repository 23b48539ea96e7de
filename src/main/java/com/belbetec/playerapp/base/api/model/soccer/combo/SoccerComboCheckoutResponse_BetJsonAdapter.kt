/*
 * Converts SoccerComboCheckoutResponse.Bet, the element type of the response's bets list, to and
 * from JSON. fromJson collects the six known keys into local variables. It then builds the Bet,
 * throwing when eventId, status or uuid never appeared. toJson writes all six keys in a fixed
 * order through the same delegate adapters.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.belbetec.playerapp.base.db.entity.SoccerCheckoutBetStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboCheckoutResponse_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerComboCheckoutResponse.Bet>() {

    /**
     * selectName returns 0 for eventId up to 5 for uuid, and the when branches below rely on
     * exactly that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("eventId", "odd", "reason", "status",
            "updatedOdd", "uuid")

    /**
     * Long::class.java here is the primitive long, unlike the boxed type the response adapter uses
     * for its nullable id; eventId is non-null in Bet.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventId")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

    /**
     * String is fetched twice: this delegate for the nullable reason, and stringAdapter for uuid,
     * which must not be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "reason")

    private val soccerCheckoutBetStatusAdapter: JsonAdapter<SoccerCheckoutBetStatus> =
            moshi.adapter(SoccerCheckoutBetStatus::class.java, emptySet(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "uuid")

    /**
     * 53 is 21 for the prefix and its parenthesis, 31 for the nested class name with its dot, and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SoccerComboCheckoutResponse.Bet").append(')')
    }

    override fun fromJson(reader: JsonReader): SoccerComboCheckoutResponse.Bet {
        // All six start as null, even for non-null fields, so the check after the loop can tell
        // which required keys never appeared.
        var eventId: Long? = null
        var odd: BigDecimal? = null
        var reason: String? = null
        var status: SoccerCheckoutBetStatus? = null
        var updatedOdd: BigDecimal? = null
        var uuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for eventId ends parsing with an exception instead of leaving
                    // eventId unset; status and uuid below follow the same rule.
                    eventId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId",
                        "eventId", reader)
                }
                1 -> odd = nullableBigDecimalAdapter.fromJson(reader)
                2 -> reason = nullableStringAdapter.fromJson(reader)
                3 -> {
                    status = soccerCheckoutBetStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                }
                // odd and updatedOdd share one delegate and stay null whether absent or null.
                4 -> updatedOdd = nullableBigDecimalAdapter.fromJson(reader)
                5 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                        "uuid", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that was never seen throws missingProperty; for example an object with
        // only eventId and uuid fails on status.
        return SoccerComboCheckoutResponse.Bet(
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            odd = odd,
            reason = reason,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            updatedOdd = updatedOdd,
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoccerComboCheckoutResponse.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventId")
        longAdapter.toJson(writer, value_.eventId)
        writer.name("odd")
        nullableBigDecimalAdapter.toJson(writer, value_.odd)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("status")
        // status and uuid are non-null in Bet, so they are always written with a real value.
        soccerCheckoutBetStatusAdapter.toJson(writer, value_.status)
        writer.name("updatedOdd")
        nullableBigDecimalAdapter.toJson(writer, value_.updatedOdd)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
