/*
 * Converts BingoBet to and from a JSON object with seven keys, of which only created may be absent
 * or null. The constructor resolves one adapter per distinct property type from the given Moshi,
 * so id, cardId and currency share the non-null String adapter. The user and the pattern list go
 * to whatever adapters Moshi holds for BingoBet.User and BingoBet.WinningPattern. fromJson fills
 * local nullable slots from the stream and then checks each required one while building the
 * BingoBet, and toJson writes all seven keys in a fixed order.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class BingoBetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BingoBet>() {
  /**
   * A name's position in this list is the selectName index handled below, from 0 for id to 6 for
   * created.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cardId", "amount",
      "currency", "user", "winningPatterns", "created")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val userAdapter: JsonAdapter<BingoBet.User> = moshi.adapter(BingoBet.User::class.java,
      emptySet(), "user")

  private val listOfWinningPatternAdapter: JsonAdapter<List<BingoBet.WinningPattern>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BingoBet.WinningPattern::class.java), emptySet(), "winningPatterns")

  /**
   * This adapter is resolved here once, and if the Moshi cannot supply a Date adapter the
   * constructor throws.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BingoBet").append(')')
  }

  override fun fromJson(reader: JsonReader): BingoBet {
    var id: String? = null
    var cardId: String? = null
    var amount: BigDecimal? = null
    var currency: String? = null
    var user: BingoBet.User? = null
    var winningPatterns: List<BingoBet.WinningPattern>? = null
    var created: Date? = null
    reader.beginObject()
    // For input with an unlisted key such as extra, selectName returns -1 and both the name and
    // its value are skipped, leaving the slots unchanged.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId",
            reader)
        2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        4 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
        5 -> winningPatterns = listOfWinningPatternAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("winningPatterns", "winningPatterns", reader)
        6 -> created = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run in argument order, so with both id and amount absent the error
    // reports id first.
    return BingoBet(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        winningPatterns = winningPatterns ?: throw Util.missingProperty("winningPatterns",
            "winningPatterns", reader),
        created = created
    )
  }

  override fun toJson(writer: JsonWriter, value_: BingoBet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("winningPatterns")
    listOfWinningPatternAdapter.toJson(writer, value_.winningPatterns)
    // A null created goes through the nullable Date adapter, so it is written as JSON null rather
    // than throwing.
    writer.name("created")
    nullableDateAdapter.toJson(writer, value_.created)
    writer.endObject()
  }
}
