/*
 * Reads and writes the JSON object for a bets-updated event's payload with Moshi, mapping the keys
 * "gameId" and "winningBets" to the payload's two fields. fromJson matches each key by its index
 * in the options table and hands the value to the string or list adapter. It skips unknown keys
 * and rejects a field that is null or absent. toJson writes both fields in a fixed order and
 * refuses a null payload.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BingoBetsUpdatedEvent_PayloadJsonAdapter(moshi: Moshi) : JsonAdapter<BingoBetsUpdatedEvent.Payload>() {
    /**
     * Index order here drives the when branches in fromJson: 0 is gameId, 1 is winningBets, and -1
     * is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gameId", "winningBets")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gameId")
    private val listOfBingoBetAdapter: JsonAdapter<List<BingoBet>> = moshi.adapter(Types.newParameterizedType(List::class.java, BingoBet::class.java), emptySet(), "winningBets")
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("BingoBetsUpdatedEvent.Payload").append(')')
    }

    override fun fromJson(reader: JsonReader): BingoBetsUpdatedEvent.Payload {
        var gameId: String? = null
        var winningBets: List<BingoBet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once instead of leaving the local unset.
                0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gameId", reader)
                1 -> winningBets = listOfBingoBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winningBets", "winningBets", reader)
                -1 -> {
                    // Both the unknown name and its whole value are consumed, so extra keys, even
                    // nested objects, do not derail the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen in the object ends as a missing-property error, which is reported
        // separately from the null-value error above.
        return BingoBetsUpdatedEvent.Payload(gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
                winningBets = winningBets ?: throw Util.missingProperty("winningBets", "winningBets", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BingoBetsUpdatedEvent.Payload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameId")
        stringAdapter.toJson(writer, value_.gameId)
        writer.name("winningBets")
        listOfBingoBetAdapter.toJson(writer, value_.winningBets)
        writer.endObject()
    }
}
