/*
 * Converts RouletteTableDetailsResponse to and from a JSON object with the keys winningNumber and
 * bets. The bets array goes to a list adapter whose element adapter Moshi supplies for
 * RouletteTableBetDetailsResponse, so each nested bet follows that adapter's rules. Both keys are
 * required and non-null on read, unknown keys are ignored, and writing emits both keys in a fixed
 * order.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RouletteTableDetailsResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RouletteTableDetailsResponse>() {
    /**
     * The index order here, 0 for winningNumber and 1 for bets, must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("winningNumber", "bets")

    private val stringAdapter: JsonAdapter<String> = moshi
            .adapter(String::class.java, emptySet(), "winningNumber")

    private val listOfRouletteTableBetDetailsResponseAdapter:
            JsonAdapter<List<RouletteTableBetDetailsResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RouletteTableBetDetailsResponse::class.java),
            emptySet(), "bets")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RouletteTableDetailsResponse)"
    }

    override fun fromJson(reader: JsonReader): RouletteTableDetailsResponse {
        reader.beginObject()
        var winningNumber: String? = null
        var bets: List<RouletteTableBetDetailsResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for winningNumber throws at once instead of being treated as an
                // absent key.
                0 -> winningNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("winningNumber", "winningNumber", reader)
                // An empty array [] is accepted and gives an empty list; only null or an absent
                // key fails.
                1 -> bets = listOfRouletteTableBetDetailsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bets", "bets", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only after the whole object is read; for example,
        // {"winningNumber":"17"} throws missingProperty for bets.
        return RouletteTableDetailsResponse(
                winningNumber = winningNumber ?: throw Util.missingProperty("winningNumber", "winningNumber", reader),
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
        )
    }

    /**
     * A null value is rejected; callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RouletteTableDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("winningNumber")
        stringAdapter.toJson(writer, value_.winningNumber)
        writer.name("bets")
        listOfRouletteTableBetDetailsResponseAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
