/*
 * Reads and writes HiLoBetDetails as an object with "property" and "type", the last link of the
 * chain under the bet adapter. "type" is required and may not be null. "property" may be null or
 * absent, which suits the higher and lower types, since mapToHiLoKey ignores property for them.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HiLoBetDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HiLoBetDetails>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("property", "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "property")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(HiLoBetDetails)"

    /**
     * For example, {"type":"VALUE_LOWER"} gives a null property and type VALUE_LOWER.
     * {"property":"RED"} throws a missing-property error for type, and {"type":null} throws as
     * soon as the null is read.
     */
    override fun fromJson(reader: JsonReader): HiLoBetDetails {
        var property: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> property = nullableStringAdapter.fromJson(reader)
                1 ->
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HiLoBetDetails(
            property = property,
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    /**
     * Always writes both names, passing property through the nullable adapter even when it is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: HiLoBetDetails?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("property")
        nullableStringAdapter.toJson(writer, value_.property)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
