/*
 * Converts LotterySoloConfigurationResponse to and from a JSON object with the keys games and
 * coverImageUrl. Reading requires games to be present and non-null, and a breach throws a Moshi
 * data exception built by Util. coverImageUrl may be missing or null, and unknown keys are
 * skipped. Writing emits both keys in order.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.common.config.GameSettingsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LotterySoloConfigurationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LotterySoloConfigurationResponse>() {
    private val options = JsonReader.Options.of("games", "coverImageUrl")
    /**
     * The List<GameSettingsResponse> type is built at runtime, because List::class.java alone
     * would lose the element type.
     */
    private val listOfGameSettingsResponseAdapter =
        moshi.adapter<List<GameSettingsResponse>>(Types.newParameterizedType(List::class.java,
            GameSettingsResponse::class.java), emptySet(), "games")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "coverImageUrl")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("LotterySoloConfigurationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LotterySoloConfigurationResponse {
        // games is nullable here only to record whether its key was seen, and it must be non-null
        // once the object ends.
        var games: List<GameSettingsResponse>? = null
        var coverImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null fails at once; for example, {"games":null} throws
                // unexpectedNull at that path.
                0 -> games = listOfGameSettingsResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("games", "games", reader)

                1 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing games key fails only after the whole object is read; for example,
        // {"coverImageUrl":"x"} throws missingProperty. An absent coverImageUrl passes through as
        // null.
        return LotterySoloConfigurationResponse(
            games = games ?: throw Util.missingProperty("games", "games", reader),
            coverImageUrl = coverImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: LotterySoloConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("games")
        listOfGameSettingsResponseAdapter.toJson(writer, value_.games)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageUrl)
        writer.endObject()
    }
}
