/*
 * Converts RouletteTableRequest to and from a JSON object with the keys bets and uuid. bets goes
 * through a list adapter whose elements Moshi resolves to the Bet adapter, so each bet object is
 * read and written by RouletteTableRequest_BetJsonAdapter. Reading ignores unknown keys and
 * rejects a null or missing value for either key, and writing emits bets and then uuid.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.belbetec.playerapp.base.api.model.roulette.RouletteTableRequest.Bet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RouletteTableRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RouletteTableRequest>() {
    /**
     * The indices 0 for bets and 1 for uuid drive the when branches in fromJson, so this order
     * must not change.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bets", "uuid")

    private val listOfBetAdapter: JsonAdapter<List<Bet>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Bet::class.java), emptySet(), "bets")

    private val stringAdapter: JsonAdapter<String> = moshi
            .adapter(String::class.java, emptySet(), "uuid")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RouletteTableRequest)"
    }

    override fun fromJson(reader: JsonReader): RouletteTableRequest {
        reader.beginObject()
        var bets: List<Bet>? = null
        var uuid: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty bets array is accepted, and only a JSON null throws here.
                0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)
                1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"bets":[]} with no uuid gets through the loop and then throws
        // missingProperty for uuid.
        return RouletteTableRequest(
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
        )
    }

    /**
     * A null value is rejected; a nullSafe() wrapper is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value_: RouletteTableRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.endObject()
    }
}
