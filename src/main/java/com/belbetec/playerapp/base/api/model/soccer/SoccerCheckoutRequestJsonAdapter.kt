/*
 * Converts between JSON and SoccerCheckoutRequest, whose only field is a list of checkouts.
 * Parsing reads the object key by key and passes the "checkouts" value to a list adapter that
 * resolves each element's adapter through Moshi. It skips every other key and builds the request
 * only once the object ends. Writing emits the single key through the same list adapter.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerCheckoutRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SoccerCheckoutRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("checkouts")

    private val listOfCheckoutAdapter: JsonAdapter<List<SoccerCheckoutRequest.Checkout>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            SoccerCheckoutRequest.Checkout::class.java),
            emptySet(),
            "checkouts")

    /**
     * Capacity 43 equals 21 for "GeneratedJsonAdapter(", 21 for the type name and 1 for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SoccerCheckoutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SoccerCheckoutRequest {
        var checkouts: List<SoccerCheckoutRequest.Checkout>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    checkouts = listOfCheckoutAdapter.fromJson(reader)
                    // A JSON null fails here; a missing key fails below after endObject.
                    if (checkouts == null) {
                        throw Util.unexpectedNull("checkouts", "checkouts", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SoccerCheckoutRequest(
            checkouts = checkouts ?: throw Util.missingProperty("checkouts", "checkouts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SoccerCheckoutRequest?) {
        // Null values are refused; callers needing them wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkouts")
        listOfCheckoutAdapter.toJson(writer, value.checkouts)
        writer.endObject()
    }
}
