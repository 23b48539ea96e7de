/*
 * Reads and writes KenoBetsRequest as a JSON object through Moshi. Both Int fields share one Int
 * adapter, and the bets array goes to a list adapter built for KenoBetRequest elements. fromJson
 * collects known keys into nullable locals, skips any other key, and builds the request only after
 * the closing brace, so every key is required but their order is free. toJson always writes all
 * three keys.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KenoBetsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KenoBetsRequest>() {
    /**
     * Indexes returned by selectName follow this order: gameConfigurationId is 0,
     * gameConfigurationVersion is 1 and bets is 2.
     */
    private val options = JsonReader.Options.of(
        "gameConfigurationId", "gameConfigurationVersion", "bets"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "gameConfigurationId")
    private val listOfKenoBetRequestAdapter = moshi.adapter<List<KenoBetRequest>>(
        Types.newParameterizedType(
            List::class.java, KenoBetRequest::class.java), emptySet(), "bets")

    /**
     * Capacity 37 matches 21 characters of the prefix, 15 of the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("KenoBetsRequest").append(')') }

    override fun fromJson(reader: JsonReader): KenoBetsRequest {
        var gameConfigurationId: Int? = null
        var gameConfigurationVersion: Int? = null
        var bets: List<KenoBetRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, so a key that is present but null gets a
                // different error from an absent one.
                0 -> gameConfigurationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameConfigurationId", "gameConfigurationId", reader)

                1 -> gameConfigurationVersion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameConfigurationVersion", "gameConfigurationVersion", reader)

                2 -> bets = listOfKenoBetRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in constructor order, so an input holding only bets fails on
        // gameConfigurationId first.
        return KenoBetsRequest(
            gameConfigurationId = gameConfigurationId ?: throw Util.missingProperty("gameConfigurationId", "gameConfigurationId", reader),
            gameConfigurationVersion = gameConfigurationVersion ?: throw Util.missingProperty("gameConfigurationVersion", "gameConfigurationVersion", reader),
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KenoBetsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gameConfigurationId")
        intAdapter.toJson(writer, value_.gameConfigurationId)
        writer.name("gameConfigurationVersion")
        intAdapter.toJson(writer, value_.gameConfigurationVersion)
        writer.name("bets")
        listOfKenoBetRequestAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
