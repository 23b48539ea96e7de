/*
 * Converts the payment section of the app settings response between JSON and Payment, handing its
 * lists to the PaymentMethod and Currency adapters from Moshi. While reading, fromJson records in
 * a bit mask whether "currencies" appeared. If it did, fromJson calls the Payment constructor
 * directly. Otherwise it calls Kotlin's default-argument constructor through reflection, so the
 * class's own default applies. That reflective constructor is looked up when first needed and kept
 * in constructorRef.
 */
package com.belbetec.common.api.model

import com.belbetec.common.api.model.AppSettingsResponse.Currency
import com.belbetec.common.api.model.AppSettingsResponse.Payment
import com.belbetec.common.api.model.AppSettingsResponse.PaymentMethod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppSettingsResponse_PaymentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Payment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minWithdrawAmount",
      "paymentMethods", "currencies")

  /**
   * The boxed Long type lets a missing or null minWithdrawAmount stay null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "minWithdrawAmount")

  private val listOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentMethod::class.java),
      emptySet(), "paymentMethods")

  private val nullableListOfCurrencyAdapter: JsonAdapter<List<Currency>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Currency::class.java),
      emptySet(), "currencies")

  @Volatile
  private var constructorRef: Constructor<Payment>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AppSettingsResponse.Payment").append(')')
  }

  override fun fromJson(reader: JsonReader): Payment {
    var minWithdrawAmount: Long? = null
    var paymentMethods: List<PaymentMethod>? = null
    var currencies: List<Currency>? = null
    // All bits start set; bit 2 stands for "currencies" and is cleared when that key is read, even
    // if its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minWithdrawAmount = nullableLongAdapter.fromJson(reader)
        1 -> paymentMethods = listOfPaymentMethodAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("paymentMethods", "paymentMethods", reader)
        2 -> {
          currencies = nullableListOfCurrencyAdapter.fromJson(reader)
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
    // 0xfffffffb is -1 with only bit 2 cleared, meaning currencies was present. For
    // {"paymentMethods":[]} the mask stays -1, so the else branch runs and Payment gets its
    // default currencies.
    if (mask0 == 0xfffffffb.toInt()) {
      return Payment(
          minWithdrawAmount = minWithdrawAmount,
          paymentMethods = paymentMethods ?: throw Util.missingProperty("paymentMethods",
              "paymentMethods", reader),
          currencies = currencies
      )
    } else {
      // Two threads may both find constructorRef null and each do the lookup, which is harmless
      // because either result builds the object. Volatile makes a stored reference visible to
      // other threads.
      val localConstructor: Constructor<Payment> = this.constructorRef ?:
          Payment::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, whose set bits mark
      // parameters filled from defaults, then null for the marker parameter. An absent
      // minWithdrawAmount is not tracked in the mask and is passed as null.
      return localConstructor.newInstance(
          minWithdrawAmount,
          paymentMethods ?: throw Util.missingProperty("paymentMethods", "paymentMethods", reader),
          currencies,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minWithdrawAmount")
    nullableLongAdapter.toJson(writer, value_.minWithdrawAmount)
    writer.name("paymentMethods")
    listOfPaymentMethodAdapter.toJson(writer, value_.paymentMethods)
    writer.name("currencies")
    nullableListOfCurrencyAdapter.toJson(writer, value_.currencies)
    writer.endObject()
  }
}
