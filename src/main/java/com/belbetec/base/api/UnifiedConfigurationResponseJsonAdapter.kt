/*
 * Converts UnifiedConfigurationResponse to and from a JSON object with Moshi. Each field's value
 * is handed to a nested adapter taken from the supplied Moshi instance when this adapter is
 * constructed. fromJson walks the object key by key, matching names against a prebuilt options
 * table, and leaves any absent field as null. toJson always writes all four keys in a fixed order
 * and passes null fields straight to the nested adapters. One roulette adapter serves both
 * roulette and miniRoulette because they share a type.
 */
package com.belbetec.base.api

import com.belbetec.base.api.model.DrawConfigResponse
import com.belbetec.base.api.model.keno.KenoConfigurationResponse
import com.belbetec.base.api.model.roulette.RouletteConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UnifiedConfigurationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UnifiedConfigurationResponse>() {
    /**
     * The order here sets the indices selectName returns: 0 lottery, 1 keno, 2 roulette, 3
     * miniRoulette. Reordering it means reordering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lottery", "keno", "roulette", "miniRoulette")
    private val nullableListOfDrawConfigResponseAdapter: JsonAdapter<List<DrawConfigResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawConfigResponse::class.java),
            emptySet(), "lottery")
    private val nullableKenoConfigurationResponseAdapter: JsonAdapter<KenoConfigurationResponse?> =
        moshi.adapter(KenoConfigurationResponse::class.java, emptySet(), "keno")
    private val nullableRouletteConfigurationResponseAdapter: JsonAdapter<RouletteConfigurationResponse?> =
        moshi.adapter(RouletteConfigurationResponse::class.java, emptySet(), "roulette")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UnifiedConfigurationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UnifiedConfigurationResponse {
        var lottery: List<DrawConfigResponse>? = null
        var keno: KenoConfigurationResponse? = null
        var roulette: RouletteConfigurationResponse? = null
        var miniRoulette: RouletteConfigurationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated known key overwrites the earlier value, because each branch simply
            // reassigns its variable.
            when (reader.selectName(options)) {
                0 -> lottery =
                    nullableListOfDrawConfigResponseAdapter.fromJson(reader)
                1 -> keno = nullableKenoConfigurationResponseAdapter.fromJson(reader)
                2 -> roulette =
                    nullableRouletteConfigurationResponseAdapter.fromJson(reader)
                3 -> miniRoulette =
                    nullableRouletteConfigurationResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} produces a response with all four properties
        // null.
        return UnifiedConfigurationResponse(
            lottery = lottery,
            keno = keno,
            roulette = roulette,
            miniRoulette = miniRoulette,
        )
    }

    /**
     * A null top-level value is rejected here, while null properties inside a non-null value are
     * still written.
     */
    override fun toJson(writer: JsonWriter, value_: UnifiedConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lottery")
        nullableListOfDrawConfigResponseAdapter.toJson(writer, value_.lottery)
        writer.name("keno")
        nullableKenoConfigurationResponseAdapter.toJson(writer, value_.keno)
        writer.name("roulette")
        nullableRouletteConfigurationResponseAdapter.toJson(writer, value_.roulette)
        writer.name("miniRoulette")
        nullableRouletteConfigurationResponseAdapter.toJson(writer, value_.miniRoulette)
        writer.endObject()
    }
}
