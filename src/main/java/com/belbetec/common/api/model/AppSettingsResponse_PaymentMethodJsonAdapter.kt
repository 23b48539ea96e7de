/*
 * Converts a payment method entry between JSON and PaymentMethod: a required "name" string plus
 * optional "order", "purchaseEnabled" and "withdrawEnabled". fromJson clears one mask bit for each
 * optional key it meets. If all three keys appeared, it calls the constructor directly. Otherwise
 * it uses the reflective default-argument constructor cached in constructorRef, so the absent
 * fields take the class's defaults. toJson writes all four fields in a fixed order.
 */
package com.belbetec.common.api.model

import com.belbetec.common.api.model.AppSettingsResponse.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppSettingsResponse_PaymentMethodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethod>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "order", "purchaseEnabled",
      "withdrawEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "purchaseEnabled")

  @Volatile
  private var constructorRef: Constructor<PaymentMethod>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AppSettingsResponse.PaymentMethod").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentMethod {
    var name: String? = null
    var order: Int? = null
    var purchaseEnabled: Boolean? = null
    var withdrawEnabled: Boolean? = null
    // Bits 1, 2 and 3 stand for order, purchaseEnabled and withdrawEnabled, and are cleared by
    // 0xfffffffd, 0xfffffffb and 0xfffffff7 when their keys are read. Bit 0 is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> {
          order = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          purchaseEnabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          withdrawEnabled = nullableBooleanAdapter.fromJson(reader)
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
    // With all three optional keys present, the mask is -1 & ~2 & ~4 & ~8 = 0xfffffff1. For
    // {"name":"card","order":1} it ends as 0xfffffffd, so the reflective path runs and both flags
    // take their defaults.
    if (mask0 == 0xfffffff1.toInt()) {
      return PaymentMethod(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          order = order,
          purchaseEnabled = purchaseEnabled,
          withdrawEnabled = withdrawEnabled
      )
    } else {
      // The extra Int parameter receives the mask and the last parameter is Util's marker type;
      // storing the lookup lets later parses skip reflection.
      val localConstructor: Constructor<PaymentMethod> = this.constructorRef ?:
          PaymentMethod::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // An explicit null for an optional key still clears its bit, so null is passed instead of
      // the default. A missing name fails on either path.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          order,
          purchaseEnabled,
          withdrawEnabled,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("purchaseEnabled")
    nullableBooleanAdapter.toJson(writer, value_.purchaseEnabled)
    writer.name("withdrawEnabled")
    nullableBooleanAdapter.toJson(writer, value_.withdrawEnabled)
    writer.endObject()
  }
}
