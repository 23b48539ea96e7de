/*
 * Converts LotteryTirajMixConfigurationResponse to and from JSON objects with the keys games and
 * coverImageUrl, using Moshi. The adapters for the games list and the optional string are built
 * once from the Moshi instance and serve both directions. Reading fills local variables name by
 * name and builds the response only after the object closes. Writing always emits both keys in the
 * same order.
 */
package com.belbetec.playerapp.base.api

import com.belbetec.playerapp.base.api.model.tirajmix.TirajMixConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class LotteryTirajMixConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LotteryTirajMixConfigurationResponse>() {
    public override fun toString(): String = buildString(58) {
            append("GeneratedJsonAdapter(").append("LotteryTirajMixConfigurationResponse").
            append(')') }

    /**
     * Index order here picks the branch in fromJson: 0 is games, 1 is coverImageUrl, and -1 is any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("games", "coverImageUrl")

    private val listOfTirajMixConfigurationResponseAdapter:
            JsonAdapter<List<TirajMixConfigurationResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            TirajMixConfigurationResponse::class.java), emptySet(), "games")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "coverImageUrl")

    public override fun fromJson(reader: JsonReader): LotteryTirajMixConfigurationResponse {
        var games: List<TirajMixConfigurationResponse>? = null
        var coverImageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for games fails at once instead of being stored.
                0 -> games = listOfTirajMixConfigurationResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("games", "games", reader)
                1 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A games key that never appeared fails here, while a missing coverImageUrl simply stays
        // null.
        return LotteryTirajMixConfigurationResponse(
            games = games ?: throw Util.missingProperty("games", "games", reader),
            coverImageUrl = coverImageUrl
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LotteryTirajMixConfigurationResponse?):
            Unit {
        // A null response is refused; callers needing null support must wrap this adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("games")
        listOfTirajMixConfigurationResponseAdapter.toJson(writer, value_.games)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageUrl)
        writer.endObject()
    }
}
