/*
 * Converts a Checkout request between JSON and its Kotlin form: an object whose only known key,
 * bets, is read and written as a list through an element adapter obtained from the shared Moshi
 * instance. Reading accepts keys in any order, skips unknown ones, and builds the Checkout only
 * after the closing brace, so a missing or null bets list fails the whole parse instead of
 * producing an empty request.
 */
package com.belbetec.playerapp.base.api.model.tirajmix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TirajMixCheckoutRequest_CheckoutJsonAdapter(
	moshi: Moshi
) : JsonAdapter<TirajMixCheckoutRequest.Checkout>() {
	private val options: JsonReader.Options = JsonReader.Options.of("bets")

	private val listOfBetAdapter: JsonAdapter<List<TirajMixCheckoutRequest.Bet>> = moshi.adapter(Types.newParameterizedType(List::class.java,
			TirajMixCheckoutRequest.Bet::class.java), emptySet(), "bets")

	/**
	 * Capacity 54 is the exact result length: 21 characters of prefix, 32 of type name and one
	 * closing parenthesis.
	 */
	override fun toString(): String = buildString(54) {
			append("GeneratedJsonAdapter(").append("TirajMixCheckoutRequest.Checkout").append(')') }

	override fun fromJson(reader: JsonReader): TirajMixCheckoutRequest.Checkout {
		var bets: List<TirajMixCheckoutRequest.Bet>? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					bets = listOfBetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bets",
							"bets", reader)
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return TirajMixCheckoutRequest.Checkout(
			bets = bets ?: throw Util.missingProperty("bets", "bets", reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: TirajMixCheckoutRequest.Checkout?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("bets")
		listOfBetAdapter.toJson(writer, value_.bets)
		writer.endObject()
	}
}
