/*
 * Reads and writes SoccerBoosterCheckoutResponse with Moshi by walking the single JSON object
 * itself. The checkout array is handed to a List<Checkout> adapter taken from the Moshi instance,
 * which reads each element through the Checkout adapter. fromJson accepts keys in any order and
 * ignores unknown keys, but it rejects a missing or null "checkouts".
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerBoosterCheckoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerBoosterCheckoutResponse>() {
    /**
     * Index 0 returned by selectName means "checkouts"; if keys are added here, the when branches
     * in fromJson must keep the same positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkouts")
    /**
     * The adapter is resolved once at construction and reused for every read and write; the last
     * argument only names the property in Moshi's error messages.
     */
    private val listOfCheckoutAdapter: JsonAdapter<List<SoccerBoosterCheckoutResponse.Checkout>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SoccerBoosterCheckoutResponse.Checkout::class.java), emptySet(), "checkouts")

    override fun toString(): String = "GeneratedJsonAdapter(SoccerBoosterCheckoutResponse)"

    override fun fromJson(reader: JsonReader): SoccerBoosterCheckoutResponse {
        reader.beginObject()
        var checkouts: List<SoccerBoosterCheckoutResponse.Checkout>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    checkouts = this.listOfCheckoutAdapter.fromJson(reader)
                    // A JSON null such as {"checkouts":null} fails here with the property name and
                    // reader path, before the later missing-property check is reached.
                    if (checkouts == null) throw Util.unexpectedNull("checkouts", "checkouts", reader)
                }
                -1 -> {
                    // Both the name and its whole value are skipped, so an unknown key such as
                    // "extra":{...} leaves the reader positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading {} reaches this point with checkouts still null and fails; if "checkouts"
        // appears twice, the last value read is kept.
        if (checkouts == null) throw Util.missingProperty("checkouts", "checkouts", reader)
        return SoccerBoosterCheckoutResponse(checkouts)
    }

    override fun toJson(writer: JsonWriter, value: SoccerBoosterCheckoutResponse?) {
        // A null value is refused rather than written as JSON null; callers who need that must
        // wrap the adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("checkouts")
        this.listOfCheckoutAdapter.toJson(writer, value.checkouts)
        writer.endObject()
    }
}
