/*
 * Wraps a Compose tab strip in a classic FrameLayout so View-based screens can use it. Tabs,
 * selected index and enabled flag each live in a MutableStateFlow. The embedded composable
 * collects all three and recomposes when any changes. Calls to setTabs, selectTab and setEnabled
 * write those flows, and a tap inside the strip writes the selected index back. Other code can
 * observe that index through selectedTabIndex.
 */
package com.belbetec.design.component.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import com.belbetec.design.mb.theme.MBAppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SoccerTabLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val _tabs = MutableStateFlow<List<SoccerTab>>(emptyList())
    val tabs: StateFlow<List<SoccerTab>> = _tabs

    private val _selectedTabIndex = MutableStateFlow(0)
    val selectedTabIndex: StateFlow<Int> = _selectedTabIndex

    private val _enabled = MutableStateFlow(true)

    /**
     * Mirrors the View enabled flag into a flow so the composable is notified of the change.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        _enabled.value = enabled
    }

    init {
        // Makes Activity transitions treat this layout and its Compose child as one unit.
        isTransitionGroup = true
        val composeView = ComposeView(context).apply {
            setContent {
                val tabsState by tabs.collectAsState(initial = emptyList())
                val selectedTabIndexState by selectedTabIndex.collectAsState(initial = 0)
                val enabledState by _enabled.collectAsState(initial = true)

                MBAppTheme(true) {
                    SoccerTabLayout(
                        tabs = tabsState,
                        selectedTabIndex = selectedTabIndexState,
                        onTabSelected = { tab: SoccerTab ->
                            _selectedTabIndex.value = tabsState.indexOf(tab)
                        },
                        isEnabled = enabledState
                    )
                }
            }
        }
        addView(composeView)
    }

    fun setTabs(tabs: List<SoccerTab>, selectedIndex: Int? = null) {
        _tabs.value = tabs
        // A null index leaves the current selection unchanged. An out-of-range index, such as 5
        // with three tabs, resets the selection to 0.
        selectedIndex?.let {
            if (it in tabs.indices) {
                _selectedTabIndex.value = it
            } else {
                _selectedTabIndex.value = 0
            }
        }
    }

    /**
     * Stores the index as given, without the range check that setTabs applies.
     */
    fun selectTab(index: Int) {
        _selectedTabIndex.value = index
    }
}
