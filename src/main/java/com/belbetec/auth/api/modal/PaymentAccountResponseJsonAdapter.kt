/*
 * Converts PaymentAccountResponse to and from a three-key JSON object. fromJson routes each key by
 * its index in options to its own nested adapter from the Moshi instance, holding the values in
 * local nullable variables until the object closes. userDetails accepts null or absence, whereas
 * balance and balanceDetails must both be present and non-null, or parsing fails with an error
 * naming the field.
 */
package com.belbetec.auth.api.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentAccountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentAccountResponse>() {

    /**
     * The order of these names fixes the indexes 0, 1 and 2 matched in fromJson, so reordering
     * them means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userDetails",
        "balance",
        "balanceDetails"
    )

    private val nullableUserDetailsResponseAdapter: JsonAdapter<UserDetailsResponse?> =
        moshi.adapter(UserDetailsResponse::class.java, emptySet(), "userDetails")

    private val balanceResponseAdapter: JsonAdapter<BalanceResponse> =
        moshi.adapter(BalanceResponse::class.java, emptySet(), "balance")

    private val balanceDetailsResponseAdapter: JsonAdapter<BalanceDetailsResponse> =
        moshi.adapter(BalanceDetailsResponse::class.java, emptySet(), "balanceDetails")

    /**
     * 44 is the exact length: 21 for the prefix, 22 for PaymentAccountResponse and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PaymentAccountResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentAccountResponse {
        var userDetails: UserDetailsResponse? = null
        var balance: BalanceResponse? = null
        var balanceDetails: BalanceDetailsResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check: an explicit null and an omitted key both leave userDetails null,
                // and neither raises an error.
                0 -> userDetails = nullableUserDetailsResponseAdapter.fromJson(reader)
                1 -> {
                    // A JSON null for balance fails immediately; an absent balance is detected
                    // only after the loop.
                    balance = balanceResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "balance",
                        "balance",
                        reader
                    )
                }
                2 -> {
                    balanceDetails = balanceDetailsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "balanceDetails",
                            "balanceDetails",
                            reader
                        )
                }
                -1 -> {
                    // Unknown keys are dropped with their whole value, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks run after endObject, so a missing field fails only once the whole object
        // is read; if both are absent, balance is reported first.
        return PaymentAccountResponse(
            userDetails = userDetails,
            balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
            balanceDetails = balanceDetails
                ?: throw Util.missingProperty("balanceDetails", "balanceDetails", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentAccountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in this fixed order whatever order they were read in, and userDetails
        // is handed to its nullable adapter even when null.
        writer.beginObject()
        writer.name("userDetails")
        nullableUserDetailsResponseAdapter.toJson(writer, value.userDetails)
        writer.name("balance")
        balanceResponseAdapter.toJson(writer, value.balance)
        writer.name("balanceDetails")
        balanceDetailsResponseAdapter.toJson(writer, value.balanceDetails)
        writer.endObject()
    }
}
