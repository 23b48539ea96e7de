/*
 * Converts UpdatePaymentAccountRequest to and from JSON using one nullable String adapter for all
 * four fields. fromJson matches keys by their index in options and skips unknown ones. Here an
 * absent key or a JSON null just leaves that field null, so an empty object {} parses to a request
 * with all four fields null. toJson writes the four keys in a fixed order and hands each value,
 * null or not, to the shared adapter.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePaymentAccountRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdatePaymentAccountRequest>() {
    private val options: JsonReader.Options
    /**
     * A single instance serves all four fields because they share the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "moncashAccountNumber")

    init {
        // selectName returns indexes 0 to 3 in this name order, which the when branches in
        // fromJson rely on.
        this.options = JsonReader.Options.of("moncashAccountNumber", "natcashAccountNumber",
                "nupeyeAccountNumber", "hpayAccountNumber")
    }

    override fun fromJson(reader: JsonReader): UpdatePaymentAccountRequest {
        var stringValue: String? = null
        var stringValue1: String? = null
        var stringValue2: String? = null
        var stringValue3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check, so a JSON null stores null, and a repeated key replaces
                // the value read earlier.
                0 -> stringValue = nullableStringAdapter.fromJson(reader)
                1 -> stringValue1 = nullableStringAdapter.fromJson(reader)
                2 -> stringValue2 = nullableStringAdapter.fromJson(reader)
                3 -> stringValue3 = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UpdatePaymentAccountRequest(
            moncashAccountNumber = stringValue,
            natcashAccountNumber = stringValue1,
            nupeyeAccountNumber = stringValue2,
            hpayAccountNumber = stringValue3
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePaymentAccountRequest?) {
        // A null request is rejected; a caller that has to write null must wrap this adapter with
        // nullSafe().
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
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(49).append("GeneratedJsonAdapter(").append("UpdatePaymentAccountRequest")
            .append(')').toString()
    }
}
