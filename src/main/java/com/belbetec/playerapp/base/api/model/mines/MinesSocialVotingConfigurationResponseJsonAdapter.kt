/*
 * Converts a MinesSocialVotingConfigurationResponse to and from a JSON object with Moshi. The
 * constructor takes one delegate adapter per property type from the given Moshi, and both
 * directions pass through these delegates. fromJson matches each key to an index in options and
 * stores the decoded value in a nullable local. After the object closes, it builds the response
 * and throws if a required property is absent. toJson writes the properties back under the same
 * keys, in a fixed order of its own.
 */
package com.belbetec.playerapp.base.api.model.mines

import com.belbetec.common.config.WagerConfigurationResponse
import com.belbetec.playerapp.base.api.model.mines.MinesSocialVotingConfigurationResponse.Payout
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MinesSocialVotingConfigurationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MinesSocialVotingConfigurationResponse>() {
  /**
   * selectName returns the position of the matched key in this list, so the branches 0 to 14 in
   * fromJson depend on this order. Inserting or reordering a key without renumbering those
   * branches would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "active",
      "coverImageUrl", "wagerConfigurations", "beforeRoundDurationMillis", "stepDurationMillis",
      "voteDurationMillis", "tenantId", "topBetsReportCount", "cols", "rows", "mines",
      "backgroundSoundUrl", "payouts")

  /**
   * One adapter serves id, cols, rows and mines; a returned null is turned into an unexpectedNull
   * error at each call site.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Serves name, coverImageUrl and backgroundSoundUrl, which stay null when their key is absent or
   * holds JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "active")

  private val listOfWagerConfigurationResponseAdapter:
      JsonAdapter<List<WagerConfigurationResponse>> = moshi.adapter(Types.newParameterizedType(List::
      class.java, WagerConfigurationResponse::class.java), emptySet(), "wagerConfigurations")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "beforeRoundDurationMillis")

  /**
   * tenantId is the only required string, so it gets a separate non-null adapter, unlike the three
   * optional strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tenantId")

  /**
   * The boxed Integer type allows topBetsReportCount to be null, which the primitive intAdapter
   * above does not.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "topBetsReportCount")

  private val listOfPayoutAdapter: JsonAdapter<List<Payout>> = moshi.adapter(Types.newParameterizedType(List::
      class.java, Payout::class.java), emptySet(), "payouts")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("MinesSocialVotingConfigurationResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): MinesSocialVotingConfigurationResponse {
    // Every local starts as null, so a null left after the loop means the key never appeared. An
    // explicit JSON null on a required key is rejected earlier, inside the loop.
    var id: Int? = null
    var name: String? = null
    var active: Boolean? = null
    var coverImageUrl: String? = null
    var wagerConfigurations: List<WagerConfigurationResponse>? = null
    var beforeRoundDurationMillis: Long? = null
    var stepDurationMillis: Long? = null
    var voteDurationMillis: Long? = null
    var tenantId: String? = null
    var topBetsReportCount: Int? = null
    var cols: Int? = null
    var rows: Int? = null
    var mines: Int? = null
    var backgroundSoundUrl: String? = null
    var payouts: List<Payout>? = null
    reader.beginObject()
    // A key that appears twice is read twice, and the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // For example, the key "rows" matches index 11 and fills rows, and any key not in options
      // gives -1.
      when (reader.selectName(options)) {
        // A required key whose value decodes to null fails at once, with the reader's current path
        // in the error.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Optional keys keep an explicit JSON null as is, without raising an error.
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        3 -> coverImageUrl = nullableStringAdapter.fromJson(reader)
        4 -> wagerConfigurations = listOfWagerConfigurationResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("wagerConfigurations", "wagerConfigurations", reader)
        5 -> beforeRoundDurationMillis = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("beforeRoundDurationMillis", "beforeRoundDurationMillis", reader)
        6 -> stepDurationMillis = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stepDurationMillis", "stepDurationMillis", reader)
        7 -> voteDurationMillis = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("voteDurationMillis", "voteDurationMillis", reader)
        8 -> tenantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tenantId",
            "tenantId", reader)
        9 -> topBetsReportCount = nullableIntAdapter.fromJson(reader)
        10 -> cols = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cols", "cols",
            reader)
        11 -> rows = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rows", "rows",
            reader)
        12 -> mines = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mines", "mines",
            reader)
        13 -> backgroundSoundUrl = nullableStringAdapter.fromJson(reader)
        14 -> payouts = listOfPayoutAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payouts",
            "payouts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Closing the object before building the result leaves the reader positioned after this object
    // for the caller.
    reader.endObject()
    // Required properties that never appeared throw missingProperty here, and optional ones pass
    // through as null. For example, an input of {"id":1} fails on active, the first missing
    // required property in this argument order.
    return MinesSocialVotingConfigurationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name,
        active = active ?: throw Util.missingProperty("active", "active", reader),
        coverImageUrl = coverImageUrl,
        wagerConfigurations = wagerConfigurations ?: throw
            Util.missingProperty("wagerConfigurations", "wagerConfigurations", reader),
        beforeRoundDurationMillis = beforeRoundDurationMillis ?: throw
            Util.missingProperty("beforeRoundDurationMillis", "beforeRoundDurationMillis", reader),
        stepDurationMillis = stepDurationMillis ?: throw
            Util.missingProperty("stepDurationMillis", "stepDurationMillis", reader),
        voteDurationMillis = voteDurationMillis ?: throw
            Util.missingProperty("voteDurationMillis", "voteDurationMillis", reader),
        tenantId = tenantId ?: throw Util.missingProperty("tenantId", "tenantId", reader),
        topBetsReportCount = topBetsReportCount,
        cols = cols ?: throw Util.missingProperty("cols", "cols", reader),
        rows = rows ?: throw Util.missingProperty("rows", "rows", reader),
        mines = mines ?: throw Util.missingProperty("mines", "mines", reader),
        backgroundSoundUrl = backgroundSoundUrl,
        payouts = payouts ?: throw Util.missingProperty("payouts", "payouts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MinesSocialVotingConfigurationResponse?):
      Unit {
    // The adapter refuses a null top-level value; a nullSafe() wrapper must handle that case
    // before reaching here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order follows these calls and is independent of the order in options.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    // The name is written even when the value is null; Moshi's JsonWriter then emits or drops the
    // pair according to its serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("coverImageUrl")
    nullableStringAdapter.toJson(writer, value_.coverImageUrl)
    writer.name("wagerConfigurations")
    listOfWagerConfigurationResponseAdapter.toJson(writer, value_.wagerConfigurations)
    writer.name("beforeRoundDurationMillis")
    longAdapter.toJson(writer, value_.beforeRoundDurationMillis)
    writer.name("stepDurationMillis")
    longAdapter.toJson(writer, value_.stepDurationMillis)
    writer.name("voteDurationMillis")
    longAdapter.toJson(writer, value_.voteDurationMillis)
    writer.name("tenantId")
    stringAdapter.toJson(writer, value_.tenantId)
    writer.name("topBetsReportCount")
    nullableIntAdapter.toJson(writer, value_.topBetsReportCount)
    writer.name("cols")
    intAdapter.toJson(writer, value_.cols)
    writer.name("rows")
    intAdapter.toJson(writer, value_.rows)
    writer.name("mines")
    intAdapter.toJson(writer, value_.mines)
    writer.name("backgroundSoundUrl")
    nullableStringAdapter.toJson(writer, value_.backgroundSoundUrl)
    writer.name("payouts")
    listOfPayoutAdapter.toJson(writer, value_.payouts)
    writer.endObject()
  }
}
