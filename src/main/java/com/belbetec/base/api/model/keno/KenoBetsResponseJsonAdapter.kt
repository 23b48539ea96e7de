/*
 * Maps KenoBetsResponse to and from a JSON object whose only recognized key is "bets". Reading
 * ignores all other keys and requires bets to appear with a non-null value. Each list element is
 * passed to the adapter Moshi provides for KenoBetResponse. Writing emits just that one key.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class KenoBetsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KenoBetsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bets")

  private val listOfKenoBetResponseAdapter: JsonAdapter<List<KenoBetResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      KenoBetResponse::class.java), emptySet(), "bets")

  /**
   * The capacity of 38 matches the 21-character prefix, the 16-character class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("KenoBetsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): KenoBetsResponse = reader.run {
    var bets: List<KenoBetResponse>? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> bets = listOfKenoBetResponseAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("bets", "bets", this)

        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // If "bets" never appeared, as in {}, missingProperty is thrown here. An empty array still
    // yields an empty list.
    KenoBetsResponse(
        bets = bets ?: throw Util.missingProperty("bets", "bets", this)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KenoBetsResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("bets")
      listOfKenoBetResponseAdapter.toJson(this, value_.bets)
      endObject()
    }
  }
}
