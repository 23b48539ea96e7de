/*
 * Reads and writes UpdatePaymentAccountRequest as a JSON object with five string-or-null members.
 * Reading matches each key against a prebuilt option table, keeps each value in a local variable
 * and builds the request once the object closes. Writing emits all five names in a fixed order.
 * One nullable string adapter handles every field.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePaymentAccountRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePaymentAccountRequest>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must stay
     * in step with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("moncashAccountNumber",
            "natcashAccountNumber", "nupeyeAccountNumber", "hpayAccountNumber",
            "transferpamAccountNumber")

    /**
     * A single adapter serves all five fields because each one is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "moncashAccountNumber")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("UpdatePaymentAccountRequest)") }

    override fun fromJson(reader: JsonReader): UpdatePaymentAccountRequest {
        var moncashAccountNumber: String? = null
        var natcashAccountNumber: String? = null
        var nupeyeAccountNumber: String? = null
        var hpayAccountNumber: String? = null
        var transferpamAccountNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from the JSON leaves its local null, so a missing key and an explicit
            // null give the same result. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> moncashAccountNumber = nullableStringAdapter.fromJson(reader)
                1 -> natcashAccountNumber = nullableStringAdapter.fromJson(reader)
                2 -> nupeyeAccountNumber = nullableStringAdapter.fromJson(reader)
                3 -> hpayAccountNumber = nullableStringAdapter.fromJson(reader)
                4 -> transferpamAccountNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1. Both the name and its value are skipped, so extra
                    // members do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdatePaymentAccountRequest(
            moncashAccountNumber = moncashAccountNumber,
            natcashAccountNumber = natcashAccountNumber,
            nupeyeAccountNumber = nupeyeAccountNumber,
            hpayAccountNumber = hpayAccountNumber,
            transferpamAccountNumber = transferpamAccountNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePaymentAccountRequest?) {
        // Only the request itself must be non-null. Null field values go on to the string adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("moncashAccountNumber")
        nullableStringAdapter.toJson(writer, value_.moncashAccountNumber)
        writer.name("natcashAccountNumber")
        nullableStringAdapter.toJson(writer, value_.natcashAccountNumber)
        writer.name("nupeyeAccountNumber")
        nullableStringAdapter.toJson(writer, value_.nupeyeAccountNumber)
        writer.name("hpayAccountNumber")
        nullableStringAdapter.toJson(writer, value_.hpayAccountNumber)
        writer.name("transferpamAccountNumber")
        nullableStringAdapter.toJson(writer, value_.transferpamAccountNumber)
        writer.endObject()
    }
}
