/*
 * Converts SoccerMarketConfigurationResponse to and from JSON, mapping the market property to the
 * JSON key "m". fromJson reads matched keys into local variables by option index and skips
 * anything unknown. It then builds the object, requiring market and wagerConfigurations.
 * soloCashOutEnabled, eventPart and sport default to null when absent or null. toJson writes all
 * five keys in declaration order, using "m" for market so its output can be read back by fromJson.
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

public class SoccerMarketConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoccerMarketConfigurationResponse>() {
  /**
   * These are the JSON names, not the property names. Index 1, "m", feeds market, and each
   * position matches a when case in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("soloCashOutEnabled", "m", 
      "eventPart", "wagerConfigurations", "sport")

  /**
   * javaObjectType asks for the boxed Boolean, so the adapter can carry null for an absent or null
   * flag.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "soloCashOutEnabled")

  /**
   * The last argument is the Kotlin property name "market", even though the JSON key is "m".
   */
  private val marketAdapter: JsonAdapter<Market> = moshi.adapter(Market::class.java, emptySet(),
      "market")

  private val nullableEventPartAdapter: JsonAdapter<EventPart?> =
      moshi.adapter(EventPart::class.java, emptySet(), "eventPart")

  private val listOfWagerConfigurationResponseAdapter:
      JsonAdapter<List<WagerConfigurationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WagerConfigurationResponse::class.java),
      emptySet(), "wagerConfigurations")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sport")

  /**
   * The capacity is 21 for the prefix, 33 for the class name and 1 for the parenthesis, totalling
   * 55.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SoccerMarketConfigurationResponse").append(')')
    }

  /**
   * If a key repeats, the later value replaces the earlier one. Unknown keys are discarded.
   */
  public override fun fromJson(reader: JsonReader): SoccerMarketConfigurationResponse {
    var soloCashOutEnabled: Boolean? = null
    var market: Market? = null
    var eventPart: EventPart? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    var sport: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> soloCashOutEnabled = nullableBooleanAdapter.fromJson(reader)
        1 -> {
          // The error names both the property (market) and the JSON key (m), so messages point at
          // the actual input.
          market = marketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("market", "m", reader)
        }
        2 -> {
          eventPart = nullableEventPartAdapter.fromJson(reader)
        }
        3 -> {
          // An explicit null list is rejected here. An absent key is caught after the loop.
          wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
        }
        4 -> {
          sport = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in argument order, so a missing market is reported before a
    // missing wagerConfigurations.
    return SoccerMarketConfigurationResponse(
        soloCashOutEnabled = soloCashOutEnabled,
        market = market ?: throw Util.missingProperty("market", "m", reader),
        eventPart = eventPart,
        wagerConfigurations = wagerConfigurations ?: throw
            Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
        sport = sport
    )
  }

  /**
   * Null input throws instead of writing JSON null. Nullable properties are still written, through
   * their own adapters.
   */
  public override fun toJson(writer: JsonWriter, value_: SoccerMarketConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("soloCashOutEnabled")
    nullableBooleanAdapter.toJson(writer, value_.soloCashOutEnabled)
    writer.name("m")
    marketAdapter.toJson(writer, value_.market)
    writer.name("eventPart")
    nullableEventPartAdapter.toJson(writer, value_.eventPart)
    writer.name("wagerConfigurations")
    listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
    writer.name("sport")
    nullableStringAdapter.toJson(writer, value_.sport)
    writer.endObject()
  }
}
