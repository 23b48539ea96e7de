/*
 * Converts SoccerSoloCheckoutDetailsResponse to and from JSON with Moshi, using child adapters
 * that are fetched from the Moshi instance once, at construction. fromJson matches each key
 * against the options table, which the reader accepts in any order, and keeps each value in a
 * local variable. It then builds the response and throws if a required key was absent or
 * explicitly null. Only betTransactionId may be missing or null. toJson emits the eight keys in a
 * fixed order, and the adapter keeps no state between calls.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.math.BigDecimal
import java.util.Date

class SoccerSoloCheckoutDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerSoloCheckoutDetailsResponse>() {

    /**
     * The position of each name here is the index selectName returns in fromJson, so inserting or
     * reordering a name means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("betTransactionId",
        "amount", "prize", "bets", "event", "created", "id", "status")

    /**
     * javaObjectType asks for the boxed java.lang.Long, so this adapter can produce null for an
     * absent or null betTransactionId; the string argument only labels the lookup.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "betTransactionId")

    /**
     * This adapter is shared by amount and prize, both non-null decimals.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(BigDecimal::class.java,
        emptySet(), "amount")

    /**
     * newParameterizedType builds the runtime type List<Bet>, so Moshi can resolve a list adapter
     * that handles each element as a Bet.
     */
    private val listOfBetAdapter: JsonAdapter<List<SoccerSoloCheckoutDetailsResponse.Bet>> =
        moshi.adapter<List<SoccerSoloCheckoutDetailsResponse.Bet>>(Types.newParameterizedType(List::class.java, 
            SoccerSoloCheckoutDetailsResponse.Bet::class.java), emptySet(), "bets")

    private val sportCheckoutEventResponseAdapter: JsonAdapter<SportCheckoutEventResponse> =
        moshi.adapter<SportCheckoutEventResponse>(SportCheckoutEventResponse::class.java, 
            emptySet(), "event")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "created")

    /**
     * Long::class.java is the primitive long type, matching the non-null id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val soccerCheckoutStatusAdapter: JsonAdapter<SoccerCheckoutStatus> =
        moshi.adapter<SoccerCheckoutStatus>(SoccerCheckoutStatus::class.java, emptySet(), "status")

    /**
     * The capacity is the exact output length: 21 characters for "GeneratedJsonAdapter(", 33 for
     * the class name and 1 for ')', giving 55.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("SoccerSoloCheckoutDetailsResponse").append(')') }

    /**
     * Locals start as null so that the code after the loop can tell a key that never appeared from
     * one that was read; if a key repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): SoccerSoloCheckoutDetailsResponse {
        reader.beginObject()
        var betTransactionId: Long? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var bets: List<SoccerSoloCheckoutDetailsResponse.Bet>? = null
        var event: SportCheckoutEventResponse? = null
        var created: Date? = null
        var id: Long? = null
        var status: SoccerCheckoutStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // betTransactionId is optional, so an explicit JSON null is stored as-is rather
                // than rejected.
                0 -> betTransactionId = nullableLongAdapter.fromJson(reader)
                // An explicit null for a required key fails here at once with unexpectedNull,
                // before the whole object is read.
                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize", reader)
                3 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)
                4 -> event = sportCheckoutEventResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event", reader)
                5 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
                6 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                7 -> status = soccerCheckoutStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the unknown name, keeping the reader aligned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject is reached only after every key is consumed, so a truncated object fails in
        // the reader before construction.
        reader.endObject()
        // Any required local still null at this point was never present in the JSON, and
        // missingProperty reports that case.
        return SoccerSoloCheckoutDetailsResponse(
            betTransactionId = betTransactionId,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            event = event ?: throw Util.missingProperty("event", "event", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * The null check comes first because a null value_ cannot be written without nullSafe
     * wrapping.
     */
    override fun toJson(writer: JsonWriter, value_: SoccerSoloCheckoutDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betTransactionId")
        nullableLongAdapter.toJson(writer, value_.betTransactionId)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("event")
        sportCheckoutEventResponseAdapter.toJson(writer, value_.event)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("status")
        soccerCheckoutStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
