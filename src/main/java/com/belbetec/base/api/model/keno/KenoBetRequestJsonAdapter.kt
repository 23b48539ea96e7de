/*
 * Converts a KenoBetRequest to and from a JSON object with the keys numbers, uuid and wager,
 * handing each value to a type-specific adapter taken from the supplied Moshi instance at
 * construction. Reading gathers each key into a local nullable and builds the request only after
 * the object is closed, so keys may arrive in any order and unknown keys are skipped. Writing
 * emits the three keys in a fixed order.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class KenoBetRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KenoBetRequest>() {
  /**
   * The index of each name here is what selectName returns, so the order must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("numbers", "uuid", "wager")

  /**
   * javaObjectType gives the boxed Integer, so the element type is a reference type usable inside
   * a parameterized List type.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "numbers")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "wager")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("KenoBetRequest").append(')') }

  override fun fromJson(reader: JsonReader): KenoBetRequest {
    var numbers: List<Int>? = null
    var uuid: String? = null
    var wager: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the three keys fails here with unexpectedNull, rather
        // than being treated as absent; if a key repeats, the last value wins.
        0 -> numbers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numbers",
            "numbers", reader)
        1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        2 -> wager = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wager", "wager",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails here, e.g.
    // {"numbers":[1,2],"uuid":"a"} throws missingProperty for wager.
    return KenoBetRequest(
        numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        wager = wager ?: throw Util.missingProperty("wager", "wager", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: KenoBetRequest?) {
    // This adapter never writes a null request itself; wrapping it with nullSafe handles null
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numbers")
    listOfIntAdapter.toJson(writer, value_.numbers)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("wager")
    intAdapter.toJson(writer, value_.wager)
    writer.endObject()
  }
}
