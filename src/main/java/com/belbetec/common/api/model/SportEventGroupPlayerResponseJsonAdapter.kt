/*
 * Converts SportEventGroupPlayerResponse to and from JSON by matching field names. fromJson walks
 * the object once, storing each recognised field in a nullable local and skipping unknown keys. It
 * builds the data class only after the object closes, so required fields are checked at the end.
 * toJson writes all five fields in a fixed order. The string adapter and the filter-list adapter
 * are each shared by two fields.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SportEventGroupPlayerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SportEventGroupPlayerResponse>() {
  /**
   * This order fixes the indexes selectName returns, 0 for id through 4 for oddsFilters;
   * reordering it without the when branches would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "eventFilters",
      "marketFilters", "oddsFilters")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val eventFiltersAdapter: JsonAdapter<List<SportEventGroupPlayerResponse.EventGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SportEventGroupPlayerResponse.EventGroup::class.java), emptySet(), "eventFilters")

  private val soccerFilterListAdapter: JsonAdapter<List<SoccerFilterResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SoccerFilterResponse::class.java),
      emptySet(), "marketFilters")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("SportEventGroupPlayerResponse").append(')') }

  override fun fromJson(reader: JsonReader): SportEventGroupPlayerResponse {
    var id: String? = null
    var name: String? = null
    var eventFilters: List<SportEventGroupPlayerResponse.EventGroup>? = null
    var marketFilters: List<SoccerFilterResponse>? = null
    var oddsFilters: List<SoccerFilterResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required string fails at once with unexpectedNull; a
        // repeated key simply overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // eventFilters is nullable, so a null or absent value stays null without error.
        2 -> eventFilters = eventFiltersAdapter.fromJson(reader)
        // marketFilters and oddsFilters share one list adapter, since both hold
        // SoccerFilterResponse items.
        3 -> marketFilters = soccerFilterListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("marketFilters", "marketFilters", reader)
        4 -> oddsFilters = soccerFilterListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("oddsFilters", "oddsFilters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen leaves its local null, which missingProperty reports here; for example,
    // an object lacking oddsFilters fails at this point even if every other field parsed.
    return SportEventGroupPlayerResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        eventFilters = eventFilters,
        marketFilters = marketFilters ?: throw Util.missingProperty("marketFilters",
            "marketFilters", reader),
        oddsFilters = oddsFilters ?: throw Util.missingProperty("oddsFilters", "oddsFilters",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SportEventGroupPlayerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("eventFilters")
    eventFiltersAdapter.toJson(writer, value_.eventFilters)
    writer.name("marketFilters")
    soccerFilterListAdapter.toJson(writer, value_.marketFilters)
    writer.name("oddsFilters")
    soccerFilterListAdapter.toJson(writer, value_.oddsFilters)
    writer.endObject()
  }
}
