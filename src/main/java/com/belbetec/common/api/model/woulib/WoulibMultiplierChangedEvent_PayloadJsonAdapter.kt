/*
 * Maps the multiplier payload between JSON and WoulibMultiplierChangedEvent.Payload. It reads the
 * short key "m" into multiplier and writes it back under the same key. Both values are required,
 * and unknown keys are skipped.
 */
package com.belbetec.common.api.model.woulib

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class WoulibMultiplierChangedEvent_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<WoulibMultiplierChangedEvent.Payload>() {

    /**
     * Position 1 holds "m", not "multiplier", so an object that uses the long name falls into the
     * -1 branch and that value is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "m")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gameId")
    /**
     * Errors about m report the property name multiplier together with the JSON name m, as the
     * unexpectedNull and missingProperty calls below show.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "multiplier")

    override fun toString(): String = "GeneratedJsonAdapter(WoulibMultiplierChangedEvent.Payload)"

    override fun fromJson(reader: JsonReader): WoulibMultiplierChangedEvent.Payload {
        var gameId: String? = null
        var multiplier: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gameId", reader)
                // {"gameId":"g1","m":null} throws here before endObject, while {"gameId":"g1"}
                // gets through the loop and throws when the Payload is built.
                1 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplier", "m", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return WoulibMultiplierChangedEvent.Payload(
            gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
            multiplier = multiplier ?: throw Util.missingProperty("multiplier", "m", reader),
        )
    }

    /**
     * The output always has exactly these two keys, gameId first; a null Payload is refused with
     * NullPointerException.
     */
    override fun toJson(writer: JsonWriter, value: WoulibMultiplierChangedEvent.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("gameId")
        stringAdapter.toJson(writer, value.gameId)
        writer.name("m")
        bigDecimalAdapter.toJson(writer, value.multiplier)
        writer.endObject()
    }
}
