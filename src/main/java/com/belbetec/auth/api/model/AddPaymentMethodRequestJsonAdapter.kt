/*
 * Converts AddPaymentMethodRequest to and from JSON with Moshi. fromJson matches each key against
 * the options table, stores the value in a nullable local, and builds the object only after the
 * whole object is read. A key with an explicit null fails at once with unexpectedNull, while a key
 * that never appears fails at the end with missingProperty. Unknown keys are skipped, and if a key
 * repeats, the last value wins. toJson writes the three fields in a fixed order.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class AddPaymentMethodRequest(
 *   accountNumber: String,
 *   order: Int,
 *   paymentMethod: String
 * )
 * ```
 *
 * @see AddPaymentMethodRequest
 */
@Suppress(
    "GENERATED_DECLARATION",
    "KotlinRedundantDiagnosticSuppress",
)
public class AddPaymentMethodRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddPaymentMethodRequest>() {
  /**
   * selectName returns a key's index in this list, so the order must match the 0, 1 and 2 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "order",
      "paymentMethod")

  /**
   * A single String adapter serves both accountNumber and paymentMethod.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accountNumber")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "order")

  /**
   * 45 is the exact length: "GeneratedJsonAdapter(" is 21 characters, the class name is 23, and
   * ")" is 1.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AddPaymentMethodRequest").append(')') }

  public override fun fromJson(reader: JsonReader): AddPaymentMethodRequest {
    // Null here means the key has not been read yet, which the constructor call later turns into a
    // missing-property error.
    var accountNumber: String? = null
    var order: Int? = null
    var paymentMethod: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber",
            "accountNumber", reader)

        1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)

        2 -> paymentMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethod",
            "paymentMethod", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader stays aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"order":1,"paymentMethod":"x"} fails here with missingProperty for
    // accountNumber.
    return AddPaymentMethodRequest(
        accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber",
            "accountNumber", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader),
        paymentMethod = paymentMethod ?: throw Util.missingProperty("paymentMethod", "paymentMethod",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddPaymentMethodRequest?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountNumber")
    stringAdapter.toJson(writer, value_.accountNumber)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("paymentMethod")
    stringAdapter.toJson(writer, value_.paymentMethod)
    writer.endObject()
  }
}
