/*
 * Converts MinesPlaceABetRequest to and from a JSON object with two required keys, amount and
 * externalId. fromJson accepts the keys in any order, ignores other keys, and throws if either key
 * is null or missing. toJson always writes both keys, amount first.
 */
package com.belbetec.game.mines.base.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class MinesPlaceABetRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MinesPlaceABetRequest>() {
    /**
     * Index 0 is amount and index 1 is externalId, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "externalId")

    /**
     * Looked up once here, so a Moshi with no BigDecimal adapter fails at construction, not at
     * read time.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "externalId")

    /**
     * 43 is the exact length: 21 prefix characters, 21 for the type name and one parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MinesPlaceABetRequest").append(')')
    }

    /**
     * Example: an object with only externalId and an extra key skips the extra key, then throws a
     * missing-property error for amount.
     */
    override fun fromJson(reader: JsonReader): MinesPlaceABetRequest {
        var amount: BigDecimal? = null
        var externalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader)
                1 -> externalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "externalId", "externalId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Presence is checked after the whole object is consumed, so a key that comes late still
        // counts.
        reader.endObject()
        return MinesPlaceABetRequest(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                externalId ?: throw Util.missingProperty("externalId", "externalId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MinesPlaceABetRequest?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)
        writer.name("externalId")
        stringAdapter.toJson(writer, value.externalId)
        writer.endObject()
    }
}
