/*
 * Decodes and encodes BannerResponse JSON through Moshi, handing each field to a type adapter
 * obtained once from the Moshi instance. fromJson reads keys in any order into local variables by
 * matching names against a fixed option table. It then checks the required fields and builds the
 * object in one constructor call. toJson writes every property back under the same key names, in
 * declaration order. Required fields fail on an explicit null while reading and on absence after
 * the object closes; the two image URLs take defaults when absent but still reject null.
 */
package com.belbetec.playerapp.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class BannerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannerResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options = JsonReader.Options.of(
        "active",
        "bannerCategory",
        "created",
        "dateFrom",
        "dateTo",
        "imageUrl",
        "imageUrl2",
        "link",
        "orderValue",
        "uuid",
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "active")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bannerCategory")
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created")
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "dateFrom")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "link")
    /**
     * javaObjectType asks for the boxed Integer adapter, which can yield null; the primitive int
     * type could not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "orderValue")

    override fun toString(): String = "GeneratedJsonAdapter(BannerResponse)"

    /**
     * A repeated key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): BannerResponse {
        var active: Boolean? = null
        var bannerCategory: String? = null
        var created: Date? = null
        var dateFrom: Date? = null
        var dateTo: Date? = null
        // Missing image URLs fall back to the constructor defaults
        var imageUrl: String = ""
        var imageUrl2: String = ""
        var link: String? = null
        var orderValue: Int? = null
        var uuid: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 for a name outside the table
            // without consuming that name.
            when (reader.selectName(options)) {
                0 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                1 -> bannerCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bannerCategory",
                    "bannerCategory",
                    reader,
                )

                2 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created",
                    "created",
                    reader,
                )

                3 -> dateFrom = nullableDateAdapter.fromJson(reader)
                4 -> dateTo = nullableDateAdapter.fromJson(reader)
                // An absent imageUrl keeps its default, but an explicit null is rejected here;
                // imageUrl2 below behaves the same way.
                5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl",
                    "imageUrl",
                    reader,
                )

                6 -> imageUrl2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl2",
                    "imageUrl2",
                    reader,
                )

                7 -> link = nullableStringAdapter.fromJson(reader)
                8 -> orderValue = nullableIntAdapter.fromJson(reader)
                9 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                -1 -> {
                    // skipName then skipValue discards an unknown key and its whole value,
                    // including nested objects or arrays, so extra server fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Nullable fields pass through as read; required ones still null at this point were never
        // present, so they raise missingProperty rather than unexpectedNull.
        return BannerResponse(
            active = active ?: throw Util.missingProperty("active", "active", reader),
            bannerCategory = bannerCategory ?: throw Util.missingProperty(
                "bannerCategory",
                "bannerCategory",
                reader,
            ),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            dateFrom = dateFrom,
            dateTo = dateTo,
            imageUrl = imageUrl,
            imageUrl2 = imageUrl2,
            link = link,
            orderValue = orderValue,
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        )
    }

    /**
     * For null properties the nullable adapters emit a JSON null, which the writer keeps or drops
     * along with its name according to its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BannerResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("bannerCategory")
        stringAdapter.toJson(writer, value.bannerCategory)
        writer.name("created")
        dateAdapter.toJson(writer, value.created)
        writer.name("dateFrom")
        nullableDateAdapter.toJson(writer, value.dateFrom)
        writer.name("dateTo")
        nullableDateAdapter.toJson(writer, value.dateTo)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("imageUrl2")
        stringAdapter.toJson(writer, value.imageUrl2)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value.link)
        writer.name("orderValue")
        nullableIntAdapter.toJson(writer, value.orderValue)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }
}
