/*
 * Hosts a Compose bottom bar inside a classic Android view by adding a ComposeView child whose
 * content renders BottomBarContent. Each public property setter stores the value and also pushes
 * it into a private MutableStateFlow. The composition collects those flows as state, so assigning
 * items, selectedItem or darkTheme from view code triggers a recomposition. The view itself is
 * handed to BottomBarContent, so the composable can reach these properties directly.
 */
package com.belbetec.design.component.bottombar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.belbetec.design.mb.theme.MBAppTheme
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BaseBelbetecBottomBarView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val _items = MutableStateFlow<List<BelbetecBottomBarItemInfo<T>>>(emptyList())
    var items: List<BelbetecBottomBarItemInfo<T>> = emptyList()
        set(value) {
            field = value
            // The field is written before the flow, so the getter already returns the new list
            // when recomposition runs. StateFlow drops a value equal to its current one, so
            // reassigning an equal list does not recompose.
            _items.value = value
        }

    private val _selectedItem = MutableStateFlow<T?>(null)
    /**
     * Starts as null, meaning nothing is selected until a caller assigns an item.
     */
    var selectedItem: T? = null
        set(value) {
            field = value
            _selectedItem.value = value
        }

    private val _onItemSelected = MutableStateFlow<(T) -> Unit>({})
    var onItemSelected: (T) -> Unit = {}
        set(value) {
            field = value
            _onItemSelected.value = value
        }

    private val _darkTheme = MutableStateFlow(true)
    /**
     * Defaults to true, so the bar renders with the dark theme until this is set to false.
     */
    var darkTheme: Boolean = true
        set(value) {
            field = value
            _darkTheme.value = value
        }

    init {
        // Makes activity and fragment transitions animate this view as one unit rather than
        // animating its Compose child separately.
        isTransitionGroup = true
        // Created once in init and added as a child, so every later property change reaches the UI
        // through the flows rather than by rebuilding the view.
        ComposeView(context).apply {
            setContent {
                val items by _items.collectAsState()
                val selectedItem by _selectedItem.collectAsState()
                MBAppTheme(
                    dark = _darkTheme.collectAsState().value
                ) {
                    BottomBarContent(
                        bottomBarView = this@BaseBelbetecBottomBarView,
                        items = items,
                        selectedItem = selectedItem
                    )
                }
            }
        }.also { addView(it) }
    }
}
