/*
 * Converts PSTransactionResponse to and from JSON objects with Moshi. The constructor looks up one
 * adapter per distinct field type, and from and to share the PaperSaleAgent adapter. fromJson
 * walks the object key by key into nullable locals and checks required fields only after
 * endObject. toJson writes all eight keys in declaration order. The indexes in options and the
 * when branches must stay in the same order.
 */
package com.belbetec.playerapp.base.api.model.paper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class PSTransactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PSTransactionResponse>() {
    /**
     * Index positions run from id at 0 to transactionStatus at 7, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "paymentTransactionId",
            "amount", "created", "from", "to", "transactionType", "transactionStatus")

    /**
     * This primitive long adapter serves the required id, while the boxed nullableLongAdapter
     * below serves paymentTransactionId, which may be absent or null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "paymentTransactionId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created")

    private val nullablePaperSaleAgentAdapter: JsonAdapter<PaperSaleAgent?> =
            moshi.adapter(PaperSaleAgent::class.java, emptySet(), "from")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "transactionType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "transactionStatus")

    /**
     * Capacity 43 equals the output length: 21 for the prefix, 21 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PSTransactionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PSTransactionResponse {
        reader.beginObject()
        var id: Long? = null
        var paymentTransactionId: Long? = null
        var amount: BigDecimal? = null
        var created: Date? = null
        var from: PaperSaleAgent? = null
        var to: PaperSaleAgent? = null
        var transactionType: String? = null
        var transactionStatus: String? = null
        while (reader.hasNext()) {
            // Unmatched keys yield -1 and are skipped together with their values; if a key
            // repeats, the last value read wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id, amount, created or transactionType throws unexpectedNull at
                // once, while an absent key is reported by missingProperty after the loop.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> paymentTransactionId = nullableLongAdapter.fromJson(reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                3 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                        "created", reader)
                // from and to accept null, so a record without either agent decodes with that side
                // set to null.
                4 -> from = nullablePaperSaleAgentAdapter.fromJson(reader)
                5 -> to = nullablePaperSaleAgentAdapter.fromJson(reader)
                6 -> transactionType = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("transactionType", "transactionType", reader)
                7 -> transactionStatus = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Checks run in argument order; for example, an object with only id, amount and created
        // reaches transactionType and fails there with missingProperty.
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

    override fun toJson(writer: JsonWriter, value_: PSTransactionResponse?) {
        // Writing null is refused, so wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("paymentTransactionId")
        nullableLongAdapter.toJson(writer, value_.paymentTransactionId)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("from")
        nullablePaperSaleAgentAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullablePaperSaleAgentAdapter.toJson(writer, value_.to)
        writer.name("transactionType")
        stringAdapter.toJson(writer, value_.transactionType)
        writer.name("transactionStatus")
        nullableStringAdapter.toJson(writer, value_.transactionStatus)
        writer.endObject()
    }
}
