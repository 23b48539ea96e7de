/*
 * Converts HiLoBetOffer to and from a JSON object with Moshi, using per-type adapters resolved
 * once in the constructor. fromJson reads each name once, matches it by index against options, and
 * skips names it does not know. Only win has a default value, so a bitmask records whether win
 * appeared. If it appeared, the primary constructor is called. Otherwise the Kotlin synthetic
 * defaults constructor is looked up by reflection, cached in constructorRef, and given the mask so
 * it can fill in false. toJson writes all five names in a fixed order.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

internal class HiLoBetOfferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HiLoBetOffer>() {
    /**
     * Index order here must match the when branches in fromJson: 0 id, 1 odd, 2 property, 3 type,
     * 4 win.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "odd", "property", "type",
        "win")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "property")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "win")

    /**
     * Cached reflective constructor; Volatile makes one thread's lookup visible to others, and
     * concurrent callers at worst repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HiLoBetOffer>? = null

    /**
     * 34 is the exact length of the result: 21 + 12 + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("HiLoBetOffer").append(')')
    }

    override fun fromJson(reader: JsonReader): HiLoBetOffer {
        var id: String? = null
        var odd: BigDecimal? = null
        var property: String? = null
        var type: String? = null
        var win: Boolean? = null

        // A set bit i means parameter i was not supplied, and all bits start set; only bit 4 (win)
        // is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails here with unexpectedNull, unlike an
                    // absent id, which fails later with missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    odd = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("odd",
                        "odd", reader)
                }
                // No null check, so a JSON null and an absent name both leave property null.
                2 -> property = nullableStringAdapter.fromJson(reader)
                3 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }
                4 -> {
                    win = nullableBooleanAdapter.fromJson(reader)
                    // -17 is ~16, which clears bit 4: -1 and -17 gives -17.
                    mask0 = mask0 and -17
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask equals -17 whenever win appeared, even as an explicit null, so the decoded
        // value is passed and no default applies.
        if (mask0 == -17) {
            // All parameters with defaults are set, invoke the constructor directly
            return HiLoBetOffer(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                odd = odd ?: throw Util.missingProperty("odd", "odd", reader),
                property = property,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                win = win
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: HiLoBetOffer::class.java.getDeclaredConstructor(String::class.java, BigDecimal::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The last two arguments are the mask and a null marker; because bit 4 is still set,
            // the synthetic constructor puts false in place of the null win.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                odd ?: throw Util.missingProperty("odd", "odd", reader),
                property,
                type ?: throw Util.missingProperty("type", "type", reader),
                win,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on null instead of writing JSON null; nullSafe() wraps the adapter to handle null
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: HiLoBetOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("odd")
        bigDecimalAdapter.toJson(writer, value_.odd)

        writer.name("property")
        nullableStringAdapter.toJson(writer, value_.property)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("win")
        nullableBooleanAdapter.toJson(writer, value_.win)

        writer.endObject()
    }
}
