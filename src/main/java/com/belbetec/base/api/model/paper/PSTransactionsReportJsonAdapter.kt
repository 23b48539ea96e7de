/*
 * Reads and writes PSTransactionsReport as a JSON object with two required keys. The
 * "transactions" value goes to whatever adapter Moshi provides for PSTransactionsResponse, and
 * "total" goes to its BigDecimal adapter. A null value or a missing key for either field stops
 * parsing with an exception.
 */
package com.belbetec.base.api.model.paper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PSTransactionsReportJsonAdapter(moshi: Moshi) : JsonAdapter<PSTransactionsReport>() {
  private val options: JsonReader.Options = JsonReader.Options.of("transactions", "total")

  private val pSTransactionsResponseAdapter: JsonAdapter<PSTransactionsResponse> =
      moshi.adapter(PSTransactionsResponse::class.java, emptySet(), "transactions")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "total")

  /**
   * The capacity is 21 characters of prefix, plus 20 for the class name, plus 1 for the
   * parenthesis, which makes 42.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PSTransactionsReport").append(')') }

  override fun fromJson(reader: JsonReader): PSTransactionsReport {
    var transactions: PSTransactionsResponse? = null
    var total: BigDecimal? = null
    reader.beginObject()
    // Keys may arrive in any order. Index 0 or 1 comes from the options table, and -1 means the
    // name is unknown.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> transactions = this.pSTransactionsResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("transactions", "transactions", reader)
        1 -> total = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
            "total", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields passed the null check inside the loop, so a null at this point means the key
    // never appeared.
    return PSTransactionsReport(
        transactions = transactions ?: throw Util.missingProperty("transactions", "transactions",
            reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  /**
   * Passing a null report throws at once. The caller must use nullSafe() to write JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: PSTransactionsReport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transactions")
    this.pSTransactionsResponseAdapter.toJson(writer, value_.transactions)
    writer.name("total")
    this.bigDecimalAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
