/*
 * Converts the JSON object of a single Keno bet to and from KenoBetResponse.Bet through Moshi. The
 * constructor gets one child adapter per value type from the given Moshi. The two list fields
 * share one adapter, and so do the two BigDecimal fields. fromJson gathers each known key into a
 * nullable local, skips unknown keys, and builds the Bet only after the object closes, so key
 * order in the input does not matter. toJson writes all seven keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class KenoBetResponse_BetJsonAdapter(
    moshi: Moshi
  ) : JsonAdapter<KenoBetResponse.Bet>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the when
   * branches in fromJson: "created" is 6, and a new key must be appended with a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("betId", "gameConfigurationId",
      "numbers", "prize", "wager", "winningNumbers", "created")

  /**
   * The trailing name only labels the error Moshi raises when it finds no adapter for the type;
   * this same adapter also reads gameConfigurationId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "betId")

  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "numbers")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "prize")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

  /**
   * Capacity 41 is exact: 21 characters for "GeneratedJsonAdapter(", 19 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("KenoBetResponse.Bet").append(')') }

  override fun fromJson(reader: JsonReader): KenoBetResponse.Bet {
    var betId: Long? = null
    var gameConfigurationId: Long? = null
    var numbers: List<Int>? = null
    var prize: BigDecimal? = null
    var wager: BigDecimal? = null
    var winningNumbers: List<Int>? = null
    var created: Date? = null
    reader.beginObject()
    // If a key appears twice, the later value wins, since each branch just reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A present key holding JSON null fails here at once, instead of being reported later
            // as missing.
            betId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betId", "betId",
                reader)
        }
        1 -> {
            gameConfigurationId = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("gameConfigurationId", "gameConfigurationId", reader)
        }
        2 -> {
            numbers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numbers",
                "numbers", reader)
        }
        3 -> {
            prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize",
                "prize", reader)
        }
        4 -> {
            wager = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wager",
                "wager", reader)
        }
        5 -> {
            winningNumbers = listOfIntAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("winningNumbers", "winningNumbers", reader)
        }
        6 -> {
            created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
                reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is required. A key that never appeared leaves its local null, and the first such
    // key in parameter order raises a missing-property error, so an empty object fails on betId.
    return KenoBetResponse.Bet(
        betId = betId ?: throw Util.missingProperty("betId", "betId", reader),
        gameConfigurationId = gameConfigurationId ?: throw Util.missingProperty("gameConfigurationId",
            "gameConfigurationId", reader),
        numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader),
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
        wager = wager ?: throw Util.missingProperty("wager", "wager", reader),
        winningNumbers = winningNumbers ?: throw Util.missingProperty("winningNumbers",
            "winningNumbers", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: KenoBetResponse.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("betId")
    longAdapter.toJson(writer, value_.betId)
    writer.name("gameConfigurationId")
    longAdapter.toJson(writer, value_.gameConfigurationId)
    writer.name("numbers")
    listOfIntAdapter.toJson(writer, value_.numbers)
    writer.name("prize")
    bigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("wager")
    bigDecimalAdapter.toJson(writer, value_.wager)
    writer.name("winningNumbers")
    listOfIntAdapter.toJson(writer, value_.winningNumbers)
    writer.name("created")
    dateAdapter.toJson(writer, value_.created)
    writer.endObject()
  }
}
