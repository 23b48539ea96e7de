/*
 * Parses and writes a slots configuration group. fromJson reads id, coverImageUrl, order and games
 * in any order. The two optional fields stay null when they are absent or null. Each game in the
 * array goes to whatever adapter Moshi supplies for SlotsConfigurationResponse. toJson writes the
 * four keys back in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotsConfigurationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotsConfigurationsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options
            .of("id", "coverImageUrl", "order", "games")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "coverImageUrl")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "order")

    /**
     * Built from a parameterized List<SlotsConfigurationResponse> type so Moshi can resolve the
     * element adapter; a raw List class would lose the element type.
     */
    private val listOfSlotsConfigurationResponseAdapter:
            JsonAdapter<List<SlotsConfigurationResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        SlotsConfigurationResponse::class.java), emptySet(), "games")

    override fun toString(): String = "GeneratedJsonAdapter(SlotsConfigurationsResponse)"

    override fun fromJson(reader: JsonReader): SlotsConfigurationsResponse {
        var id: String? = null
        var coverImageUrl: String? = null
        var order: Int? = null
        var games: List<SlotsConfigurationResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps id, coverImageUrl, order and games to 0 through 3, in the order
            // given to options. Any other key returns -1 and is skipped along with its value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
                2 -> order = nullableIntAdapter.fromJson(reader)
                // An empty array is accepted and gives an empty list; only a null or missing games
                // value fails.
                3 -> games = listOfSlotsConfigurationResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("games", "games", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"x","games":[]} gives null coverImageUrl and order and an empty games
        // list, whereas an object without id throws missingProperty.
        return SlotsConfigurationsResponse(
            id = id ?: throw Util.missingProperty("id", "id",
                    reader),
            coverImageUrl = coverImageUrl,
            order = order,
            games = games ?: throw Util.missingProperty("games", "games",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotsConfigurationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageUrl)
        writer.name("order")
        nullableIntAdapter.toJson(writer, value_.order)
        writer.name("games")
        listOfSlotsConfigurationResponseAdapter.toJson(writer, value_.games)
        writer.endObject()
    }
}
