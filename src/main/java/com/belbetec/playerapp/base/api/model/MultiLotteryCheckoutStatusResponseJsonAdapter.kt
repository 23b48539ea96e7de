/*
 * Converts MultiLotteryCheckoutStatusResponse to and from a JSON object whose only known key is
 * checkouts. The list is handled by an adapter Moshi builds for List<CheckoutStatusResponse>, so
 * each element goes through its own type's adapter. Reading skips any other key and fails if
 * checkouts is null or missing, and writing rejects a null response.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MultiLotteryCheckoutStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultiLotteryCheckoutStatusResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("checkouts")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would lose
     * to erasure.
     */
    private val listOfCheckoutStatusResponseAdapter: JsonAdapter<List<CheckoutStatusResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CheckoutStatusResponse::class.java),
            emptySet(),
            "checkouts",
        )

    override fun fromJson(reader: JsonReader): MultiLotteryCheckoutStatusResponse {
        var checkouts: List<CheckoutStatusResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the checkouts key repeats, the later list overwrites the earlier one.
                0 -> checkouts = listOfCheckoutStatusResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checkouts", "checkouts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MultiLotteryCheckoutStatusResponse(
            checkouts = checkouts ?: throw Util.missingProperty("checkouts", "checkouts", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MultiLotteryCheckoutStatusResponse?) {
        // Callers that need null support must wrap this adapter with nullSafe(), as the message
        // says.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("checkouts")
        listOfCheckoutStatusResponseAdapter.toJson(writer, value_.checkouts)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(MultiLotteryCheckoutStatusResponse)"
}
