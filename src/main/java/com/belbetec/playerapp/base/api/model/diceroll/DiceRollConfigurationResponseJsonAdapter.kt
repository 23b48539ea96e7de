/*
 * Converts DiceRollConfigurationResponse to and from JSON through Moshi. fromJson maps each key to
 * an index in options and passes its value to a per-type adapter field. Results gather in nullable
 * locals that are checked only after the object closes, so keys may come in any order. toJson
 * writes all eleven keys in declaration order through the same adapters, which are resolved once
 * from the supplied Moshi and reused on every call.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.belbetec.common.config.WagerConfigurationResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class DiceRollConfigurationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiceRollConfigurationResponse>() {
  /**
   * Indices here are the case labels in fromJson, so reordering or inserting a name must be
   * mirrored there; for example "order" is 4 and "payouts" is 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "backgroundSoundUrl",
      "coverImageUrl", "order", "active", "roundDurationMillis", "topBetsReportCount", "tenantId",
      "wagerConfigurations", "payouts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Shared by the four optional strings; a JSON null gives null rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "roundDurationMillis")

  /**
   * newParameterizedType builds List<WagerConfigurationResponse> so Moshi finds a list adapter
   * with the right element adapter despite type erasure.
   */
  private val listOfWagerConfigurationResponseAdapter:
      JsonAdapter<List<WagerConfigurationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WagerConfigurationResponse::class.java), emptySet(), "wagerConfigurations")

  private val listOfPayoutAdapter: JsonAdapter<List<DiceRollConfigurationResponse.Payout>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DiceRollConfigurationResponse.Payout::class.java), emptySet(), "payouts")

  /**
   * Capacity 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the class name and 1
   * for ')'.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DiceRollConfigurationResponse").append(')') }

  override
      fun fromJson(reader: JsonReader): DiceRollConfigurationResponse {
    reader.beginObject()
    // A local still null after the loop means its key never appeared; the constructor call below
    // turns that into missingProperty for required fields.
    var id: Int? = null
    var name: String? = null
    var backgroundSoundUrl: String? = null
    var coverImageUrl: String? = null
    var order: Int? = null
    var active: Boolean? = null
    var roundDurationMillis: Long? = null
    var topBetsReportCount: Int? = null
    var tenantId: String? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    var payouts: List<DiceRollConfigurationResponse.Payout>? = null
    while (reader.hasNext()) {
      // selectName yields the index of the matching name in options, or -1 for any other name.
      when (reader.selectName(options)) {
        // An explicit JSON null on a required key fails at once with unexpectedNull, separate from
        // the missingProperty raised later for an absent key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Optional strings accept null or absence; a repeated key overwrites the earlier value,
        // here as for every field.
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> backgroundSoundUrl = nullableStringAdapter.fromJson(reader)
        3 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
        4 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        5 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        6 -> roundDurationMillis = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("roundDurationMillis", "roundDurationMillis", reader)
        7 -> topBetsReportCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("topBetsReportCount", "topBetsReportCount", reader)
        8 -> tenantId = nullableStringAdapter.fromJson(reader)
        // A null list is rejected, while an empty array is accepted as an empty list.
        9 -> wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
        10 -> payouts = listOfPayoutAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("payouts", "payouts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the next
          // hasNext lands on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated left to right, so when several required keys are missing the error
    // names the first in this order, id before order.
    return DiceRollConfigurationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        backgroundSoundUrl = backgroundSoundUrl,
        coverImageUrl = coverImageUrl,
        order = order ?: throw Util.missingProperty("order", "order", reader),
        active = active ?: throw Util.missingProperty("active", "active", reader),
        roundDurationMillis = roundDurationMillis ?:
            throw Util.missingProperty("roundDurationMillis", "roundDurationMillis", reader),
        topBetsReportCount = topBetsReportCount ?:
            throw Util.missingProperty("topBetsReportCount", "topBetsReportCount", reader),
        tenantId = tenantId,
        wagerConfigurations = wagerConfigurations ?:
            throw Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
        payouts = payouts ?: throw Util.missingProperty("payouts", "payouts", reader),
    )
  }

  override
      /**
       * Keys are always written in this fixed order, whatever order fromJson accepted them in.
       */
      fun toJson(writer: JsonWriter, value_: DiceRollConfigurationResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("backgroundSoundUrl")
    nullableStringAdapter.toJson(writer, value_.backgroundSoundUrl)

    writer.name("coverImageUrl")
    nullableStringAdapter.toJson(writer, value_.coverImageUrl)

    writer.name("order")
    intAdapter.toJson(writer, value_.order)

    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)

    writer.name("roundDurationMillis")
    longAdapter.toJson(writer, value_.roundDurationMillis)

    writer.name("topBetsReportCount")
    intAdapter.toJson(writer, value_.topBetsReportCount)

    writer.name("tenantId")
    nullableStringAdapter.toJson(writer, value_.tenantId)

    writer.name("wagerConfigurations")
    listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)

    writer.name("payouts")
    listOfPayoutAdapter.toJson(writer, value_.payouts)

    writer.endObject()
  }
}
