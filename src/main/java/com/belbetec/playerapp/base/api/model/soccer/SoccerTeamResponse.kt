/*
 * Holds a soccer team's optional id and name, can be serialized, and provides a display form of
 * the name.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.util.capitalizeWords
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SoccerTeamResponse(
        val id: String?,
        val name: String?
) : Serializable {
    /**
     * The value is computed on each read: a null name becomes "n/a", and underscores turn into
     * spaces before capitalizeWords, so "real_madrid" is passed on as "real madrid".
     */
    val displayName: String
        get() = (name ?: "n/a").replace("_", " ").capitalizeWords()
}
