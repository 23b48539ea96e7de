/*
 * Serializable league entry that can be shown as a HorizontalItem, with displayName serving as its
 * title.
 */
package com.belbetec.playerapp.base.api.model.soccer

import com.belbetec.base.util.orElse
import com.belbetec.common.view.horizontalselector.HorizontalItem
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SportLeague(
    val id: String?,
    val tag: String?,
    val displayName: String
) : Serializable, HorizontalItem {

  /**
   * Derived from id through orElse, with displayName as the alternative value.
   */
  override val itemId: String
    get() = id.orElse(displayName)

  override val displayTitle: String
    get() = displayName
}
