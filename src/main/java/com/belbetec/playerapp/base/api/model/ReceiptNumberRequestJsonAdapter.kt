/*
 * Converts a ReceiptNumberRequest to and from a JSON object that holds one required string,
 * receiptNumber. Reading walks the object's names and matches each against a prebuilt options
 * list. Matched values go to a String adapter taken from the Moshi instance, and any other name is
 * skipped. The request is built only after the closing brace has been consumed. Writing always
 * emits the single field.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReceiptNumberRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptNumberRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("receiptNumber")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "receiptNumber")
    override fun fromJson(reader: JsonReader): ReceiptNumberRequest {
        var receiptNumberValue: String? = null
        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null here throws at once and names the field, instead of waiting for
                    // the missing-key check below.
                    0 -> receiptNumberValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptNumber",
                        "receiptNumber", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // If receiptNumber never appeared, as in {}, this throws a missing-property error.
            ReceiptNumberRequest(
                receiptNumberValue ?: throw Util.missingProperty("receiptNumber", "receiptNumber", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReceiptNumberRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("receiptNumber")
            stringAdapter.toJson(writer, value.receiptNumber)
            endObject()
        }
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ReceiptNumberRequest").append(')')
    }
}
