/*
 * Reads typed Serializable and Parcelable values from a Bundle or Intent on every API level. Each
 * function checks SDK_INT. From API 33 it calls the overload that takes a class, using the reified
 * T. Below that it calls the deprecated untyped getter. A null receiver gives null on both paths.
 */
package com.belbetec.util

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Serializable> Bundle?.getSerialized(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        this?.getSerializable(key, T::class.java)
    }

    else -> {
        // as? T turns a value of another type into null instead of throwing.
        @Suppress("DEPRECATION")
        this?.getSerializable(key) as? T
    }
}

inline fun <reified T : Parcelable> Bundle?.getParcelized(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
        this?.getParcelable(key, T::class.java)

    else -> {
        @Suppress("DEPRECATION")
        this?.getParcelable<Parcelable>(key) as? T
    }
}

inline fun <reified T : Serializable> Intent?.getSerializedExtra(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        this?.getSerializableExtra(key, T::class.java)
    }

    else -> {
        @Suppress("DEPRECATION")
        this?.getSerializableExtra(key) as? T
    }
}

inline fun <reified T : Parcelable> Intent?.getParcelizedExtra(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
        this?.getParcelableExtra(key, T::class.java)

    else -> {
        @Suppress("DEPRECATION")
        this?.getParcelableExtra<Parcelable>(key) as? T
    }
}

inline fun <reified T : Parcelable> Intent?.getParcelizedArrayExtra(key: String): Array<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
        this?.getParcelableArrayExtra(key, T::class.java)

    else -> {
        // Unlike the single-value getters, each element is hard-cast, so an element of another
        // type throws ClassCastException instead of giving null.
        @Suppress("DEPRECATION")
        (this?.getParcelableArrayExtra(key))?.map { it as T }?.toTypedArray()
    }
}

inline fun <reified T : Parcelable> Bundle?.getParcelizedArrayList(key: String): ArrayList<T>? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
        this?.getParcelableArrayList(key, T::class.java)

    else -> {
        // This path returns the list without checking its element types against T.
        @Suppress("DEPRECATION")
        this?.getParcelableArrayList(key)
    }
}
