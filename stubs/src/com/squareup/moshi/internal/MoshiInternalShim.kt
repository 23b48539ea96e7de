// Stand-in for the top-level Kotlin functions com.squareup.moshi.internal.missingProperty and
// unexpectedNull that a few generated JSON adapters import: the Moshi served here (1.15.2) has them
// only as static methods of the Java class com.squareup.moshi.internal.Util, to which these hand on.
@file:JvmName("MoshiInternalShim")

package com.squareup.moshi.internal

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader

fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
    Util.missingProperty(propertyName, jsonName, reader)

fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
    Util.unexpectedNull(propertyName, jsonName, reader)
