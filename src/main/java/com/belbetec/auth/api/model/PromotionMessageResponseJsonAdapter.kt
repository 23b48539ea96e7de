/*
 * Reads and writes PromotionMessageResponse, whose four nullable strings all have defaults. While
 * reading, mask0 records which keys were seen by clearing one bit per property. If all four were
 * present, it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor through reflection, so that absent properties take their declared defaults. That
 * constructor is looked up once and then cached. Writing names all four keys; how null values
 * appear depends on the writer's null handling.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromotionMessageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionMessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("promotionMessageEn",
      "promotionMessageFr", "promotionMessageHt", "promotionMessageEs")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "promotionMessageEn")

  @Volatile
  private var constructorRef: Constructor<PromotionMessageResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PromotionMessageResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PromotionMessageResponse {
    var promotionMessageEn: String? = null
    var promotionMessageFr: String? = null
    var promotionMessageHt: String? = null
    var promotionMessageEs: String? = null
    reader.beginObject()
    // Starts with every bit set. Bit n is cleared when the key at option index n is read, even if
    // its value is JSON null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          promotionMessageEn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          promotionMessageFr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          promotionMessageHt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          promotionMessageEs = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this only when bits 0 to 3 have all been cleared, meaning all four keys were
    // read. For example, reading just En and Fr leaves 0xfffffffc, which takes the reflective
    // path.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return PromotionMessageResponse(
          promotionMessageEn = promotionMessageEn,
          promotionMessageFr = promotionMessageFr,
          promotionMessageHt = promotionMessageHt,
          promotionMessageEs = promotionMessageEs
        )
    } else {
      // Reflectively invoke the synthetic defaults constructor (most parameters have defaults)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PromotionMessageResponse> =
          this.constructorRef ?:
          PromotionMessageResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing arguments are the mask, whose set low bits tell the constructor which
      // parameters to default, and null for the marker parameter.
      return localConstructor.newInstance(
          promotionMessageEn, promotionMessageFr, promotionMessageHt, promotionMessageEs, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: PromotionMessageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotionMessageEn")
    nullableStringAdapter.toJson(writer, value.promotionMessageEn)
    writer.name("promotionMessageFr")
    nullableStringAdapter.toJson(writer, value.promotionMessageFr)
    writer.name("promotionMessageHt")
    nullableStringAdapter.toJson(writer, value.promotionMessageHt)
    writer.name("promotionMessageEs")
    nullableStringAdapter.toJson(writer, value.promotionMessageEs)
    writer.endObject()
  }
}
