package app.view.bottom

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Serializable so a list of these can be stored in fragment arguments, and Parcelable so that
 * list is written to saved state with styled text kept.
 */
@Parcelize
data class KeyValue(val key: String, val prefix: CharSequence?, val value: CharSequence) : Parcelable, Serializable
