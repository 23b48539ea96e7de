package app.view.bottom

import java.io.Serializable

/**
 * Serializable so a list of these can be stored in fragment arguments.
 */
data class KeyValue(val key: String, val prefix: CharSequence?, val value: CharSequence) : Serializable
