/*
 * Builds PaymentAccountResponse from a JSON object with the keys "userDetails", "balance" and
 * "balanceDetails", and writes them back in that order. Each field goes through a nested adapter
 * that is obtained from Moshi in the constructor, so all three types must be serializable by the
 * same Moshi instance. userDetails may be null or absent. balance and balanceDetails must be
 * present and non-null, or fromJson throws. Unknown keys are skipped.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentAccountResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<PaymentAccountResponse>() {
  /**
   * Option indexes 0, 1 and 2 follow this key order and select the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userDetails", "balance",
      "balanceDetails")

  /**
   * This adapter is declared nullable because userDetails is optional in the model.
   */
  private val nullableUserDetailsResponseAdapter: JsonAdapter<UserDetailsResponse?> =
      moshi.adapter(UserDetailsResponse::class.java, emptySet(), "userDetails")

  private val balanceResponseAdapter: JsonAdapter<BalanceResponse> =
      moshi.adapter(BalanceResponse::class.java, emptySet(), "balance")

  private val balanceDetailsResponseAdapter: JsonAdapter<BalanceDetailsResponse> =
      moshi.adapter(BalanceDetailsResponse::class.java, emptySet(), "balanceDetails")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PaymentAccountResponse").append(')') }

  override fun fromJson(reader: JsonReader): PaymentAccountResponse {
    var userDetails: UserDetailsResponse? = null
    var balance: BalanceResponse? = null
    var balanceDetails: BalanceDetailsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // There is no null check here, so an explicit null and a missing key both leave
          // userDetails null.
          userDetails = nullableUserDetailsResponseAdapter.fromJson(reader)
        }
        1 -> {
          balance = balanceResponseAdapter.fromJson(reader)
          if (balance == null) {
            // An explicit null for balance is reported here as unexpected, not as missing.
            throw Util.unexpectedNull("balance", "balance", reader)
          }
        }
        2 -> {
          balanceDetails = balanceDetailsResponseAdapter.fromJson(reader)
          if (balanceDetails == null) {
            throw Util.unexpectedNull("balanceDetails", "balanceDetails", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both required fields are checked only after the whole object is consumed. For example,
    // {"balance": {...}} alone throws a missing-property error for balanceDetails.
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
    // The userDetails key is always written, even when the value is null; the nested adapter
    // decides how that null is emitted.
    writer.name("userDetails")
    nullableUserDetailsResponseAdapter.toJson(writer, value_.userDetails)
    writer.name("balance")
    balanceResponseAdapter.toJson(writer, value_.balance)
    writer.name("balanceDetails")
    balanceDetailsResponseAdapter.toJson(writer, value_.balanceDetails)
    writer.endObject()
  }
}
