/*
 * Converts the JSON object of a started dominoes game's payload to and from
 * DominoesGameStartedEvent.Payload. Each field is handed to an adapter that the given Moshi
 * instance supplies, so the nested Step and PrevStep objects go through their own adapters.
 * Reading gathers the four fields into local nulls in whatever order they arrive, skips unknown
 * keys, and builds the payload only after the closing brace. Writing emits the fields in a fixed
 * order. gameId, step and now are required, while prevSteps may be null or absent.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class DominoesGameStartedEvent_PayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<DominoesGameStartedEvent.Payload>() {
  /**
   * The key order here sets the index that selectName returns in fromJson, so "prevSteps" maps to
   * 2; reordering these keys means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gameId", "step", "prevSteps",
      "now")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gameId")

  private val stepAdapter: JsonAdapter<DominoesGameStartedEvent.Payload.Step> =
      moshi.adapter(DominoesGameStartedEvent.Payload.Step::class.java, emptySet(), "step")

  /**
   * The list type is nullable, so a JSON null or a missing "prevSteps" key gives a payload with
   * null prevSteps rather than an error.
   */
  private val nullableListOfPrevStepAdapter: JsonAdapter<List<DominoesGameStartedEvent.Payload.PrevStep>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      DominoesGameStartedEvent.Payload.PrevStep::class.java), emptySet(), "prevSteps")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "now")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("DominoesGameStartedEvent.Payload").append(')') }

  override fun fromJson(reader: JsonReader): DominoesGameStartedEvent.Payload {
    var gameId: String? = null
    var step: DominoesGameStartedEvent.Payload.Step? = null
    var prevSteps: List<DominoesGameStartedEvent.Payload.PrevStep>? = null
    var now: Date? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins. An explicit JSON null for a required field
      // fails right away with unexpectedNull, while an absent key fails only after the loop.
      when (reader.selectName(options)) {
        0 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId",
            "gameId", reader)
        1 -> step = stepAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step", reader)
        2 -> prevSteps = nullableListOfPrevStepAdapter.fromJson(reader)
        3 -> now = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("now", "now", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are reported here, once the whole object has been
    // consumed, so the error names the first missing field in constructor order.
    return DominoesGameStartedEvent.Payload(
        gameId = gameId ?: throw Util.missingProperty("gameId", "gameId", reader),
        step = step ?: throw Util.missingProperty("step", "step", reader),
        prevSteps = prevSteps,
        now = now ?: throw Util.missingProperty("now", "now", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DominoesGameStartedEvent.Payload?) {
    // A null payload is rejected rather than written as JSON null; callers with nullable values
    // need the nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gameId")
    stringAdapter.toJson(writer, value_.gameId)
    writer.name("step")
    stepAdapter.toJson(writer, value_.step)
    writer.name("prevSteps")
    nullableListOfPrevStepAdapter.toJson(writer, value_.prevSteps)
    writer.name("now")
    dateAdapter.toJson(writer, value_.now)
    writer.endObject()
  }
}
