/*
 * Decodes one winning pattern object with a pattern field and a multiplier field, handing the
 * pattern string to BingoWinningCombinationTypeAdapter, and encodes it back in the same shape.
 * Unknown fields are skipped, and the result is null unless both fields end up non-null.
 */
package com.belbetec.common.moshi

import com.belbetec.base.util.orZero
import com.belbetec.common.api.model.bingo.BingoConfigurationResponse
import com.belbetec.common.api.model.bingo.BingoWinningCombinationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

class BingoWinningPatternAdapter : JsonAdapter<BingoConfigurationResponse.WinningPattern>() {

    override fun fromJson(reader: JsonReader): BingoConfigurationResponse.WinningPattern? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        reader.beginObject()

        // Both start as null so a missing field can be detected after the loop.
        var type: BingoWinningCombinationType? = null
        var multiplier: BigDecimal? = null
        while (reader.hasNext()) {
            // The multiplier comes from the raw JSON text, so 2.5 stays exactly 2.5 with no double
            // rounding. It expects a bare number or null.
            when (reader.nextName()) {
                "pattern" -> type = BingoWinningCombinationTypeAdapter().fromJson(reader)
                "multiplier" -> multiplier = if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull()
                } else {
                    // toBigDecimal keeps the scale as written, so 2.50 stays at scale 2 and does
                    // not become 2.5.
                    reader.nextSource()
                        .readUtf8()
                        .toBigDecimal()
                        .orZero()
                }
                else -> reader.skipValue()
            }
        }

        // endObject must follow the loop so the reader sits after this object for whatever adapter
        // reads next.
        reader.endObject()

        // For example an object with a pattern but no multiplier yields null. An empty pattern
        // string also yields null, because the nested adapter maps it to null.
        return if (type == null || multiplier == null) {
            null
        } else {
            BingoConfigurationResponse.WinningPattern(type, multiplier)
        }
    }

    @Synchronized
    override fun toJson(writer: JsonWriter, value: BingoConfigurationResponse.WinningPattern?) {
        // Writes the object that fromJson reads; a null value writes JSON null.
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("pattern")
        BingoWinningCombinationTypeAdapter().toJson(writer, value.pattern)
        writer.name("multiplier").value(value.multiplier)
        writer.endObject()
    }
}
