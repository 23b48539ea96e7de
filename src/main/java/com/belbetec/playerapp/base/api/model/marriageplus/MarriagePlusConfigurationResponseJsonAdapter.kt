/*
 * Reads and writes MarriagePlusConfigurationResponse as a JSON object with the keys active,
 * wagerConfigurations, game and m1. Each key has its own adapter, taken from Moshi in the
 * constructor. fromJson maps keys to slots through the options table, skips unknown keys and
 * builds the response after endObject. An explicit null fails inside the loop, and a missing key
 * fails after it. toJson writes the keys in the same order.
 */
package com.belbetec.playerapp.base.api.model.marriageplus

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class MarriagePlusConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarriagePlusConfigurationResponse>() {
  /**
   * selectName returns these positions, from 0 for "active" to 3 for "m1", and they match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "wagerConfigurations",
      "game", "m1")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  /**
   * The element type is given as a parameterized List type so that Moshi supplies an adapter for
   * WagerConfigurationResponse elements.
   */
  private val listOfWagerConfigurationResponseAdapter: JsonAdapter<List<WagerConfigurationResponse>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      WagerConfigurationResponse::class.java), emptySet(), "wagerConfigurations")

  private val tirajMixGameAdapter: JsonAdapter<TirajMixGame> = moshi.adapter(TirajMixGame::class.java,
      emptySet(), "game")

  /**
   * Which JSON forms m1 accepts depends on the BigDecimal adapter this Moshi instance provides.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "m1")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MarriagePlusConfigurationResponse").append(')')
        }

  override fun fromJson(reader: JsonReader): MarriagePlusConfigurationResponse {
    var active: Boolean? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    var game: TirajMixGame? = null
    var m1: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        1 -> wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
        2 -> game = tirajMixGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game",
            "game", reader)
        3 -> m1 = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("m1", "m1",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"active":true,"game":{...},"m1":1.5} gets here with wagerConfigurations still
    // null and throws missingProperty for it.
    return MarriagePlusConfigurationResponse(
        active = active ?: throw Util.missingProperty("active", "active", reader),
        wagerConfigurations = wagerConfigurations ?: throw
            Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
        game = game ?: throw Util.missingProperty("game", "game", reader),
        m1 = m1 ?: throw Util.missingProperty("m1", "m1", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: MarriagePlusConfigurationResponse?) {
    // A null response is refused instead of being written as JSON null.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("wagerConfigurations")
    listOfWagerConfigurationResponseAdapter.toJson(writer, value.wagerConfigurations)
    writer.name("game")
    tirajMixGameAdapter.toJson(writer, value.game)
    writer.name("m1")
    bigDecimalAdapter.toJson(writer, value.m1)
    writer.endObject()
  }
}
