/*
 * Maps KenoBetsRequest to and from a JSON object holding gameConfigurationId,
 * gameConfigurationVersion and bets. fromJson fills one nullable local per key and discards
 * unrecognized keys. It builds the request only after endObject, so all three keys must be present
 * and non-null. toJson writes the same three keys in declaration order. Each bet in the list is
 * handled by the adapter Moshi resolves for KenoBetRequest.
 */
package com.belbetec.base.api.model.keno

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class KenoBetsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KenoBetsRequest>() {
  /**
   * Indices 0 to 2 here line up with the when branches in fromJson. Reordering one without the
   * other would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameConfigurationId",
      "gameConfigurationVersion", "bets")

  /**
   * One Int adapter reads and writes both the id and the version.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "gameConfigurationId")

  private val listOfKenoBetRequestAdapter: JsonAdapter<List<KenoBetRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, KenoBetRequest::class.java),
      emptySet(), "bets")

  /**
   * 37 is the exact result length: the 21-character prefix, 15 for KenoBetsRequest and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("KenoBetsRequest").append(')') }

  public override fun fromJson(reader: JsonReader): KenoBetsRequest = reader.run {
    var gameConfigurationId: Int? = null
    var gameConfigurationVersion: Int? = null
    var bets: List<KenoBetRequest>? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // A key that is present but null fails immediately via unexpectedNull. A missing key is
        // reported later, by missingProperty.
        0 -> gameConfigurationId = intAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("gameConfigurationId", "gameConfigurationId", this)
        1 -> gameConfigurationVersion = intAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("gameConfigurationVersion", "gameConfigurationVersion", this)
        2 -> bets = listOfKenoBetRequestAdapter.fromJson(this)
            ?: throw Util.unexpectedNull("bets", "bets", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    KenoBetsRequest(
        gameConfigurationId = gameConfigurationId ?: throw
            Util.missingProperty("gameConfigurationId", "gameConfigurationId", this),
        gameConfigurationVersion = gameConfigurationVersion ?: throw
            Util.missingProperty("gameConfigurationVersion", "gameConfigurationVersion", this),
        bets = bets ?: throw Util.missingProperty("bets", "bets", this)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: KenoBetsRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("gameConfigurationId")
      intAdapter.toJson(this, value_.gameConfigurationId)
      name("gameConfigurationVersion")
      intAdapter.toJson(this, value_.gameConfigurationVersion)
      name("bets")
      listOfKenoBetRequestAdapter.toJson(this, value_.bets)
      endObject()
    }
  }
}
