/*
 * Converts TirajMixConfigurationResponse to and from JSON with Moshi. The constructor obtains one
 * delegate adapter per field type from the Moshi instance. fromJson walks the object, uses the
 * index from the options table to pick a delegate for each name, keeps each result in a nullable
 * local, and builds the response only after the object closes. toJson writes all twelve keys back
 * in a fixed order through the same delegates. Every property is required and non-null in both
 * directions.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.belbetec.common.api.model.TirajMixGame
import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class TirajMixConfigurationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TirajMixConfigurationResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must follow this order. For example, "p1p1m" is index 3. Reordering this list without
   * renumbering the branches would store values in the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "wagerConfigurations",
      "game", "p1p1m", "p1p2m", "p1p3m", "p2p1m", "p2p2m", "p2p3m", "p3p1m", "p3p2m", "p3p3m")

  /**
   * The last argument is only the field name that Moshi reports if the adapter lookup fails.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  /**
   * Types.newParameterizedType makes Moshi resolve an adapter for List<WagerConfigurationResponse>
   * rather than a raw List, so each element is decoded as a WagerConfigurationResponse.
   */
  private val listOfWagerConfigurationResponseAdapter:
      JsonAdapter<List<WagerConfigurationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WagerConfigurationResponse::class.java), emptySet(), "wagerConfigurations")

  private val tirajMixGameAdapter: JsonAdapter<TirajMixGame> = moshi.adapter(TirajMixGame::class.java,
      emptySet(), "game")

  /**
   * This one BigDecimal delegate serves all nine p..m fields, even though only "p1p1m" is passed
   * as the lookup name.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "p1p1m")

  public override fun toString(): String =
      buildString(51) {
      append("GeneratedJsonAdapter(")
      append("TirajMixConfigurationResponse")
      append(')')
        }

  /**
   * Every local starts as null, so a key that is absent stays null until the checks after
   * endObject. If a key appears twice, the later value overwrites the earlier one.
   */
  public override fun fromJson(reader: JsonReader): TirajMixConfigurationResponse {
    var active: Boolean? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    var game: TirajMixGame? = null
    var p1p1m: BigDecimal? = null
    var p1p2m: BigDecimal? = null
    var p1p3m: BigDecimal? = null
    var p2p1m: BigDecimal? = null
    var p2p2m: BigDecimal? = null
    var p2p3m: BigDecimal? = null
    var p3p1m: BigDecimal? = null
    var p3p2m: BigDecimal? = null
    var p3p3m: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matched index in options, or -1 for any name not listed there.
      when (reader.selectName(this.options)) {
        // A key that is present with an explicit JSON null fails here with unexpectedNull. That is
        // a different error from the missingProperty raised later for a key that never appears.
        0 -> {
          // active
          active = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
          "active", reader)
        }

        1 -> {
          // wagerConfigurations
          wagerConfigurations = this.listOfWagerConfigurationResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
        }

        2 -> {
          // game
          game = this.tirajMixGameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game",
          "game", reader)
        }

        3 -> {
          // p1p1m
          p1p1m = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p1m",
          "p1p1m", reader)
        }

        4 -> {
          // p1p2m
          p1p2m = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p2m",
          "p1p2m", reader)
        }

        5 -> {
          // p1p3m
          p1p3m = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p3m",
          "p1p3m", reader)
        }

        6 -> {
          // p2p1m
          p2p1m = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p1m",
          "p2p1m", reader)
        }

        7 -> {
          // p2p2m
          p2p2m = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p2m",
          "p2p2m", reader)
        }

        8 -> {
          // p2p3m
          p2p3m = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p3m",
          "p2p3m", reader)
        }

        9 -> {
          // p3p1m
          p3p1m = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p1m",
          "p3p1m", reader)
        }

        10 -> {
          // p3p2m
          p3p2m = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p2m",
          "p3p2m", reader)
        }

        11 -> {
          // p3p3m
          p3p3m = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p3m",
          "p3p3m", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the reader is positioned at the next name, and a
          // nested object or array is skipped whole.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before any required-field check, so a malformed tail fails
    // first.
    reader.endObject()
    // Each elvis throw enforces that the key appeared, and the first absent key in this argument
    // order is the one reported. For example, an object lacking only "game" and "p3p3m" fails on
    // "game".
    return TirajMixConfigurationResponse(
        active = active ?: throw Util.missingProperty("active", "active", reader),
        wagerConfigurations = wagerConfigurations ?: throw
            Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
        game = game ?: throw Util.missingProperty("game", "game", reader),
        p1p1m = p1p1m ?: throw Util.missingProperty("p1p1m", "p1p1m", reader),
        p1p2m = p1p2m ?: throw Util.missingProperty("p1p2m", "p1p2m", reader),
        p1p3m = p1p3m ?: throw Util.missingProperty("p1p3m", "p1p3m", reader),
        p2p1m = p2p1m ?: throw Util.missingProperty("p2p1m", "p2p1m", reader),
        p2p2m = p2p2m ?: throw Util.missingProperty("p2p2m", "p2p2m", reader),
        p2p3m = p2p3m ?: throw Util.missingProperty("p2p3m", "p2p3m", reader),
        p3p1m = p3p1m ?: throw Util.missingProperty("p3p1m", "p3p1m", reader),
        p3p2m = p3p2m ?: throw Util.missingProperty("p3p2m", "p3p2m", reader),
        p3p3m = p3p3m ?: throw Util.missingProperty("p3p3m", "p3p3m", reader)
    )
  }

  /**
   * Keys are written in the same order as options, whatever order the input had. Unknown keys that
   * fromJson skipped are not kept, so a read-then-write round trip drops them.
   */
  public override fun toJson(writer: JsonWriter, value_: TirajMixConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    this.booleanAdapter.toJson(writer, value_.active)
    writer.name("wagerConfigurations")
    this.listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
    writer.name("game")
    this.tirajMixGameAdapter.toJson(writer, value_.game)
    writer.name("p1p1m")
    this.bigDecimalAdapter.toJson(writer, value_.p1p1m)
    writer.name("p1p2m")
    this.bigDecimalAdapter.toJson(writer, value_.p1p2m)
    writer.name("p1p3m")
    this.bigDecimalAdapter.toJson(writer, value_.p1p3m)
    writer.name("p2p1m")
    this.bigDecimalAdapter.toJson(writer, value_.p2p1m)
    writer.name("p2p2m")
    this.bigDecimalAdapter.toJson(writer, value_.p2p2m)
    writer.name("p2p3m")
    this.bigDecimalAdapter.toJson(writer, value_.p2p3m)
    writer.name("p3p1m")
    this.bigDecimalAdapter.toJson(writer, value_.p3p1m)
    writer.name("p3p2m")
    this.bigDecimalAdapter.toJson(writer, value_.p3p2m)
    writer.name("p3p3m")
    this.bigDecimalAdapter.toJson(writer, value_.p3p3m)
    writer.endObject()
  }
}
