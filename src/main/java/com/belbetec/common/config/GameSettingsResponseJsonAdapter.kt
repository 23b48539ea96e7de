/*
 * Converts GameSettingsResponse to and from a JSON object with Moshi. Property names are matched
 * by index through a prebuilt Options table, each value goes to a per-type adapter taken from the
 * Moshi instance, and unknown names are skipped. fromJson records whether the defaulted
 * wagerConfigurations was present; if so it calls the primary constructor directly, otherwise it
 * calls Kotlin's default-arguments constructor by reflection and caches it in constructorRef.
 * toJson writes all six properties in one fixed order.
 */
package com.belbetec.common.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("NullableBooleanElvis", "DEPRECATION", "DEPRECATION_ERROR", "USELESS_CAST")
class GameSettingsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GameSettingsResponse>() {
  /**
   * This order fixes the indexes selectName returns: 0 for active through 5 for
   * thirdPrizeMultiplier, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("active", "game",
      "wagerConfigurations", "firstPrizeMultiplier", "secondPrizeMultiplier", "thirdPrizeMultiplier")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "active")

  private val gameTypeAdapter: JsonAdapter<GameType> =
      moshi.adapter(GameType::class.java, emptySet(), "game")

  private val listOfWagerConfigurationResponseAdapter:
      JsonAdapter<List<WagerConfigurationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WagerConfigurationResponse::class.java), emptySet(), "wagerConfigurations")

  /**
   * One adapter serves all three multipliers since they share type Int?; the boxed Integer type
   * lets a JSON null come back as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "firstPrizeMultiplier")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; two threads racing here
   * each look it up once and store equivalent results.
   */
  @Volatile
  private var constructorRef: Constructor<GameSettingsResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GameSettingsResponse").append(')') }

  override fun fromJson(reader: JsonReader): GameSettingsResponse {
    var active: Boolean? = null
    var game: GameType? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    var firstPrizeMultiplier: Int? = null
    var secondPrizeMultiplier: Int? = null
    var thirdPrizeMultiplier: Int? = null

    // Bit 2 is cleared once wagerConfigurations, the only parameter with a default, is read
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names are dropped together with their values, so extra fields in the payload
          // do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required property throws here, while a key that never
          // appears is caught after endObject instead.
          active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active",
              reader)
        }
        1 -> {
          game = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "game",
              reader)
        }
        2 -> {
          wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
          // 0xfffffffb is all ones except bit 2 (value 4), matching wagerConfigurations' place as
          // the third constructor parameter.
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null and an absent key both leave the multiplier null.
          firstPrizeMultiplier = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          secondPrizeMultiplier = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          thirdPrizeMultiplier = nullableIntAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when wagerConfigurations was read, so every argument is
    // known and the cast cannot fail.
    if (mask == 0xfffffffb.toInt()) {
      return GameSettingsResponse(
          active = active ?: throw Util.missingProperty("active", "active", reader),
          game = game ?: throw Util.missingProperty("game", "game", reader),
          wagerConfigurations = wagerConfigurations as List<WagerConfigurationResponse>,
          firstPrizeMultiplier = firstPrizeMultiplier,
          secondPrizeMultiplier = secondPrizeMultiplier,
          thirdPrizeMultiplier = thirdPrizeMultiplier
      )
    } else {
      // The parameter types mirror the six constructor parameters plus an int mask and
      // DefaultConstructorMarker; bit 2 still set tells Kotlin to substitute listOf() and ignore
      // the null passed for the list. For example {"active":true,"game":"DEGI"} leaves mask at -1
      // and yields an empty list.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GameSettingsResponse> = this.constructorRef ?:
          GameSettingsResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          GameType::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          active ?: throw Util.missingProperty("active", "active", reader),
          game ?: throw Util.missingProperty("game", "game", reader),
          wagerConfigurations,
          firstPrizeMultiplier,
          secondPrizeMultiplier,
          thirdPrizeMultiplier,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GameSettingsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is fixed here, although fromJson accepts the properties in any order.
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("game")
    gameTypeAdapter.toJson(writer, value_.game)
    writer.name("wagerConfigurations")
    listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
    writer.name("firstPrizeMultiplier")
    nullableIntAdapter.toJson(writer, value_.firstPrizeMultiplier)
    writer.name("secondPrizeMultiplier")
    nullableIntAdapter.toJson(writer, value_.secondPrizeMultiplier)
    writer.name("thirdPrizeMultiplier")
    nullableIntAdapter.toJson(writer, value_.thirdPrizeMultiplier)
    writer.endObject()
  }
}
