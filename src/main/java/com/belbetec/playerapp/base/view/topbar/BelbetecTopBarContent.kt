package com.belbetec.playerapp.base.view.topbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * The bar's title slot: the logo given by [toolbarImage], or nothing when the logo is hidden or None.
 */
@Composable
internal fun TopBarTitle(showToolbarLogo: Boolean, toolbarImage: ToolbarImage) {
    if (!showToolbarLogo) return
    when (toolbarImage) {
        ToolbarImage.None -> Unit
        is ToolbarImage.Resource -> Image(
            painter = painterResource(toolbarImage.resId),
            contentDescription = null,
            modifier = Modifier.height(32.dp),
        )
        is ToolbarImage.Url -> AsyncImage(
            model = toolbarImage.url,
            contentDescription = null,
            modifier = Modifier.height(32.dp),
            colorFilter = toolbarImage.tintColor?.let { ColorFilter.tint(it) },
        )
    }
}

/**
 * The navigation icon; 0 means none.
 */
@Composable
internal fun NavigationIconContent(navigationIcon: Int) {
    if (navigationIcon != 0) {
        Icon(painter = painterResource(navigationIcon), contentDescription = null)
    }
}

/**
 * The notifications bell, with the number of unread notifications as a badge when there are any.
 */
@Composable
internal fun NotificationsIconContent(numberOfNotifications: Int) {
    BadgedBox(
        badge = {
            if (numberOfNotifications > 0) {
                Badge { Text(numberOfNotifications.toString()) }
            }
        },
    ) {
        Icon(imageVector = Icons.Filled.Notifications, contentDescription = "notifications")
    }
}
