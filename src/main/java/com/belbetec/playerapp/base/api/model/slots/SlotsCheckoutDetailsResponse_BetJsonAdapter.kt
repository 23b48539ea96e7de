/*
 * Converts a Bet from a slots checkout details response to and from JSON. fromJson matches each
 * key against the options table, hands its value to a per-type adapter and builds the Bet once the
 * object closes; toJson writes all five keys in a fixed order. Only amount is required, and the
 * other four stay null when absent.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SlotsCheckoutDetailsResponse_BetJsonAdapter(moshi: Moshi) :
        JsonAdapter<SlotsCheckoutDetailsResponse.Bet>() {
    /**
     * The when branches in fromJson switch on the index in this table (0 = amount through 4 =
     * winningCombination), so reordering these names without renumbering the branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "prize",
            "winningCells", "multiplier", "winningCombination")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")

    /**
     * One instance serves both prize and multiplier, since both are nullable BigDecimals.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    private val nullableListOfWinningCellAdapter: JsonAdapter<List<SlotsCheckoutDetailsResponse.WinningCell>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                SlotsCheckoutDetailsResponse.WinningCell::class.java), emptySet(),
                "winningCells")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "winningCombination")

    override fun toString(): String = "GeneratedJsonAdapter(${"SlotsCheckoutDetailsResponse.Bet"})"

    override fun fromJson(reader: JsonReader): SlotsCheckoutDetailsResponse.Bet {
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var winningCells: List<SlotsCheckoutDetailsResponse.WinningCell>? = null
        var multiplier: BigDecimal? = null
        var winningCombination: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader)
                1 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                2 -> winningCells = nullableListOfWinningCellAdapter.fromJson(reader)
                3 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
                4 -> winningCombination =
                        nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their whole value, nested objects
                    // included, which leaves the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null amount here means the key never appeared, so this throws; a prize key given as
        // JSON null simply yields null.
        return SlotsCheckoutDetailsResponse.Bet(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                prize = prize,
                winningCells = winningCells,
                multiplier = multiplier,
                winningCombination = winningCombination)
    }

    override fun toJson(writer: JsonWriter, value_: SlotsCheckoutDetailsResponse.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        // Null optional fields are still passed to their adapters rather than skipped, so whether
        // a key appears with null depends on the writer's serializeNulls setting.
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("winningCells")
        nullableListOfWinningCellAdapter.toJson(writer, value_.winningCells)
        writer.name("multiplier")
        nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("winningCombination")
        nullableStringAdapter.toJson(writer, value_.winningCombination)
        writer.endObject()
    }
}
