/*
 * Converts PaymentConfigurationRemoteConfig to and from JSON with Moshi. Reading matches each
 * object key against a one-name option table and hands matched values to a nullable String
 * adapter. Writing always emits the single key, even when its value is null.
 */
package com.belbetec.playerapp.base.config.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentConfigurationRemoteConfigJsonAdapter(
	moshi: Moshi
) : JsonAdapter<PaymentConfigurationRemoteConfig>() {
	/**
	 * selectName returns index 0 for topUpUssdCode and -1 for any other key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("topUpUssdCode")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, setOf(), "topUpUssdCode")

	public override fun toString(): String = buildString(54) {
			append("GeneratedJsonAdapter(").append("PaymentConfigurationRemoteConfig")
			append(')')
	}

	public override fun fromJson(reader: JsonReader): PaymentConfigurationRemoteConfig {
			var topUpUssdCode: String? = null
			reader.beginObject()
			while (reader.hasNext()) {
					// If the key is absent, topUpUssdCode stays null; a repeated key keeps its
					// last value.
					when (reader.selectName(options)) {
							0 -> topUpUssdCode = nullableStringAdapter.fromJson(reader)
							-1 -> {
									// Unknown name, skip it.
									reader.skipName()
									// Skipping both the name and the value leaves the reader at
									// the next key.
									reader.skipValue()
							}
					}
			}
			reader.endObject()
			return PaymentConfigurationRemoteConfig(
				topUpUssdCode = topUpUssdCode
		)
	}

	public override fun toJson(writer: JsonWriter, value_: PaymentConfigurationRemoteConfig?) {
			if (value_ == null) {
					// A null object cannot be written here; the adapter must be wrapped with
					// nullSafe() for that.
					throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
			}
			writer.beginObject()
			writer.name("topUpUssdCode")
			nullableStringAdapter.toJson(writer, value_.topUpUssdCode)
			writer.endObject()
	}
}
