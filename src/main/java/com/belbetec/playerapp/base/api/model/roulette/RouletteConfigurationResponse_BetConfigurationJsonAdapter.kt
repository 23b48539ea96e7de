/*
 * Converts RouletteConfigurationResponse.BetConfiguration to and from JSON with Moshi. All three
 * properties are required. fromJson reads keys in any order into nullable locals and throws if any
 * of them is still null once the object ends. toJson writes betType, maxBet and multiplier in that
 * order.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RouletteConfigurationResponse_BetConfigurationJsonAdapter(moshi: Moshi) :
        JsonAdapter<RouletteConfigurationResponse.BetConfiguration>() {

    private val options: JsonReader.Options = JsonReader.Options.of("betType", "maxBet", "multiplier")

    /**
     * How betType is parsed and written depends entirely on the adapter Moshi supplies for
     * RouletteBetType.
     */
    private val rouletteBetTypeAdapter: JsonAdapter<RouletteBetType> =
            moshi.adapter(RouletteBetType::class.java, emptySet(), "betType")
    /**
     * Serves both maxBet and multiplier.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "maxBet")

    override fun toString(): String =
            StringBuilder(68).append("GeneratedJsonAdapter(").append("RouletteConfigurationResponse.BetConfiguration")
                    .append(")").toString()

    override fun fromJson(reader: JsonReader): RouletteConfigurationResponse.BetConfiguration {
        reader.beginObject()
        var betType: RouletteBetType? = null
        var maxBet: Int? = null
        var multiplier: Int? = null
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the options order, and -1 marks any key outside options, which
            // is skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for betType, maxBet or multiplier throws at once rather than
                    // waiting for the missing-property check.
                    betType = rouletteBetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betType", "betType",
                            reader)
                }
                1 -> {
                    maxBet = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxBet", "maxBet", reader)
                }
                2 -> {
                    multiplier = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiplier", "multiplier",
                            reader)
                }
            }
        }
        reader.endObject()
        // An object with only betType and maxBet of 10 reaches here with multiplier still null, so
        // missingProperty throws and no BetConfiguration is built.
        return RouletteConfigurationResponse.BetConfiguration(
                betType ?: throw Util.missingProperty("betType", "betType", reader),
                maxBet ?: throw Util.missingProperty("maxBet", "maxBet", reader),
                multiplier ?: throw Util.missingProperty("multiplier", "multiplier", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RouletteConfigurationResponse.BetConfiguration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betType")
        rouletteBetTypeAdapter.toJson(writer, value_.betType)
        writer.name("maxBet")
        intAdapter.toJson(writer, value_.maxBet)
        writer.name("multiplier")
        intAdapter.toJson(writer, value_.multiplier)
        writer.endObject()
    }
}
