/*
 * Converts a dice roll game to and from a JSON object with the keys id, result and created. Each
 * value is handed to an adapter that the Moshi instance supplies when this class is built. Reading
 * fills nullable locals in whatever order the keys arrive and skips unknown keys. The object is
 * built only after the closing brace, so a missing or null field ends with an exception that names
 * the field and carries the reader's path.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DiceRollGamesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceRollGamesResponse>() {

    /**
     * Order matters: selectName returns a key's index in this list, so cases 0, 1 and 2 in
     * fromJson stand for id, result and created.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "result",
            "created")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val resultAdapter: JsonAdapter<DiceRollGamesResponse.Result> =
            moshi.adapter(DiceRollGamesResponse.Result::class.java, emptySet(), "result")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created")

    /**
     * Writes the three keys in a fixed order, id then result then created; a null value throws
     * instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DiceRollGamesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.endObject()
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one, because each case simply
     * reassigns its local.
     */
    override fun fromJson(reader: JsonReader): DiceRollGamesResponse {
        var id: String? = null
        var result: DiceRollGamesResponse.Result? = null
        var created: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                1 -> {
                    result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                            "result", reader)
                }
                2 -> {
                    created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                            "created", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming the value as well leaves the reader at the next key, so the loop
                    // continues past fields it does not model.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null and fails here with missingProperty; an
        // explicit JSON null has already failed above with unexpectedNull.
        return DiceRollGamesResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader)
        )
    }

    override fun toString(): String {
        // 43 is the exact length of the result: 21 characters for the prefix, 21 for the type name
        // and 1 for the parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("DiceRollGamesResponse")
            append(')')
        }
    }
}
