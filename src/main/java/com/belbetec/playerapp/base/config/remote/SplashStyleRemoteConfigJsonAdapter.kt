/*
 * Reads and writes SplashStyleRemoteConfig as a JSON object with Moshi. fromJson matches each name
 * against a fixed option list and passes its value to a typed delegate adapter, all created once
 * in the constructor. It also records in a bit mask which of the five properties appeared. When
 * all five appeared it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor, found by reflection and cached, so absent properties take their
 * declared defaults. toJson writes the five properties in a fixed order through the same
 * delegates.
 */
package com.belbetec.playerapp.base.config.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SplashStyleRemoteConfigJsonAdapter(moshi: Moshi) :
    JsonAdapter<SplashStyleRemoteConfig>() {
  /**
   * The position of each name here is the index that selectName returns and that the when branches
   * in fromJson match, so reordering one without the other would send values to the wrong
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColors", "backgroundColorStops", "logoColor",
      "splashScreenTimeOutMs", "colorAnimationDuration")

  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.javaObjectType),
      emptySet(), "backgroundColors")

  private val nullableListOfNullableFloatAdapter: JsonAdapter<List<Float?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Float::class.javaObjectType),
      emptySet(), "backgroundColorStops")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logoColor")

  /**
   * This adapter serves both Int properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "splashScreenTimeOutMs")

  /**
   * Holds the reflected default-argument constructor after its first use; volatile so a lookup
   * made on one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<SplashStyleRemoteConfig>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SplashStyleRemoteConfig").append(')') }

  override fun fromJson(reader: JsonReader): SplashStyleRemoteConfig {
    var backgroundColors: List<String?>? = null
    var backgroundColorStops: List<Float?>? = null
    var logoColor: String? = null
    var splashScreenTimeOutMs: Int? = null
    var colorAnimationDuration: Int? = null
    // Starts with all bits set, and reading property n clears bit n, so a property given as JSON
    // null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          backgroundColors = nullableListOfNullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          backgroundColorStops = nullableListOfNullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          logoColor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          splashScreenTimeOutMs = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          colorAnimationDuration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 means bits 0 to 4 are all clear, so all five names were seen: -1 and not 31 gives -32.
    if (mask0 == -32) {
      return SplashStyleRemoteConfig(
        backgroundColors = backgroundColors,
        backgroundColorStops = backgroundColorStops,
        logoColor = logoColor,
        splashScreenTimeOutMs = splashScreenTimeOutMs,
        colorAnimationDuration = colorAnimationDuration,
      )
    }
    val localConstructorRef = this.constructorRef
    val localConstructor: Constructor<SplashStyleRemoteConfig> = if (localConstructorRef == null) {
      @Suppress("LocalVariableName")
      val tempConstructor = SplashStyleRemoteConfig::class.java.getDeclaredConstructor(List::class.java,
          List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = tempConstructor
      tempConstructor
    } else {
      localConstructorRef
    }
    return localConstructor.newInstance(
        backgroundColors,
        backgroundColorStops,
        logoColor,
        splashScreenTimeOutMs,
        colorAnimationDuration,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SplashStyleRemoteConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; whether null entries appear in the output
    // depends on the writer's serializeNulls setting.
    writer.name("backgroundColors")
    nullableListOfNullableStringAdapter.toJson(writer, value_.backgroundColors)
    writer.name("backgroundColorStops")
    nullableListOfNullableFloatAdapter.toJson(writer, value_.backgroundColorStops)
    writer.name("logoColor")
    nullableStringAdapter.toJson(writer, value_.logoColor)
    writer.name("splashScreenTimeOutMs")
    nullableIntAdapter.toJson(writer, value_.splashScreenTimeOutMs)
    writer.name("colorAnimationDuration")
    nullableIntAdapter.toJson(writer, value_.colorAnimationDuration)
    writer.endObject()
  }
}
