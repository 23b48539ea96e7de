/*
 * Converts a Spin to and from a JSON object holding bets, a list of Bet values, and result, a list
 * of lists of strings. Each Bet item is handled by whatever adapter the Moshi instance supplies
 * for Bet, and a nested list adapter handles result. Both keys are required and must not be null.
 * Any other key is skipped. The adapters are resolved once, in the constructor, and reused on
 * every call.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsEntity.Bet
import com.belbetec.playerapp.base.api.model.slots.SlotsCheckoutDetailsEntity.Spin
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotsCheckoutDetailsEntity_SpinJsonAdapter(moshi: Moshi) : JsonAdapter<Spin>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bets", "result")

    /**
     * List<Bet> loses its element type at runtime, so the type is rebuilt with Types so that Moshi
     * picks the Bet adapter for each item.
     */
    private val listOfBetAdapter: JsonAdapter<List<Bet>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Bet::class.java),
        emptySet(),
        "bets"
    )

    /**
     * The type is nested twice, so for example [["a","b"],["c"]] decodes to an outer list of two
     * inner lists, with sizes 2 and 1.
     */
    private val listOfListOfStringAdapter: JsonAdapter<List<List<String>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)
        ),
        emptySet(),
        "result"
    )

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SlotsCheckoutDetailsEntity.Spin")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Spin {
        var bets: List<Bet>? = null
        var result: List<List<String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is bets and index 1 is result, following the key order in options.
            when (reader.selectName(options)) {
                // An explicit null fails immediately. An absent key is caught by the
                // missingProperty checks once the object has been read.
                0 -> bets = listOfBetAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bets", "bets", reader)
                1 -> result = listOfListOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields must have been seen by this point. A Spin is never built with a field left
        // out.
        return Spin(
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Spin?) {
        // The adapter does not accept null. Callers wrap it with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("result")
        listOfListOfStringAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
