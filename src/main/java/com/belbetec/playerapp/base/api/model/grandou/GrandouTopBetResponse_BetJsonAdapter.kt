/*
 * Converts between JSON objects and GrandouTopBetResponse.Bet for Moshi. The constructor gets one
 * delegate adapter per value type from the given Moshi. fromJson matches each key against a fixed
 * options table, hands the value to the matching delegate, and builds the Bet only after the
 * closing brace. toJson writes the four keys in a fixed order through the same delegates.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("DEPRECATION")
internal class GrandouTopBetResponse_BetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GrandouTopBetResponse.Bet>() {

    /**
     * Each name's position here is the number selectName returns in fromJson, so reordering these
     * names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "symbol",
        "amount",
        "prize",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "symbol",
    )

    /**
     * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must supply one, or this
     * lookup throws while the adapter is being built.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter<BigDecimal>(
        BigDecimal::class.java,
        emptySet(),
        "amount",
    )

    // `prize` may be null or absent.
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter<BigDecimal?>(
        BigDecimal::class.java,
        emptySet(),
        "prize",
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(GrandouTopBetResponse.Bet)"

    override fun fromJson(reader: JsonReader): GrandouTopBetResponse.Bet {
        reader.beginObject()

        var id: Long? = null
        var symbol: String? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null

        // Keys may come in any order, and a repeated key overwrites the earlier value. Unknown
        // keys give -1 and are skipped with their values, so
        // {"id":7,"symbol":"A","amount":1.5,"x":true} yields Bet(7, "A", 1.5, null).
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for a required field throws at once with unexpectedNull,
                // whereas an absent key throws later with missingProperty.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> symbol = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("symbol", "symbol", reader)

                2 -> amount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)

                3 -> prize = nullableBigDecimalAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // `id`, `symbol` and `amount` are required; `prize` is optional.
        return GrandouTopBetResponse.Bet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            prize = prize,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GrandouTopBetResponse.Bet?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        // The name is always written, but with the writer's serializeNulls off, a null prize drops
        // this key instead of writing null.
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }
}
