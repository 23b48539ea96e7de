/*
 * Converts one Checkout to and from JSON for Moshi. It reads or writes only the "bets" key and
 * hands the array to a List<Bet> adapter, which Moshi resolves to the Bet adapter for each
 * element.
 */
package com.belbetec.playerapp.base.api.model.tirajplus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MarriagePlusCheckoutRequest_CheckoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarriagePlusCheckoutRequest.Checkout>() {
    /**
     * selectName returns 0 for "bets"; any other key yields -1 and is skipped together with its
     * value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bets")
    private val listOfBetAdapter: JsonAdapter<List<MarriagePlusCheckoutRequest.Bet>> =
        moshi.adapter<List<MarriagePlusCheckoutRequest.Bet>>(Types.newParameterizedType(List::class.java,
            MarriagePlusCheckoutRequest.Bet::class.java), emptySet(), "bets")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("MarriagePlusCheckoutRequest.Checkout").append(')')
    }

    override fun fromJson(reader: JsonReader): MarriagePlusCheckoutRequest.Checkout {
        var bets: List<MarriagePlusCheckoutRequest.Bet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for bets throws at once. Repeated keys overwrite the earlier list.
                0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "bets" key throws, while "bets":[] gives a Checkout with no bets.
        return MarriagePlusCheckoutRequest.Checkout(
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarriagePlusCheckoutRequest.Checkout?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        // Writes the bets as an array, with each Bet handled by the Bet adapter.
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
