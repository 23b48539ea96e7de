/*
 * Reads and writes the top-level request as a JSON object with the single key "checkouts". The
 * list itself goes to a list adapter obtained from the Moshi instance, which resolves each element
 * through whatever Checkout adapter Moshi supplies. Reading skips unknown keys but rejects a null
 * or absent list.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class SoccerBoosterCheckoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerBoosterCheckoutRequest>() {
    /**
     * Against this option set, selectName returns 0 for "checkouts" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkouts")

    private val listOfCheckoutAdapter: JsonAdapter<List<SoccerBoosterCheckoutRequest.Checkout>> =
            moshi.adapter(
            Types.newParameterizedType(List::class.java, SoccerBoosterCheckoutRequest.Checkout::class.java), emptySet(),
            "checkouts")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SoccerBoosterCheckoutRequest {
        var checkouts: List<SoccerBoosterCheckoutRequest.Checkout>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkouts = listOfCheckoutAdapter.fromJson(
                        reader) ?: throw Util.unexpectedNull("checkouts", "checkouts", reader)
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key only surfaces here, after the whole object is consumed. If "checkouts"
        // appears twice, the last value read wins.
        return SoccerBoosterCheckoutRequest(checkouts = checkouts ?: throw
        Util.missingProperty("checkouts", "checkouts", reader)
        )
    }

    /**
     * Null is refused outright, so the caller must wrap this adapter with nullSafe() to emit a
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SoccerBoosterCheckoutRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkouts")
        listOfCheckoutAdapter.toJson(writer, value_.checkouts)
        writer.endObject()
    }
}
