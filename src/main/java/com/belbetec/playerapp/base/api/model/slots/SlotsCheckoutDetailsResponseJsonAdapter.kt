/*
 * Converts SlotsCheckoutDetailsResponse to and from JSON with Moshi. The constructor resolves one
 * delegate adapter per property type from the given Moshi instance, and fromJson and toJson route
 * each field through them. Reading collects fields into nullable locals in any order, then builds
 * the response only when all seven are present; writing emits them in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.slots

import com.belbetec.common.slots.SlotsGameType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class SlotsCheckoutDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotsCheckoutDetailsResponse>() {

    /**
     * Indexes match the when branches in fromJson: selectName returns 0 for "id" through 6 for
     * "created", and -1 for any other name, so reordering this list requires renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "currency",
        "gameType",
        "symbolsImageUrl",
        "spins",
        "symbols",
        "created"
    )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    /**
     * Shared by currency and symbolsImageUrl; the property name passed to adapter() only labels
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "currency")
    private val slotsGameTypeAdapter: JsonAdapter<SlotsGameType> =
        moshi.adapter(SlotsGameType::class.java, emptySet(), "gameType")
    private val listOfSpinAdapter: JsonAdapter<List<SlotsCheckoutDetailsResponse.Spin>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SlotsCheckoutDetailsResponse.Spin::class.java
            ), emptySet(), "spins"
        )
    private val listOfSlotSymbolAdapter: JsonAdapter<List<SlotsCheckoutDetailsResponse.SlotSymbol>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SlotsCheckoutDetailsResponse.SlotSymbol::class.java
            ), emptySet(), "symbols"
        )
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

    /**
     * Returns a fixed label identifying the adapter and the type it handles.
     */
    override fun toString(): String {
        return StringBuilder(50).append("GeneratedJsonAdapter(SlotsCheckoutDetailsResponse)")
            .toString()
    }

    /**
     * Fields may arrive in any order; each is parsed by its delegate and kept in a nullable local,
     * so a later duplicate key overwrites an earlier one. A present field holding null throws
     * unexpectedNull at once, while a field never seen throws missingProperty only after
     * endObject.
     */
    override fun fromJson(reader: JsonReader): SlotsCheckoutDetailsResponse {
        reader.beginObject()
        var id: Long? = null
        var currency: String? = null
        var gameType: SlotsGameType? = null
        var symbolsImageUrl: String? = null
        var spins: List<SlotsCheckoutDetailsResponse.Spin>? = null
        var symbols: List<SlotsCheckoutDetailsResponse.SlotSymbol>? = null
        var created: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "currency",
                    "currency",
                    reader
                )
                2 -> gameType = slotsGameTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gameType",
                    "gameType",
                    reader
                )
                3 -> symbolsImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("symbolsImageUrl", "symbolsImageUrl", reader)
                4 -> spins = listOfSpinAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "spins",
                    "spins",
                    reader
                )
                5 -> symbols = listOfSlotSymbolAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("symbols", "symbols", reader)
                6 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created",
                    "created",
                    reader
                )
                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so if several fields are missing the error names
        // the first of them, starting with id, then currency, gameType and so on.
        return SlotsCheckoutDetailsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            gameType = gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
            symbolsImageUrl = symbolsImageUrl ?: throw Util.missingProperty(
                "symbolsImageUrl",
                "symbolsImageUrl",
                reader
            ),
            spins = spins ?: throw Util.missingProperty("spins", "spins", reader),
            symbols = symbols ?: throw Util.missingProperty("symbols", "symbols", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader)
        )
    }

    /**
     * Rejects null rather than writing a JSON null; nullable output needs the adapter wrapped by
     * nullSafe(). Every property is non-null, so all seven names are always written, in
     * declaration order, regardless of the order they were read.
     */
    override fun toJson(writer: JsonWriter, value_: SlotsCheckoutDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("gameType")
        slotsGameTypeAdapter.toJson(writer, value_.gameType)
        writer.name("symbolsImageUrl")
        stringAdapter.toJson(writer, value_.symbolsImageUrl)
        writer.name("spins")
        listOfSpinAdapter.toJson(writer, value_.spins)
        writer.name("symbols")
        listOfSlotSymbolAdapter.toJson(writer, value_.symbols)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.endObject()
    }
}
