/*
 * Converts the Bet part of a bingo checkout details response between JSON and the Bet object.
 * fromJson stores each recognised key in a local variable as it appears, so keys may come in any
 * order, and it builds Bet only after the object closes. toJson writes the four keys in a fixed
 * order. Card and WinningPattern values go through adapters taken from the Moshi instance, so
 * their parsing rules live there.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.belbetec.playerapp.base.api.model.bingo.BingoCheckoutDetailsResponse.Bet
import com.belbetec.playerapp.base.api.model.bingo.BingoCheckoutDetailsResponse.Card
import com.belbetec.playerapp.base.api.model.bingo.BingoCheckoutDetailsResponse.WinningPattern
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class BingoCheckoutDetailsResponse_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bet>() {
    /**
     * The position of each name is the index that selectName returns, so the when branches 0 to 3
     * must keep this order.
     */
    private val options: Options = Options.of("amount", "prize", "card", "winningPatterns")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")

    /**
     * This has the same BigDecimal type as the amount adapter, and only the declared nullability
     * differs; fromJson below accepts null only for prize.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    private val cardAdapter: JsonAdapter<Card> = moshi.adapter(Card::class.java, emptySet(), "card")

    private val listOfWinningPatternAdapter: JsonAdapter<List<WinningPattern>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WinningPattern::class.java),
            emptySet(), "winningPatterns")

    /**
     * 54 is the exact length: 21 characters for the prefix, 32 for the type name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("BingoCheckoutDetailsResponse.Bet")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): Bet {
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var card: Card? = null
        var winningPatterns: List<WinningPattern>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for amount throws a JsonDataException at once rather than
                    // waiting for the missing-property check, and if the key repeats, the last
                    // value wins.
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                // prize may be null or absent, and both cases leave it null in the result.
                1 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                2 -> {
                    card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card", "card",
                            reader)
                }
                3 -> {
                    winningPatterns = listOfWinningPatternAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("winningPatterns", "winningPatterns", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // amount, card and winningPatterns must each have been seen. An object holding only prize
        // reads to its end and then fails on amount, the first argument checked.
        return Bet(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            prize = prize,
            card = card ?: throw Util.missingProperty("card", "card", reader),
            winningPatterns = winningPatterns ?: throw Util.missingProperty("winningPatterns",
                    "winningPatterns", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)
        writer.name("winningPatterns")
        listOfWinningPatternAdapter.toJson(writer, value_.winningPatterns)
        writer.endObject()
    }
}
