/*
 * Converts the JSON object for the current step to and from DominoesGameStartedEvent.Payload.Step.
 * The object holds an integer number, optional bets and closeTime, and a required betOffers list.
 * Reading gathers the fields in any order, skips unknown keys, and builds the step after the
 * object closes. Writing always emits all four names in the same order. The elements of both lists
 * are converted by whatever Bet and BetOffer adapters Moshi resolves for the parameterized List
 * types.
 */
package com.belbetec.common.api.model.dominos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class DominoesGameStartedEvent_Payload_StepJsonAdapter(moshi: Moshi) :
    JsonAdapter<DominoesGameStartedEvent.Payload.Step>() {
  /**
   * The position of each key gives its selectName index, for example "betOffers" is 3, so the when
   * branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("number", "bets", "closeTime",
      "betOffers")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

  private val nullableListOfBetAdapter: JsonAdapter<List<DominoesGameStartedEvent.Payload.Step.Bet>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      DominoesGameStartedEvent.Payload.Step.Bet::class.java), emptySet(), "bets")

  /**
   * The adapter is typed nullable, so a missing or null "closeTime" yields a step with a null
   * closeTime.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "closeTime")

  /**
   * The list type is non-null: an empty array is accepted, but a JSON null is not.
   */
  private val listOfBetOfferAdapter: JsonAdapter<List<DominoesGameStartedEvent.Payload.Step.BetOffer>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      DominoesGameStartedEvent.Payload.Step.BetOffer::class.java), emptySet(), "betOffers")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("DominoesGameStartedEvent.Payload.Step").append(')')
      }

  override fun fromJson(reader: JsonReader): DominoesGameStartedEvent.Payload.Step {
    var number: Int? = null
    var bets: List<DominoesGameStartedEvent.Payload.Step.Bet>? = null
    var closeTime: Date? = null
    var betOffers: List<DominoesGameStartedEvent.Payload.Step.BetOffer>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
            reader)
        1 -> bets = nullableListOfBetAdapter.fromJson(reader)
        2 -> closeTime = nullableDateAdapter.fromJson(reader)
        // betOffers must be present and non-null; a null value fails here, while an empty list
        // passes.
        3 -> betOffers = listOfBetOfferAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "betOffers", "betOffers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nullable fields are passed exactly as read, so an absent "bets" key becomes an explicit null
    // rather than any default the Step class declares.
    return DominoesGameStartedEvent.Payload.Step(
        number = number ?: throw Util.missingProperty("number", "number", reader),
        bets = bets,
        closeTime = closeTime,
        betOffers = betOffers ?: throw Util.missingProperty("betOffers", "betOffers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DominoesGameStartedEvent.Payload.Step?) {
    // A null step is rejected rather than written as JSON null; use the nullSafe() wrapper for
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.name("bets")
    nullableListOfBetAdapter.toJson(writer, value_.bets)
    writer.name("closeTime")
    nullableDateAdapter.toJson(writer, value_.closeTime)
    writer.name("betOffers")
    listOfBetOfferAdapter.toJson(writer, value_.betOffers)
    writer.endObject()
  }
}
