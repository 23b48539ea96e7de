/*
 * Reads and writes a RouletteBetResponse.Table.TableInfo.Bet as a JSON object with "amount",
 * "betType", "numbers" and "prize". amount and prize share one BigDecimal adapter, and betType
 * goes through the adapter Moshi supplies for RouletteBetType. numbers is the only optional field:
 * it may be absent or JSON null, and both cases give null. The other three keys must be present
 * and non-null.
 */
package com.belbetec.base.api.model.roulette

import com.belbetec.base.api.model.roulette.RouletteBetResponse.Table.TableInfo.Bet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class RouletteBetResponse_Table_TableInfo_BetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Bet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "betType", "numbers",
      "prize")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val rouletteBetTypeAdapter: JsonAdapter<RouletteBetType> =
      moshi.adapter(RouletteBetType::class.java, emptySet(), "betType")

  /**
   * Collects the JSON array into a Set, so repeated entries such as ["1","1"] end up as a single
   * element.
   */
  private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "numbers")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("RouletteBetResponse.Table.TableInfo.Bet").append(')')
      }

  override fun fromJson(reader: JsonReader): Bet {
    var amount: BigDecimal? = null
    var betType: RouletteBetType? = null
    var numbers: Set<String>? = null
    var prize: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        1 -> betType = rouletteBetTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("betType", "betType", reader)
        // There is no null check on this branch, so a JSON null is stored as null; an absent key
        // also leaves numbers null, and Bet receives null in either case.
        2 -> numbers = nullableSetOfStringAdapter.fromJson(reader)
        3 -> prize = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("prize", "prize", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Bet(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        betType = betType ?: throw Util.missingProperty("betType", "betType", reader),
        numbers = numbers,
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("betType")
    rouletteBetTypeAdapter.toJson(writer, value_.betType)
    writer.name("numbers")
    // The numbers key is written even when the set is null, and the null goes out through the
    // writer's nullValue. Whether "numbers": null appears or the key is dropped then depends on
    // the writer's serializeNulls setting.
    nullableSetOfStringAdapter.toJson(writer, value_.numbers)
    writer.name("prize")
    bigDecimalAdapter.toJson(writer, value_.prize)
    writer.endObject()
  }
}
