/*
 * Converts the JSON object for one previous step, made of a required integer number and an
 * optional result, to and from DominoesGameStartedEvent.Payload.PrevStep. While reading, a bit
 * mask records whether the "result" key appeared. If it did, the public constructor is called with
 * the value read. Otherwise a constructor that takes the mask is found by reflection, so the
 * class's own default for result applies. That constructor is cached in constructorRef after its
 * first lookup.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DominoesGameStartedEvent_Payload_PrevStepJsonAdapter(moshi: Moshi) :
    JsonAdapter<DominoesGameStartedEvent.Payload.PrevStep>() {
  private val options: JsonReader.Options = JsonReader.Options.of("number", "result")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

  private val nullableResultAdapter: JsonAdapter<DominoesGameStartedEvent.Payload.PrevStep.Result?>
      = moshi.adapter(DominoesGameStartedEvent.Payload.PrevStep.Result::class.java, emptySet(),
      "result")

  @Volatile
  private var constructorRef: Constructor<DominoesGameStartedEvent.Payload.PrevStep>? = null

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("DominoesGameStartedEvent.Payload.PrevStep").append(')')
      }

  override fun fromJson(reader: JsonReader): DominoesGameStartedEvent.Payload.PrevStep {
    var number: Int? = null
    var result: DominoesGameStartedEvent.Payload.PrevStep.Result? = null
    // Starts as -1 with every bit set; a set bit marks a constructor parameter whose default
    // should be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        1 -> {
          result = nullableResultAdapter.fromJson(reader)
          // Clears bit 1, which stands for the second parameter, result: -1 (0xffffffff) becomes
          // 0xfffffffd. A present key therefore overrides the default even when its value is JSON
          // null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equality holds only when "result" was read, so result is passed to the ordinary
    // constructor exactly as parsed.
    if (mask0 == 0xfffffffd.toInt()) {
      return DominoesGameStartedEvent.Payload.PrevStep(
          number = number ?: throw Util.missingProperty("number", "number", reader),
          result = result
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          DominoesGameStartedEvent.Payload.PrevStep::class.java.getDeclaredConstructor(Int::class.java,
          DominoesGameStartedEvent.Payload.PrevStep.Result::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With "result" absent the mask stays -1, so the null passed for result is ignored in favour
      // of the default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          number ?: throw Util.missingProperty("number", "number", reader),
          result,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DominoesGameStartedEvent.Payload.PrevStep?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("result")
    nullableResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
