/*
 * Reads and writes FeatureFlags as a JSON object with two optional boolean keys, sharing one
 * nullable Boolean adapter for both fields.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeatureFlagsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureFlags>() {
    /**
     * The key order here must match the indexes 0 and 1 that fromJson branches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("enableSportsBooster", "enableWoulibDebug")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enableSportsBooster")

    override fun toString(): String = "GeneratedJsonAdapter(FeatureFlags)"

    override fun fromJson(reader: JsonReader): FeatureFlags {
        reader.beginObject()
        // A key absent from the JSON leaves false, but an explicit JSON null passes through as
        // null, since the adapter is nullable.
        var enableSportsBooster: Boolean? = false
        var enableWoulibDebug: Boolean? = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> enableSportsBooster = nullableBooleanAdapter.fromJson(reader)
                1 -> enableWoulibDebug = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options are consumed with their values so the loop can go on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeatureFlags(enableSportsBooster, enableWoulibDebug)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FeatureFlags?,
    ) {
        // A null object cannot be written here; callers wrap the adapter with nullSafe to allow
        // it.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("enableSportsBooster")
        nullableBooleanAdapter.toJson(writer, value_.enableSportsBooster)
        writer.name("enableWoulibDebug")
        nullableBooleanAdapter.toJson(writer, value_.enableWoulibDebug)
        writer.endObject()
    }
}
