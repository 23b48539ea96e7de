/*
 * Converts SoccerConfigurationResponse to and from a JSON object. Each property is handled by a
 * child adapter that is taken from the Moshi instance once, at construction. fromJson reads keys
 * into local variables, skips unknown keys, and builds the object only after endObject. toJson
 * writes all three keys in a fixed order. Only wagerConfigurations must be present and non-null;
 * the other two fall back to null.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SoccerConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SoccerConfigurationResponse>() {
  /**
   * Each name's position here is the case number used in fromJson's when, so "wagerConfigurations"
   * is case 1. Reordering these strings without renumbering the cases would send values to the
   * wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("marketConfigurations", 
      "wagerConfigurations", "coverImageUrl")

  private val nullableListOfSoccerMarketConfigurationResponseAdapter:
      JsonAdapter<List<SoccerMarketConfigurationResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SoccerMarketConfigurationResponse::class.java), emptySet(), "marketConfigurations")

  /**
   * Although typed as non-null, this adapter's result is still checked in fromJson, and a null
   * result throws.
   */
  private val listOfWagerConfigurationResponseAdapter:
      JsonAdapter<List<WagerConfigurationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WagerConfigurationResponse::class.java),
      emptySet(), "wagerConfigurations")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "coverImageUrl")

  /**
   * The capacity is the exact length of the result: 21 characters for the prefix, 27 for the class
   * name and 1 for the closing parenthesis, giving 49.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SoccerConfigurationResponse").append(')')
    }

  /**
   * A key that appears twice is simply overwritten, so the last value wins. Keys that never appear
   * leave their local as null.
   */
  public override fun fromJson(reader: JsonReader): SoccerConfigurationResponse {
    var marketConfigurations: List<SoccerMarketConfigurationResponse>? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    var coverImageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> marketConfigurations = nullableListOfSoccerMarketConfigurationResponseAdapter.fromJson(reader)
        // An explicit JSON null fails here with unexpectedNull. A key that is absent altogether is
        // reported separately, after the loop, as missingProperty.
        1 -> wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
        2 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next hasNext/selectName would
          // read from the middle of a member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check for wagerConfigurations runs only here, after the whole object has
    // been consumed.
    return SoccerConfigurationResponse(
        marketConfigurations = marketConfigurations,
        wagerConfigurations = wagerConfigurations ?: throw Util.missingProperty("wagerConfigurations",
            "wagerConfigurations", reader),
        coverImageUrl = coverImageUrl
    )
  }

  /**
   * A null value is rejected, not written as JSON null. Callers that need null output must use the
   * nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: SoccerConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("marketConfigurations")
    nullableListOfSoccerMarketConfigurationResponseAdapter.toJson(writer, value_.marketConfigurations)
    writer.name("wagerConfigurations")
    listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
    writer.name("coverImageUrl")
    nullableStringAdapter.toJson(writer, value_.coverImageUrl)
    writer.endObject()
  }
}
