/*
 * Maps the RequestData payment fields between Kotlin properties and a JSON object with snake_case
 * keys. Four Moshi adapters share the work: BigDecimal for amount, one non-null String adapter
 * reused for seven text fields, a primitive float adapter for fees and a nullable String adapter
 * for full_name. fromJson fills one local per field while keys arrive in any order, then builds
 * the object and rejects any required field that is still unset. toJson writes all ten keys in a
 * fixed order.
 */
package com.belbetec.playerapp.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class HPayPaymentResponse_RequestDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HPayPaymentResponse.RequestData>() {
  /**
   * The position of each key is the index selectName returns, so reordering this list without
   * renumbering the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "api_id", "currency",
      "fees", "full_name", "public_key", "token", "transaction_id", "url_cancel", "url_success")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiId")

  /**
   * Fees are held as single-precision float, so a value such as 0.1 is stored only approximately,
   * unlike the BigDecimal amount.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "fees")

  /**
   * Typed String? so its result is stored without a null check; the last argument only names the
   * field in error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullName")

  /**
   * Capacity 53 equals the length of the text built here, so the builder does not need to grow.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("HPayPaymentResponse.RequestData").append(')') }

  public override fun fromJson(reader: JsonReader): HPayPaymentResponse.RequestData {
    var _reader = reader
    var amount: BigDecimal? = null
    var apiId: String? = null
    var currency: String? = null
    var fees: Float? = null
    var fullName: String? = null
    var publicKey: String? = null
    var token: String? = null
    var transactionId: String? = null
    var urlCancel: String? = null
    var urlSuccess: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> amount = bigDecimalAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("amount",
            "amount", _reader)
        // Errors name both the Kotlin property and the JSON key, for example apiId and api_id.
        1 -> apiId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("apiId", "api_id",
            _reader)
        2 -> currency = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("currency",
            "currency", _reader)
        3 -> fees = floatAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("fees", "fees",
            _reader)
        // full_name is the only optional field: an absent key and an explicit null both leave
        // fullName null, and neither raises an error.
        4 -> fullName = nullableStringAdapter.fromJson(_reader)
        5 -> publicKey = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("publicKey",
            "public_key", _reader)
        6 -> token = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("token", "token",
            _reader)
        7 -> transactionId = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
            "transactionId", "transaction_id", _reader)
        8 -> urlCancel = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("urlCancel",
            "url_cancel", _reader)
        9 -> urlSuccess = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("urlSuccess",
            "url_success", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Required fields are checked in argument order, so {"amount":1} fails on apiId, the earliest
    // unset field after amount.
    return HPayPaymentResponse.RequestData(
        amount = amount ?: throw Util.missingProperty("amount", "amount", _reader),
        apiId = apiId ?: throw Util.missingProperty("apiId", "api_id", _reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", _reader),
        fees = fees ?: throw Util.missingProperty("fees", "fees", _reader),
        fullName = fullName,
        publicKey = publicKey ?: throw Util.missingProperty("publicKey", "public_key", _reader),
        token = token ?: throw Util.missingProperty("token", "token", _reader),
        transactionId = transactionId ?: throw Util.missingProperty("transactionId",
            "transaction_id", _reader),
        urlCancel = urlCancel ?: throw Util.missingProperty("urlCancel", "url_cancel", _reader),
        urlSuccess = urlSuccess ?: throw Util.missingProperty("urlSuccess", "url_success", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HPayPaymentResponse.RequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("api_id")
    stringAdapter.toJson(writer, value_.apiId)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("fees")
    floatAdapter.toJson(writer, value_.fees)
    writer.name("full_name")
    // The nullable adapter accepts a null fullName, so the key is written as null or dropped,
    // depending on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("public_key")
    stringAdapter.toJson(writer, value_.publicKey)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("transaction_id")
    stringAdapter.toJson(writer, value_.transactionId)
    writer.name("url_cancel")
    stringAdapter.toJson(writer, value_.urlCancel)
    writer.name("url_success")
    stringAdapter.toJson(writer, value_.urlSuccess)
    writer.endObject()
  }
}
