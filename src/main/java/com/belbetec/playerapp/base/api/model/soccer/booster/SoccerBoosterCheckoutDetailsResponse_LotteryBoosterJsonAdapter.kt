/*
 * Converts a SoccerBoosterCheckoutDetailsResponse.LotteryBooster to and from a JSON object with
 * Moshi. The JSON keys m1, m2 and m3 map to the properties lotteryM1, lotteryM2 and lotteryM3, and
 * every other key maps to the property of the same name. fromJson gathers each value into a local
 * nullable variable while it walks the keys, then builds the LotteryBooster once the object ends,
 * so the keys may come in any order. toJson writes the same eight keys in one fixed order through
 * the same child adapters.
 */
package com.belbetec.playerapp.base.api.model.soccer.booster

import com.belbetec.common.api.model.SoccerBetResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerBoosterCheckoutDetailsResponse_LotteryBoosterJsonAdapter(moshi: Moshi) :
        JsonAdapter<SoccerBoosterCheckoutDetailsResponse.LotteryBooster>() {
    /**
     * The option indexes 0 to 7 must stay in the same order as the branches in fromJson. For
     * example, the key "m2" sits at index 3 and is stored in lotteryM2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("draw", "number", "m1", "m2",
            "m3", "betResult1", "betResult2", "betResult3")

    private val lotteryDrawAdapter:
            JsonAdapter<SoccerBoosterCheckoutDetailsResponse.LotteryDraw> = moshi.adapter(
            SoccerBoosterCheckoutDetailsResponse.LotteryDraw::class.java, emptySet(), "draw")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "number")

    /**
     * One BigDecimal adapter serves m1, m2 and m3. The "lotteryM1" label only names the field in
     * Moshi's lookup error messages.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "lotteryM1")

    /**
     * This is the only adapter whose null result is accepted, so betResult1 to betResult3 may be
     * null or absent.
     */
    private val nullableSoccerBetResultAdapter: JsonAdapter<SoccerBetResult?> =
            moshi.adapter(SoccerBetResult::class.java, emptySet(), "betResult1")

    /**
     * The capacity of 73 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 51 for
     * the class name and 1 for ")".
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(").append("SoccerBoosterCheckoutDetailsResponse.LotteryBooster").append(')')
    }

    /**
     * If a key repeats, its later value overwrites the earlier one, because each branch simply
     * reassigns its local variable.
     */
    override fun fromJson(reader: JsonReader): SoccerBoosterCheckoutDetailsResponse.LotteryBooster {
        var draw: SoccerBoosterCheckoutDetailsResponse.LotteryDraw? = null
        var number: String? = null
        var lotteryM1: BigDecimal? = null
        var lotteryM2: BigDecimal? = null
        var lotteryM3: BigDecimal? = null
        var betResult1: SoccerBetResult? = null
        var betResult2: SoccerBetResult? = null
        var betResult3: SoccerBetResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here, naming both the property
                // and the JSON key.
                0 -> draw = lotteryDrawAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draw", "draw", reader)
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
                        reader)
                2 -> lotteryM1 = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lotteryM1", "m1",
                        reader)
                3 -> lotteryM2 = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lotteryM2", "m2",
                        reader)
                4 -> lotteryM3 = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lotteryM3", "m3",
                        reader)
                5 -> betResult1 = nullableSoccerBetResultAdapter.fromJson(reader)
                6 -> betResult2 = nullableSoccerBetResultAdapter.fromJson(reader)
                7 -> betResult3 = nullableSoccerBetResultAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed rather than rejected, so extra fields from the
                    // server do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here with missingProperty. This differs from
        // the explicit-null error raised inside the loop.
        return SoccerBoosterCheckoutDetailsResponse.LotteryBooster(
                draw = draw ?: throw Util.missingProperty("draw", "draw", reader),
                number = number ?: throw Util.missingProperty("number", "number", reader),
                lotteryM1 = lotteryM1 ?: throw Util.missingProperty("lotteryM1", "m1", reader),
                lotteryM2 = lotteryM2 ?: throw Util.missingProperty("lotteryM2", "m2", reader),
                lotteryM3 = lotteryM3 ?: throw Util.missingProperty("lotteryM3", "m3", reader),
                betResult1 = betResult1,
                betResult2 = betResult2,
                betResult3 = betResult3
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoccerBoosterCheckoutDetailsResponse.LotteryBooster?) {
        // A null value is refused rather than written as JSON null. Callers must wrap this adapter
        // with nullSafe() to write nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("draw")
        lotteryDrawAdapter.toJson(writer, value_.draw)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("m1")
        bigDecimalAdapter.toJson(writer, value_.lotteryM1)
        writer.name("m2")
        bigDecimalAdapter.toJson(writer, value_.lotteryM2)
        writer.name("m3")
        bigDecimalAdapter.toJson(writer, value_.lotteryM3)
        // The bet results are written even when they are null. Whether a null pair shows up in the
        // output depends on the writer's serializeNulls setting.
        writer.name("betResult1")
        nullableSoccerBetResultAdapter.toJson(writer, value_.betResult1)
        writer.name("betResult2")
        nullableSoccerBetResultAdapter.toJson(writer, value_.betResult2)
        writer.name("betResult3")
        nullableSoccerBetResultAdapter.toJson(writer, value_.betResult3)
        writer.endObject()
    }
}
