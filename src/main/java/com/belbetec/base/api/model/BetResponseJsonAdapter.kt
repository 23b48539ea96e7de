/*
 * Converts BetResponse to and from a JSON object with Moshi, handing each value to an adapter
 * looked up from the given Moshi. fromJson requires amount, betNumbers, game, betId and prize, and
 * uses a bit mask to track which of m1, m2 and m3 were present. If all three are present it calls
 * the constructor directly. Otherwise it calls the synthetic defaults constructor, which is found
 * by reflection once and cached, so the absent ones take their defaults. toJson writes all eight
 * names in a fixed order.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.GameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class BetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BetResponse>() {
  /**
   * The order of these names fixes the indices that selectName returns, so reordering names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betNumbers", "game",
      "betId", "prize", "m1", "m2", "m3")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val betNumbersResponseAdapter: JsonAdapter<BetNumbersResponse> =
      moshi.adapter(BetNumbersResponse::class.java, emptySet(), "betNumbers")

  private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java,
      emptySet(), "game")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "betId")

  /**
   * Boxed Long, so m1, m2 and m3 can carry JSON null; one instance serves all three.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "m1")

  @Volatile
  private var constructorRef: Constructor<BetResponse>? = null

  /**
   * 33 is the exact length built: 21 prefix characters, 11 for the name and one closing
   * parenthesis.
   */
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
    // All bits start set. Bits 0x20, 0x40 and 0x80 match constructor parameters 5, 6 and 7 (m1,
    // m2, m3), and a set bit means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null fails here with unexpectedNull; an absent key fails after the loop
            // with missingProperty.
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
            prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize",
                "prize", reader)
          }
        5 -> {
            // A JSON null still clears the bit, so an explicit null overrides the default instead
            // of falling back to it.
            m1 = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
          }
        6 -> {
            m2 = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
          }
        7 -> {
            m3 = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
          }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
      }
    }
    reader.endObject()
    // -225 is -1 with 0xE0 cleared, so all three optional names were seen. Example: if only m1 is
    // seen, the mask is -1 and not 0x20 = -33, which takes the reflective path and leaves m2 and
    // m3 to their defaults.
    if (mask0 == -225) {
      // All parameters with defaults are set, invoke the constructor directly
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
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BetResponse::class.java.getDeclaredConstructor(BigDecimal::class.java,
          BetNumbersResponse::class.java, GameType::class.java, Long::class.java,
          BigDecimal::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The arguments follow the looked-up parameter types, ending with the mask and null for the
      // marker slot; required fields are checked before the call is made.
      return localConstructor.newInstance(
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
          game ?: throw Util.missingProperty("game", "game", reader),
          betId ?: throw Util.missingProperty("betId", "betId", reader),
          prize ?: throw Util.missingProperty("prize", "prize", reader),
          m1, m2,
          m3, mask0, null)
    }

  }

  override fun toJson(writer: JsonWriter, value_: BetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
    // A null m value is passed to the nullable adapter; whether the name and value are emitted
    // then follows the writer's serializeNulls setting.
    writer.name("m1")
    nullableLongAdapter.toJson(writer, value_.m1)
    writer.name("m2")
    nullableLongAdapter.toJson(writer, value_.m2)
    writer.name("m3")
    nullableLongAdapter.toJson(writer, value_.m3)
    writer.endObject()
  }
}
