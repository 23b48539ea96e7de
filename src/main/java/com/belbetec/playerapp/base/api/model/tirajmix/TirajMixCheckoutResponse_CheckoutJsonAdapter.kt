/*
 * Converts JSON objects to and from TirajMixCheckoutResponse.Checkout with Moshi. Reading walks
 * the object's keys once and hands each value to a per-type adapter built in the constructor.
 * Results are kept in local variables until the object closes; then accepted and bets must be
 * present, while id and reason may be missing or null. Writing emits all four keys in a fixed
 * order.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TirajMixCheckoutResponse_CheckoutJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TirajMixCheckoutResponse.Checkout>() {

    /**
     * The order of these keys fixes the indices that selectName returns in fromJson: 0 is
     * accepted, 1 id, 2 bets and 3 reason.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accepted", "id", "bets", "reason")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "accepted")

    /**
     * The boxed Long type lets a JSON null be read as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val listOfBetAdapter: JsonAdapter<List<TirajMixCheckoutResponse.Bet>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TirajMixCheckoutResponse.Bet::class.java),
            emptySet(),
            "bets",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    override fun toString(): String = "GeneratedJsonAdapter(TirajMixCheckoutResponse.Checkout)"

    override fun fromJson(reader: JsonReader): TirajMixCheckoutResponse.Checkout {
        var accepted: Boolean? = null
        var id: Long? = null
        var bets: List<TirajMixCheckoutResponse.Bet>? = null
        var reason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value. A key not in options yields -1, and
            // its name and value are skipped.
            when (reader.selectName(options)) {
                // An explicit null for accepted fails here, while a missing key fails only when
                // the object is built.
                0 -> accepted =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted", "accepted", reader)
                1 -> id = nullableLongAdapter.fromJson(reader)
                2 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)
                3 -> reason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked only after the whole object is consumed, so
        // {"accepted":true} reaches this point with bets null and throws a missing-property error.
        return TirajMixCheckoutResponse.Checkout(
            accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
            id = id,
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            reason = reason,
        )
    }

    override fun toJson(writer: JsonWriter, value: TirajMixCheckoutResponse.Checkout?) {
        // This adapter writes only non-null values; a caller that needs to write null must wrap it
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accepted")
        booleanAdapter.toJson(writer, value.accepted)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value.bets)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
