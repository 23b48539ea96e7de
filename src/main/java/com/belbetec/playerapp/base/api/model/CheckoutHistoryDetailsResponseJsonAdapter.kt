/*
 * Converts between CheckoutHistoryDetailsResponse and a JSON object with the keys
 * "checkoutDetails" and "drawHistory". Each value is handed to a delegate adapter that the Moshi
 * instance supplies once, at construction. fromJson accepts the keys in any order and skips keys
 * it does not know. It fails when either value is null or never appears. toJson always writes both
 * keys, in a fixed order.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutHistoryDetailsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CheckoutHistoryDetailsResponse>() {

    /**
     * The position of each name is the index that selectName returns, so 0 means checkoutDetails
     * and 1 means drawHistory; reordering these strings requires the same change in the when
     * branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkoutDetails", "drawHistory")

    private val checkoutDetailsResponseAdapter: JsonAdapter<CheckoutDetailsResponse> = moshi.adapter<CheckoutDetailsResponse>(CheckoutDetailsResponse::class.java, emptySet(), "checkoutDetails")

    private val drawHistoryResponseAdapter: JsonAdapter<DrawHistoryResponse> = moshi.adapter<DrawHistoryResponse>(DrawHistoryResponse::class.java, emptySet(), "drawHistory")

    override open fun toString(): String {
        return StringBuilder(52).append("GeneratedJsonAdapter(CheckoutHistoryDetailsResponse)").toString()
    }

    override public fun fromJson(reader: JsonReader) :CheckoutHistoryDetailsResponse {
        var checkoutDetails: CheckoutDetailsResponse? = null
        var drawHistory: DrawHistoryResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options and leaves that name unread.
            when (reader.selectName(this.options)) {
                0 -> {
                    checkoutDetails = this.checkoutDetailsResponseAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, with the key named, rather than
                    // later as a missing property.
                    if (checkoutDetails == null) {
                        throw Util.unexpectedNull("checkoutDetails", "checkoutDetails", reader)
                    }
                }
                1 -> {
                    drawHistory = this.drawHistoryResponseAdapter.fromJson(reader)
                    if (drawHistory == null) {
                        throw Util.unexpectedNull("drawHistory", "drawHistory", reader)
                    }
                }
                -1 -> {
                    // Both calls are needed, because an unmatched name is not consumed; skipName
                    // removes the name and skipValue removes its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so the elvis throws missingProperty. If
        // a key appears twice, the last value wins.
        return CheckoutHistoryDetailsResponse(checkoutDetails = checkoutDetails ?: throw Util.missingProperty("checkoutDetails", "checkoutDetails", reader), drawHistory = drawHistory ?: throw Util.missingProperty("drawHistory", "drawHistory", reader))
    }

    override public fun toJson(writer: JsonWriter, value_: CheckoutHistoryDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkoutDetails")
        this.checkoutDetailsResponseAdapter.toJson(writer, value_.checkoutDetails)
        writer.name("drawHistory")
        this.drawHistoryResponseAdapter.toJson(writer, value_.drawHistory)
        writer.endObject()
    }
}
