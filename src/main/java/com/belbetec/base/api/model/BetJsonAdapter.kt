/*
 * Converts Bet to and from JSON objects with Moshi. Reading collects six required fields and the
 * optional multiplayer string into local variables. An inverted bit mask records whether
 * multiplayer appeared. If it did, the primary constructor is called directly. Otherwise a
 * constructor found by reflection and taking the mask is used, so Kotlin supplies multiplayer's
 * default value. That constructor is looked up once and cached in a volatile field shared across
 * calls. Writing emits the seven names in a fixed order.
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

class BetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Bet>() {
  /**
   * Positions here are the branch numbers in fromJson's when; index 6, "multiplayer", is also the
   * bit tracked in the mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betNumbers", "game",
      "id", "prize", "showTitle", "multiplayer")

  /**
   * This single BigDecimal adapter serves both amount and prize.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val betNumbersResponseAdapter: JsonAdapter<BetNumbersResponse> =
      moshi.adapter(BetNumbersResponse::class.java, emptySet(), "betNumbers")

  private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java,
      emptySet(), "game")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "showTitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "multiplayer")

  @Volatile
  private var constructorRef: Constructor<Bet>? = null

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Bet").append(')') }

  override fun fromJson(reader: JsonReader): Bet {
    var amount: BigDecimal? = null
    var betNumbers: BetNumbersResponse? = null
    var game: GameType? = null
    var id: Long? = null
    var prize: BigDecimal? = null
    var showTitle: Boolean? = null
    var multiplayer: String? = null
    // A clear bit n means parameter n was read. Starting from -1 sets every bit, and only bit 6 is
    // ever cleared below.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        1 -> {
          betNumbers = betNumbersResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("betNumbers", "betNumbers", reader)
        }
        2 -> {
          game = gameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("game", "game",
              reader)
        }
        3 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        4 -> {
          // prize reuses the amount adapter, so both share the same number handling.
          prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize",
              reader)
        }
        5 -> {
          showTitle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showTitle",
              "showTitle", reader)
        }
        6 -> {
          multiplayer = nullableStringAdapter.fromJson(reader)
          // $mask is inverted so we can use inv() and and() rather than should branches
          mask0 = mask0 and 64.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 6 (value 64) cleared equals 0xffffffbf, so this branch runs exactly when
    // multiplayer was present, even as JSON null. If multiplayer is absent, mask0 stays -1 and the
    // else branch runs.
    return if (mask0 == 0xffffffbf.toInt()) {
      Bet(
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          betNumbers = betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
          game = game ?: throw Util.missingProperty("game", "game", reader),
          id = id ?: throw Util.missingProperty("id", "id", reader),
          prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
          showTitle = showTitle ?: throw Util.missingProperty("showTitle", "showTitle", reader),
          multiplayer = multiplayer
      )
    }
    else {
      // The parameter list is Bet's fields in order, then an Int mask and a marker type, which is
      // the shape of Kotlin's default-arguments constructor.
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          Bet::class.java
            .getDeclaredConstructor(BigDecimal::class.java, BetNumbersResponse::class.java,
              GameType::class.java, Long::class.javaPrimitiveType, BigDecimal::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
      // Set bits in the mask tell the constructor to use defaults, and the trailing null fills the
      // marker slot. With mask0 = -1, multiplayer gets its default value and the null passed for
      // it is ignored.
      constructorRef.newInstance(
          amount ?: throw Util.missingProperty("amount", "amount", reader),
          betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
          game ?: throw Util.missingProperty("game", "game", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          prize ?: throw Util.missingProperty("prize", "prize", reader),
          showTitle ?: throw Util.missingProperty("showTitle", "showTitle", reader),
          multiplayer,
          mask0,
          null
      )
    }
  }

  /**
   * Null is rejected here rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Bet?) {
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
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("prize")
    bigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("showTitle")
    booleanAdapter.toJson(writer, value_.showTitle)
    // multiplayer goes through the nullable adapter, so a null value is accepted.
    writer.name("multiplayer")
    nullableStringAdapter.toJson(writer, value_.multiplayer)
    writer.endObject()
  }
}
