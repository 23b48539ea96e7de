/*
 * Moshi adapter that turns a JSON object into BetReceiptResponse and back. fromJson walks the
 * object once and matches each name to an index in options. When a name repeats, the last value
 * wins, and names it does not know are skipped. created is checked twice: once for an explicit
 * JSON null inside the loop, and once for absence when the result is built. toJson writes the
 * eight fields in options order and hands nulls to the nullable adapters unchanged.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Reads and writes BetReceiptResponse. Only created is required; the ids, amounts and the receipt
 * number may be null or absent.
 */
class BetReceiptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BetReceiptResponse>() {
    /**
     * The order here sets the indexes used by fromJson's when: id is 0 and created is 7. Inserting
     * a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "checkoutId",
            "betTransactionId", "winTransactionId", "amount", "prize", "receiptNumber", "created")

    /**
     * One Long? adapter serves all four id fields. The "id" argument only labels the property in
     * error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "receiptNumber")

    /**
     * Moshi has no built-in Date adapter, so this resolves to whichever Date adapter the Moshi
     * instance passed in was built with.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BetReceiptResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BetReceiptResponse {
        var id: Long? = null
        var checkoutId: Long? = null
        var betTransactionId: Long? = null
        var winTransactionId: Long? = null
        var amount: Double? = null
        var prize: Double? = null
        var receiptNumber: String? = null
        var created: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null leaves id null, the same as when the name is absent.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> checkoutId = nullableLongAdapter.fromJson(reader)
                2 -> betTransactionId = nullableLongAdapter.fromJson(reader)
                3 -> winTransactionId = nullableLongAdapter.fromJson(reader)
                4 -> amount = nullableDoubleAdapter.fromJson(reader)
                5 -> prize = nullableDoubleAdapter.fromJson(reader)
                6 -> receiptNumber = nullableStringAdapter.fromJson(reader)
                // An explicit null for created fails here, and the error carries the reader's
                // path. If the name is missing altogether, that is caught only after the loop.
                7 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                        "created", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed. skipName consumes the name and skipValue consumes its
                    // whole value, nested objects and arrays included, so the next hasNext sees
                    // the following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // created is checked again here because the loop never assigns it when the name is absent.
        return BetReceiptResponse(
                id = id,
                checkoutId = checkoutId,
                betTransactionId = betTransactionId,
                winTransactionId = winTransactionId,
                amount = amount,
                prize = prize,
                receiptNumber = receiptNumber,
                created = created ?: throw Util.missingProperty("created", "created", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BetReceiptResponse?) {
        if (value_ == null) {
            // A null receipt cannot be written directly; the adapter has to be wrapped with
            // nullSafe() for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("checkoutId")
        nullableLongAdapter.toJson(writer, value_.checkoutId)
        writer.name("betTransactionId")
        nullableLongAdapter.toJson(writer, value_.betTransactionId)
        writer.name("winTransactionId")
        nullableLongAdapter.toJson(writer, value_.winTransactionId)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableDoubleAdapter.toJson(writer, value_.prize)
        writer.name("receiptNumber")
        nullableStringAdapter.toJson(writer, value_.receiptNumber)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.endObject()
    }
}
