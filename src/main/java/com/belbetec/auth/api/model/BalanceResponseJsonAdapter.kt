/*
 * Reads and writes a BalanceResponse as a JSON object with Moshi. fromJson matches each name
 * against a fixed option list and parses the value with a String or BigDecimal adapter. It builds
 * the response once the object ends. currency may be null or absent, while each of the seven
 * amounts must be present and non-null. toJson writes all eight names in the same order.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.math.BigDecimal

public class BalanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceResponse>() {
  /**
   * Names are matched by index: each position here is the number handled by the when in fromJson,
   * so reordering them means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "currency",
      "cash",
      "bonusPoints",
      "promotionalPoints",
      "regularPoints",
      "royaltyPoints",
      "total",
      "totalPoints",
      )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currency")

  /**
   * One BigDecimal adapter serves all seven amounts. Both adapters are looked up once here and
   * reused for every read and write.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "cash")

  /**
   * The capacity 37 is the exact length of the text built below: 21 + 15 + 1 characters.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BalanceResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): BalanceResponse {
    var currency: String? = null
    var cash: BigDecimal? = null
    var bonusPoints: BigDecimal? = null
    var promotionalPoints: BigDecimal? = null
    var regularPoints: BigDecimal? = null
    var royaltyPoints: BigDecimal? = null
    var total: BigDecimal? = null
    var totalPoints: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name seen twice keeps its last value. A name not in the list gives -1.
      when (reader.selectName(options)) {
        0 -> currency = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for any amount throws at once, naming the property and the
        // reader's path.
        1 -> cash = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cash", "cash", reader)
        2 -> bonusPoints = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bonusPoints", "bonusPoints", reader)
        3 -> promotionalPoints = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("promotionalPoints", "promotionalPoints", reader)
        4 -> regularPoints = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("regularPoints", "regularPoints", reader)
        5 -> royaltyPoints = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("royaltyPoints", "royaltyPoints", reader)
        6 -> total = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("total", "total", reader)
        7 -> totalPoints = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalPoints", "totalPoints", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked only after the whole object is read, so an absent amount throws here. E.g.
    // {"cash":1} fails on bonusPoints, the first checked after cash.
    return BalanceResponse(
        currency = currency,
        cash = cash ?: throw Util.missingProperty("cash", "cash", reader),
        bonusPoints = bonusPoints ?: throw Util.missingProperty("bonusPoints", "bonusPoints", reader),
        promotionalPoints = promotionalPoints ?: throw Util.missingProperty("promotionalPoints", "promotionalPoints", reader),
        regularPoints = regularPoints ?: throw Util.missingProperty("regularPoints", "regularPoints", reader),
        royaltyPoints = royaltyPoints ?: throw Util.missingProperty("royaltyPoints", "royaltyPoints", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        totalPoints = totalPoints ?: throw Util.missingProperty("totalPoints", "totalPoints", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BalanceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null currency goes to the string adapter like any value. Whether the name then appears
    // depends on the writer's serializeNulls setting.
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("cash")
    bigDecimalAdapter.toJson(writer, value_.cash)
    writer.name("bonusPoints")
    bigDecimalAdapter.toJson(writer, value_.bonusPoints)
    writer.name("promotionalPoints")
    bigDecimalAdapter.toJson(writer, value_.promotionalPoints)
    writer.name("regularPoints")
    bigDecimalAdapter.toJson(writer, value_.regularPoints)
    writer.name("royaltyPoints")
    bigDecimalAdapter.toJson(writer, value_.royaltyPoints)
    writer.name("total")
    bigDecimalAdapter.toJson(writer, value_.total)
    writer.name("totalPoints")
    bigDecimalAdapter.toJson(writer, value_.totalPoints)
    writer.endObject()
  }
}
