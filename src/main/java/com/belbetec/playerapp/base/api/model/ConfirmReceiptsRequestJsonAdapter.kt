/*
 * Converts ConfirmReceiptsRequest to and from a JSON object whose only recognized key,
 * "receiptNumbers", holds an array of strings. Unknown keys are skipped. If the array is null, or
 * the key never appears, reading fails.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfirmReceiptsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmReceiptsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("receiptNumbers")

    /**
     * Types.newParameterizedType builds the List<String> type, so the elements are read and
     * written as strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet<Annotation>(), "receiptNumbers")

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(ConfirmReceiptsRequest)").toString()
    }

    override fun fromJson(reader: JsonReader): ConfirmReceiptsRequest {
        var receiptNumbers: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // If the key appears twice, the later array replaces the earlier one.
                    receiptNumbers = this.listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("receiptNumbers", "receiptNumbers", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} throws missingProperty, while {"receiptNumbers":[]} yields an empty
        // list, which is accepted.
        return ConfirmReceiptsRequest(receiptNumbers = receiptNumbers
                ?: throw Util.missingProperty("receiptNumbers", "receiptNumbers", reader))
    }

    override fun toJson(writer: JsonWriter, value: ConfirmReceiptsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("receiptNumbers")
        // The list goes to the delegate as it is; an empty list is written as [].
        this.listOfStringAdapter.toJson(writer, value.receiptNumbers)
        writer.endObject()
    }
}
