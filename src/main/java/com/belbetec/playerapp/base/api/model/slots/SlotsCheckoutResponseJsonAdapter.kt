/*
 * Converts a slots checkout JSON object to and from SlotsCheckoutResponse, passing each field's
 * value to an adapter that is fetched from the Moshi instance once, at construction. fromJson
 * reads keys in any order into nullable locals and builds the object only after the closing brace.
 * The spins, gameType, status and created values are decoded by whatever adapters Moshi holds for
 * those types. toJson writes the same nine keys in a fixed order. Every field except prize must be
 * present and non-null, while prize may be absent or null.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.common.slots.SlotsGameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class SlotsCheckoutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SlotsCheckoutResponse>() {
    /**
     * The order of names fixes the indices that selectName returns below: "id" is 0 and "prize" is
     * 8, so reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "gameId", "spins",
            "gameType", "currency", "status", "created", "amount", "prize")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    /**
     * Shared by gameId and currency, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "gameId")

    private val listOfSpinAdapter: JsonAdapter<List<SlotsCheckoutResponse.Spin>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SlotsCheckoutResponse.Spin::class.java), emptySet(), "spins")

    private val slotsGameTypeAdapter: JsonAdapter<SlotsGameType> =
            moshi.adapter(SlotsGameType::class.java, emptySet(), "gameType")

    private val checkoutStatusAdapter: JsonAdapter<SlotsCheckoutResponse.CheckoutStatus> =
            moshi.adapter(SlotsCheckoutResponse.CheckoutStatus::class.java, emptySet(), "status")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Same type lookup as bigDecimalAdapter; only the declared Kotlin nullability differs, which
     * lets prize hold null while amount is null-checked where it is used.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")

    /**
     * Capacity 43 is the exact result length: 21 characters of prefix, 21 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SlotsCheckoutResponse").append(')') }

    override fun fromJson(reader: JsonReader): SlotsCheckoutResponse {
        var id: Long? = null
        var gameId: String? = null
        var spins: List<SlotsCheckoutResponse.Spin>? = null
        var gameType: SlotsGameType? = null
        var currency: String? = null
        var status: SlotsCheckoutResponse.CheckoutStatus? = null
        var created: Date? = null
        var amount: BigDecimal? = null
        var prize: BigDecimal? = null
        reader.beginObject()
        // A key seen twice overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present with a JSON null fails here at once, while an
                // absent key is only caught later by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameId", "gameId", reader)
                2 -> spins = listOfSpinAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "spins", "spins", reader)
                3 -> gameType = slotsGameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gameType", "gameType", reader)
                4 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency", "currency", reader)
                5 -> status = checkoutStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader)
                6 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                        "created", reader)
                7 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader)
                // No null check here, so an explicit null and a missing key both leave prize null.
                8 -> prize = nullableBigDecimalAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject, so an absent key is reported once the
        // whole object is read, naming the first missing field in this argument order.
        return SlotsCheckoutResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
                spins = spins ?: throw Util.missingProperty("spins", "spins", reader),
                gameType = gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                prize = prize
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotsCheckoutResponse?) {
        // Callers holding a possibly null value must wrap the adapter with nullSafe(), which
        // handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("gameId")
        stringAdapter.toJson(writer, value_.gameId)
        writer.name("spins")
        listOfSpinAdapter.toJson(writer, value_.spins)
        writer.name("gameType")
        slotsGameTypeAdapter.toJson(writer, value_.gameType)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("status")
        checkoutStatusAdapter.toJson(writer, value_.status)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        // The prize key is always named here; whether a null prize then appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.endObject()
    }
}
