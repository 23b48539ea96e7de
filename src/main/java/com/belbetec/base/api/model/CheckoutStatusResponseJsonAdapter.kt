/*
 * Converts CheckoutStatusResponse to and from a JSON object with Moshi, handing each field to a
 * per-type adapter taken from the Moshi instance at construction. fromJson reads the object's
 * names in one pass and matches each against a fixed option table by index. Each value is held in
 * a nullable local, and the data class is built only after endObject, so a missing required field
 * can be reported by name. toJson writes all five fields in a fixed order, including nulls for id
 * and reason.
 */
package com.belbetec.base.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CheckoutStatusResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CheckoutStatusResponse>() {
  /**
   * The index order of these names drives the when branches in fromJson (0 is id, 4 is reason), so
   * reordering the names without the branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "accepted", "betDetails",
      "drawId", "reason")

  /**
   * Asks for the boxed Integer type, so a JSON null for id is accepted and kept as null rather
   * than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "accepted")

  private val listOfCheckoutBetResponseAdapter: JsonAdapter<List<CheckoutBetResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CheckoutBetResponse::class.java),
      emptySet(), "betDetails")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "drawId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckoutStatusResponse").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutStatusResponse {
    reader.beginObject()
    var id: Int? = null
    var accepted: Boolean? = null
    var betDetails: List<CheckoutBetResponse>? = null
    var drawId: Long? = null
    var reason: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        // A required field given as an explicit JSON null fails here at once, while an absent key
        // is caught only after the loop by missingProperty.
        1 -> accepted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accepted",
            "accepted", reader)
        2 -> betDetails = listOfCheckoutBetResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("betDetails", "betDetails", reader)
        3 -> drawId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drawId",
            "drawId", reader)
        4 -> reason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well as the name leaves the reader at the next name, so unknown
          // keys such as "extra":{...} are ignored whatever their shape.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so {"drawId":1,"drawId":2} gives drawId 2; any
    // required local still null here means its key never appeared.
    return CheckoutStatusResponse(
        id = id,
        accepted = accepted ?: throw Util.missingProperty("accepted", "accepted", reader),
        betDetails = betDetails ?: throw Util.missingProperty("betDetails", "betDetails", reader),
        drawId = drawId ?: throw Util.missingProperty("drawId", "drawId", reader),
        reason = reason
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("accepted")
    booleanAdapter.toJson(writer, value_.accepted)
    writer.name("betDetails")
    listOfCheckoutBetResponseAdapter.toJson(writer, value_.betDetails)
    writer.name("drawId")
    longAdapter.toJson(writer, value_.drawId)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
