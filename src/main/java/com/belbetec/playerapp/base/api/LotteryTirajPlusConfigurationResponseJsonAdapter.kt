/*
 * Reads and writes LotteryTirajPlusConfigurationResponse as a JSON object with the keys games and
 * coverImageUrl through Moshi. The games list adapter and the nullable string adapter come from
 * the Moshi instance at construction and are shared by fromJson and toJson. fromJson collects
 * values into locals while walking the object and builds the result after endObject. toJson writes
 * games first, then coverImageUrl.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.marriageplus.MarriagePlusConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class LotteryTirajPlusConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotteryTirajPlusConfigurationResponse>() {
    public override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("LotteryTirajPlusConfigurationResponse").
            append(')') }

    /**
     * Position in this list is the value selectName returns: 0 for games, 1 for coverImageUrl, and
     * -1 for unknown names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("games", "coverImageUrl")

    private val listOfMarriagePlusConfigurationResponseAdapter:
            JsonAdapter<List<MarriagePlusConfigurationResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            MarriagePlusConfigurationResponse::class.java), emptySet(), "games")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "coverImageUrl")

    public override fun fromJson(reader: JsonReader): LotteryTirajPlusConfigurationResponse {
        var games: List<MarriagePlusConfigurationResponse>? = null
        var coverImageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A games value of JSON null is rejected here rather than left for the final
                // check.
                0 -> games = listOfMarriagePlusConfigurationResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("games", "games", reader)
                1 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed so the next loop turn starts at a
                    // fresh key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If games never appeared, construction fails with a missing-property error; coverImageUrl
        // may be absent.
        return LotteryTirajPlusConfigurationResponse(
            games = games ?: throw Util.missingProperty("games", "games", reader),
            coverImageUrl = coverImageUrl
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LotteryTirajPlusConfigurationResponse?):
            Unit {
        // Writing null is refused; wrapping the adapter with nullSafe is required for nullable
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("games")
        listOfMarriagePlusConfigurationResponseAdapter.toJson(writer, value_.games)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageUrl)
        writer.endObject()
    }
}
