/*
 * Converts CheckoutHistoryDetailsResponse to and from JSON with Moshi, delegating each of its two
 * properties to the adapter for that property's type. fromJson reads the object into locals and
 * skips unknown names. It then requires both checkoutDetails and drawHistory to be present and
 * non-null. toJson writes both names in a fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutHistoryDetailsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CheckoutHistoryDetailsResponse>() {

    /**
     * Index 0 maps to checkoutDetails and index 1 to drawHistory in fromJson's branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkoutDetails",
            "drawHistory")

    /**
     * Despite the prefix in its name, any null this adapter returns is turned into an error by
     * fromJson.
     */
    private val nullableCheckoutDetailsResponseAdapter:
            JsonAdapter<CheckoutDetailsResponse> =
            moshi.adapter(CheckoutDetailsResponse::class.java, setOf(), "checkoutDetails")

    private val nullableDrawHistoryResponseAdapter:
            JsonAdapter<DrawHistoryResponse> =
            moshi.adapter(DrawHistoryResponse::class.java, setOf(), "drawHistory")

    override fun toString(): String {
        // 52 is the exact result length: 21 for "GeneratedJsonAdapter(", 30 for the type name and
        // 1 for the closing parenthesis.
        return StringBuilder(52).apply {
            append("GeneratedJsonAdapter(").append("CheckoutHistoryDetailsResponse").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): CheckoutHistoryDetailsResponse {
        var checkoutDetails: CheckoutDetailsResponse? = null
        var drawHistory: DrawHistoryResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once; an absent name is caught only after
                    // endObject.
                    checkoutDetails = nullableCheckoutDetailsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutDetails", "checkoutDetails", reader)
                }
                1 -> {
                    drawHistory = nullableDrawHistoryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawHistory", "drawHistory", reader)
                }
            }
        }
        reader.endObject()
        // checkoutDetails is checked first, so when both are absent the error names
        // checkoutDetails.
        return CheckoutHistoryDetailsResponse(checkoutDetails = checkoutDetails ?: throw Util.missingProperty("checkoutDetails", "checkoutDetails", reader), drawHistory = drawHistory ?: throw Util.missingProperty("drawHistory", "drawHistory", reader))
    }

    /**
     * A null value throws instead of producing a JSON null, matching the other adapter's contract.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutHistoryDetailsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkoutDetails")
        nullableCheckoutDetailsResponseAdapter.toJson(writer, value.checkoutDetails)
        writer.name("drawHistory")
        nullableDrawHistoryResponseAdapter.toJson(writer, value.drawHistory)
        writer.endObject()
    }
}
