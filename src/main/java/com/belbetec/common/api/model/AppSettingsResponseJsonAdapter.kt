/*
 * Moshi JSON adapter for AppSettingsResponse that reads object keys by their position in options
 * and hands each value to a sub-adapter built from the supplied Moshi instance. toJson writes the
 * same three keys back. When the features key is absent, fromJson builds the object through
 * Kotlin's default-arguments constructor with a bitmask so that the declared default list applies.
 * That constructor is looked up by reflection once and cached in a volatile field.
 */
package com.belbetec.common.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("demoUser", "payment",
        "features")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "demoUser")

    private val paymentAdapter: JsonAdapter<AppSettingsResponse.Payment> =
        moshi.adapter(AppSettingsResponse.Payment::class.java, emptySet(), "payment")

    private val nullableListOfFeatureAdapter:
        JsonAdapter<List<AppSettingsResponse.Feature>?> = moshi.adapter(Types.newParameterizedType(
            List::class.java, AppSettingsResponse.Feature::class.java), emptySet(), "features")

    @Volatile
    private var constructorRef: Constructor<AppSettingsResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppSettingsResponse)"

    override fun fromJson(reader: JsonReader): AppSettingsResponse {
        reader.beginObject()
        var demoUser: Boolean? = null
        var payment: AppSettingsResponse.Payment? = null
        var features: List<AppSettingsResponse.Feature>? = null
        // Every bit starts set, and bit 2 (value 4) stands for features; a set bit tells the
        // defaults constructor to use the parameter's declared default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and an absent key both leave demoUser null.
                0 -> demoUser = nullableBooleanAdapter.fromJson(reader)
                // An explicit null payment fails here, while a missing payment key is only
                // detected after the loop, through missingProperty.
                1 -> payment = paymentAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("payment", "payment", reader)
                2 -> {
                    features = nullableListOfFeatureAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // keeps features null instead of falling back to the empty list.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped, both the name and the value, so extra server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, -1 and 0xfffffffb gives 0xfffffffb when features was read, so every
        // argument is known and the primary constructor is called without reflection.
        if (mask0 == 0xfffffffb.toInt()) {
            return AppSettingsResponse(
                demoUser = demoUser,
                payment = payment ?: throw Util.missingProperty("payment", "payment", reader),
                features = features
            )
        } else {
            // Two threads may both look this up before the cache is set; both get the same
            // constructor, so the duplicate lookup is harmless.
            val localConstructor: Constructor<AppSettingsResponse> =
                this.constructorRef ?: AppSettingsResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    AppSettingsResponse.Payment::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter; with mask0 still -1, the constructor
            // substitutes emptyList() for features.
            return localConstructor.newInstance(
                demoUser,
                payment ?: throw Util.missingProperty("payment", "payment", reader),
                features,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppSettingsResponse?) {
        if (value_ == null) {
            // The adapter rejects a null root value; callers must wrap it with nullSafe to allow
            // one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is named, but Moshi's JsonWriter drops null-valued entries unless
        // serializeNulls is enabled.
        writer.name("demoUser")
        nullableBooleanAdapter.toJson(writer, value_.demoUser)
        writer.name("payment")
        paymentAdapter.toJson(writer, value_.payment)
        writer.name("features")
        nullableListOfFeatureAdapter.toJson(writer, value_.features)
        writer.endObject()
    }
}
