/*
 * Converts TransactionResponse to and from a JSON object with Moshi, using per-property adapters
 * fetched once from the Moshi instance in the constructor. fromJson accepts keys in any order and
 * matches them by their index in the options table. It skips unknown keys and keeps the last value
 * when a key repeats. Only after the object closes does it build the result, so a required
 * property that is absent fails there. A required property that is present but null fails at the
 * moment it is read. toJson always writes the eleven keys in one fixed order.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TransactionResponse>() {

  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson depend on it. For example "created" is 3 and "metadata" is 10, so reordering this
   * list without renumbering the branches sends values into the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestUuid",
      "amount", "balanceAfter", "created", "id", "from", "to", "transactionType",
      "transactionStatus", "paymentGateway", "metadata")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestUuid")

  /**
   * One adapter serves both amount and balanceAfter; its type is non-null, so fromJson rejects a
   * JSON null for either key.
   */
  private val balanceResponseAdapter: JsonAdapter<BalanceResponse> =
      moshi.adapter(BalanceResponse::class.java, emptySet(), "amount")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created")

  /**
   * Asks for the primitive long adapter; fromJson still guards its result against null before
   * assigning id.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Shared by from and to, both of which may be null or absent.
   */
  private val nullableUserDetailsResponseAdapter: JsonAdapter<UserDetailsResponse?> =
      moshi.adapter(UserDetailsResponse::class.java, emptySet(), "from")

  private val typeAdapter: JsonAdapter<TransactionResponse.Type> =
      moshi.adapter(TransactionResponse.Type::class.java, emptySet(), "transactionType")

  private val nullableTransactionStatusAdapter: JsonAdapter<TransactionResponse.TransactionStatus?>
      = moshi.adapter(TransactionResponse.TransactionStatus::class.java, emptySet(),
      "transactionStatus")

  private val nullablePaymentGatewayAdapter: JsonAdapter<PaymentGateway?> =
      moshi.adapter(PaymentGateway::class.java, emptySet(), "paymentGateway")

  private val nullableMetadataAdapter: JsonAdapter<TransactionResponse.Metadata?> =
      moshi.adapter(TransactionResponse.Metadata::class.java, emptySet(), "metadata")

  /**
   * The capacity 41 equals the output length: 21 for "GeneratedJsonAdapter(", 19 for the class
   * name and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TransactionResponse").append(')') }

  override fun fromJson(reader: JsonReader): TransactionResponse {
    // Each local starts as null to mean "not seen yet"; required ones are checked only after the
    // loop ends.
    var requestUuid: String? = null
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
        // If a key appears twice, this assignment runs twice and the later value wins.
        0 -> requestUuid = nullableStringAdapter.fromJson(reader)
        // A present-but-null amount fails here with unexpectedNull, which is distinct from a
        // missing key. A missing key reaches the missingProperty check in the constructor call
        // below.
        1 -> amount = balanceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> balanceAfter = balanceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "balanceAfter", "balanceAfter", reader)
        3 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
            "created", reader)
        4 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // For optional properties, an explicit null and an absent key both leave the value null.
        5 -> from = nullableUserDetailsResponseAdapter.fromJson(reader)
        6 -> to = nullableUserDetailsResponseAdapter.fromJson(reader)
        7 -> transactionType = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "transactionType", "transactionType", reader)
        8 -> transactionStatus = nullableTransactionStatusAdapter.fromJson(reader)
        9 -> paymentGateway = nullablePaymentGatewayAdapter.fromJson(reader)
        10 -> metadata = nullableMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 selectName has not consumed the name, so skipName must run first. skipValue then
          // discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Arguments are evaluated in order, so the first missing required property is the one
    // reported. If both balanceAfter and id are absent, the error names balanceAfter.
    return TransactionResponse(
        requestUuid = requestUuid,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        balanceAfter = balanceAfter ?: throw Util.missingProperty("balanceAfter", "balanceAfter",
            reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        from = from,
        to = to,
        transactionType = transactionType ?: throw Util.missingProperty("transactionType",
            "transactionType", reader),
        transactionStatus = transactionStatus,
        paymentGateway = paymentGateway,
        metadata = metadata
    )
  }

  /**
   * A null top-level value is refused; callers that need null output must use a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: TransactionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table. Whether null optional values appear
    // in the output is up to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("requestUuid")
    nullableStringAdapter.toJson(writer, value_.requestUuid)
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
