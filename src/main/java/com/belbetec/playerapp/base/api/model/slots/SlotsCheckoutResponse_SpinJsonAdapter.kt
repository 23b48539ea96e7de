/*
 * Maps one spin between JSON and SlotsCheckoutResponse.Spin: its bets, a result made of lists of
 * strings, the amount and an optional prize. Each bet is decoded through Moshi's adapter for Bet,
 * nested inside the List adapter. bets, result and amount are required and non-null, and prize may
 * be null. Unknown keys are skipped, and output uses a fixed key order.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SlotsCheckoutResponse_SpinJsonAdapter(moshi: Moshi) : JsonAdapter<SlotsCheckoutResponse.Spin>()
        {
    private val options: JsonReader.Options = JsonReader.Options.of("bets", "result", "amount",
            "prize")

    private val listOfBetAdapter: JsonAdapter<List<SlotsCheckoutResponse.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SlotsCheckoutResponse.Bet::class.java), emptySet(), "bets")

    /**
     * The nested parameterized type makes Moshi build the inner List<String> adapter as well; for
     * example [["A","B"],["C","D"]] reads as two inner lists of two strings each.
     */
    private val listOfListOfStringAdapter: JsonAdapter<List<List<String>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
                    "result")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    /**
     * 48 is the exact length: the 21-character prefix, the 26-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SlotsCheckoutResponse.Spin").append(')') }

    override fun fromJson(reader: JsonReader): SlotsCheckoutResponse.Spin {
        var bets: List<SlotsCheckoutResponse.Bet>? = null
        var result: List<List<String>>? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty bets array is accepted; only an explicit null throws here.
                0 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                        "bets", reader)
                1 -> result = listOfListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader)
                // prize is left null both when it is absent and when it is an explicit null.
                3 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run only after endObject, so the whole object has been
        // consumed before an absent required key is reported.
        return SlotsCheckoutResponse.Spin(
                bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
                result = result ?: throw Util.missingProperty("result", "result", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                prize = prize
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotsCheckoutResponse.Spin?) {
        // Passing null throws here; nullSafe() must wrap the adapter for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("result")
        listOfListOfStringAdapter.toJson(writer, value_.result)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        // Whether a null prize is emitted depends on the writer's serializeNulls setting.
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }
}
