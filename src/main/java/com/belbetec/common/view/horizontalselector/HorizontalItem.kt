/*
 * Items supply an id used to match the selection, plus a display title.
 */
package com.belbetec.common.view.horizontalselector

interface HorizontalItem {
    val itemId: String
    val displayTitle: String
}
