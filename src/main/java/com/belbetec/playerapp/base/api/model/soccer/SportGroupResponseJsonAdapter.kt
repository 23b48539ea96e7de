/*
 * Converts SportGroupResponse to and from a JSON object with Moshi. fromJson gathers "name" and
 * "sportEvents" into locals while scanning keys and skips unknown ones. It builds the group after
 * endObject, and because both fields are required, an explicit null or a missing key throws.
 * toJson writes both keys in that order.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
class SportGroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SportGroupResponse>() {
    /**
     * Index 0 is name and 1 is sportEvents, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "sportEvents")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfSportEventResponseAdapter:
            JsonAdapter<List<SportEventResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SportEventResponse::class.java), emptySet(), "sportEvents")

    override fun fromJson(reader: JsonReader): SportGroupResponse? {
        var name: String? = null
        var sportEvents: List<SportEventResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated keys keep the last value, so two "name" entries yield the second one.
            when (reader.selectName(options)) {
                0 -> {
                    // unexpectedNull covers "name": null, while an absent key reaches
                    // missingProperty at construction.
                    name = stringAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("name", "name", reader)
                }
                1 -> {
                    sportEvents = listOfSportEventResponseAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("sportEvents", "sportEvents", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned at the next key; for
                    // example, an extra "id": 5 is passed over.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SportGroupResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                sportEvents = sportEvents ?: throw Util.missingProperty("sportEvents",
                        "sportEvents", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SportGroupResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("sportEvents")
        listOfSportEventResponseAdapter.toJson(writer, value.sportEvents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SportGroupResponse)"
}
