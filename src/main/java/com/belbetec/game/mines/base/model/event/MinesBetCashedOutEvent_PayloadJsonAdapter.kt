/*
 * Reads and writes the Payload of a cash-out event. The wire key betId maps to id and m maps to
 * multiplier, while prize keeps its own name. fromJson gathers each field into a local nullable
 * and builds the Payload only after the object ends, so keys may come in any order. id and
 * multiplier are required, and prize may be absent or null.
 */
package com.belbetec.game.mines.base.model.event

import com.belbetec.game.mines.base.model.event.MinesBetCashedOutEvent.Payload
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MinesBetCashedOutEvent_PayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("betId", "m", "prize")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Both BigDecimal adapters are looked up for the same type with no qualifiers and differ only
     * in Kotlin nullability. The reading code enforces null handling, not the adapter.
     */
    private val bigDecimalAdapter: JsonAdapter<java.math.BigDecimal> =
        moshi.adapter(java.math.BigDecimal::class.java, emptySet(), "multiplier")

    private val nullableBigDecimalAdapter: JsonAdapter<java.math.BigDecimal?> =
        moshi.adapter(java.math.BigDecimal::class.java, emptySet(), "prize")

    override fun toString(): String = "GeneratedJsonAdapter(MinesBetCashedOutEvent.Payload)"

    override fun fromJson(reader: JsonReader): Payload {
        var id: String? = null
        var multiplier: java.math.BigDecimal? = null
        var prize: java.math.BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id",
                    "betId",
                    reader,
                )
                1 -> multiplier = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "multiplier",
                    "m",
                    reader,
                )
                // There is no null check here, so an explicit null and a missing key both leave
                // prize null. For {"betId":"b1","m":2.5} the result is id b1, multiplier 2.5 and
                // prize null.
                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Payload(
            id = id ?: throw missingProperty("id", "betId", reader),
            multiplier = multiplier ?: throw missingProperty("multiplier", "m", reader),
            prize = prize,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Payload?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("betId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("m")
        bigDecimalAdapter.toJson(writer, value_.multiplier)
        // The prize name is always written. Whether a null value appears in the output depends on
        // the writer's serializeNulls setting.
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }
}
