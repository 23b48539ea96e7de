/*
 * Converts AvatarsResponse to and from a JSON object with four keys: a list of avatars plus three
 * integer paging counts. fromJson matches each key against a prebuilt options table by index and
 * hands the value to a list adapter or a shared Int adapter. It builds the response only after the
 * object closes, and throws if any key was missing or held null. toJson writes all four keys in a
 * fixed order, using the same nested adapters taken from the Moshi passed in.
 */
package com.belbetec.auth.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AvatarsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AvatarsResponse>() {
  /**
   * The index order here drives the when branches in fromJson, where 0 is data and 3 is
   * totalElements, so reordering these names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "data",
      "pageNumber",
      "totalPages",
      "totalElements",
      )

  private val listOfAvatarResponseAdapter: JsonAdapter<List<AvatarResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AvatarResponse::class.java),
      emptySet(), "data")

  /**
   * One Int adapter serves all three counters, although the field name given here is only the
   * first of them.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "pageNumber")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AvatarsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): AvatarsResponse {
    // Locals start null so that after the loop a null means the key never appeared, which
    // missingProperty then reports.
    var data_: List<AvatarResponse>? = null
    var pageNumber: Int? = null
    var totalPages: Int? = null
    var totalElements: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null fails at once here, instead of waiting for the missing-key
            // check after the loop.
            data_ = listOfAvatarResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("data_", "data", reader)
        }
        1 -> {
            pageNumber = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("pageNumber", "pageNumber", reader)
        }
        2 -> {
            totalPages = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("totalPages", "totalPages", reader)
        }
        3 -> {
            totalElements = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("totalElements", "totalElements", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key just overwrites the earlier value, and presence is checked only here: for
    // example, an object lacking totalPages fails even when the other three keys are present.
    return AvatarsResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber",
            reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
            reader),
        totalElements = totalElements ?: throw Util.missingProperty("totalElements",
            "totalElements", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvatarsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfAvatarResponseAdapter.toJson(writer, value_.data)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value_.pageNumber)
    writer.name("totalPages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("totalElements")
    intAdapter.toJson(writer, value_.totalElements)
    writer.endObject()
  }
}
