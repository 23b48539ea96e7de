/*
 * Reads and writes BannerResponse as a JSON object with ten named fields. fromJson matches each
 * name against a fixed options table, stores the value in a local, and tracks in a bit mask which
 * defaulted properties arrived. If both imageUrl and imageUrl2 arrived, it calls the primary
 * constructor. Otherwise it calls Kotlin's synthetic default-argument constructor, found by
 * reflection once and cached, with the mask telling it which defaults to apply. toJson writes
 * every field in the same fixed order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Generated adapter for BannerResponse. Provides JSON (de)serialization.
 */
class BannerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannerResponse>() {

    /**
     * The position of each name here is the index selectName returns, which the when branches in
     * fromJson rely on, so reordering this list breaks field matching.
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
        "uuid"
    )

    /**
     * Each adapter is shared by every property of the same type: stringAdapter serves
     * bannerCategory, imageUrl, imageUrl2 and uuid, and nullableDateAdapter serves dateFrom and
     * dateTo.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet<Annotation>(), "active")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "bannerCategory")
    private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet<Annotation>(), "created")
    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet<Annotation>(), "dateFrom")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "link")
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "orderValue")

    /**
     * Cached reflective constructor; threads racing on first use may each look it up, but they
     * find the same constructor, so either write serves.
     */
    @Volatile
    private var constructorRef: Constructor<BannerResponse>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("BannerResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BannerResponse {
        var active: Boolean? = null
        var bannerCategory: String? = null
        var created: Date? = null
        var dateFrom: Date? = null
        var dateTo: Date? = null
        var imageUrl: String? = null
        var imageUrl2: String? = null
        var link: String? = null
        var orderValue: Int? = null
        var uuid: String? = null

        reader.beginObject()
        // -1 sets every bit, meaning use the default for every parameter; bit 5 stands for
        // imageUrl and bit 6 for imageUrl2, and each is cleared when its field is read.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped together with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property fails at once, while an absent
                    // property is only caught after the object ends.
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                }
                1 -> {
                    bannerCategory = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bannerCategory", "bannerCategory", reader)
                }
                2 -> {
                    created = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created", "created", reader)
                }
                // Nullable fields accept JSON null and stay null when absent; they need no mask
                // bit because they have no tracked default.
                3 -> dateFrom = nullableDateAdapter.fromJson(reader)
                4 -> dateTo = nullableDateAdapter.fromJson(reader)
                5 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    // imageUrl was present, so its default value is not used
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    imageUrl2 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl2", "imageUrl2", reader)
                    // 0x40 is bit 6, imageUrl2; reading it clears that bit just as 0x20 does for
                    // imageUrl.
                    mask = mask and 0x00000040.inv()
                }
                7 -> link = nullableStringAdapter.fromJson(reader)
                8 -> orderValue = nullableIntAdapter.fromJson(reader)
                9 -> {
                    uuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                }
                else -> Unit
            }
        }
        reader.endObject()

        // All properties with defaults were present: use the primary constructor
        if (mask == 0xffffff9f.toInt()) {
            return BannerResponse(
                active = active ?: throw Util.missingProperty("active", "active", reader),
                bannerCategory = bannerCategory ?: throw Util.missingProperty("bannerCategory", "bannerCategory", reader),
                created = created ?: throw Util.missingProperty("created", "created", reader),
                dateFrom = dateFrom,
                dateTo = dateTo,
                imageUrl = imageUrl as String,
                imageUrl2 = imageUrl2 as String,
                link = link,
                orderValue = orderValue,
                uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader)
            )
        }

        // The parameter list is the ten properties followed by the Int mask and the default
        // constructor marker, which is the shape of Kotlin's synthetic default-argument
        // constructor.
        val localConstructor = constructorRef
            ?: BannerResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Date::class.java,
                Date::class.java,
                Date::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // Absent required fields still throw missingProperty here. An absent image field is passed
        // as null, and its set mask bit makes the constructor use the default instead. The
        // trailing null fills the marker slot.
        return localConstructor.newInstance(
            active ?: throw Util.missingProperty("active", "active", reader),
            bannerCategory ?: throw Util.missingProperty("bannerCategory", "bannerCategory", reader),
            created ?: throw Util.missingProperty("created", "created", reader),
            dateFrom,
            dateTo,
            imageUrl,
            imageUrl2,
            link,
            orderValue,
            uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: BannerResponse?) {
        // A null value is rejected rather than written as JSON null; callers needing that must
        // wrap the adapter with nullSafe.
        val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every property is written on each call, including null dateFrom, dateTo, link and
        // orderValue, so output always carries the same ten names in the options order.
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
