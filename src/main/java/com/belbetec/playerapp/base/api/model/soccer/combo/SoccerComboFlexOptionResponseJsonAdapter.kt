/*
 * Converts SoccerComboFlexOptionResponse to and from a JSON object holding one known key, "odds",
 * whose array is handled by a list adapter from the Moshi instance. fromJson reads keys until the
 * object ends, keeps the last "odds" list seen, and skips other keys with their values. The
 * response is created only once the object is fully read.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerComboFlexOptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerComboFlexOptionResponse>() {
    /**
     * selectName maps "odds" to 0 and unknown keys to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("odds")

    private val listOfOddAdapter: JsonAdapter<List<SoccerComboFlexOptionResponse.Odd>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SoccerComboFlexOptionResponse.Odd::class.java), emptySet(), "odds")

    override fun toString(): String = "GeneratedJsonAdapter(SoccerComboFlexOptionResponse)"
    override fun fromJson(reader: JsonReader): SoccerComboFlexOptionResponse {
        var odds: List<SoccerComboFlexOptionResponse.Odd>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "odds" throws immediately instead of being treated as
                    // absent.
                    odds = listOfOddAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odds",
                            "odds", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no "odds" key appeared, for example in {"status":1}, odds is still null and a
        // missing-property error is thrown; an empty array yields an empty list.
        return SoccerComboFlexOptionResponse(
                odds = odds ?: throw Util.missingProperty("odds", "odds", reader)
        )
    }

    /**
     * Null input throws; wrapping the adapter with nullSafe() is required to emit null.
     */
    override fun toJson(writer: JsonWriter, value_: SoccerComboFlexOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("odds")
        listOfOddAdapter.toJson(writer, value_.odds)
        writer.endObject()
    }
}
