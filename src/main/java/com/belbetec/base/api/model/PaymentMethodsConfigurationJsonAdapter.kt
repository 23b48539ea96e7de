/*
 * Reads a JSON object of up to four payment-method entries into a PaymentMethodsConfiguration and
 * writes it back. fromJson walks the object's names once, matches each against options and passes
 * its value to one shared Config adapter. toJson writes all four names in a fixed order through
 * that same adapter. An absent key leaves its field null, and unknown keys are skipped, so extra
 * fields in the input do not break parsing.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentMethodsConfigurationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentMethodsConfiguration>() {
  /**
   * The index order here must match the when branches in fromJson: 0 belbetec, 1 moncash, 2 hpay,
   * 3 nupeye.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("belbetec", "moncash", "hpay",
      "nupeye")

  /**
   * One adapter serves all four keys; the belbetec argument only labels Moshi's lookup errors and
   * does not limit which key it reads.
   */
  private val nullableConfigAdapter: JsonAdapter<PaymentMethodsConfiguration.Config?> =
      moshi.adapter(PaymentMethodsConfiguration.Config::class.java, emptySet(), "belbetec")

  /**
   * Capacity 49 is the exact output length: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): PaymentMethodsConfiguration {
    var belbetec: PaymentMethodsConfiguration.Config? = null
    var moncash: PaymentMethodsConfiguration.Config? = null
    var hpay: PaymentMethodsConfiguration.Config? = null
    var nupeye: PaymentMethodsConfiguration.Config? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming an unknown name, which is why skipName must come
      // before skipValue. A repeated key overwrites the earlier value, so the last occurrence
      // wins.
      when (reader.selectName(options)) {
        0 -> belbetec = nullableConfigAdapter.fromJson(reader)
        1 -> moncash = nullableConfigAdapter.fromJson(reader)
        2 -> hpay = nullableConfigAdapter.fromJson(reader)
        3 -> nupeye = nullableConfigAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentMethodsConfiguration(
        belbetec = belbetec,
        moncash = moncash,
        hpay = hpay,
        nupeye = nupeye
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodsConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("belbetec")
    nullableConfigAdapter.toJson(writer, value_.belbetec)
    writer.name("moncash")
    nullableConfigAdapter.toJson(writer, value_.moncash)
    writer.name("hpay")
    nullableConfigAdapter.toJson(writer, value_.hpay)
    writer.name("nupeye")
    nullableConfigAdapter.toJson(writer, value_.nupeye)
    writer.endObject()
  }
}
