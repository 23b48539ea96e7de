/*
 * Reads and writes a single CreateReceiptsResponse.Receipt as a JSON object with id, checkoutId,
 * receiptNumber and amount. id, checkoutId and amount are required and non-null, and receiptNumber
 * is optional. Four adapters are fetched from the given Moshi at construction. fromJson fills
 * nullable locals keyed by option index and checks for presence only once the object has ended.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class CreateReceiptsResponse_ReceiptJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateReceiptsResponse.Receipt>() {
    /**
     * Positions 0 to 3 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "checkoutId", "receiptNumber",
            "amount")

    /**
     * This is the primitive int adapter, so the reader rejects a number that does not fit in an
     * Int instead of letting it wrap.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "checkoutId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "receiptNumber")

    /**
     * Moshi's built-in adapters do not cover BigDecimal, so this lookup relies on one being
     * registered with the supplied Moshi; without it, construction throws.
     */
    private val bigDecimalAdapter: JsonAdapter<java.math.BigDecimal> =
            moshi.adapter(java.math.BigDecimal::class.java, emptySet(), "amount")

    /**
     * Capacity 52 is 21 prefix characters, plus 30 for the nested type name, plus 1.
     */
    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CreateReceiptsResponse.Receipt").append(')')
    }

    public override fun fromJson(reader: JsonReader): CreateReceiptsResponse.Receipt {
        // Nullable boxes let the code tell a key that was never seen, still null after the loop,
        // from a value that was read.
        var id: Int? = null
        var checkoutId: Long? = null
        var receiptNumber: String? = null
        var amount: java.math.BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // checkoutId
                    checkoutId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutId",
                            "checkoutId", reader)
                }
                2 -> {
                    // receiptNumber
                    receiptNumber = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    // amount
                    amount = bigDecimalAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("amount", "amount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are dropped along with their whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked left to right. For example, {"id":7,"amount":1.5} fails here on
        // checkoutId, the first missing required key, before amount is reached.
        return CreateReceiptsResponse.Receipt(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            checkoutId = checkoutId ?: throw Util.missingProperty("checkoutId", "checkoutId", reader),
            receiptNumber = receiptNumber,
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CreateReceiptsResponse.Receipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("checkoutId")
        longAdapter.toJson(writer, value_.checkoutId)
        writer.name("receiptNumber")
        nullableStringAdapter.toJson(writer, value_.receiptNumber)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
