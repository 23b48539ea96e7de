/*
 * Maps CreateReceiptsResponse to and from a JSON object where printData is optional and may be
 * null, while receipts is required and non-null. Each list element is delegated to whatever
 * adapter the given Moshi returns for CreateReceiptsResponse.Receipt, looked up once here.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreateReceiptsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateReceiptsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("printData", "receipts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "printData")

    private val listOfReceiptAdapter: JsonAdapter<List<CreateReceiptsResponse.Receipt>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CreateReceiptsResponse.Receipt::class.java),
        emptySet(), "receipts")

    /**
     * Capacity 44 is 21 prefix characters, 22 for the type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CreateReceiptsResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): CreateReceiptsResponse {
        var printData: String? = null
        var receipts: List<CreateReceiptsResponse.Receipt>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // printData
                    printData = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // receipts
                    receipts = listOfReceiptAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("receipts", "receipts", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the unmatched name and its entire value keeps the loop aligned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CreateReceiptsResponse(
            printData = printData,
            receipts = receipts ?: throw Util.missingProperty("receipts", "receipts", reader)
        )
    }

    /**
     * Keys are written in a fixed order. A null printData goes through the nullable adapter, so
     * whether it appears as null or is dropped depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: CreateReceiptsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("printData")
        nullableStringAdapter.toJson(writer, value_.printData)
        writer.name("receipts")
        listOfReceiptAdapter.toJson(writer, value_.receipts)
        writer.endObject()
    }
}
