/*
 * Converts a checkout record between JSON and GrandouCheckoutResponse, in both directions. The
 * constructor asks the given Moshi for one delegate adapter per value type. fromJson reads keys in
 * any order into local nullable holders and builds the object only after the whole JSON object has
 * been consumed. toJson writes every property back in a fixed order. The nested tables pass
 * through a list adapter, whose Table elements are handled by whatever adapter Moshi resolves for
 * that type.
 */
package com.belbetec.playerapp.base.api.model.grandou

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

class GrandouCheckoutResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GrandouCheckoutResponse>() {
    /**
     * The key order here fixes the indexes that selectName returns, and the when branches in
     * fromJson match on those indexes. Adding or reordering a key means renumbering those branches
     * too; for example, "status" is index 2 and "tables" is index 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "status", "amount", "prize",
            "currency", "created", "updated", "tables")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")
    /**
     * The lookups run at construction, and Moshi has no built-in adapter for BigDecimal or Date. A
     * Moshi instance without registered adapters for them therefore fails when this adapter is
     * created, not on the first parse.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "amount")
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "prize")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "currency")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "updated")
    private val listOfTableAdapter: JsonAdapter<List<GrandouCheckoutResponse.Table>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    GrandouCheckoutResponse.Table::class.java), emptySet(), "tables")

    /**
     * The capacity 45 is the exact length of the label: 21 characters of prefix, 23 of type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GrandouCheckoutResponse").append(')') }

    override fun fromJson(reader: JsonReader): GrandouCheckoutResponse {
        // Every holder starts at null, so after the loop a null means the key never appeared. A
        // key seen twice overwrites the earlier value, so the last occurrence wins.
        var id: Int? = null
        var userId: Int? = null
        var status: String? = null
        var amount: BigDecimal? = null
        var prizeJackpot: BigDecimal? = null
        var currency: String? = null
        var created: Date? = null
        var updated: Date? = null
        var tables: List<GrandouCheckoutResponse.Table>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its whole value, including any nested arrays or objects, are
                    // both skipped, so extra server fields do not break parsing.
                    reader.skipValue()
                }
                // A required value that is an explicit JSON null fails at once. The resulting
                // JsonDataException names the field and the reader path, and the rest of the
                // object is not read.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                3 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount", "amount", reader)
                // prize, currency and updated accept null, so an explicit null and an absent key
                // both leave the holder null. The local is named prizeJackpot but feeds the prize
                // property.
                4 -> prizeJackpot = nullableBigDecimalAdapter.fromJson(reader)
                5 -> currency = nullableStringAdapter.fromJson(reader)
                6 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created",
                        "created", reader)
                7 -> updated = nullableDateAdapter.fromJson(reader)
                8 -> tables = listOfTableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tables", "tables", reader)
            }
        }
        reader.endObject()
        // Missing required keys are only detected here, after endObject. For example, an object
        // holding every key except "tables" passes the loop and then throws missingProperty for
        // tables.
        return GrandouCheckoutResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                prize = prizeJackpot,
                currency = currency,
                created = created ?: throw Util.missingProperty("created", "created", reader),
                updated = updated,
                tables = tables ?: throw Util.missingProperty("tables", "tables", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GrandouCheckoutResponse?) {
        // A null top-level value is refused; wrapping this adapter with nullSafe() makes a null
        // write as JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("userId")
        intAdapter.toJson(writer, value_.userId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        // Nullable properties are still named here. Whether a null value then appears as JSON null
        // or is dropped depends on the writer's serializeNulls setting.
        writer.name("prize")
        nullableBigDecimalAdapter.toJson(writer, value_.prize)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("created")
        dateAdapter.toJson(writer, value_.created)
        writer.name("updated")
        nullableDateAdapter.toJson(writer, value_.updated)
        writer.name("tables")
        listOfTableAdapter.toJson(writer, value_.tables)
        writer.endObject()
    }
}
