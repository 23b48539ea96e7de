/*
 * Reads and writes SoccerMarketConfiguration as a JSON object with Moshi. fromJson scans the
 * object's keys once, matching each against the options table and handing the value to the type
 * adapter built in the constructor. It keeps results in locals and builds the object only after
 * endObject, throwing if market or wagerConfigurations never appeared. toJson writes the same six
 * keys in a fixed order, using "m" for market, so its output parses back through fromJson.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.api.model.EventPart
import com.belbetec.common.config.Market
import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("DEPRECATION", "unused")
class SoccerMarketConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<SoccerMarketConfiguration>() {
    /**
     * The position of each name here is the index selectName returns to fromJson's when, so
     * reordering this list without changing those branches mixes up fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
                .of("boostEnabled", "cashOutEnabled", "cashOutMargin", "m", "eventPart",
                        "wagerConfigurations")

    /**
     * Uses the boxed Boolean type so a JSON null reads as null; one instance serves both boolean
     * fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "boostEnabled")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "cashOutMargin")

    private val marketAdapter: JsonAdapter<Market> =
            moshi.adapter(Market::class.java, emptySet(), "market")

    private val nullableEventPartAdapter: JsonAdapter<EventPart?> =
            moshi.adapter(EventPart::class.java, emptySet(), "eventPart")

    /**
     * Built from a parameterized List type so each element goes through the
     * WagerConfigurationResponse adapter that Moshi resolves.
     */
    private val listOfWagerConfigurationResponseAdapter:
            JsonAdapter<List<WagerConfigurationResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    WagerConfigurationResponse::class.java), emptySet(),
                    "wagerConfigurations")

    override fun fromJson(reader: JsonReader): SoccerMarketConfiguration? {
        var boostEnabled: Boolean? = null
        var cashOutEnabled: Boolean? = null
        var cashOutMargin: BigDecimal? = null
        var market: Market? = null
        var eventPart: EventPart? = null
        var wagerConfigurations: List<WagerConfigurationResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A matched name is consumed by selectName, while -1 means no match and leaves the
            // name unread. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> boostEnabled = nullableBooleanAdapter.fromJson(reader)
                1 -> cashOutEnabled = nullableBooleanAdapter.fromJson(reader)
                2 -> cashOutMargin = nullableBigDecimalAdapter.fromJson(reader)
                // market and wagerConfigurations reject an explicit JSON null here; an absent key
                // is caught later by missingProperty.
                3 -> {
                    market = marketAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("market", "m", reader)
                }
                4 -> eventPart = nullableEventPartAdapter.fromJson(reader)
                5 -> {
                    wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader) ?: throw Util
                            .unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too moves the reader to the next key, so an extra "id": 5
                    // is simply dropped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields stay null whether absent or null in the input, so an object with only
        // "m" and "wagerConfigurations": [] leaves boostEnabled, cashOutEnabled, cashOutMargin and
        // eventPart null.
        return SoccerMarketConfiguration(
                boostEnabled = boostEnabled,
                cashOutEnabled = cashOutEnabled,
                cashOutMargin = cashOutMargin,
                market = market ?: throw Util.missingProperty("market", "m", reader),
                eventPart = eventPart,
                wagerConfigurations = wagerConfigurations
                        ?: throw Util.missingProperty("wagerConfigurations",
                                "wagerConfigurations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SoccerMarketConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null optional fields are still handed to their adapters, so whether their keys appear
        // depends on the writer's serializeNulls setting.
        writer.name("boostEnabled")
        nullableBooleanAdapter.toJson(writer, value.boostEnabled)
        writer.name("cashOutEnabled")
        nullableBooleanAdapter.toJson(writer, value.cashOutEnabled)
        writer.name("cashOutMargin")
        nullableBigDecimalAdapter.toJson(writer, value.cashOutMargin)
        writer.name("m")
        marketAdapter.toJson(writer, value.market)
        writer.name("eventPart")
        nullableEventPartAdapter.toJson(writer, value.eventPart)
        writer.name("wagerConfigurations")
        listOfWagerConfigurationResponseAdapter.toJson(writer, value.wagerConfigurations)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SoccerMarketConfiguration)"
}
