/*
 * Converts TirajMixRecommendationResponse.Multipliers, with its nine integer fields, between JSON
 * objects and instances using Moshi's streaming reader and writer. fromJson matches each incoming
 * name against the options table and reads its value through the shared Int adapter. It builds the
 * object only after the closing brace, so every field must be present with a non-null value.
 * toJson writes the same nine names in a fixed order through that same adapter. The order of names
 * in options must match the branch indexes in fromJson.
 */
package com.belbetec.playerapp.base.api.model.recommendation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TirajMixRecommendationResponse_MultipliersJsonAdapter(moshi: Moshi) :
    JsonAdapter<TirajMixRecommendationResponse.Multipliers>() {

  /**
   * selectName returns the position in this list, so "p1p1m" yields 0 and "p3p3m" yields 8.
   * Reordering entries without updating the when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("p1p1m", "p1p2m", "p1p3m",
      "p2p1m", "p2p2m", "p2p3m", "p3p1m", "p3p2m", "p3p3m")

  /**
   * One adapter for the primitive Int type is looked up once here and reused for all nine fields,
   * both when reading and when writing.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "p1p1m")

  override fun toString(): String =
      buildString(64) {
          append("GeneratedJsonAdapter(").append("TirajMixRecommendationResponse.Multipliers").append(')')
      }

  override fun fromJson(reader: JsonReader): TirajMixRecommendationResponse.Multipliers {
    // These nullable locals record which fields have been read. A value still null after the loop
    // means the name never appeared, and the constructor call below turns that into a
    // missing-property error.
    var p1p1m: Int? = null
    var p1p2m: Int? = null
    var p1p3m: Int? = null
    var p2p1m: Int? = null
    var p2p2m: Int? = null
    var p2p3m: Int? = null
    var p3p1m: Int? = null
    var p3p2m: Int? = null
    var p3p3m: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once through unexpectedNull, rather than leaving the
        // local null.
        0 -> p1p1m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p1m", "p1p1m",
            reader)
        1 -> p1p2m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p2m", "p1p2m",
            reader)
        2 -> p1p3m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p1p3m", "p1p3m",
            reader)
        3 -> p2p1m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p1m", "p2p1m",
            reader)
        4 -> p2p2m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p2m", "p2p2m",
            reader)
        5 -> p2p3m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p2p3m", "p2p3m",
            reader)
        6 -> p3p1m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p1m", "p3p1m",
            reader)
        7 -> p3p2m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p2m", "p3p2m",
            reader)
        8 -> p3p3m = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("p3p3m", "p3p3m",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value pending. skipValue consumes it, including any
          // nested object or array, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, which is only valid once hasNext has returned false.
    reader.endObject()
    // A name that appears twice keeps its later value, because the local is simply overwritten.
    // For input {"p1p1m":2}, p1p1m passes but p1p2m is still null, so missingProperty throws
    // naming p1p2m.
    return TirajMixRecommendationResponse.Multipliers(
        p1p1m = p1p1m ?: throw Util.missingProperty("p1p1m", "p1p1m", reader),
        p1p2m = p1p2m ?: throw Util.missingProperty("p1p2m", "p1p2m", reader),
        p1p3m = p1p3m ?: throw Util.missingProperty("p1p3m", "p1p3m", reader),
        p2p1m = p2p1m ?: throw Util.missingProperty("p2p1m", "p2p1m", reader),
        p2p2m = p2p2m ?: throw Util.missingProperty("p2p2m", "p2p2m", reader),
        p2p3m = p2p3m ?: throw Util.missingProperty("p2p3m", "p2p3m", reader),
        p3p1m = p3p1m ?: throw Util.missingProperty("p3p1m", "p3p1m", reader),
        p3p2m = p3p2m ?: throw Util.missingProperty("p3p2m", "p3p2m", reader),
        p3p3m = p3p3m ?: throw Util.missingProperty("p3p3m", "p3p3m", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: TirajMixRecommendationResponse.Multipliers?) {
    // A null value is refused here. Callers that need a JSON null must wrap the adapter with
    // nullSafe.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names are written in the same order as the options list, and all nine are always emitted,
    // including those whose value is zero.
    writer.name("p1p1m")
    intAdapter.toJson(writer, `value`.p1p1m)
    writer.name("p1p2m")
    intAdapter.toJson(writer, `value`.p1p2m)
    writer.name("p1p3m")
    intAdapter.toJson(writer, `value`.p1p3m)
    writer.name("p2p1m")
    intAdapter.toJson(writer, `value`.p2p1m)
    writer.name("p2p2m")
    intAdapter.toJson(writer, `value`.p2p2m)
    writer.name("p2p3m")
    intAdapter.toJson(writer, `value`.p2p3m)
    writer.name("p3p1m")
    intAdapter.toJson(writer, `value`.p3p1m)
    writer.name("p3p2m")
    intAdapter.toJson(writer, `value`.p3p2m)
    writer.name("p3p3m")
    intAdapter.toJson(writer, `value`.p3p3m)
    writer.endObject()
  }
}
