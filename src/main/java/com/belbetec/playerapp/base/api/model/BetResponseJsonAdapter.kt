/*
 * Converts BetResponse to and from JSON with Moshi, delegating each field to an adapter fetched
 * from the Moshi instance at construction. fromJson gathers fields by name into locals and records
 * in a bit mask which optional keys appeared. It then calls either the primary constructor or the
 * synthetic default-argument constructor, so that absent m1, m2 and m3 take their declared
 * defaults. toJson writes every property back out.
 */
package com.belbetec.playerapp.base.api.model

import com.belbetec.common.config.BetNumbersResponse
import com.belbetec.common.config.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class BetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BetResponse>() {
  /**
   * selectName returns indices into this list, so any reordering here must be matched in the when
   * branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betNumbers", "game",
      "betId", "prize", "m1", "m2", "m3")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val betNumbersResponseAdapter: JsonAdapter<BetNumbersResponse> =
      moshi.adapter(BetNumbersResponse::class.java, emptySet(), "betNumbers")

  private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java,
      emptySet(), "game")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "betId")

  /**
   * Shared by m1, m2 and m3; being the boxed Long adapter, it returns null for a JSON null instead
   * of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "m1")

  /**
   * Cache for the reflective default-argument constructor. Concurrent first calls may each look it
   * up and store an equivalent reference.
   */
  @Volatile
  private var constructorRef: Constructor<BetResponse>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BetResponse").append(')') }

  override fun fromJson(reader: JsonReader): BetResponse {
    var amount: BigDecimal? = null
    var betNumbers: BetNumbersResponse? = null
    var game: GameType? = null
    var betId: Long? = null
    var prize: BigDecimal? = null
    var m1: Long? = null
    var m2: Long? = null
    var m3: Long? = null
    // All bits start set. Bits 0x20, 0x40 and 0x80 stand for parameters 5, 6 and 7 (m1, m2, m3)
    // and are cleared when that key appears, even if its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A required field that is present but null fails here at once, while an absent one is
          // reported only after the object ends.
          amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
        }
        1 -> {
          betNumbers = betNumbersResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("betNumbers", "betNumbers", reader)
        }
        2 -> {
          game = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "game",
              reader)
        }
        3 -> {
          betId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId",
              reader)
        }
        4 -> {
          prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize",
              reader)
        }
        5 -> {
          m1 = nullableLongAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x000000020.inv()
        }
        6 -> {
          m2 = nullableLongAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x000000040.inv()
        }
        7 -> {
          m3 = nullableLongAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0x000000080.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff1f is -1 with all three optional bits cleared, meaning every optional key was
    // present. No defaults are then needed, and the plain constructor suffices.
    if (mask0 == 0xffffff1f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return BetResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        betNumbers = betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
        game = game ?: throw Util.missingProperty("game", "game", reader),
        betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
        m1 = m1,
        m2 = m2,
        m3 = m3
      )
    }
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The synthetic constructor takes the eight properties, then the mask and a marker; each set
      // mask bit makes it use that parameter's default. For JSON with only m1, mask0 is
      // 0xffffffdf, so m2 and m3 get their null defaults.
      localConstructor = BetResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
          BetNumbersResponse::class.java, GameType::class.java, Long::class.javaPrimitiveType,
          BigDecimal::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        amount ?: throw Util.missingProperty("amount", "amount", reader),
        betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
        game ?: throw Util.missingProperty("game", "game", reader),
        betId ?: throw Util.missingProperty("betId", "betId", reader),
        prize ?: throw Util.missingProperty("prize", "prize", reader),
        m1,
        m2,
        m3,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Properties are written in declaration order, and every key, m1 to m3 included, is named on
    // each call.
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("betNumbers")
    betNumbersResponseAdapter.toJson(writer, value_.betNumbers)
    writer.name("game")
    gameTypeAdapter.toJson(writer, value_.game)
    writer.name("betId")
    longAdapter.toJson(writer, value_.betId)
    writer.name("prize")
    bigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("m1")
    nullableLongAdapter.toJson(writer, value_.m1)
    writer.name("m2")
    nullableLongAdapter.toJson(writer, value_.m2)
    writer.name("m3")
    nullableLongAdapter.toJson(writer, value_.m3)
    writer.endObject()
  }
}
