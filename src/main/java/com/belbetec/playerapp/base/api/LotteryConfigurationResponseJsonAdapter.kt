/*
 * Reads and writes LotteryConfigurationResponse as a JSON object with the keys solo, tirajMix and
 * tirajPlus, and hands each section to the Moshi adapter for its own type. Reading goes key by
 * key, so key order does not matter, a missing section stays null and unknown keys are passed
 * over. Writing always emits all three keys in a fixed order.
 */
package com.belbetec.playerapp.base.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LotteryConfigurationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LotteryConfigurationResponse>() {
    /**
     * The position of each name is what selectName returns, and it must match the when branches in
     * fromJson: 0 is solo, 1 is tirajMix and 2 is tirajPlus.
     */
    private val options = JsonReader.Options.of("solo", "tirajMix", "tirajPlus")
    /**
     * The section adapters are looked up once per adapter instance and reused for every read and
     * write.
     */
    private val nullableLotterySoloConfigurationResponseAdapter =
        moshi.adapter<LotterySoloConfigurationResponse?>(LotterySoloConfigurationResponse::class.java, emptySet(),
            "solo")
    private val nullableLotteryTirajMixConfigurationResponseAdapter =
        moshi.adapter<LotteryTirajMixConfigurationResponse?>(LotteryTirajMixConfigurationResponse::class.java,
            emptySet(), "tirajMix")
    private val nullableLotteryTirajPlusConfigurationResponseAdapter =
        moshi.adapter<LotteryTirajPlusConfigurationResponse?>(LotteryTirajPlusConfigurationResponse::class.java,
            emptySet(), "tirajPlus")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("LotteryConfigurationResponse").append(')')
    }

    /**
     * Each section starts at null and is overwritten when its key appears, so a repeated key keeps
     * its last value and an absent key leaves null.
     */
    override fun fromJson(reader: JsonReader): LotteryConfigurationResponse {
        var solo: LotterySoloConfigurationResponse? = null
        var tirajMix: LotteryTirajMixConfigurationResponse? = null
        var tirajPlus: LotteryTirajPlusConfigurationResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> solo = nullableLotterySoloConfigurationResponseAdapter.fromJson(reader)
                1 -> tirajMix = nullableLotteryTirajMixConfigurationResponseAdapter.fromJson(reader)
                2 -> tirajPlus = nullableLotteryTirajPlusConfigurationResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the whole value are consumed, so the reader moves to the
                    // next key whatever the unknown value holds; for example, "extra":[1,2] is
                    // skipped as one unit.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LotteryConfigurationResponse(
            solo = solo,
            tirajMix = tirajMix,
            tirajPlus = tirajPlus
        )
    }

    /**
     * A null top-level value throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: LotteryConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each section is passed to its adapter even when it is null.
        writer.beginObject()
        writer.name("solo")
        nullableLotterySoloConfigurationResponseAdapter.toJson(writer, value_.solo)
        writer.name("tirajMix")
        nullableLotteryTirajMixConfigurationResponseAdapter.toJson(writer, value_.tirajMix)
        writer.name("tirajPlus")
        nullableLotteryTirajPlusConfigurationResponseAdapter.toJson(writer, value_.tirajPlus)
        writer.endObject()
    }
}
