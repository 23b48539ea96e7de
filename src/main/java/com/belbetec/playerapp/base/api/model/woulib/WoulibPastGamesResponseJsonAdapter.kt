/*
 * Reads and writes WoulibPastGamesResponse as JSON for Moshi. fromJson collects the four keys into
 * nullable locals, skipping unknown keys, and then builds the object. toJson writes id, m, ended
 * and status in that order.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class WoulibPastGamesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WoulibPastGamesResponse>() {
    /**
     * selectName returns indexes 0 to 3, which drive the when branches in fromJson, so the order
     * here matters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "m", "ended", "status")

    /**
     * Shared by betId and status, which are both required strings.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "betId")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

    /**
     * Resolves only if the Moshi instance has an adapter registered for Date, since Moshi provides
     * none by default.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "ended")

    /**
     * 45 is the exact length of GeneratedJsonAdapter(WoulibPastGamesResponse): 21 + 23 + 1
     * characters.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("WoulibPastGamesResponse").append(')') }

    override fun fromJson(reader: JsonReader): WoulibPastGamesResponse {
        var betId: String? = null
        var multiplier: BigDecimal? = null
        var ended: Date? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            // Errors name both the property and its JSON key, for example betId and id. A JSON
            // null fails here, while an absent key fails after the loop.
            0 -> betId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId",
                    "id", reader)
            1 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
            2 -> ended = nullableDateAdapter.fromJson(reader)
            3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
            }
        }
        reader.endObject()
        // A missing id or status throws missingProperty. A missing m or ended just leaves null, as
        // JSON nulls for them do. A repeated key keeps its last value.
        return WoulibPastGamesResponse(
                betId = betId ?: throw Util.missingProperty("betId", "id", reader),
                multiplier = multiplier,
                ended = ended,
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WoulibPastGamesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to their nullable adapters and written as JSON null unless the
        // writer drops nulls.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("m")
        nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("ended")
        nullableDateAdapter.toJson(writer, value_.ended)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
