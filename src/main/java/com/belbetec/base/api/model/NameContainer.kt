/*
 * Parcelable contract exposing a user's id, full name and phone number.
 */
package com.belbetec.base.api.model

import android.os.Parcelable

interface NameContainer: Parcelable {
    val userId: Long
    val fullName: String
    val phone: String
}
