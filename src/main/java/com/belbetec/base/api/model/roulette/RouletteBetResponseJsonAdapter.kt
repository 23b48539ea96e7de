/*
 * Reads and writes a RouletteBetResponse as a JSON object with the keys "tables", "prize" and
 * "amount". The table list goes through the list adapter Moshi supplies for Table elements, and
 * both money values share one BigDecimal adapter. fromJson accepts the keys in any order and skips
 * unknown ones. It fails if any of the three keys is absent or holds a JSON null. toJson writes
 * all three keys in a fixed order and rejects a null response.
 */
package com.belbetec.base.api.model.roulette

import com.belbetec.base.api.model.roulette.RouletteBetResponse.Table
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class RouletteBetResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RouletteBetResponse>() {
  /**
   * selectName returns the position of the matched name in this list, so "tables" is 0, "prize" is
   * 1 and "amount" is 2; the when branches in fromJson depend on this order, and reordering the
   * names would route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tables",
      "prize", "amount")

  private val listOfTableAdapter: JsonAdapter<List<Table>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Table::class.java), emptySet(), "tables")

  /**
   * Used for both prize and amount, since both are BigDecimal values.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "prize")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RouletteBetResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): RouletteBetResponse {
    var tables: List<Table>? = null
    var prize: BigDecimal? = null
    var amount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tables = listOfTableAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tables", "tables", reader)
        1 -> prize = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("prize", "prize", reader)
        2 -> amount = bigDecimalAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key repeated in the input keeps its last value, while a key never seen leaves its variable
    // null and makes the matching missingProperty call throw here, after the whole object has been
    // consumed.
    return RouletteBetResponse(
        tables = tables ?: throw Util.missingProperty("tables", "tables", reader),
        prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RouletteBetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tables")
    listOfTableAdapter.toJson(writer, value_.tables)
    writer.name("prize")
    bigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
