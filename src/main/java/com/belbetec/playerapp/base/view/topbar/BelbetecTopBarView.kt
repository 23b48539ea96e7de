/*
 * Hosts a single Compose top app bar inside a classic Android FrameLayout so view-based screens
 * can drive it with plain properties. Each public property setter keeps its value in a backing
 * field and also pushes it into a private MutableStateFlow. The ComposeView collects those flows
 * as state, so setting a property recomposes the bar's theme, title, navigation icon or
 * notification badge. Click callbacks are read when a button is pressed, so they can be assigned
 * at any time after construction.
 */
package com.belbetec.playerapp.base.view.topbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.belbetec.design.mb.theme.MBAppTheme
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalMaterial3Api::class)
class BelbetecTopBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Starts true to match the collectAsState initial value used for the theme, so the first frame
     * and the property agree.
     */
    private val _isDark = MutableStateFlow(true)
    /**
     * The setter must update both the field, for reads from view code, and the flow, which is what
     * actually triggers recomposition.
     */
    var isDark: Boolean = true
        set(value) {
            field = value
            _isDark.value = value
        }

    private val _toolbarImage = MutableStateFlow<ToolbarImage>(ToolbarImage.None)
    var toolbarImage: ToolbarImage = ToolbarImage.None
        set(value) {
            field = value
            _toolbarImage.value = value
        }

    /**
     * Passed unchanged to NavigationIconContent.
     */
    private val _navigationIcon = MutableStateFlow(0)
    var navigationIcon: Int = 0
        set(value) {
            field = value
            _navigationIcon.value = value
        }

    private val _showToolbarLogo = MutableStateFlow(true)
    var showToolbarLogo: Boolean = true
        set(value) {
            field = value
            _showToolbarLogo.value = value
        }

    /**
     * Count handed to NotificationsIconContent in the actions slot.
     */
    private val _numberOfNotifications = MutableStateFlow(0)
    var numberOfNotification: Int = 0
        set(value) {
            field = value
            _numberOfNotifications.value = value
        }

    /**
     * These lambdas are looked up inside onClick, so reassigning one takes effect on the next
     * press without rebuilding the content.
     */
    var onBackButtonPressed: () -> Unit = {}
    var onNotificationsPressed: () -> Unit = {}
    var onDayNightPressed: (isDark: Boolean) -> Unit = {}

    init {
        // Makes activity and fragment transitions move this layout as one unit rather than
        // animating its inner ComposeView separately.
        isTransitionGroup = true
        addView(
            ComposeView(context).apply {
                setContent {
                    val toolbarImage by _toolbarImage.collectAsState()
                    val navigationIcon by _navigationIcon.collectAsState()
                    val showToolbarLogo by _showToolbarLogo.collectAsState()
                    val numberOfNotifications by _numberOfNotifications.collectAsState()
                    // The initial value only covers the moment before the StateFlow's current
                    // value is collected.
                    MBAppTheme(dark = _isDark.collectAsState(initial = true).value) {
                        // Fixed at 64dp with zero window insets, so the bar adds no status-bar
                        // padding and the hosting layout must handle insets.
                        TopAppBar(
                            title = { TopBarTitle(showToolbarLogo, toolbarImage) },
                            navigationIcon = {
                                IconButton(
                                    onClick = {
                                        onBackButtonPressed()
                                    },
                                ) {
                                    NavigationIconContent(navigationIcon)
                                }
                            },
                            actions = {
                                IconButton(
                                    onClick = {
                                        onNotificationsPressed()
                                    },
                                ) {
                                    NotificationsIconContent(numberOfNotifications)
                                }
                            },
                            modifier = Modifier.fillMaxWidth().height(64.dp),
                            windowInsets = WindowInsets(0,0,0,0),
                            colors = TopAppBarDefaults.topAppBarColors(

                            )
                        )
                    }
                }
            },
        )
    }
}
