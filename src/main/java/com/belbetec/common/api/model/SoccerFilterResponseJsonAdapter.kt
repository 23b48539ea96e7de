/*
 * Converts SoccerFilterResponse to and from a JSON object with id and properties keys. fromJson
 * walks the keys, using the string adapter for id and a map adapter for properties, skips any
 * other key, and only builds the object after endObject. Both keys are required: an explicit null
 * fails at once with unexpectedNull, while an absent key fails after the loop with
 * missingProperty.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerFilterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SoccerFilterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Values are typed Any, so Moshi's general object adapter decides their runtime types, such as
     * Double for JSON numbers.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(),
        "properties")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("SoccerFilterResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SoccerFilterResponse {
        var id: String? = null
        var properties: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated id key overwrites the earlier value.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> properties = mapOfStringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("properties", "properties", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoccerFilterResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            properties = properties ?: throw Util.missingProperty("properties", "properties",
                reader)
        )
    }

    /**
     * Writes both keys in a fixed order; a null value must be handled by wrapping the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SoccerFilterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("properties")
        mapOfStringAnyAdapter.toJson(writer, value_.properties)
        writer.endObject()
    }
}
