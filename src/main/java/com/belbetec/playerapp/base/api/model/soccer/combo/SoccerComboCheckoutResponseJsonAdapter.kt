/*
 * Converts SoccerComboCheckoutResponse to and from JSON. fromJson matches each key against options
 * by index and hands the value to a delegate adapter taken from the Moshi instance at
 * construction. It builds the response once the object closes. toJson writes the same eight keys
 * in a fixed order through those same delegates. Any adapter registered with Moshi for BigDecimal,
 * Long, String, the status enum or Bet therefore governs every field of that type in both
 * directions.
 */
package com.belbetec.playerapp.base.api.model.soccer.combo

import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SoccerComboCheckoutResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoccerComboCheckoutResponse>() {

    /**
     * The position of each name here is the number selectName returns, so the when branches below
     * depend on this order; an unknown name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "betTransactionUuid",
            "bets", "id", "odd", "status", "reason", "insurancePrice")

    /**
     * One delegate serves amount, odd and insurancePrice; the name given is only the first field
     * that uses it.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "betTransactionUuid")

    private val listOfBetAdapter: JsonAdapter<List<SoccerComboCheckoutResponse.Bet>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SoccerComboCheckoutResponse.Bet::class.java), emptySet(), "bets")

    /**
     * javaObjectType asks for the boxed Long, which matches the nullable id field.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableSoccerCheckoutStatusAdapter: JsonAdapter<SoccerCheckoutStatus?> =
            moshi.adapter(SoccerCheckoutStatus::class.java, emptySet(), "status")

    /**
     * 49 is the exact length of the result: 21 for the prefix with its parenthesis, 27 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SoccerComboCheckoutResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SoccerComboCheckoutResponse {
        var amount: BigDecimal? = null
        var betTransactionUuid: String? = null
        // Kept nullable while parsing so a missing bets key can be detected after the loop; every
        // other field may stay null to the end.
        var bets: List<SoccerComboCheckoutResponse.Bet>? = null
        var id: Long? = null
        var odd: BigDecimal? = null
        var status: SoccerCheckoutStatus? = null
        var reason: String? = null
        var insurancePrice: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = nullableBigDecimalAdapter.fromJson(reader)
                1 -> betTransactionUuid = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for bets fails here, while a missing key fails later at
                // construction; a repeated key simply overwrites the earlier value, here and in
                // every branch.
                2 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                        "bets", reader)
                3 -> id = nullableLongAdapter.fromJson(reader)
                4 -> odd = nullableBigDecimalAdapter.fromJson(reader)
                5 -> status = nullableSoccerCheckoutStatusAdapter.fromJson(reader)
                6 -> reason = nullableStringAdapter.fromJson(reader)
                // For the nullable fields an absent key and an explicit null both end as null, so
                // callers cannot tell them apart.
                7 -> insurancePrice = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bets can make this step throw; for example an object holding just amount and id
        // fails with missingProperty for bets.
        return SoccerComboCheckoutResponse(
            amount = amount,
            betTransactionUuid = betTransactionUuid,
            bets = bets ?: throw Util.missingProperty("bets", "bets", reader),
            id = id,
            odd = odd,
            status = status,
            reason = reason,
            insurancePrice = insurancePrice,
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoccerComboCheckoutResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        // Every key is written, null ones included; whether a null name actually appears is left
        // to the writer's serializeNulls setting.
        nullableBigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("betTransactionUuid")
        nullableStringAdapter.toJson(writer, value_.betTransactionUuid)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("odd")
        nullableBigDecimalAdapter.toJson(writer, value_.odd)
        writer.name("status")
        nullableSoccerCheckoutStatusAdapter.toJson(writer, value_.status)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("insurancePrice")
        nullableBigDecimalAdapter.toJson(writer, value_.insurancePrice)
        writer.endObject()
    }
}
