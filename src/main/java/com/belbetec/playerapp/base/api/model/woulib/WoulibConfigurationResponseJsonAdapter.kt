/*
 * Converts WoulibConfigurationResponse to and from JSON with Moshi, passing each field to a child
 * adapter that is fetched once from the Moshi instance when this adapter is built. fromJson walks
 * the object's keys by their index in options and keeps each value in a nullable local. For six
 * optional parameters it also clears a bit in mask0 when their key appears. If all six were seen,
 * it calls the constructor directly. Otherwise it builds the object through the cached
 * default-arguments constructor, so the absent parameters get their declared defaults. toJson
 * writes all fourteen keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.woulib

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class WoulibConfigurationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WoulibConfigurationResponse>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson; a key not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wagerConfigurations",
            "numberOfDraws", "defaultAutoCashOut", "defaultAutoCashOut2", "minAutoCashOut",
            "maxAutoCashOut", "timeBetweenRounds", "timeBetweenMultiplierUpdateMillis",
            "topBetsReportCount", "topBetsReportTitle", "backgroundSoundUrl", "theme",
            "coverImageUrl", "maxMultiplier")

    /**
     * The list type is non-null, so a JSON null for wagerConfigurations is rejected in fromJson
     * instead of being stored.
     */
    private val listOfWagerConfigurationResponseAdapter:
            JsonAdapter<List<WagerConfigurationResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WagerConfigurationResponse::class.java), emptySet(), "wagerConfigurations")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "numberOfDraws")

    /**
     * The name argument only labels the field; one adapter serves every field of its type, so this
     * one handles all five BigDecimal fields.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "defaultAutoCashOut")

    /**
     * The primitive int and long adapters back the required fields timeBetweenRounds and
     * timeBetweenMultiplierUpdateMillis, which have no mask bit, so they never take a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "timeBetweenRounds")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeBetweenMultiplierUpdateMillis")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "topBetsReportCount")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "topBetsReportTitle")

    @Volatile
    private var constructorRef: Constructor<WoulibConfigurationResponse>? = null

    /**
     * The capacity of 49 is the exact length of GeneratedJsonAdapter(WoulibConfigurationResponse):
     * 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("WoulibConfigurationResponse").append(')') }

    override fun fromJson(reader: JsonReader): WoulibConfigurationResponse {
        var wagerConfigurations: List<WagerConfigurationResponse>? = null
        var numberOfDraws: List<Int>? = null
        var defaultAutoCashOut: BigDecimal? = null
        var defaultAutoCashOut2: BigDecimal? = null
        var minAutoCashOut: BigDecimal? = null
        var maxAutoCashOut: BigDecimal? = null
        var timeBetweenRounds: Int? = null
        var timeBetweenMultiplierUpdateMillis: Long? = null
        var topBetsReportCount: Int? = null
        var topBetsReportTitle: String? = null
        var backgroundSoundUrl: String? = null
        var theme: String? = null
        var coverImageUrl: String? = null
        var maxMultiplier: BigDecimal? = null
        // mask0 starts with every bit set. Bit n stands for constructor parameter n, and a cleared
        // bit means the value came from JSON, so that parameter's default must not be applied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Skipping both the name and the value keeps the reader aligned on the next key,
                // so extra keys in the payload are ignored.
                reader.skipValue()
            }
            0 -> {
                // A JSON null for a required field fails at once with unexpectedNull, while an
                // absent key is reported only after the loop, through missingProperty.
                wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
            }
            1 -> {
                numberOfDraws = nullableListOfIntAdapter.fromJson(reader)
                // Clears bit 1, the parameter's position. An explicit JSON null also clears it, so
                // null is passed instead of the default.
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            // These BigDecimal fields touch no mask bit, so an absent key leaves the local null,
            // the same as a JSON null.
            2 -> defaultAutoCashOut = nullableBigDecimalAdapter.fromJson(reader)
            3 -> defaultAutoCashOut2 = nullableBigDecimalAdapter.fromJson(reader)
            4 -> minAutoCashOut = nullableBigDecimalAdapter.fromJson(reader)
            5 -> maxAutoCashOut = nullableBigDecimalAdapter.fromJson(reader)
            6 -> timeBetweenRounds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeBetweenRounds", "timeBetweenRounds", reader)
            7 -> timeBetweenMultiplierUpdateMillis = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timeBetweenMultiplierUpdateMillis", "timeBetweenMultiplierUpdateMillis", reader)
            8 -> {
                topBetsReportCount = nullableIntAdapter.fromJson(reader)
                // Bits 8 to 11 belong to topBetsReportCount, topBetsReportTitle,
                // backgroundSoundUrl and theme, the same as their options indexes.
                mask0 = mask0 and 0xfffffeff.toInt()
            }
            9 -> {
                topBetsReportTitle = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffdff.toInt()
                    }
            10 -> {
                backgroundSoundUrl = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffbff.toInt()
            }
            11 -> {
                theme = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffff7ff.toInt()
            }
            12 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
            13 -> {
                maxMultiplier = nullableBigDecimalAdapter.fromJson(reader)
                // Bit 13 belongs to maxMultiplier. Once bits 1, 8, 9, 10, 11 and 13 are all
                // cleared, mask0 equals 0xffffd0fd.
                mask0 = mask0 and 0xffffdfff.toInt()
            }
            }
        }
        reader.endObject()
        // Example: a payload lacking only theme leaves bit 11 set, giving 0xffffd8fd. That fails
        // this test and takes the reflection path, so theme gets its default. With all six keys
        // present, the plain constructor is used and reflection is avoided.
        if (mask0 == 0xffffd0fd.toInt()) {
            // All parameters with reflection defaults are assigned.
            return WoulibConfigurationResponse(
                    wagerConfigurations = wagerConfigurations ?: throw
                    Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
                    numberOfDraws = numberOfDraws,
                    defaultAutoCashOut = defaultAutoCashOut,
                    defaultAutoCashOut2 = defaultAutoCashOut2,
                    minAutoCashOut = minAutoCashOut,
                    maxAutoCashOut = maxAutoCashOut,
                    timeBetweenRounds = timeBetweenRounds ?: throw Util.missingProperty("timeBetweenRounds", "timeBetweenRounds", reader),
                    timeBetweenMultiplierUpdateMillis = timeBetweenMultiplierUpdateMillis
                    ?: throw Util.missingProperty("timeBetweenMultiplierUpdateMillis", "timeBetweenMultiplierUpdateMillis", reader),
                    topBetsReportCount = topBetsReportCount,
                    topBetsReportTitle = topBetsReportTitle,
                    backgroundSoundUrl = backgroundSoundUrl,
                    theme = theme,
                    coverImageUrl = coverImageUrl,
                    maxMultiplier = maxMultiplier,
            )
        } else {
            // Reflection with default arguments
            val localConstructor: Constructor<WoulibConfigurationResponse> =
                    this.constructorRef ?:
                    WoulibConfigurationResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java, BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments follow the parameter types looked up above: the fourteen values, then
            // mask0, then a null DefaultConstructorMarker. Parameters whose bit is still set
            // receive their defaults.
            return localConstructor.newInstance(
                    wagerConfigurations ?: throw Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
                    numberOfDraws,
                    defaultAutoCashOut,
                    defaultAutoCashOut2,
                    minAutoCashOut,
                    maxAutoCashOut,
                    timeBetweenRounds ?: throw Util.missingProperty("timeBetweenRounds", "timeBetweenRounds", reader),
                    timeBetweenMultiplierUpdateMillis ?: throw
            Util.missingProperty("timeBetweenMultiplierUpdateMillis", "timeBetweenMultiplierUpdateMillis", reader),
                    topBetsReportCount,
                    topBetsReportTitle,
                    backgroundSoundUrl,
                    theme,
                    coverImageUrl,
                    maxMultiplier,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WoulibConfigurationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. For null fields, the nullable adapters
        // write a JSON null, which the writer keeps or drops according to its serializeNulls
        // setting.
        writer.beginObject()
        writer.name("wagerConfigurations")
        listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
        writer.name("numberOfDraws")
        nullableListOfIntAdapter.toJson(writer, value_.numberOfDraws)
        writer.name("defaultAutoCashOut")
        nullableBigDecimalAdapter.toJson(writer, value_.defaultAutoCashOut)
        writer.name("defaultAutoCashOut2")
        nullableBigDecimalAdapter.toJson(writer, value_.defaultAutoCashOut2)
        writer.name("minAutoCashOut")
        nullableBigDecimalAdapter.toJson(writer, value_.minAutoCashOut)
        writer.name("maxAutoCashOut")
        nullableBigDecimalAdapter.toJson(writer, value_.maxAutoCashOut)
        writer.name("timeBetweenRounds")
        intAdapter.toJson(writer, value_.timeBetweenRounds)
        writer.name("timeBetweenMultiplierUpdateMillis")
        longAdapter.toJson(writer, value_.timeBetweenMultiplierUpdateMillis)
        writer.name("topBetsReportCount")
        nullableIntAdapter.toJson(writer, value_.topBetsReportCount)
        writer.name("topBetsReportTitle")
        nullableStringAdapter.toJson(writer, value_.topBetsReportTitle)
        writer.name("backgroundSoundUrl")
        nullableStringAdapter.toJson(writer, value_.backgroundSoundUrl)
        writer.name("theme")
        nullableStringAdapter.toJson(writer, value_.theme)
        writer.name("coverImageUrl")
        nullableStringAdapter.toJson(writer, value_.coverImageUrl)
        writer.name("maxMultiplier")
        nullableBigDecimalAdapter.toJson(writer, value_.maxMultiplier)
        writer.endObject()
    }
}
