/*
 * Converts TopBetResponse to and from a JSON object with seven keys. Moshi supplies four adapters
 * at construction, and fields of the same type share one of them. fromJson keeps each value in a
 * nullable local and skips unknown keys. After endObject it builds the response, throwing if
 * "player", "amount" or "prize" is absent. The other four fields stay null when they are absent.
 * toJson writes all seven keys in a fixed order.
 */
package com.belbetec.common.topbet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class TopBetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TopBetResponse>() {
    /**
     * selectName returns the index of the key in this list, and the when branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("checkoutId", "player", "amount", "autoCashOut",
        "multiplier", "prize", "currency")

    /**
     * Shared by checkoutId and currency. A JSON null is passed through as null for both.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "checkoutId")

    private val playerShortAdapter: JsonAdapter<TopBetResponse.PlayerShort> =
        moshi.adapter(TopBetResponse.PlayerShort::class.java, emptySet(), "player")

    /**
     * Both BigDecimal adapters come from the same Moshi lookup. Only the throws in fromJson make
     * amount and prize required, while autoCashOut and multiplier accept null.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "autoCashOut")

    override fun toString(): String = "GeneratedJsonAdapter(TopBetResponse)"

    override fun fromJson(reader: JsonReader): TopBetResponse {
        var checkoutId: String? = null
        var player: TopBetResponse.PlayerShort? = null
        var amount: BigDecimal? = null
        var autoCashOut: BigDecimal? = null
        var multiplier: BigDecimal? = null
        var prize: BigDecimal? = null
        var currency: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check is made here, so an absent key and an explicit null both leave
                // checkoutId null.
                0 -> checkoutId = nullableStringAdapter.fromJson(reader)
                // player, amount and prize reject JSON null at once, before the object has been
                // read to its end.
                1 -> player = playerShortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("player", "player", reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                3 -> autoCashOut = nullableBigDecimalAdapter.fromJson(reader)
                4 -> multiplier = nullableBigDecimalAdapter.fromJson(reader)
                5 -> prize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize", reader)
                6 -> currency = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // The required fields are checked here, after the whole object has been read. For example,
        // an object with player and amount but no prize throws missingProperty for "prize". An
        // object missing only currency still succeeds, with currency set to null.
        return TopBetResponse(
            checkoutId = checkoutId,
            player = player ?: throw Util.missingProperty("player", "player", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            autoCashOut = autoCashOut,
            multiplier = multiplier,
            prize = prize ?: throw Util.missingProperty("prize", "prize", reader),
            currency = currency)
    }

    override fun toJson(writer: JsonWriter, value_: TopBetResponse?) {
        // A null response is rejected rather than written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("checkoutId")
        nullableStringAdapter.toJson(writer, value_.checkoutId)
        writer.name("player")
        playerShortAdapter.toJson(writer, value_.player)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("autoCashOut")
        // Null fields are still passed to their adapters, so the writer's own settings decide how
        // these nulls appear.
        nullableBigDecimalAdapter.toJson(writer, value_.autoCashOut)
        writer.name("multiplier")
        nullableBigDecimalAdapter.toJson(writer, value_.multiplier)
        writer.name("prize")
        bigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.endObject()
    }
}
