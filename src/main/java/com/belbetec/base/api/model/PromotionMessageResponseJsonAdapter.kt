/*
 * Converts PromotionMessageResponse to and from JSON while tracking which of its three properties
 * appeared, so absent ones can take the data class defaults. fromJson clears one bit of a mask per
 * key read; if all three were present it calls the constructor directly, otherwise it calls
 * Kotlin's defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * the three keys in table order.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PromotionMessageResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<PromotionMessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("promotionMessageEn",
      "promotionMessageFr", "promotionMessageHt")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "promotionMessageEn")

  @Volatile
  private var constructorRef: Constructor<PromotionMessageResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PromotionMessageResponse").append(')') }

  override fun fromJson(reader: JsonReader): PromotionMessageResponse {
    var promotionMessageEn: String? = null
    var promotionMessageFr: String? = null
    var promotionMessageHt: String? = null
    // Starts with all bits set; bits 0, 1 and 2 stand for the En, Fr and Ht parameters and are
    // cleared when that key is read, so a body with only promotionMessageEn leaves 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 is the mask with bits 0 to 2 cleared, meaning every key was present, even if its
    // value was a JSON null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters were read, no defaults and no reflection needed
      PromotionMessageResponse(
          promotionMessageEn = promotionMessageEn,
          promotionMessageFr = promotionMessageFr,
          promotionMessageHt = promotionMessageHt
      )
    } else {
      // Reflection required
      val localConstructor: Constructor<PromotionMessageResponse> =
          this.constructorRef ?:
          PromotionMessageResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and the trailing null fill the extra int and marker parameters of Kotlin's
      // defaults constructor; each set bit makes that parameter use its declared default, so with
      // mask 0xfffffffe Fr and Ht take their defaults while En keeps the value read.
      localConstructor.newInstance(
          promotionMessageEn,
          promotionMessageFr,
          promotionMessageHt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromotionMessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotionMessageEn")
    nullableStringAdapter.toJson(writer, value_.promotionMessageEn)
    writer.name("promotionMessageFr")
    nullableStringAdapter.toJson(writer, value_.promotionMessageFr)
    writer.name("promotionMessageHt")
    nullableStringAdapter.toJson(writer, value_.promotionMessageHt)
    writer.endObject()
  }
}
