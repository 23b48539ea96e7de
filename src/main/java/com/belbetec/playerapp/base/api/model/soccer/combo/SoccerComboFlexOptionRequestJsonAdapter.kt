/*
 * Converts SoccerComboFlexOptionRequest to and from a JSON object whose only known key is "bets",
 * with the list and its elements handled by an adapter that the Moshi instance supplies. fromJson
 * walks the object's keys, keeps the last "bets" list it sees, and skips any other key together
 * with its value. The request is built only after the closing brace is consumed.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SoccerComboFlexOptionRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<SoccerComboFlexOptionRequest>() {
    /**
     * selectName returns 0 for "bets" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bets")

    private val listOfBetAdapter: JsonAdapter<List<SoccerComboFlexOptionRequest.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SoccerComboFlexOptionRequest.Bet::class.java), emptySet(), "bets")

    override fun toString(): String = "GeneratedJsonAdapter(SoccerComboFlexOptionRequest)"
    override fun fromJson(reader: JsonReader): SoccerComboFlexOptionRequest {
        var bets: List<SoccerComboFlexOptionRequest.Bet>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "bets" throws here with the key's name, so bets is
                    // never left null by a present key.
                    bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                            "bets", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without "bets", such as {}, still has bets null here and fails as a missing
        // property, while an empty array [] passes and gives an empty list.
        return SoccerComboFlexOptionRequest(
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
        )
    }

    /**
     * Null is rejected, so a caller that needs null written must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SoccerComboFlexOptionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.endObject()
    }
}
