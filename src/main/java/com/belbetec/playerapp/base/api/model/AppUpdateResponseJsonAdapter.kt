/*
 * Converts AppUpdateResponse to and from JSON with Moshi, reading and writing the three string
 * fields through one shared String adapter. fromJson reads the object once, matching each key by
 * its position in options, and builds the response only after endObject. toJson writes the same
 * three keys in a fixed order. Both directions throw on nulls rather than produce a partial
 * object.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdateResponse>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is name, 1 is version and 2 is
     * url, so reordering these strings without the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "version", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(AppUpdateResponse)"

    override fun fromJson(reader: JsonReader): AppUpdateResponse {
        var name: String? = null
        var version: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options, so extra fields are skipped instead
            // of failing; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, while an absent key is only
                // caught after the loop by missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                1 -> version = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("version", "version", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppUpdateResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                version = version ?: throw Util.missingProperty("version", "version",
                        reader),
                url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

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
