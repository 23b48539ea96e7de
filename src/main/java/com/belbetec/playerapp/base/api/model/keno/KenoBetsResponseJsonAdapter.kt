/*
 * Converts KenoBetsResponse to and from a JSON object with Moshi. The bets array goes to a list
 * adapter that passes each element to whatever adapter Moshi supplies for KenoBetResponse. One
 * BigDecimal adapter serves both totals, and an Int adapter serves checkoutId. fromJson fills
 * nullable locals as keys arrive in any order, skips unknown keys, and needs all four before it
 * builds the object. toJson writes them back in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class KenoBetsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KenoBetsResponse>() {
    /**
     * selectName yields 0 for bets through 3 for checkoutId, and these indexes must stay aligned
     * with the when branches below.
     */
    private val options = JsonReader.Options.of(
        "bets", "totalPrize", "totalWager", "checkoutId"
    )

    private val listOfKenoBetResponseAdapter = moshi.adapter<List<KenoBetResponse>>(
        Types.newParameterizedType(
            List::class.java, KenoBetResponse::class.java), emptySet(), "bets")
    /**
     * BigDecimal keeps decimal amounts such as 0.10 exact, without the rounding a Double would
     * add.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "totalPrize")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "checkoutId")

    /**
     * 38 is exact: 21 prefix characters, 16 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("KenoBetsResponse").append(')') }

    override fun fromJson(reader: JsonReader): KenoBetsResponse {
        var bets: List<KenoBetResponse>? = null
        var totalPrize: BigDecimal? = null
        var totalWager: BigDecimal? = null
        var checkoutId: Int? = null
        reader.beginObject()
        // If a key such as checkoutId appears twice, the later value wins, because the branch
        // simply reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bets = listOfKenoBetResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets", "bets", reader)

                1 -> totalPrize = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrize", "totalPrize", reader)

                2 -> totalWager = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalWager", "totalWager", reader)

                3 -> checkoutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkoutId", "checkoutId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with bets but no totals fails on totalPrize, the first null local in
        // constructor order.
        return KenoBetsResponse(
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            totalPrize = totalPrize ?: throw Util.missingProperty("totalPrize", "totalPrize", reader),
            totalWager = totalWager ?: throw Util.missingProperty("totalWager", "totalWager", reader),
            checkoutId = checkoutId ?: throw Util.missingProperty("checkoutId", "checkoutId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: KenoBetsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bets")
        listOfKenoBetResponseAdapter.toJson(writer, value_.bets)
        writer.name("totalPrize")
        bigDecimalAdapter.toJson(writer, value_.totalPrize)
        writer.name("totalWager")
        bigDecimalAdapter.toJson(writer, value_.totalWager)
        writer.name("checkoutId")
        intAdapter.toJson(writer, value_.checkoutId)
        writer.endObject()
    }
}
