/*
 * Converts SaleBonus to and from a JSON object whose playerBonus and retailerBonus values may be
 * null. fromJson marks each key it sees in a bit mask. When both keys appear the plain constructor
 * runs; otherwise a reflected default-argument constructor is called, so missing keys get
 * BigDecimal.ZERO. toJson writes both names every time.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class SaleBonusJsonAdapter(moshi: Moshi) : JsonAdapter<SaleBonus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("playerBonus", "retailerBonus")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "playerBonus")

  @Volatile
  private var constructorRef: Constructor<SaleBonus>? = null

  override fun toString(): String = StringBuilder(31)
      .append("GeneratedJsonAdapter(").append("SaleBonus").append(')').toString()

  override fun fromJson(reader: JsonReader): SaleBonus? {
    var playerBonus: BigDecimal? = null
    var retailerBonus: BigDecimal? = null
    // Bit 0 tracks playerBonus and bit 1 tracks retailerBonus; a cleared bit means the key was
    // present, even when its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          playerBonus = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          retailerBonus = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys were seen the mask is 0xfffffffc. With only playerBonus the mask is
    // 0xfffffffe, so retailerBonus takes its default of zero, while an explicit null playerBonus
    // stays null.
    return if (mask0 == 0xfffffffc.toInt()) {
      SaleBonus(
        playerBonus = playerBonus,
        retailerBonus = retailerBonus
      )
    } else {
      // The reflective lookup is cached in the volatile field and reused by later reads.
      val localConstructorRef = this.constructorRef
      val constructorRef: Constructor<SaleBonus> =
          localConstructorRef ?: SaleBonus::class.java.getDeclaredConstructor(BigDecimal::class.java,
          BigDecimal::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      constructorRef.newInstance(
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
