/*
 * Converts MinVersionResponse to and from a JSON object holding the three required integers major,
 * minor and patch. fromJson reads keys in any order into nullable locals, ignores unknown keys and
 * builds the result after the object closes. toJson writes major, minor and patch in that order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinVersionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MinVersionResponse>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("major", "minor", "patch")

    /**
     * One primitive int adapter serves all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "major")

    override fun toString(): String = "GeneratedJsonAdapter(MinVersionResponse)"

    override fun fromJson(reader: JsonReader): MinVersionResponse {
        reader.beginObject()
        var major: Int? = null
        var minor: Int? = null
        var patch: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three throws immediately with the key name.
                0 -> major = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("major",
                        "major", reader)
                1 -> minor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minor",
                        "minor", reader)
                2 -> patch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patch",
                        "patch", reader)
                -1 -> {
                    // Unknown keys are consumed name and value together and otherwise ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required, e.g. {"major":1,"minor":2} fails with patch missing.
        return MinVersionResponse(major = major ?: throw Util.missingProperty("major", "major",
                reader), minor = minor ?: throw Util.missingProperty("minor", "minor", reader),
                patch = patch ?: throw Util.missingProperty("patch", "patch", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MinVersionResponse?) {
        // Null is rejected; nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("major")
        intAdapter.toJson(writer, value_.major)
        writer.name("minor")
        intAdapter.toJson(writer, value_.minor)
        writer.name("patch")
        intAdapter.toJson(writer, value_.patch)
        writer.endObject()
    }
}
