/*
 * Reads and writes BingoGameResultUpdated.Payload as JSON with a required "gameId" string and an
 * optional "winningNumbers" integer list. It follows the same key-matching loop, skipping and null
 * rules as the ended-event payload adapter, without the bets field.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BingoGameResultUpdated_PayloadJsonAdapter(moshi: Moshi) :
        JsonAdapter<BingoGameResultUpdated.Payload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "winningNumbers")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "gameId")

    /**
     * The list adapter is typed nullable because the model allows winningNumbers to be null, and
     * javaObjectType makes the element type a boxed Integer.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
                    "winningNumbers")

    override fun toString(): String = "GeneratedJsonAdapter(BingoGameResultUpdated.Payload)"

    @Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
    override fun fromJson(reader: JsonReader): BingoGameResultUpdated.Payload {
        var gameId: String? = null
        var winningNumbers: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys match by index: 0 is gameId and 1 is winningNumbers. A result of -1 means an
            // unlisted key, whose name and value both still have to be skipped.
            when (reader.selectName(options)) {
                0 ->
                    gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gameId",
                            reader)
                // For example, {"gameId":"g7","winningNumbers":null} and {"gameId":"g7"} both
                // produce winningNumbers = null.
                1 -> winningNumbers = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only gameId is checked for absence here; winningNumbers passes through exactly as read.
        return BingoGameResultUpdated.Payload(
                gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
                winningNumbers = winningNumbers)
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "UNUSED_PARAMETER")
    override fun toJson(writer: JsonWriter, value: BingoGameResultUpdated.Payload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        stringAdapter.toJson(writer, value.gameId)
        writer.name("winningNumbers")
        nullableListOfIntAdapter.toJson(writer, value.winningNumbers)
        writer.endObject()
    }
}
