/*
 * Converts RouletteConfigurationResponse to and from JSON with Moshi, passing each property to a
 * child adapter that is fetched from the Moshi instance once, at construction. fromJson reads keys
 * in any order and keeps each value in a nullable local. It builds the object only after the whole
 * JSON object is read, so the checks for missing required fields run at the end. toJson writes the
 * same eight keys in the fixed options order.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RouletteConfigurationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RouletteConfigurationResponse>() {

    /**
     * The positions of these names are the branch numbers in fromJson's when, so reordering or
     * inserting a name without renumbering those branches would send values into the wrong
     * variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "maximumPrize", "numberOfDraws",
            "wagerConfigurations", "version", "betConfigurations", "coverImageUrl")

    /**
     * Shared by both id and version.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * javaObjectType gives the boxed Integer, so a JSON null comes back as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maximumPrize")
    /**
     * Built with the boxed element type, because a generic List cannot hold primitive int.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class
            .javaObjectType), emptySet(), "numberOfDraws")
    private val listOfWagerConfigurationResponseAdapter: JsonAdapter<List<WagerConfigurationResponse>> = moshi.adapter(Types
            .newParameterizedType(List::class.java, WagerConfigurationResponse::class.java), emptySet(),
            "wagerConfigurations")
    private val listOfBetConfigurationAdapter:
            JsonAdapter<List<RouletteConfigurationResponse.BetConfiguration>> = moshi.adapter(Types
            .newParameterizedType(List::class.java, RouletteConfigurationResponse.BetConfiguration::class.java), emptySet(),
            "betConfigurations")

    override fun toString(): String =
            StringBuilder(51).append("GeneratedJsonAdapter(").append("RouletteConfigurationResponse").append(")").toString()

    override fun fromJson(reader: JsonReader): RouletteConfigurationResponse {
        reader.beginObject()
        // Each local starts null, so after the loop null means the key never appeared; a repeated
        // key overwrites, and the last value wins.
        var id: Int? = null
        var name: String? = null
        var maximumPrize: Int? = null
        var numberOfDraws: List<Int>? = null
        var wagerConfigurations: List<WagerConfigurationResponse>? = null
        var version: Int? = null
        var betConfigurations: List<RouletteConfigurationResponse.BetConfiguration>? = null
        var coverImageUrl: String? = null
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unlisted key; keys
            // version, id, extra, numberOfDraws arrive as 5, 0, -1, 3, so order in the JSON does
            // not matter.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped to leave the reader at the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field stops parsing with an exception that names
                    // the field.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                // Nullable fields accept JSON null and stay null when missing.
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> maximumPrize = nullableIntAdapter.fromJson(reader)
                3 -> {
                    numberOfDraws = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfDraws",
                            "numberOfDraws", reader)
                }
                4 -> {
                    wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
                }
                5 -> {
                    version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                }
                6 -> {
                    betConfigurations = listOfBetConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "betConfigurations", "betConfigurations", reader)
                }
                7 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Any required value still null here was absent, so missingProperty throws; an object
        // without version fails even if all other keys are present.
        return RouletteConfigurationResponse(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                maximumPrize,
                numberOfDraws ?: throw Util.missingProperty("numberOfDraws", "numberOfDraws", reader),
                wagerConfigurations ?: throw Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
                version ?: throw Util.missingProperty("version", "version", reader),
                betConfigurations ?: throw Util.missingProperty("betConfigurations", "betConfigurations", reader),
                coverImageUrl)
    }

    override fun toJson(writer: JsonWriter, value_: RouletteConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in options order whatever the input order was, so a parsed and rewritten
        // object may list its keys differently from its source.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("maximumPrize")
        nullableIntAdapter.toJson(writer, value_.maximumPrize)
        writer.name("numberOfDraws")
        listOfIntAdapter.toJson(writer, value_.numberOfDraws)
        writer.name("wagerConfigurations")
        listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.name("betConfigurations")
        listOfBetConfigurationAdapter.toJson(writer, value_.betConfigurations)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageUrl)
        writer.endObject()
    }
}
