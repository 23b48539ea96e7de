/*
 * Converts a MarriagePlusCheckoutRequest to and from JSON for Moshi. It handles only the top-level
 * "checkouts" key and hands the array to a List<Checkout> adapter, which Moshi resolves to the
 * Checkout adapter for each element.
 */
package com.belbetec.playerapp.base.api.model.tirajplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarriagePlusCheckoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarriagePlusCheckoutRequest>() {
    /**
     * selectName returns 0 for "checkouts" and -1 for any other key, which is then skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkouts")
    /**
     * Built once at construction, so every fromJson and toJson call reuses the same list adapter.
     */
    private val listOfCheckoutAdapter: JsonAdapter<List<MarriagePlusCheckoutRequest.Checkout>> =
        moshi.adapter<List<MarriagePlusCheckoutRequest.Checkout>>(Types.newParameterizedType(List::class.java,
            MarriagePlusCheckoutRequest.Checkout::class.java), emptySet(), "checkouts")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MarriagePlusCheckoutRequest {
        var checkouts: List<MarriagePlusCheckoutRequest.Checkout>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once instead of being stored; if the key is
                // repeated, the last value wins.
                0 -> checkouts = listOfCheckoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkouts",
                    "checkouts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves checkouts null and throws here, so {} fails while {"checkouts":[]}
        // yields an empty list.
        return MarriagePlusCheckoutRequest(
            checkouts = checkouts ?: throw Util.missingProperty("checkouts", "checkouts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkouts")
        // Writes the checkouts as a JSON array under the name just written, with each element
        // going through the Checkout adapter.
        listOfCheckoutAdapter.toJson(writer, value_.checkouts)
        writer.endObject()
    }
}
