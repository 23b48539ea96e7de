/*
 * An agent record that is read from JSON, passed as a Parcelable and exposes its name fields
 * through NameContainer.
 */
package com.belbetec.playerapp.base.api.model.paper

import android.os.Parcelable
import com.belbetec.auth.session.NameContainer
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PaperSaleAgent(
    val businessName: String?,
    val firstName: String?,
    val lastName: String?,
    override val nickname: String?,
    override val phone: String,
    val role: String,
    override val userId: Long
) : NameContainer, Parcelable {
    /**
     * The getter recomputes the value on each read from the getDisplayName fallback chain, which
     * ends at phone.
     */
    override val fullName: String?
        get() = getDisplayName()
}
