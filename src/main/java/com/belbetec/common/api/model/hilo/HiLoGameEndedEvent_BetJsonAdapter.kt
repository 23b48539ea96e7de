/*
 * Converts a HiLoGameEndedEvent.Bet to and from a JSON object through Moshi. The constructor looks
 * up one delegate adapter for each property type from the given Moshi. fromJson and toJson then
 * hand each property's value to its delegate, so the JSON form of users, amounts, dates, statuses
 * and details is set by those delegates and not here. Reading accepts keys in any order and skips
 * unknown ones. Writing names the ten properties in one fixed order.
 */
package com.belbetec.common.api.model.hilo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal
import java.util.Date

internal class HiLoGameEndedEvent_BetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HiLoGameEndedEvent.Bet>() {
  /**
   * The position of each name in this list is the number selectName returns, and the when branches
   * in fromJson depend on it: "status" is index 5 and "details" is index 9. Reordering or
   * inserting a name without renumbering the branches would store values in the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "user",
      "amount",
      "odd",
      "prize",
      "status",
      "created",
      "currency",
      "externalId", "details")

  /**
   * Serves both id and currency, so changing it affects both properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val hiLoUserAdapter: JsonAdapter<HiLoUser> = moshi.adapter(HiLoUser::class.java,
      emptySet(), "user")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "amount")

  /**
   * This is the same Moshi lookup as bigDecimalAdapter, typed nullable so that odd and prize can
   * keep a JSON null instead of failing. It is shared by both of those properties.
   */
  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "odd")

  private val hiLoBetStatusAdapter: JsonAdapter<HiLoBetStatus> =
      moshi.adapter(HiLoBetStatus::class.java, emptySet(), "status")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "externalId")

  private val hiLoBetDetailsAdapter: JsonAdapter<HiLoBetDetails> =
      moshi.adapter(HiLoBetDetails::class.java, emptySet(), "details")

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("HiLoGameEndedEvent.Bet").append(')')
  }

  /**
   * Collects each property into a nullable local while scanning the object, and builds the Bet
   * only after endObject. A required property that is present but JSON null fails at once with
   * unexpectedNull. A required property that never appears fails at the end with missingProperty.
   * odd, prize and externalId stay null when they are absent or null. If a name repeats, the later
   * value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): HiLoGameEndedEvent.Bet {
    var id: String? = null
    var user: HiLoUser? = null
    var amount: BigDecimal? = null
    var odd: BigDecimal? = null
    var prize: BigDecimal? = null
    var status: HiLoBetStatus? = null
    var created: Date? = null
    var currency: String? = null
    var externalId: String? = null
    var details: HiLoBetDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> user = hiLoUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> odd = nullableBigDecimalAdapter.fromJson(reader)
        4 -> prize = nullableBigDecimalAdapter.fromJson(reader)
        5 -> status = hiLoBetStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        6 -> created = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created", "created",
            reader)
        7 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        8 -> externalId = nullableStringAdapter.fromJson(reader)
        9 -> details = hiLoBetDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the next
          // selectName starts at a name and not in the middle of a value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object that has "id", "user", "amount", "status", "created" and "currency" but
    // no "details" key reaches this point with details still null, and throws missingProperty
    // naming details.
    return HiLoGameEndedEvent.Bet(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        odd = odd,
        prize = prize,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        created = created ?: throw Util.missingProperty("created", "created", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        externalId = externalId,
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  /**
   * Writing a null Bet is refused, so callers that need null must wrap this adapter with
   * nullSafe(). The output order does not have to match any input order, because fromJson accepts
   * keys in any order.
   */
  override fun toJson(writer: JsonWriter, value_: HiLoGameEndedEvent.Bet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("user")
    hiLoUserAdapter.toJson(writer, value_.user)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("odd")
    // odd, prize and externalId may be null here. Whether their names appear with a null value or
    // are dropped depends on the writer's serializeNulls setting.
    nullableBigDecimalAdapter.toJson(writer, value_.odd)
    writer.name("prize")
    nullableBigDecimalAdapter.toJson(writer, value_.prize)
    writer.name("status")
    hiLoBetStatusAdapter.toJson(writer, value_.status)
    writer.name("created")
    dateAdapter.toJson(writer, value_.created)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("externalId")
    nullableStringAdapter.toJson(writer, value_.externalId)
    writer.name("details")
    hiLoBetDetailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
