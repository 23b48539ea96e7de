/*
 * Converts one bet inside a started HiLo game event between a JSON object and
 * HiLoGameStartedEvent.Payload.Bet. fromJson reads the keys in any order and sends each one
 * through the options table to a typed sub-adapter. It holds the results in locals until the
 * object closes, then builds the Bet. toJson writes all ten fields back in one fixed order. The
 * sub-adapters are looked up from Moshi once, in the constructor, so a Moshi with no adapter for a
 * type such as Date or BigDecimal fails when this adapter is built, not when a bet is read.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

internal class HiLoGameStartedEvent_Payload_BetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoGameStartedEvent.Payload.Bet>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson: "amount" gives 2, "details" gives 9, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "user",
        "amount",
        "odd",
        "prize",
        "status",
        "created",
        "currency",
        "externalId",
        "details"
    )

    /**
     * Shared by id and currency; the property name passed here is just the first property that
     * uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val hiLoUserAdapter: JsonAdapter<HiLoUser> = moshi.adapter(HiLoUser::class.java,
        emptySet(), "user")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet(), "amount")

    /**
     * Same lookup as bigDecimalAdapter, but typed as nullable so that odd and prize can keep a
     * JSON null instead of throwing.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

    private val hiLoBetStatusAdapter: JsonAdapter<HiLoBetStatus> =
        moshi.adapter(HiLoBetStatus::class.java, emptySet(), "status")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "created")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalId")

    private val hiLoBetDetailsAdapter: JsonAdapter<HiLoBetDetails> =
        moshi.adapter(HiLoBetDetails::class.java, emptySet(), "details")

    /**
     * The capacity of 54 is exactly the result's length: 21 for the prefix, 32 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("HiLoGameStartedEvent.Payload.Bet")
        append(')')
    }

    /**
     * If a key appears twice, its last value is kept. A non-null field can fail in two ways: an
     * explicit JSON null throws as soon as it is read, while a key that never appears throws only
     * after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): HiLoGameStartedEvent.Payload.Bet {
        var id: String? = null
        var user: HiLoUser? = null
        var amount: BigDecimal? = null
        var odd: BigDecimal? = null
        var prize: BigDecimal? = null
        var status: HiLoBetStatus? = null
        var created: Date? = null
        var currency: String? = null
        var externalId: String? = null
        var details: HiLoBetDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> user = hiLoUserAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("user", "user", reader)
                2 -> amount = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("amount", "amount", reader)
                // odd, prize and externalId accept null and may also be absent; in either case
                // they stay null in the Bet.
                3 -> odd = nullableBigDecimalAdapter.fromJson(reader)
                4 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                5 -> status = hiLoBetStatusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                6 -> created = dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("created", "created", reader)
                7 -> currency = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("currency", "currency", reader)
                8 -> externalId = nullableStringAdapter.fromJson(reader)
                9 -> details = hiLoBetDetailsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("details", "details", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the key and skipValue consumes the whole value, nested
                    // objects included, so the next hasNext looks at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HiLoGameStartedEvent.Payload.Bet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            odd = odd,
            prize = prize,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            externalId = externalId,
            details = details ?: throw Util.missingProperty("details", "details", reader)
        )
    }

    /**
     * A null value_ can reach this method only if the adapter is not wrapped in nullSafe. Null
     * optional fields are still named and passed to their adapter; this method does not drop them,
     * so keys come out in the order id through details.
     */
    override fun toJson(writer: JsonWriter, value_: HiLoGameStartedEvent.Payload.Bet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("user")
        hiLoUserAdapter.toJson(writer, value_.user)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("odd")
        nullableBigDecimalAdapter.toJson(writer, value_.odd)
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("status")
        hiLoBetStatusAdapter.toJson(writer, value_.status)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("externalId")
        nullableStringAdapter.toJson(writer, value_.externalId)
        writer.name("details")
        hiLoBetDetailsAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
