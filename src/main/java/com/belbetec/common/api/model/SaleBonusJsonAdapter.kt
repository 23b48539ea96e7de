/*
 * Reads and writes SaleBonus as a JSON object with playerBonus and retailerBonus keys, handing
 * each amount to one nullable BigDecimal adapter taken from Moshi. fromJson records in a bit mask
 * which keys appeared, so it can tell an absent key, which gets the class default of zero, from an
 * explicit JSON null, which stays null. Unknown keys are skipped.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class SaleBonusJsonAdapter(moshi: Moshi) : JsonAdapter<SaleBonus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("playerBonus", "retailerBonus")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "playerBonus")

    @Volatile
    private var constructorRef: Constructor<SaleBonus>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SaleBonus").append(')')
    }

    override fun fromJson(reader: JsonReader): SaleBonus {
        var playerBonus: BigDecimal? = null
        var retailerBonus: BigDecimal? = null
        // Starts with every bit set; bit 0 is cleared once playerBonus is read and bit 1 once
        // retailerBonus is read, and a repeated key just overwrites the value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    playerBonus = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    retailerBonus = nullableBigDecimalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both keys were seen, so the plain constructor applies; with only
        // playerBonus present the mask stays 0xfffffffe, bit 1 is still set, and the defaults
        // constructor gives retailerBonus its zero default.
        return if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            SaleBonus(
                playerBonus = playerBonus,
                retailerBonus = retailerBonus
            )
        } else {
            // The reflected defaults constructor is looked up once and cached in the volatile
            // field; concurrent first calls may each look it up before one stores it.
            @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
            val localConstructor: Constructor<SaleBonus> = this.constructorRef ?:
                    SaleBonus::class.java.getDeclaredConstructor(BigDecimal::class.java,
                    BigDecimal::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            localConstructor.newInstance(
            playerBonus,
            retailerBonus,
            mask0,
            null
        )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SaleBonus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playerBonus")
        nullableBigDecimalAdapter.toJson(writer, value_.playerBonus)
        writer.name("retailerBonus")
        nullableBigDecimalAdapter.toJson(writer, value_.retailerBonus)
        writer.endObject()
    }
}
