/*
 * Converts DiceRollPastCheckoutsResponse to and from a JSON object with the keys data, pageNumber,
 * totalPages and totalElements. When reading, each key is matched against a prebuilt options
 * table. Its value goes to either the list adapter or the shared Int adapter and is kept in a
 * nullable local until the object closes. A null value or a missing key throws, and unknown keys
 * are skipped. When writing, all four keys are emitted in a fixed order, and a null response is
 * rejected.
 */
package com.belbetec.playerapp.base.api.model.diceroll

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiceRollPastCheckoutsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiceRollPastCheckoutsResponse>() {
    /**
     * The positions here are the case numbers in fromJson, so this name order must stay in step
     * with that when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "pageNumber",
	    "totalPages", "totalElements")

    private val listOfDiceRollPastCheckoutResponseAdapter:
	    JsonAdapter<List<DiceRollPastCheckoutResponse>> =
	    moshi.adapter(Types.newParameterizedType(List::class.java,
		    DiceRollPastCheckoutResponse::class.java), emptySet(), "data")

    /**
     * One Int adapter serves all three counts; the pageNumber name only labels it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
	    "pageNumber")

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("DiceRollPastCheckoutsResponse")
	    append(')')
     }

    override fun fromJson(reader: JsonReader): DiceRollPastCheckoutsResponse {
	var data_: List<DiceRollPastCheckoutResponse>? = null
	var pageNumber: Int? = null
	var totalPages: Int? = null
	var totalElements: Int? = null
	reader.beginObject()
	while (reader.hasNext()) {
	    // selectName gives the key's index in options, or -1 for any other key, whose value is
	    // then skipped.
	    when (reader.selectName(this.options)) {
		0 -> data_ =
		    this.listOfDiceRollPastCheckoutResponseAdapter.fromJson(reader) ?: throw
		    Util.unexpectedNull("data_", "data", reader)
		1 -> pageNumber = this.intAdapter.fromJson(reader) ?: throw
		    Util.unexpectedNull("pageNumber", "pageNumber", reader)
		2 -> totalPages = this.intAdapter.fromJson(reader) ?: throw
		    Util.unexpectedNull("totalPages", "totalPages", reader)
		3 -> totalElements = this.intAdapter.fromJson(reader) ?: throw
		    Util.unexpectedNull("totalElements", "totalElements", reader)
		-1 -> {
		    // Unknown name, skip it.
		    reader.skipName()
		    reader.skipValue()
		}
	    }
	}
	reader.endObject()
	// A repeated key keeps its last value, and required keys are checked only here, after the
	// whole object has been read.
	return DiceRollPastCheckoutsResponse(
	    data = data_ ?: throw Util.missingProperty("data_", "data", reader),
	    pageNumber = pageNumber ?: throw Util.missingProperty("pageNumber", "pageNumber",
		    reader),
	    totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages",
		    reader),
	    totalElements = totalElements ?: throw Util.missingProperty("totalElements",
		    "totalElements", reader)
	)
    }

    override fun toJson(writer: JsonWriter, value_: DiceRollPastCheckoutsResponse?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}
	writer.beginObject()
	writer.name("data")
	this.listOfDiceRollPastCheckoutResponseAdapter.toJson(writer, value_.data)
	writer.name("pageNumber")
	this.intAdapter.toJson(writer, value_.pageNumber)
	writer.name("totalPages")
	this.intAdapter.toJson(writer, value_.totalPages)
	writer.name("totalElements")
	this.intAdapter.toJson(writer, value_.totalElements)
	writer.endObject()
    }
}
