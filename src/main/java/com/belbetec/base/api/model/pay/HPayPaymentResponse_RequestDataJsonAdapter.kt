/*
 * Converts payment request data between JSON objects and Kotlin objects with Moshi, mapping
 * snake_case keys such as api_id and url_success to camelCase properties. fromJson matches each
 * key to an index in the options list and hands the value to one of four sub-adapters. It builds
 * the object only after the closing brace, once every required field has been seen. toJson writes
 * the same ten keys in a fixed order through the same sub-adapters, which are resolved once when
 * this adapter is constructed.
 */
package com.belbetec.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class HPayPaymentResponse_RequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<HPayPaymentResponse.RequestData>() {
  /**
   * The position of each key here is the index that selectName returns, so it must stay in step
   * with the when branches 0 to 9 in fromJson; reordering only one of them would put values into
   * the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "api_id", "currency",
      "fees", "full_name", "public_key", "token", "transaction_id", "url_cancel", "url_success")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * Shared by all seven required string fields; it yields null for a JSON null, and fromJson turns
   * that into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiId")

  /**
   * Uses the primitive float type; a JSON null for fees still comes back as null and is rejected
   * in fromJson.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "fees")

  /**
   * Same String type as stringAdapter, but its result is stored without a null check, so full_name
   * is the only key that may be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fullName")

  /**
   * 53 is only the builder's starting capacity; the text is
   * "GeneratedJsonAdapter(HPayPaymentResponse.RequestData)".
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("HPayPaymentResponse.RequestData").append(')') }

  /**
   * The locals below use null to mean "not seen yet". A repeated key overwrites the earlier value,
   * and a key not in options gives -1 and is skipped. An explicit null fails at once with
   * unexpectedNull, while an absent required key fails later with missingProperty.
   */
  override fun fromJson(reader: JsonReader): HPayPaymentResponse.RequestData = reader.run {
    beginObject()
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
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          amount = bigDecimalAdapter.fromJson(this) ?:
              throw Util.unexpectedNull("amount", "amount", this)
        }
        1 -> {
          apiId = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("apiId", "api_id", this)
        }
        2 -> {
          currency = stringAdapter.fromJson(this) ?:
              throw Util.unexpectedNull("currency", "currency", this)
        }
        3 -> {
          fees = floatAdapter.fromJson(this) ?: throw Util.unexpectedNull("fees", "fees", this)
        }
        4 -> {
          // A JSON null and a missing full_name both leave fullName null, and either way it is
          // passed to the constructor.
          fullName = nullableStringAdapter.fromJson(this)
        }
        5 -> {
          publicKey = stringAdapter.fromJson(this) ?:
              throw Util.unexpectedNull("publicKey", "public_key", this)
        }
        6 -> {
          token = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("token", "token", this)
        }
        7 -> {
          transactionId = stringAdapter.fromJson(this) ?:
              throw Util.unexpectedNull("transactionId", "transaction_id", this)
        }
        8 -> {
          urlCancel = stringAdapter.fromJson(this) ?:
              throw Util.unexpectedNull("urlCancel", "url_cancel", this)
        }
        9 -> {
          urlSuccess = stringAdapter.fromJson(this) ?:
              throw Util.unexpectedNull("urlSuccess", "url_success", this)
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // skipValue steps over the whole value, including nested objects or arrays, so an
          // unknown key never breaks parsing.
          skipValue()
        }
      }
    }
    endObject()
    // For example, input that lacks token reaches this point with token null and throws
    // missingProperty naming token and its JSON name.
    HPayPaymentResponse.RequestData(
        amount = amount ?: throw Util.missingProperty("amount", "amount", this),
        apiId = apiId ?: throw Util.missingProperty("apiId", "api_id", this),
        currency = currency ?: throw Util.missingProperty("currency", "currency", this),
        fees = fees ?: throw Util.missingProperty("fees", "fees", this),
        fullName = fullName,
        publicKey = publicKey ?: throw Util.missingProperty("publicKey", "public_key", this),
        token = token ?: throw Util.missingProperty("token", "token", this),
        transactionId = transactionId ?:
            throw Util.missingProperty("transactionId", "transaction_id", this),
        urlCancel = urlCancel ?: throw Util.missingProperty("urlCancel", "url_cancel", this),
        urlSuccess = urlSuccess ?: throw Util.missingProperty("urlSuccess", "url_success", this)
    )
  }

  /**
   * A null value throws rather than writing JSON null; callers that need null output must wrap
   * this adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: HPayPaymentResponse.RequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      // Keys are always written in this order, whatever order they had when read.
      name("amount")
      bigDecimalAdapter.toJson(this, value_.amount)
      name("api_id")
      stringAdapter.toJson(this, value_.apiId)
      name("currency")
      stringAdapter.toJson(this, value_.currency)
      name("fees")
      floatAdapter.toJson(this, value_.fees)
      name("full_name")
      nullableStringAdapter.toJson(this, value_.fullName)
      name("public_key")
      stringAdapter.toJson(this, value_.publicKey)
      name("token")
      stringAdapter.toJson(this, value_.token)
      name("transaction_id")
      stringAdapter.toJson(this, value_.transactionId)
      name("url_cancel")
      stringAdapter.toJson(this, value_.urlCancel)
      name("url_success")
      stringAdapter.toJson(this, value_.urlSuccess)
      endObject()
    }
  }
}
