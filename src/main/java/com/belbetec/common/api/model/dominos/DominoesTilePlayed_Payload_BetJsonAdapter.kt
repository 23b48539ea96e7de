/*
 * Reads and writes DominoesTilePlayed.Payload.Bet as a JSON object with betId, m and prize. betId
 * must be present and non-null. m and prize may be absent or null, and both go through one shared
 * BigDecimal adapter.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class DominoesTilePlayed_Payload_BetJsonAdapter(moshi: Moshi) : JsonAdapter<DominoesTilePlayed.Payload.Bet>() {

    private val options: JsonReader.Options = JsonReader.Options.of("betId", "m", "prize")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "betId")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "m")

    override fun toString(): String = StringBuilder(52).append("GeneratedJsonAdapter(").append(
            "DominoesTilePlayed.Payload.Bet").append(')').toString()

    override fun fromJson(reader: JsonReader): DominoesTilePlayed.Payload.Bet {
        reader.beginObject()
        var betId: String? = null
        var m: BigDecimal? = null
        var prize: BigDecimal? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws immediately, while an absent betId throws only after the
                // whole object has been read.
                0 -> betId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId",
                        "betId", reader)
                // An absent key and an explicit null both leave m as null, so the two cases cannot
                // be told apart after parsing.
                1 -> m = nullableBigDecimalAdapter.fromJson(reader)
                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key is consumed with its value so the reader stays lined up on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DominoesTilePlayed.Payload.Bet(
                betId ?: throw Util.missingProperty("betId", "betId", reader),
                m,
                prize)
    }

    override fun toJson(writer: JsonWriter, value_: DominoesTilePlayed.Payload.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betId")
        stringAdapter.toJson(writer, value_.betId)
        writer.name("m")
        // Null values are passed to the adapter unchanged; whether a null m or prize shows up as a
        // key depends on the writer's serializeNulls setting.
        nullableBigDecimalAdapter.toJson(writer, value_.m)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }

}
