package com.belbetec.design.component.bottombar

import androidx.compose.runtime.Composable

/**
 * The bar of a [BaseBelbetecBottomBarView]: its items, the selected one highlighted, and a tap
 * handed to the view's current onItemSelected.
 */
@Composable
internal fun <T> BottomBarContent(
    bottomBarView: BaseBelbetecBottomBarView<T>,
    items: List<BelbetecBottomBarItemInfo<T>>,
    selectedItem: T?,
) {
    @Suppress("UNCHECKED_CAST")
    BelbetecBottomBar(
        items = items,
        selected = selectedItem as T,
        onItemSelected = { bottomBarView.onItemSelected(it) },
    )
}
