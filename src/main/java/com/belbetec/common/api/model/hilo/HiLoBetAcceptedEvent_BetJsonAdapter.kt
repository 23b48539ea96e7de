/*
 * Reads and writes the bet inside an accepted-bet event as a ten-key object. User, status, created
 * date and details are delegated to the adapters Moshi supplies for those types, so their JSON
 * shape is defined there. Seven properties are required: id, user, amount, status, created,
 * currency and details. The other three, odd, prize and externalId, accept null or absence.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class HiLoBetAcceptedEvent_BetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HiLoBetAcceptedEvent.Bet>() {
    /**
     * The order of these names fixes the indices that selectName returns, and the when branches in
     * fromJson rely on them. Inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "user", "amount", "odd", "prize", "status", "created", "currency", "externalId",
        "details",
    )

    /**
     * Serves both id and currency.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val hiLoUserAdapter: JsonAdapter<HiLoUser> =
        moshi.adapter(HiLoUser::class.java, emptySet(), "user")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Also reused for prize. A JSON null or a missing key leaves the value null rather than
     * failing.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

    private val hiLoBetStatusAdapter: JsonAdapter<HiLoBetStatus> =
        moshi.adapter(HiLoBetStatus::class.java, emptySet(), "status")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "externalId")

    private val hiLoBetDetailsAdapter: JsonAdapter<HiLoBetDetails> =
        moshi.adapter(HiLoBetDetails::class.java, emptySet(), "details")

    override fun toString(): String = "GeneratedJsonAdapter(HiLoBetAcceptedEvent.Bet)"

    /**
     * Each local starts null and stays null if its key never appears. That is how the constructor
     * call below detects absence for the required fields. For the three optional ones, absence and
     * an explicit null both end as null.
     */
    override fun fromJson(reader: JsonReader): HiLoBetAcceptedEvent.Bet {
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
                0 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 ->
                    user = hiLoUserAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)

                2 ->
                    amount = bigDecimalAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)

                // No null check is made, so an explicit null here is kept and passes through as a
                // null odd or prize.
                3 -> odd = nullableBigDecimalAdapter.fromJson(reader)
                4 -> prize = nullableBigDecimalAdapter.fromJson(reader)

                5 ->
                    status = hiLoBetStatusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)

                6 ->
                    created = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created", "created", reader)

                7 ->
                    currency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)

                8 -> externalId = nullableStringAdapter.fromJson(reader)
                9 ->
                    details = hiLoBetDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("details", "details", reader)

                -1 -> {
                    // An unknown key is dropped together with its value. Extra fields therefore do
                    // not break parsing, but they are lost on a round trip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required value still missing after the loop raises an error naming that property. For
        // example, a bet object with no "currency" key fails here even if every other key was
        // present.
        return HiLoBetAcceptedEvent.Bet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            odd = odd,
            prize = prize,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            externalId = externalId,
            details = details ?: throw Util.missingProperty("details", "details", reader),
        )
    }

    /**
     * Writes all ten keys in a fixed order, including the nullable ones. The name is always passed
     * to the writer, and a null prize, odd or externalId goes through the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value_: HiLoBetAcceptedEvent.Bet?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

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
