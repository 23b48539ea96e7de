/*
 * Converts a bingo card between JSON and the Card object, using the keys id and numbers. id is
 * optional and may be null. numbers must be present and non-null, though the rows inside it may
 * hold null entries.
 */
package com.belbetec.playerapp.base.api.model.bingo

import com.belbetec.playerapp.base.api.model.bingo.BingoCheckoutDetailsResponse.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BingoCheckoutDetailsResponse_CardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Card>() {
    private val options: Options = Options.of("id", "numbers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * The inner element type is the boxed Integer class, so null cells inside a row can be read; a
     * row such as [1, null, 3] decodes to three entries, the middle one null.
     */
    private val listOfListOfNullableIntAdapter: JsonAdapter<List<List<Int?>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType)), emptySet(),
            "numbers")

    /**
     * 55 characters: 21 for the prefix, 33 for the type name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("BingoCheckoutDetailsResponse.Card")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): Card {
        var id: String? = null
        var numbers: List<List<Int?>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> {
                    numbers = listOfListOfNullableIntAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("numbers", "numbers", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only numbers is enforced here; an absent id key simply leaves id null.
        return Card(
            id = id,
            numbers = numbers ?: throw Util.missingProperty("numbers", "numbers", reader)
        )
    }

    /**
     * A null Card throws here, so callers that want null output must use nullSafe, which handles
     * null before this method is reached.
     */
    public override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("numbers")
        listOfListOfNullableIntAdapter.toJson(writer, value_.numbers)
        writer.endObject()
    }
}
