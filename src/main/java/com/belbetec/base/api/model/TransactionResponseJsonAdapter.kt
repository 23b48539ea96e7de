/*
 * Converts TransactionResponse to and from JSON with Moshi. Each field goes to a sub-adapter that
 * is fetched once in the constructor and reused on every call. Reading accepts names in any order
 * and fills local variables, then builds the model only after endObject, once required fields are
 * checked. Writing emits the ten properties in declaration order through the same adapters.
 */
package com.belbetec.base.api.model

import com.belbetec.base.api.model.app.PaymentGateway
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse>() {
  /**
   * selectName returns the index of a name in this list, and fromJson's cases rely on those
   * indices, so reordering these names means renumbering the cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "amount", "balanceAfter", "created", "id", "from", "to", "transactionType", "transactionStatus", "paymentGateway",
    "metadata"
  )
  /**
   * One adapter serves both amount and balanceAfter, so the two fields are parsed identically.
   */
  private val balanceResponseAdapter: JsonAdapter<BalanceResponse> = moshi.adapter(BalanceResponse::class.java,
      emptySet(), "amount")
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
  /**
   * The same nullable adapter handles both from and to.
   */
  private val nullableUserDetailsResponseAdapter: JsonAdapter<UserDetailsResponse?> =
      moshi.adapter(UserDetailsResponse::class.java, emptySet(), "from")
  private val typeAdapter: JsonAdapter<TransactionResponse.Type> =
      moshi.adapter(TransactionResponse.Type::class.java, emptySet(), "transactionType")
  private val nullableTransactionStatusAdapter: JsonAdapter<TransactionResponse.TransactionStatus?> =
      moshi.adapter(TransactionResponse.TransactionStatus::class.java, emptySet(), "transactionStatus")
  private val nullablePaymentGatewayAdapter: JsonAdapter<PaymentGateway?> = moshi.adapter(PaymentGateway::class.java,
      emptySet(), "paymentGateway")
  private val nullableMetadataAdapter: JsonAdapter<TransactionResponse.Metadata?> = moshi.adapter(
      TransactionResponse.Metadata::class.java, emptySet(), "metadata")

  /**
   * The capacity of 41 is the exact length of "GeneratedJsonAdapter(" (21), "TransactionResponse"
   * (19) and ")" (1).
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransactionResponse").append(')')
  }

  /**
   * Every local starts as null so that a name absent from the JSON stays detectable, and required
   * fields are verified only after the loop.
   */
  override fun fromJson(reader: JsonReader): TransactionResponse {
    var amount: BalanceResponse? = null
    var balanceAfter: BalanceResponse? = null
    var created: Date? = null
    var id: Long? = null
    var from: UserDetailsResponse? = null
    var to: UserDetailsResponse? = null
    var transactionType: TransactionResponse.Type? = null

    var transactionStatus: TransactionResponse.TransactionStatus? = null
    var paymentGateway: PaymentGateway? = null
    var metadata: TransactionResponse.Metadata? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null on a required field fails at once via unexpectedNull, whereas an
        // absent field fails later via missingProperty.
        0 -> amount = balanceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> balanceAfter = balanceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balanceAfter",
            "balanceAfter", reader)
        2 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
        3 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Optional fields take null as a valid value and stay null when missing, and a repeated
        // name simply overwrites, so the last occurrence wins.
        4 -> from = nullableUserDetailsResponseAdapter.fromJson(reader)
        5 -> to = nullableUserDetailsResponseAdapter.fromJson(reader)
        6 -> transactionType = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionType",
            "transactionType", reader)
        7 -> transactionStatus = nullableTransactionStatusAdapter.fromJson(reader)
        8 -> paymentGateway = nullablePaymentGatewayAdapter.fromJson(reader)
        9 -> metadata = nullableMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next name, so fields the
          // model lacks are ignored rather than failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so for example an object holding only id and amount fails on
    // balanceAfter before created or transactionType are looked at.
    return TransactionResponse(amount ?: throw Util.missingProperty("amount", "amount", reader),
        balanceAfter ?: throw Util.missingProperty("balanceAfter", "balanceAfter", reader),
        created ?: throw Util.missingProperty("created", "created", reader),
        id ?: throw Util.missingProperty("id", "id", reader), from, to, transactionType ?: throw Util.missingProperty(
            "transactionType", "transactionType", reader), transactionStatus, paymentGateway, metadata)
  }

  override fun toJson(writer: JsonWriter, value_: TransactionResponse?) {
    // A null top-level value is refused here, so callers who need to write null must wrap the
    // adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    balanceResponseAdapter.toJson(writer, value_.amount)
    writer.name("balanceAfter")
    balanceResponseAdapter.toJson(writer, value_.balanceAfter)
    writer.name("created")
    dateAdapter.toJson(writer, value_.created)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("from")
    nullableUserDetailsResponseAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableUserDetailsResponseAdapter.toJson(writer, value_.to)
    writer.name("transactionType")
    typeAdapter.toJson(writer, value_.transactionType)
    writer.name("transactionStatus")
    nullableTransactionStatusAdapter.toJson(writer, value_.transactionStatus)
    writer.name("paymentGateway")
    nullablePaymentGatewayAdapter.toJson(writer, value_.paymentGateway)
    writer.name("metadata")
    nullableMetadataAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
