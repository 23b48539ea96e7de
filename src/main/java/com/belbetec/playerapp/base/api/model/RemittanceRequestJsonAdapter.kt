/*
 * Converts a RemittanceRequest to and from a JSON object whose three fields are all required.
 * Reading matches names against a fixed options list, decodes each value with the adapter for its
 * type and skips unknown names. A JSON null fails at the field itself, while a key that never
 * appears fails after the object is closed. Writing emits amount, userId and accountNumber in that
 * order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class RemittanceRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemittanceRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "userId", "accountNumber")
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")
    /**
     * Long::class.java is the primitive long type here, so this asks Moshi for its adapter for
     * plain longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountNumber")
    override fun fromJson(reader: JsonReader): RemittanceRequest {
        var amountValue: BigDecimal? = null
        var userIdValue: Long? = null
        var accountNumberValue: String? = null
        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> amountValue = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                    1 -> userIdValue = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                    2 -> accountNumberValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber",
                        "accountNumber", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // Extra keys, such as a stray "note" field, are read past without error.
                        skipValue()
                    }
                }
            }
            endObject()
            // Missing keys are checked in argument order, so {"userId":5} reports amount as
            // missing, not accountNumber.
            RemittanceRequest(
                    amountValue ?: throw Util.missingProperty("amount", "amount", reader),
                    userIdValue ?: throw Util.missingProperty("userId", "userId", reader),
                    accountNumberValue ?: throw Util.missingProperty("accountNumber", "accountNumber", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RemittanceRequest?) {
        if (value == null) {
            // Only non-null values can be written; a caller that needs null output should use this
            // adapter's nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("amount")
            bigDecimalAdapter.toJson(writer, value.amount)
            name("userId")
            longAdapter.toJson(writer, value.userId)
            name("accountNumber")
            stringAdapter.toJson(writer, value.accountNumber)
            endObject()
        }
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RemittanceRequest").append(')')
    }
}
