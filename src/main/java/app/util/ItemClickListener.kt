/*
 * Bundles item click, long-click and select-all callbacks, each defaulting to a no-op.
 */
package app.util

data class ItemClickListener<T>(
    val onItemClicked: (T) -> Unit = {},
    val onItemLongClicked: (T) -> Unit = {},
    val onAllSelectedClicked: () -> Unit = {}
)
