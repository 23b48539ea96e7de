/*
 * Converts SupportedCountry to and from a JSON object with Moshi. fromJson reads keys in any order
 * into nullable locals, using each key's position in options, and builds the object only when all
 * six keys are present and non-null. toJson writes the same six keys in a fixed order. The three
 * value adapters are fetched from the Moshi instance once, at construction.
 */
package com.belbetec.common.phone

class SupportedCountryJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<SupportedCountry>() {
    /**
     * This order sets the indexes 0 to 5 that selectName returns in fromJson; reordering the names
     * without changing the when branches would put values into the wrong fields.
     */
    private val options: com.squareup.moshi.JsonReader.Options =
        com.squareup.moshi.JsonReader.Options.of(
            "id", "isDefault", "code", "name", "prefix",
            "masks"
        )

    /**
     * One String adapter serves id, code and name; the trailing "id" is only the field name
     * argument given to moshi.adapter.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "id"
        )

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java, emptySet(),
            "isDefault"
        )

    /**
     * Uses a parameterized List<String> type so the element type is kept; this one adapter serves
     * both prefix and masks.
     */
    private val listOfStringAdapter: com.squareup.moshi.JsonAdapter<List<String>> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(),
            "prefix"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SupportedCountry)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): SupportedCountry {
        reader.beginObject()
        // Null here means the key has not been seen yet, because an explicit JSON null makes its
        // branch throw.
        var id: String? = null
        var isDefault: Boolean? = null
        var code: String? = null
        var name: String? = null
        var prefix: List<String>? = null
        var masks: List<String>? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "id",
                    "id", reader
                )
                // A JSON null for isDefault fails at once rather than falling back to false.
                1 -> isDefault = booleanAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isDefault", "isDefault", reader)
                2 -> code = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "code", "code",
                    reader
                )
                3 -> name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "name", "name",
                    reader
                )
                4 -> prefix = listOfStringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("prefix", "prefix", reader)
                5 -> masks = listOfStringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull("masks", "masks", reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so {"extra":1} is read
                    // as if it were absent.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the checks below, so a missing key is only reported
        // after the whole object has been read.
        reader.endObject()
        // There are no defaults, so every key must be present; masks needs at least "masks": []
        // even when there are no masks.
        return SupportedCountry(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            isDefault = isDefault ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "isDefault",
                "isDefault", reader
            ),
            code = code ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "code", "code",
                reader
            ),
            name = name ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "name", "name",
                reader
            ),
            prefix = prefix
                ?: throw com.squareup.moshi.internal.Util.missingProperty("prefix", "prefix", reader),
            masks = masks ?: throw com.squareup.moshi.internal.Util.missingProperty("masks", "masks", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value: SupportedCountry?) {
        // A null value is rejected here; writing a nullable value needs the nullSafe wrapper that
        // the message names.
        if (value == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in this order, whatever order they were read in.
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)

        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("prefix")
        listOfStringAdapter.toJson(writer, value.prefix)

        writer.name("masks")
        listOfStringAdapter.toJson(writer, value.masks)

        writer.endObject()
    }
}
