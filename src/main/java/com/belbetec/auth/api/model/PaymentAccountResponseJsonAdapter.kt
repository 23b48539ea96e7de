/*
 * Reads and writes PaymentAccountResponse as a JSON object with the keys "userDetails", "balance"
 * and "balanceDetails". Each value is handled by an adapter fetched from the Moshi instance at
 * construction. fromJson fills three locals while scanning keys in any order, skips unknown keys,
 * and then requires both balance fields. toJson writes all three keys in a fixed order.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `class` for moshi code generating.
 */
class PaymentAccountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentAccountResponse>() {

  /**
   * selectName returns 0, 1 or 2 by position in this list, and these match the when branches
   * below. Reordering the list changes which field each branch fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userDetails", "balance",
      "balanceDetails")

  private val nullableUserDetailsAdapter: JsonAdapter<PaymentAccountResponse.UserDetails?> =
      moshi.adapter(PaymentAccountResponse.UserDetails::class.java, emptySet(), "userDetails")

  private val balanceResponseAdapter: JsonAdapter<BalanceResponse> = moshi.adapter(
      BalanceResponse::class.java, emptySet(), "balance")

  private val balanceDetailsResponseAdapter: JsonAdapter<BalanceDetailsResponse> =
      moshi.adapter(BalanceDetailsResponse::class.java, emptySet(), "balanceDetails")

  override fun toString(): String = "GeneratedJsonAdapter(PaymentAccountResponse)"

  override fun fromJson(reader: JsonReader): PaymentAccountResponse {
    var userDetails: PaymentAccountResponse.UserDetails? = null
    var balance: BalanceResponse? = null
    var balanceDetails: BalanceDetailsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null or absent userDetails is accepted. If the key is repeated, the last value wins.
        0 -> userDetails = nullableUserDetailsAdapter.fromJson(reader)
        1 -> {
          balance = balanceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
              "balance", reader)
        }
        // A balance value that decodes to null throws at once, unlike userDetails.
        2 -> {
          balanceDetails = balanceDetailsResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("balanceDetails", "balanceDetails", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are detected only here, after the whole object has been read. For
    // example, {"balance":{}} alone throws for balanceDetails.
    return PaymentAccountResponse(
        userDetails = userDetails,
        balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
        balanceDetails = balanceDetails ?: throw Util.missingProperty("balanceDetails",
            "balanceDetails", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentAccountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userDetails")
    nullableUserDetailsAdapter.toJson(writer, value_.userDetails)
    writer.name("balance")
    balanceResponseAdapter.toJson(writer, value_.balance)
    writer.name("balanceDetails")
    balanceDetailsResponseAdapter.toJson(writer, value_.balanceDetails)
    writer.endObject()
  }
}
