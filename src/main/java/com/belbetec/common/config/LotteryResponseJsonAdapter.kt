/*
 * Converts LotteryResponse to and from a JSON object with the keys id, name and state, handing
 * each value to an adapter taken from the Moshi instance. Reading collects the three fields in
 * local variables and builds the object only after the closing brace, so key order in the input
 * does not matter. Writing puts out all three keys in a fixed order.
 */
package com.belbetec.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LotteryResponseJsonAdapter(moshi: Moshi): JsonAdapter<LotteryResponse>() {
    private val options = JsonReader.Options.of("id", "name", "state")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "state")

    override fun toString() = "GeneratedJsonAdapter(LotteryResponse)"
    override fun fromJson(reader: JsonReader): LotteryResponse {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var state: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key, which goes to
            // else and is skipped with its value. If a key repeats, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // An explicit null for id or name fails here with unexpectedNull. A key that is
                // missing fails later with missingProperty, when the object is built.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // State may be null or absent, and in both cases it stays null.
                2 -> state = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LotteryResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            state = state,
        )
    }

    override fun toJson(writer: JsonWriter, value: LotteryResponse?) {
        // A null value is rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.endObject()
    }
}
