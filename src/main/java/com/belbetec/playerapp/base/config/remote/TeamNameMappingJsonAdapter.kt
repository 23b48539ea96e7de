/*
 * Converts TeamNameMapping to and from a JSON object with the keys fullName, abbreviation,
 * cityName and teamName. fromJson makes one pass over the object. It matches each key against the
 * shared options table and reads every value through a single String adapter. toJson writes the
 * same four keys in a fixed order. On read, each key must be present with a non-null value,
 * otherwise an error built by Util is thrown.
 */
package com.belbetec.playerapp.base.config.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamNameMappingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamNameMapping>() {
    /**
     * selectName returns the index of the matched name in this table, so the order here must match
     * the when branches in fromJson: 0 is fullName and 3 is teamName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fullName",
            "abbreviation", "cityName", "teamName")

    /**
     * One non-null String adapter is shared by all four fields because they have the same type and
     * no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fullName")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("TeamNameMapping").append(')') }

    override fun fromJson(reader: JsonReader): TeamNameMapping {
        var fullName: String? = null
        var abbreviation: String? = null
        var cityName: String? = null
        var teamName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, so an unknown key and its value are
            // skipped instead of failing the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails at once instead of waiting for
                // the missing-property check below.
                0 -> fullName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fullName",
                        "fullName", reader)
                1 -> abbreviation = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("abbreviation", "abbreviation", reader)
                2 -> cityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityName",
                        "cityName", reader)
                3 -> teamName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamName",
                        "teamName", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local as null, which is reported as a missing
        // property. If a key appears twice, the last value read wins.
        return TeamNameMapping(
                fullName = fullName ?: throw Util.missingProperty("fullName", "fullName", reader),
                abbreviation = abbreviation ?: throw Util.missingProperty("abbreviation",
                        "abbreviation", reader),
                cityName = cityName ?: throw Util.missingProperty("cityName", "cityName", reader),
                teamName = teamName ?: throw Util.missingProperty("teamName", "teamName", reader)
        )
    }

    /**
     * A null value is rejected here. Wrapping this adapter with nullSafe() writes JSON null for it
     * instead.
     */
    override fun toJson(writer: JsonWriter, value_: TeamNameMapping?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fullName")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("abbreviation")
        stringAdapter.toJson(writer, value_.abbreviation)
        writer.name("cityName")
        stringAdapter.toJson(writer, value_.cityName)
        writer.name("teamName")
        stringAdapter.toJson(writer, value_.teamName)
        writer.endObject()
    }
}
