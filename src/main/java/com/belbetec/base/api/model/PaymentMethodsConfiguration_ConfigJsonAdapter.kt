/*
 * Reads a Config from a JSON object carrying an optional enabled flag and writes it back under
 * that same single key. Unknown keys are skipped. enabled stays null when the key is absent and
 * when its value is JSON null, so the two cases end up the same.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PaymentMethodsConfiguration_ConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentMethodsConfiguration.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  /**
   * The boxed Boolean type lets a JSON null decode to null instead of failing as a primitive
   * would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabled")

  /**
   * 56 = 21 for the prefix + 34 for PaymentMethodsConfiguration.Config + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PaymentMethodsConfiguration.Config").append(')') }

  override fun fromJson(reader: JsonReader): PaymentMethodsConfiguration.Config {
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentMethodsConfiguration.Config(
        enabled = enabled
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodsConfiguration.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    // A null enabled is handed to the adapter as it is rather than defaulted to false.
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
