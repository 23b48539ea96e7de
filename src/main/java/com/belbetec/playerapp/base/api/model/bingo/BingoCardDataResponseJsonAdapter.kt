/*
 * Reads and writes BingoCardDataResponse objects as JSON objects with the keys id, numbers and
 * favorite, using Moshi. fromJson matches each key against options and decodes its value with the
 * nested adapter for that type. It then builds the object in one of two ways: through the normal
 * constructor when favorite was present, or through a reflectively found constructor cached in
 * constructorRef when it was not. toJson writes the same three keys in a fixed order.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BingoCardDataResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BingoCardDataResponse>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "numbers", "favorite")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Decodes numbers as a list of lists of boxed Integer values.
   */
  private val listOfListOfNullableIntAdapter: JsonAdapter<List<List<Int>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
          List::class.java, Int::class.javaObjectType)), emptySet(), "numbers")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "favorite")

  /**
   * Cached on first use; if two threads race, each may look it up, but both find the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<BingoCardDataResponse>? = null

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("BingoCardDataResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): BingoCardDataResponse {
    var id: String? = null
    var numbers: List<List<Int>>? = null
    // The false here is only a placeholder; when the key is absent this value is ignored, because
    // mask bit 2 tells the constructor to use the declared default instead.
    var favorite: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> numbers = listOfListOfNullableIntAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("numbers", "numbers", reader)
        2 -> {
          favorite = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("favorite", "favorite", reader)
          // Clearing bit 2 (value 4), which belongs to the third parameter, records that favorite
          // was read, so -1 becomes 0xfffffffb.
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
    // For {"id":"a","numbers":[[1]]} the mask stays -1 and the else branch runs; both branches
    // check id and numbers for absence, so a missing one still fails.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BingoCardDataResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          numbers = numbers ?: throw Util.missingProperty("numbers", "numbers",
              reader),
          favorite = favorite!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BingoCardDataResponse> =
          this.constructorRef ?:
          BingoCardDataResponse::class.java.getDeclaredConstructor(String::class.java,
              List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          numbers ?: throw Util.missingProperty("numbers", "numbers", reader),
          favorite,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BingoCardDataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("numbers")
    listOfListOfNullableIntAdapter.toJson(writer, value_.numbers)
    writer.name("favorite")
    booleanAdapter.toJson(writer, value_.favorite)
    writer.endObject()
  }
}
