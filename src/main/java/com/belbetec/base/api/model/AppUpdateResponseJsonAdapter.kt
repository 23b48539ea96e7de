/*
 * Reads and writes AppUpdateResponse as a JSON object with Moshi, using one String adapter for all
 * three fields. fromJson requires name, version and url. An explicit JSON null throws an
 * unexpected-null error at that key, a missing key throws a missing-property error after the
 * object closes, and unknown keys are skipped. toJson writes the three keys in order and rejects a
 * null value.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUpdateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppUpdateResponse>() {
    /**
     * selectName returns 0, 1 or 2 for name, version or url, following this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "version", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AppUpdateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AppUpdateResponse {
        var name: String? = null
        var version: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null is checked per key so the error names the field while the reader is still
                // positioned at it.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                1 -> version =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
                        "version", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked only after endObject, so the keys may arrive in any order.
        // For example, {"url":"u","name":"n"} fails on version.
        return AppUpdateResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    /**
     * All three properties are non-null Strings, so the object is always written with every key
     * present.
     */
    override fun toJson(writer: JsonWriter, value_: AppUpdateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
