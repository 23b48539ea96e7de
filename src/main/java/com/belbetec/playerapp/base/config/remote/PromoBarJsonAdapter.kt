/*
 * Converts PromoBar to and from JSON objects with Moshi, skipping unknown keys. fromJson records
 * which of the six keys appeared in a bitmask. When all six appeared it calls the constructor
 * directly; otherwise it uses the defaults constructor so that omitted fields keep their declared
 * defaults. toJson names all six keys in a fixed order.
 */
package com.belbetec.playerapp.base.config.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PromoBarJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoBar>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for content
   * through 5 for image, and -1 for an unknown name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "format", "position",
      "backgroundColor", "textColor", "image")

  private val mapOfStringBlueBarAdapter: JsonAdapter<Map<String, BlueBar>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      BlueBar::class.java), emptySet(), "content")

  /**
   * This single nullable adapter serves all five string fields; "format" only labels it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "format")

  /**
   * The reflective lookup is cached here; Volatile makes one thread's result visible to the
   * others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PromoBar>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PromoBar").append(')') }

  override fun fromJson(reader: JsonReader): PromoBar {
    // All bits start set, and each key that is read clears its own bit, from 0x1 for content to
    // 0x20 for image.
    var mask0 = -1
    var content: Map<String, BlueBar>? = null
    var format: String? = null
    var position: String? = null
    var backgroundColor: String? = null
    var textColor: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for content throws instead of falling back to the empty-map
          // default.
          content = mapOfStringBlueBarAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("content", "content", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          format = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          backgroundColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          textColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means the low six bits are cleared, so every key was present. For example, if
    // only image is missing, mask0 stays 0xffffffe0 and the else path runs.
    if (mask0 == 0xffffffc0.toInt()) {
      return PromoBar(
        content = content!!,
        format = format,
        position = position,
        backgroundColor = backgroundColor,
        textColor = textColor,
        image = image
      )
    } else {
      // This constructor takes the six fields, the mask that marks which fields to default, and a
      // marker; content is null here only while its bit is still set.
      val localConstructor: Constructor<PromoBar> = this.constructorRef ?:
          PromoBar::class.java.getDeclaredConstructor(Map::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        content,
        format,
        position,
        backgroundColor,
        textColor,
        image,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromoBar?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    mapOfStringBlueBarAdapter.toJson(writer, value_.content)
    writer.name("format")
    nullableStringAdapter.toJson(writer, value_.format)
    writer.name("position")
    nullableStringAdapter.toJson(writer, value_.position)
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("textColor")
    nullableStringAdapter.toJson(writer, value_.textColor)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
