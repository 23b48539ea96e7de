/*
 * Converts a ReceiptNumberResponse to and from a JSON object with three optional fields. Reading
 * scans names against a fixed options list and sends each matched value to a nullable adapter for
 * its type. Unknown names are skipped, and the response is then built from whatever was collected.
 * Writing emits the three names in a fixed order and passes each value, null or not, to the same
 * adapters.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReceiptNumberResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptNumberResponse>() {
    /**
     * Option indexes 0, 1 and 2 must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authorized", "betReceipt", "errorCode")
    /**
     * The boxed Boolean type lets a null or absent authorized come through as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "authorized")
    private val nullableBetReceiptResponseAdapter: JsonAdapter<BetReceiptResponse?> = moshi.adapter(BetReceiptResponse::class.java, emptySet(), "betReceipt")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorCode")
    override fun fromJson(reader: JsonReader): ReceiptNumberResponse {
        var authorizedValue: Boolean? = null
        var betReceiptValue: BetReceiptResponse? = null
        var errorCodeValue: String? = null
        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A repeated key overwrites the earlier value, so the last one wins.
                    0 -> authorizedValue = nullableBooleanAdapter.fromJson(reader)
                    1 -> betReceiptValue = nullableBetReceiptResponseAdapter.fromJson(reader)
                    2 -> errorCodeValue = nullableStringAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // No key is required: {} yields a response with all three fields null.
            ReceiptNumberResponse(
                    authorizedValue,
                    betReceiptValue,
                    errorCodeValue
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ReceiptNumberResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("authorized")
            nullableBooleanAdapter.toJson(writer, value.authorized)
            name("betReceipt")
            nullableBetReceiptResponseAdapter.toJson(writer, value.betReceipt)
            name("errorCode")
            nullableStringAdapter.toJson(writer, value.errorCode)
            endObject()
        }
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReceiptNumberResponse").append(')')
    }
}
