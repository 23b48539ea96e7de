/*
 * Converts PSTransactionResponse to and from a JSON object through Moshi, passing each field to an
 * adapter for its type. Reading matches each key against the options table, keeps the values in
 * nullable locals, and builds the object only after the closing brace. Writing emits all eight
 * keys in a fixed order. The same agent adapter serves both "from" and "to".
 */
package com.belbetec.base.api.model.paper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class PSTransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PSTransactionResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "paymentTransactionId",
      "amount", "created", "from", "to", "transactionType", "transactionStatus")

  /**
   * Long::class.java is the primitive type, so this adapter yields no null for id, while the
   * adapter below uses the boxed type to allow a null paymentTransactionId.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "paymentTransactionId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

  private val nullablePaperSaleAgentAdapter: JsonAdapter<PaperSaleAgent?> =
      moshi.adapter(PaperSaleAgent::class.java, emptySet(), "from")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "transactionType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "transactionStatus")

  /**
   * The capacity is 21 characters of prefix, plus 21 for the class name, plus 1 for the closing
   * parenthesis, which makes 43.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PSTransactionResponse").append(')') }

  override fun fromJson(reader: JsonReader): PSTransactionResponse {
    // Every local starts as null so that, after the loop, an absent key can be told apart from one
    // that was read.
    var id: Long? = null
    var paymentTransactionId: Long? = null
    var amount: BigDecimal? = null
    var created: Date? = null
    var from: PaperSaleAgent? = null
    var to: PaperSaleAgent? = null
    var transactionType: String? = null
    var transactionStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(this.options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull. An absent key
        // is only caught later, by missingProperty.
        0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> paymentTransactionId = this.nullableLongAdapter.fromJson(reader)
        2 -> amount = this.bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> created = this.dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                "created", reader)
        4 -> from = this.nullablePaperSaleAgentAdapter.fromJson(reader)
        5 -> to = this.nullablePaperSaleAgentAdapter.fromJson(reader)
        6 -> transactionType = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("transactionType", "transactionType", reader)
        7 -> transactionStatus = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nullable fields that were missing from the input simply stay null, with no error.
    return PSTransactionResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        paymentTransactionId = paymentTransactionId,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        from = from,
        to = to,
        transactionType = transactionType ?: throw Util.missingProperty("transactionType",
            "transactionType", reader),
        transactionStatus = transactionStatus
    )
  }

  /**
   * Nullable fields are still written with their key, so a null status comes out as an explicit
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PSTransactionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value_.id)
    writer.name("paymentTransactionId")
    this.nullableLongAdapter.toJson(writer, value_.paymentTransactionId)
    writer.name("amount")
    this.bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("created")
    this.dateAdapter.toJson(writer, value_.created)
    writer.name("from")
    this.nullablePaperSaleAgentAdapter.toJson(writer, value_.from)
    writer.name("to")
    this.nullablePaperSaleAgentAdapter.toJson(writer, value_.to)
    writer.name("transactionType")
    this.stringAdapter.toJson(writer, value_.transactionType)
    writer.name("transactionStatus")
    this.nullableStringAdapter.toJson(writer, value_.transactionStatus)
    writer.endObject()
  }
}
