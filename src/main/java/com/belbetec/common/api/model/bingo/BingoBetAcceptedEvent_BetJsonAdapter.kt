/*
 * Converts a single bet entry to and from JSON. It reads the eight keys in any order into nullable
 * locals and constructs Bet only once the object closes, so both a missing key and an explicit
 * null stop the read with an exception. Nested values go through adapters fetched from Moshi once
 * per adapter instance: one String adapter shared by id, cardId and currency, one BigDecimal
 * adapter shared by amount and prize, plus User, list and Date adapters. Writing emits all eight
 * keys in declaration order.
 */
package com.belbetec.common.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class BingoBetAcceptedEvent_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BingoBetAcceptedEvent.Bet>() {
    /**
     * The position of each name is the index selectName returns, so reordering this list without
     * renumbering the when branches would route values to the wrong fields; for example,
     * "currency" yields 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "cardId", "amount", "currency", "user", "prize", "winningPatterns", "created")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val userAdapter: JsonAdapter<BingoBetAcceptedEvent.User> =
        moshi.adapter(BingoBetAcceptedEvent.User::class.java, emptySet(), "user")

    /**
     * Types.newParameterizedType builds the List<WinningPattern> type, so Moshi can supply a list
     * adapter that hands each element to the WinningPattern adapter.
     */
    private val listOfWinningPatternAdapter: JsonAdapter<List<BingoBetAcceptedEvent.WinningPattern>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BingoBetAcceptedEvent.WinningPattern::class.java), emptySet(), "winningPatterns")

    /**
     * The text form of created depends on whichever Date adapter the Moshi instance provides.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created")

    override fun toString(): String = "GeneratedJsonAdapter(BingoBetAcceptedEvent.Bet)"

    override fun fromJson(reader: JsonReader): BingoBetAcceptedEvent.Bet {
        var id: String? = null
        var cardId: String? = null
        var amount: BigDecimal? = null
        var currency: String? = null
        var user: BingoBetAcceptedEvent.User? = null
        var prize: BigDecimal? = null
        var winningPatterns: List<BingoBetAcceptedEvent.WinningPattern>? = null
        var created: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch fails on JSON null with unexpectedNull naming the field. A key seen
                // twice keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId", reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                4 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                5 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize", reader)
                6 -> winningPatterns = listOfWinningPatternAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winningPatterns", "winningPatterns", reader)
                7 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created", reader)
                -1 -> {
                    // Unknown keys are dropped: skipName consumes the name that selectName left in
                    // place, and skipValue then discards its value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared, which missingProperty
        // reports using the reader's current path.
        return BingoBetAcceptedEvent.Bet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            winningPatterns = winningPatterns ?: throw Util.missingProperty("winningPatterns", "winningPatterns", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BingoBetAcceptedEvent.Bet?) {
        // Null bets are refused, so callers that need null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("winningPatterns")
        listOfWinningPatternAdapter.toJson(writer, value_.winningPatterns)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.endObject()
    }
}
