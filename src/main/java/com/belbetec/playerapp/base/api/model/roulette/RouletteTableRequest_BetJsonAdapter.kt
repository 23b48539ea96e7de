/*
 * Converts a RouletteTableRequest.Bet to and from a JSON object with the keys amount, betNumbers
 * and betType, handling each value with an adapter obtained from Moshi in the constructor. Reading
 * fills nullable locals as keys appear in any order, skips unknown keys, and constructs the Bet
 * after the closing brace. All three keys are required and none may be null. Writing emits the
 * three keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.roulette

import com.belbetec.playerapp.base.api.model.roulette.RouletteTableRequest.Bet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RouletteTableRequest_BetJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Bet>() {
    /**
     * The position of each name is the index selectName returns, so "betNumbers" is 1, matching
     * the second branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "betNumbers", "betType")

    /**
     * Int::class.java is the primitive int class, and Moshi's int adapter reads a JSON number that
     * must fit exactly in an Int, so a value such as 2.5 fails instead of being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi
            .adapter(Int::class.java, emptySet(), "amount")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "betNumbers")

    private val rouletteBetTypeAdapter: JsonAdapter<RouletteBetType> = moshi
            .adapter(RouletteBetType::class.java, emptySet(), "betType")

    override fun toString(): String {
        return "GeneratedJsonAdapter(RouletteTableRequest.Bet)"
    }

    override fun fromJson(reader: JsonReader): Bet {
        reader.beginObject()
        var amount: Int? = null
        var betNumbers: List<String>? = null
        var betType: RouletteBetType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Besides null, an amount outside the Int range or with a fraction fails inside
                // the int adapter before this check.
                0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                // An empty betNumbers array is accepted and gives an empty list.
                1 -> betNumbers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betNumbers",
                        "betNumbers", reader)
                2 -> betType = rouletteBetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("betType",
                        "betType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"amount":5,"betType":...} without betNumbers passes the loop and then
        // throws missingProperty for betNumbers.
        return Bet(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                betNumbers = betNumbers ?: throw Util.missingProperty("betNumbers", "betNumbers", reader),
                betType = betType ?: throw Util.missingProperty("betType", "betType", reader)
        )
    }

    /**
     * A null value is rejected before any output is written, so nothing partial reaches the
     * writer.
     */
    override fun toJson(writer: JsonWriter, value_: Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("betNumbers")
        listOfStringAdapter.toJson(writer, value_.betNumbers)
        writer.name("betType")
        rouletteBetTypeAdapter.toJson(writer, value_.betType)
        writer.endObject()
    }
}
