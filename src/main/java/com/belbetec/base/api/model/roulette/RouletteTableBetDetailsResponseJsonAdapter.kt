/*
 * Converts between JSON objects and RouletteTableBetDetailsResponse values. Each key is matched
 * against a fixed name table, and each value is handed to an adapter that is fetched from the
 * Moshi instance once, at construction. fromJson gathers the fields into local nullable variables
 * and builds the object only after the closing brace. toJson writes the four keys in a fixed
 * order.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class RouletteTableBetDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouletteTableBetDetailsResponse>() {
  /**
   * Order matters here: selectName returns the index of the matched key, so 0 means prize and 3
   * means numbers.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prize", "amount", "betType",
      "numbers")

  /**
   * This one adapter serves both prize and amount.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

  private val rouletteBetTypeAdapter: JsonAdapter<RouletteBetType> =
      moshi.adapter(RouletteBetType::class.java, emptySet(), "betType")

  private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "numbers")

  /**
   * The capacity of 53 is the exact length: 21 characters of prefix, 31 of class name and 1
   * closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RouletteTableBetDetailsResponse").append(')') }

  override fun fromJson(reader: JsonReader): RouletteTableBetDetailsResponse {
    var prize: BigDecimal? = null
    var amount: BigDecimal? = null
    var betType: RouletteBetType? = null
    var numbers: Set<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one. An explicit JSON
        // null throws instead of leaving the field unset.
        0 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize",
            "prize", reader)
        1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> betType = rouletteBetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "betType", "betType", reader)
        // Numbers is the only field that may be null or absent.
        3 -> numbers = nullableSetOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required fields are checked only after the whole object is read. A key that never appears
    // fails with missingProperty, not unexpectedNull.
    reader.endObject()
    return RouletteTableBetDetailsResponse(
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        betType = betType ?: throw Util.missingProperty("betType", "betType", reader),
        numbers = numbers
    )
  }

  /**
   * A null value throws here instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: RouletteTableBetDetailsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("prize")
    bigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("betType")
    rouletteBetTypeAdapter.toJson(writer, value_.betType)
    writer.name("numbers")
    nullableSetOfStringAdapter.toJson(writer, value_.numbers)
    writer.endObject()
  }
}
