/*
 * Reads and writes one bet within a spin as SlotsCheckoutResponse.Bet, collecting keys in any
 * order and constructing the object after the closing brace. Only payLineId and amount are
 * required; prize, multiplier, winningCells and winningCombination may each be absent or null and
 * then stay null. Unknown keys are skipped, and toJson emits all six keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SlotsCheckoutResponse_BetJsonAdapter(moshi: Moshi) : JsonAdapter<SlotsCheckoutResponse.Bet>()
        {
    /**
     * Positions 0 to 5 in this list must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payLineId", "amount",
            "prize", "multiplier", "winningCells", "winningCombination")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "payLineId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Reused for both prize and multiplier, which share the nullable BigDecimal type.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    /**
     * Each list element is decoded by Moshi's adapter for WinningCell, and the list as a whole may
     * be null.
     */
    private val nullableListOfWinningCellAdapter:
            JsonAdapter<List<SlotsCheckoutResponse.WinningCell>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SlotsCheckoutResponse.WinningCell::class.java), emptySet(), "winningCells")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "winningCombination")

    /**
     * 47 is the exact length: a 21-character prefix, the 25-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SlotsCheckoutResponse.Bet").append(')') }

    override fun fromJson(reader: JsonReader): SlotsCheckoutResponse.Bet {
        var payLineId: String? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var winningCells: List<SlotsCheckoutResponse.WinningCell>? = null
        var winningCombination: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null payLineId throws here, while an absent one is caught by
                // missingProperty at construction.
                0 -> payLineId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payLineId", "payLineId", reader)
                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader)
                // Optional fields take whatever the adapter returns, null included, with no check.
                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                3 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
                4 -> winningCells = nullableListOfWinningCellAdapter.fromJson(reader)
                5 -> winningCombination = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key is repeated, its last value is used; only payLineId and amount can make
        // construction fail.
        return SlotsCheckoutResponse.Bet(
                payLineId = payLineId ?: throw Util.missingProperty("payLineId", "payLineId",
                        reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                prize = prize,
                multiplier = multiplier,
                winningCells = winningCells,
                winningCombination = winningCombination
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotsCheckoutResponse.Bet?) {
        // Null input is rejected here; nullable callers need nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payLineId")
        stringAdapter.toJson(writer, value_.payLineId)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("multiplier")
        nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("winningCells")
        // A null winningCells is handed to the list adapter as null; whether it is written follows
        // the writer's serializeNulls setting.
        nullableListOfWinningCellAdapter.toJson(writer, value_.winningCells)
        writer.name("winningCombination")
        nullableStringAdapter.toJson(writer, value_.winningCombination)
        writer.endObject()
    }
}
