/*
 * Converts between HPayPaymentResponse and a JSON object with the keys "requestData" and
 * "requestUrl". The nested object goes to the RequestData adapter Moshi supplies and the URL goes
 * to its String adapter, and both adapters are looked up once in init. Reading collects both
 * values while skipping unknown keys, then builds the response only if both were present and
 * non-null. Writing emits the two keys in that fixed order.
 */
package com.belbetec.base.api.model.pay

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HPayPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HPayPaymentResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "requestData",
        "requestUrl"
    )
    private val requestDataAdapter: JsonAdapter<HPayPaymentResponse.RequestData>
    private val stringAdapter: JsonAdapter<String>

    override fun fromJson(reader: JsonReader): HPayPaymentResponse {
        var requestData: HPayPaymentResponse.RequestData? = null
        var requestUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is requestData and 1 is requestUrl, following the order in options, and -1
            // means any other key.
            when (reader.selectName(options)) {
                // A JSON null for either key throws a JsonDataException at once, and a repeated
                // key keeps its last value.
                0 -> requestData = requestDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requestData", "requestData", reader
                )
                1 -> requestUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requestUrl", "requestUrl", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked after endObject, so a missing key throws a JsonDataException naming
        // it.
        return HPayPaymentResponse(
            requestData = requestData ?: throw Util.missingProperty(
                "requestData", "requestData",
                reader
            ),
            requestUrl = requestUrl ?: throw Util.missingProperty(
                "requestUrl", "requestUrl",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: HPayPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("requestData")
        requestDataAdapter.toJson(writer, value_.requestData)
        writer.name("requestUrl")
        stringAdapter.toJson(writer, value_.requestUrl)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the resulting string, since "HPayPaymentResponse" is one character
     * longer than "HPayPaymentRequest".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("HPayPaymentResponse").append(')')
    }

    init {
        val requestDataAdapter = moshi.adapter<HPayPaymentResponse.RequestData>(
            HPayPaymentResponse.RequestData::class.java,
            emptySet(), "requestData"
        )
        this.requestDataAdapter = requestDataAdapter
        val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "requestUrl")
        this.stringAdapter = stringAdapter
    }
}
