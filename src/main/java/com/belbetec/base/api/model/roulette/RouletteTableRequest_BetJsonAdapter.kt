/*
 * Converts RouletteTableRequest.Bet to and from a JSON object with three required fields. The
 * child adapters for Int, List<String> and RouletteBetType are looked up once, when the adapter is
 * built, and reused on every call. fromJson matches each key against the prebuilt options, hands
 * the value to the child adapter for that field and skips unknown keys. An explicit null value or
 * a missing key throws. toJson writes the fields in a fixed order and rejects a null bet.
 */
package com.belbetec.base.api.model.roulette

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RouletteTableRequest_BetJsonAdapter(moshi: Moshi) : JsonAdapter<RouletteTableRequest.Bet>() {

    /**
     * The index of each name here must match the when branches in fromJson: 0 is amount, 1 is
     * betNumbers, 2 is betType.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amount", "betNumbers", "betType")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "amount")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "betNumbers"
        )

    private val rouletteBetTypeAdapter: JsonAdapter<RouletteBetType> =
        moshi.adapter<RouletteBetType>(RouletteBetType::class.java, emptySet(), "betType")

    override fun fromJson(reader: JsonReader): RouletteTableRequest.Bet {
        reader.beginObject()
        // A null local means the key has not been seen yet; if a key appears twice, the last value
        // wins.
        var amount: Int? = null
        var betNumbers: List<String>? = null
        var betType: RouletteBetType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent key is only reported
                // after the object has been read.
                0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "amount", "amount", reader
                )
                1 -> betNumbers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "betNumbers", "betNumbers", reader
                )
                2 -> betType = rouletteBetTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "betType", "betType", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"amount":5,"betType":…} has no betNumbers key, so it reads to the end and
        // then throws missingProperty for betNumbers.
        return RouletteTableRequest.Bet(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            betNumbers = betNumbers ?: throw Util.missingProperty(
                "betNumbers", "betNumbers", reader
            ),
            betType = betType ?: throw Util.missingProperty("betType", "betType", reader)
        )
    }

    /**
     * A nullable value must be wrapped with nullSafe(), which writes JSON null itself.
     */
    override fun toJson(writer: JsonWriter, value: RouletteTableRequest.Bet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("betNumbers")
        listOfStringAdapter.toJson(writer, value.betNumbers)
        writer.name("betType")
        rouletteBetTypeAdapter.toJson(writer, value.betType)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(46).run {
            append("GeneratedJsonAdapter(").append("RouletteTableRequest.Bet").append(')')
            toString()
        }
}
