/*
 * Converts MinVersionResponse to and from a JSON object whose major, minor and patch keys are all
 * required integers. fromJson first collects each field into a nullable local, then builds the
 * object only after the whole JSON object is read.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinVersionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MinVersionResponse>() {
    /**
     * Indexes 0, 1 and 2 follow this key order and select the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("major", "minor", "patch")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "major")

    override fun toString(): String = "GeneratedJsonAdapter(MinVersionResponse)"

    override fun fromJson(reader: JsonReader): MinVersionResponse {
        // These start as null so that a key missing from the JSON can be told apart from a value
        // that was read.
        var major: Int? = null
        var minor: Int? = null
        var patch: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // An explicit JSON null for a field throws at once; if a key repeats, the later value
            // replaces the earlier.
            0 -> major = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("major", "major",
                reader)
            1 -> minor = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minor", "minor",
                reader)
            2 -> patch = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patch", "patch",
                reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Unknown keys and their values are skipped, so extra fields in the response do not
              // cause an error.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Any key still null here was absent, e.g. {"major":1,"minor":2} throws missingProperty
        // for patch.
        return MinVersionResponse(
            major = major ?: throw Util.missingProperty("major", "major", reader),
            minor = minor ?: throw Util.missingProperty("minor", "minor", reader),
            patch = patch ?: throw Util.missingProperty("patch", "patch", reader)
        )
    }

    /**
     * Fields are written in the fixed order major, minor, patch; a null object throws.
     */
    override fun toJson(writer: JsonWriter, value_: MinVersionResponse?) {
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
