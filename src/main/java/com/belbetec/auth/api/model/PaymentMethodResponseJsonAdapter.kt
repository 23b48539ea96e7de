/*
 * Reads and writes PaymentMethodResponse as a JSON object with four keys. fromJson gathers values
 * into nullable locals in any key order and rejects an explicit null for any key right away. After
 * the object closes, it throws for any key that never appeared. Every field is required and none
 * has a default, so the primary constructor is the only one used. toJson writes the four keys back
 * in a fixed order.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentMethodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodResponse>() {
    /**
     * Key order here fixes the index that selectName returns, and the when branches in fromJson
     * depend on it.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "accountNumber", "order",
        "paymentMethod"
    )

    @OptIn(ExperimentalStdlibApi::class)
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "id"
    )

    /**
     * Used for both accountNumber and paymentMethod.
     */
    @OptIn(ExperimentalStdlibApi::class)
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "accountNumber"
    )

    @OptIn(ExperimentalStdlibApi::class)
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(),
        "order"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PaymentMethodResponse"})"
    }

    override fun fromJson(reader: JsonReader): PaymentMethodResponse {
        var id: Long? = null
        var accountNumber: String? = null
        var order: Int? = null
        var paymentMethod: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value without raising an error.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> accountNumber =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)

                2 -> order =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)

                3 -> paymentMethod = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentMethod", "paymentMethod", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":1,"order":2,"paymentMethod":"x"} passes the loop but throws
        // missingProperty for accountNumber here.
        return PaymentMethodResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod", reader)
        )
    }

    /**
     * A null value throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentMethodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key order in the output is fixed, whatever order the keys were read in.
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("paymentMethod")
        stringAdapter.toJson(writer, value_.paymentMethod)
        writer.endObject()
    }
}
