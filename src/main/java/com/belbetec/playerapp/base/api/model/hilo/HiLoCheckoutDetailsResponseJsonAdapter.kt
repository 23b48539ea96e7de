/*
 * Turns a JSON object into a HiLoCheckoutDetailsResponse and back. The constructor builds one
 * Moshi delegate per property type, and every call reuses them. fromJson matches each key against
 * a fixed option list and decodes the value into a local variable. It skips unknown keys, then
 * builds the response once the object closes. toJson writes the seven keys in a fixed order
 * through the same delegates, and the bets list goes through Moshi's adapter for Bet.
 */
package com.belbetec.playerapp.base.api.model.hilo

import com.belbetec.common.api.model.hilo.HiLoBetStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

/**
 * ```
 * data class HiLoCheckoutDetailsResponse(
 * 	@field:Json(name = "id") val id: kotlin.Long,
 * 	@field:Json(name = "amount") val amount: java.math.BigDecimal,
 *  @field:Json(name = "prize") val prize: java.math.BigDecimal?,
 * 	@field:Json(name = "created") val created: java.util.Date,
 * 	@field:Json(name = "bets") val bets: kotlin.collections.List<com.belbetec.playerapp.base.api.model.hilo.HiLoCheckoutDetailsResponse.Bet>,
 * 	@field:Json(name = "currency") val currency: kotlin.String,
 * 	@field:Json(name = "status") val status: com.belbetec.common.api.model.hilo.HiLoBetStatus
 * )
 * ```
 */
class HiLoCheckoutDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoCheckoutDetailsResponse>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches 0 to 6
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "amount", "prize",
        "created", "bets", "currency", "status"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * BigDecimal and Date are platform classes, and Moshi handles them only if an adapter is
     * registered on the given instance; otherwise building this adapter fails.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * This is the same BigDecimal lookup; only the declared nullable type differs, and fromJson
     * does the null checks itself.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created")

    private val listOfBetAdapter: JsonAdapter<List<HiLoCheckoutDetailsResponse.Bet>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            HiLoCheckoutDetailsResponse.Bet::class.java), emptySet(), "bets")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")

    private val hiLoBetStatusAdapter: JsonAdapter<HiLoBetStatus> =
        moshi.adapter(HiLoBetStatus::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(HiLoCheckoutDetailsResponse)"

    override fun fromJson(
        reader: JsonReader
    ): HiLoCheckoutDetailsResponse {
        // Every property starts as null, so the end of fromJson can tell an absent key from a
        // present one; a repeated key overwrites the earlier value.
        var id: kotlin.Long? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        var created: Date? = null
        var bets: List<HiLoCheckoutDetailsResponse.Bet>? = null
        var currency: String? = null
        var status: HiLoBetStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required property fails at once: {"id": null} throws
                // unexpectedNull here, while an absent id fails only after the object closes.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)

                1 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                    "amount", reader)

                2 -> prize = nullableBigDecimalAdapter.fromJson(reader)

                3 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                    "created", reader)

                4 -> bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
                    "bets", reader)

                5 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currency", "currency", reader)

                6 -> status = hiLoBetStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status", reader)

                -1 -> {
                    // An unknown key and its value are both consumed, so the reader sits on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
		// Any required property never seen in the object raises missingProperty; prize is passed
		// on as read, null or not.
		return HiLoCheckoutDetailsResponse(id ?: throw Util.missingProperty("id", "id",
			reader), amount ?: throw Util.missingProperty("amount", "amount",
				reader), prize, created ?: throw Util.missingProperty("created", "created",
					reader), bets ?: throw Util.missingProperty("bets", "bets", reader),
						currency ?: throw Util.missingProperty("currency", "currency",
							reader), status ?: throw Util.missingProperty("status", "status",
								reader))
    }

    override fun toJson(
        writer: JsonWriter,
        value_: HiLoCheckoutDetailsResponse?
    ) {
        // Null is rejected; wrapping this adapter with nullSafe() writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("prize")
        // A null prize goes through the delegate's null handling; the writer then leaves the key
        // out unless it is set to serialize nulls.
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("bets")
        listOfBetAdapter.toJson(writer, value_.bets)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("status")
        hiLoBetStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
