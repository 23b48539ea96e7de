/*
 * Reads and writes the top-level checkout reply, whose single key checkouts holds a list decoded
 * element by element by the Checkout list adapter taken from Moshi. Unknown keys are skipped, so
 * extra fields do not break parsing. A checkouts value that is absent or JSON null raises an error
 * instead of yielding an empty list.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TirajMixCheckoutResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TirajMixCheckoutResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("checkouts")

	private val listOfCheckoutAdapter: JsonAdapter<List<TirajMixCheckoutResponse.Checkout>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, TirajMixCheckoutResponse.Checkout::class.java),
			emptySet(), "checkouts")

	/**
	 * Capacity 46 is the exact length: 21 prefix characters, 24 of type name and the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(46) {
			append("GeneratedJsonAdapter(").append("TirajMixCheckoutResponse").append(')') }

	override fun fromJson(reader: JsonReader): TirajMixCheckoutResponse {
		var checkouts: List<TirajMixCheckoutResponse.Checkout>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					checkouts = listOfCheckoutAdapter.fromJson(reader) ?: throw
							Util.unexpectedNull("checkouts", "checkouts", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return TirajMixCheckoutResponse(
			checkouts = checkouts ?: throw Util.missingProperty("checkouts", "checkouts", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: TirajMixCheckoutResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		// The name is written before delegating, so the list adapter writes only the array value
		// under it.
		writer.name("checkouts")
		listOfCheckoutAdapter.toJson(writer, value_.checkouts)
		writer.endObject()
	}
}
