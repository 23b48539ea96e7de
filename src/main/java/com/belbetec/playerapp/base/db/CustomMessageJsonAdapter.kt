/*
 * Converts CustomMessage to and from a JSON object with optional title and body keys. fromJson
 * reads the keys in one pass and ignores unknown ones. toJson writes both keys in a fixed order.
 */
package com.belbetec.playerapp.base.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body")

    /**
     * Both fields share this nullable String adapter, so a JSON null or an absent key yields null
     * rather than an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CustomMessage").append(')') }

    override fun fromJson(reader: JsonReader): CustomMessage {
        var title: String? = null
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> body = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields CustomMessage(null, null).
        return CustomMessage(
                title = title,
                body = body
        )
    }

    /**
     * Only the whole value must be non-null. Null fields are passed on to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CustomMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
