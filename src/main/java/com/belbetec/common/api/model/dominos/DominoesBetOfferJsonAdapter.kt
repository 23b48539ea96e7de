/*
 * Converts DominoesBetOffer to and from JSON, where betOfferId, odd and type are required and win
 * and matchingTiles are optional. fromJson records in a bit mask which optional keys were present.
 * When both appeared, it calls the data class constructor directly; otherwise it calls Kotlin's
 * synthetic defaults constructor through reflection, so that omitted fields get their declared
 * defaults. That constructor is looked up the first time it is needed and cached in a field that
 * later calls share.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

@Suppress("unused")
class DominoesBetOfferJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DominoesBetOffer>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("betOfferId", "odd", "type", "win", "matchingTiles")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "betOfferId")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

    /**
     * The boxed Boolean type lets this adapter read and write null for win.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "win")

    private val nullableListOfTileValueAdapter: JsonAdapter<List<TileValue>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TileValue::class.java),
        emptySet(), "matchingTiles")

    @Volatile
    private var constructorRef: Constructor<DominoesBetOffer>? = null

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("DominoesBetOffer").append(')')
        }

    override fun fromJson(reader: JsonReader): DominoesBetOffer {
        var betOfferId: String? = null
        var odd: BigDecimal? = null
        var type: String? = null
        // This initial value never reaches the result: it is either overwritten by a value read
        // from the JSON or ignored by the defaults constructor, which applies the declared default
        // instead.
        var win: Boolean? = false
        var matchingTiles: List<TileValue>? = null
        // Bit 3 stands for win and bit 4 for matchingTiles, matching their constructor positions;
        // a bit that stays set means the key was absent and the default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    betOfferId = stringAdapter.fromJson(reader)
                    if (betOfferId == null) {
                        throw Util.unexpectedNull("betOfferId", "betOfferId", reader)
                    }
                }
                1 -> {
                    odd = bigDecimalAdapter.fromJson(reader)
                    if (odd == null) {
                        throw Util.unexpectedNull("odd", "odd", reader)
                    }
                }
                2 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                3 -> {
                    win = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 3 even when the value read is null, so an explicit "win": null
                    // yields null, while a missing win yields false.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    matchingTiles = nullableListOfTileValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared (0x08 + 0x10 = 0x18), which mask0 equals only
        // when both optional keys were read. For example, if only win was read, mask0 is
        // 0xfffffff7 and the else branch gives matchingTiles its null default.
        if (mask0 == 0xffffffe7.toInt()) {
            return DominoesBetOffer(
                betOfferId = betOfferId ?: throw Util.missingProperty("betOfferId", "betOfferId",
                    reader),
                odd = odd ?: throw Util.missingProperty("odd", "odd", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                win = win,
                matchingTiles = matchingTiles,
            )
        } else {
            // The synthetic constructor takes the five fields, then the Int mask, then a marker
            // parameter, which is why Integer.TYPE and DEFAULT_CONSTRUCTOR_MARKER follow List.
            val localConstructor: Constructor<DominoesBetOffer> =
                this.constructorRef ?:
                    DominoesBetOffer::class.java.getDeclaredConstructor(String::class.java,
                    BigDecimal::class.java, String::class.java, Boolean::class.javaObjectType,
                    List::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
                }
            // Required fields are still checked before the call, and the trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                betOfferId ?: throw Util.missingProperty("betOfferId", "betOfferId", reader),
                odd ?: throw Util.missingProperty("odd", "odd", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                win,
                matchingTiles,
                mask0,
                null
            )
        }
    }

    /**
     * Both optional fields are passed to their nullable adapters even when null, so toJson does
     * not leave them out the way fromJson allows.
     */
    override fun toJson(writer: JsonWriter, value_: DominoesBetOffer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("betOfferId")
        stringAdapter.toJson(writer, value_.betOfferId)
        writer.name("odd")
        bigDecimalAdapter.toJson(writer, value_.odd)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("win")
        nullableBooleanAdapter.toJson(writer, value_.win)
        writer.name("matchingTiles")
        nullableListOfTileValueAdapter.toJson(writer, value_.matchingTiles)
        writer.endObject()
    }
}
