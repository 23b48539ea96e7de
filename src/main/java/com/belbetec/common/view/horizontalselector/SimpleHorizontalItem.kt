package com.belbetec.common.view.horizontalselector

/**
 * An item that is only a title; the title is its id too.
 */
data class SimpleHorizontalItem(
    override val displayTitle: String,
    override val itemId: String = displayTitle,
) : HorizontalItem
