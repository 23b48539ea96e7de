/*
 * Draws the notifications screen in Jetpack Compose from a NotificationsViewState and reports user
 * actions back through the action callback as NotificationsViewEvent values.
 * NotificationsActivityContent builds the scaffold with a back button and a clear-all button, then
 * shows either an empty-state message or NotificationsList, which lays out one NotificationItem
 * card per PushNotificationEvent. The composables keep no state of their own, so what is shown
 * changes only when the caller supplies a new viewState after handling an event. Back navigation
 * goes to onExit instead of going through action.
 */
package com.belbetec.screen.notifications

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belbetec.base.util.NOTIFICATION_DATE_FORMATTER
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.design.mb.theme.MBAppTheme
import com.belbetec.screen.R
import com.belbetec.design.R as DesignR
import com.belbetec.playerapp.base.R as BaseR

import java.util.Date

/**
 * The opt-in is needed because Material3 marks TopAppBar as experimental. The function only reads
 * viewState and forwards clicks, so the caller alone decides how a click changes the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsActivityContent(
    viewState: NotificationsViewState,
    action: (NotificationsViewEvent) -> Unit,
    onExit: () -> Unit,
) {
    // The Scaffold passes paddingValues to its content, and the column below adds their top inset
    // to its own 16dp so the first card starts below the app bar and is not hidden behind it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(
                        onClick = onExit,
                        content = {
                            Icon(
                                imageVector = ImageVector.vectorResource(id = BaseR.drawable.ic_icons_navigation_arrow_left_24),
                                contentDescription = stringResource(id = R.string.content_desc_copy)
                            )
                        }
                    )
                },
                actions = {
                    if (viewState.notifications.isNotEmpty()) {
                        // The trash button appears only when the list has entries. It sends
                        // AskClearAllNotifications and leaves the list unchanged, so any
                        // confirmation or clearing happens in whatever handles action.
                        IconButton(
                            onClick = {
                                action(NotificationsViewEvent.AskClearAllNotifications)
                            },
                            content = {
                                Icon(
                                    imageVector = ImageVector.vectorResource(id = BaseR.drawable.ic_icons_actions_trash_24),
                                    contentDescription =  stringResource(id = R.string.content_desc_copy)
                                )
                            },
                        )
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .wrapContentHeight(Alignment.CenterVertically)
                .padding(
                    start = 16.dp,
                    top = paddingValues.calculateTopPadding() + 16.dp,
                    end = 16.dp,
                    bottom = 0.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // This check and the one for the trash button read the same list, so the empty-state
            // view and the clear-all button never appear together.
            if (viewState.notifications.isEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth(1.0f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = BaseR.drawable.ic_icons_empty_states_no_notifications_yet),
                        contentDescription = null
                    )
                    Text(
                        text = stringResource(id = R.string.no_new_notifications),
                        style = TextStyle(
                            fontSize = 16.sp,
                            lineHeight = 24.sp,
                            fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                            fontWeight = FontWeight(400),
                            color = MaterialTheme.colorScheme.onSurface,
                        )
                    )
                }
            }
            else {
                // The same action callback is passed down so that each card can send its own
                // remove event without reaching the view state.
                NotificationsList(viewState.notifications, action)
            }
        }
    }

}

@Composable
fun NotificationsList(notifications: List<PushNotificationEvent>, action: (NotificationsViewEvent) -> Unit) {
    // LazyColumn builds only the rows currently on screen. spacedBy puts 16dp between consecutive
    // cards but no space before the first card or after the last.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(1.0f),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Items are looked up by index and no key is given, so rows are matched to notifications
        // by position. Removing one notification shifts every later row up by one index.
        items(count = notifications.count()) {
            NotificationItem(notification = notifications[it], action = action)
        }
        item {

        }
    }
}

@Composable
fun NotificationItem(notification: PushNotificationEvent, action: (NotificationsViewEvent) -> Unit) {
    // Each notification becomes a full-width card drawn on the surfaceContainer colour with 12dp
    // rounded corners. Its height comes from the header row plus the body text.
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.colorScheme.surfaceContainer,
                shape = RoundedCornerShape(12.dp)
            )
            .fillMaxWidth(1.0f)
            .wrapContentHeight(Alignment.CenterVertically),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .wrapContentHeight(Alignment.CenterVertically),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left over after the date and the close
            // button take their natural size. A long title therefore wraps onto more lines and
            // does not push the button off the card.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(1.0f)
                    .wrapContentHeight(Alignment.CenterVertically),
                text = notification.title,
                style = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_semi_bold)),
                    fontWeight = FontWeight(500),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    letterSpacing = 0.75.sp,
                )
            )
            // The timestamp is turned into a Date and formatted by the shared
            // NOTIFICATION_DATE_FORMATTER, so the pattern and locale are set there, not here.
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .wrapContentSize(Alignment.Center),
                text = NOTIFICATION_DATE_FORMATTER.format(Date(notification.date)),
                style = TextStyle(
                    fontSize = 10.sp,
                    lineHeight = 18.sp,
                    fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                    fontWeight = FontWeight(500),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    letterSpacing = 0.75.sp,
                )
            )
            // The id is nullable. When it is null the click sends nothing, so a notification
            // without an id cannot be removed from its card and leaves the screen only through a
            // clear-all.
            IconButton(
                onClick = {
                    notification.id?.let { action(NotificationsViewEvent.RemoveNotification(it)) }
                },
                content = {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = BaseR.drawable.ic_icons_actions_close_24),
                        contentDescription = stringResource(id = R.string.content_desc_copy),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            )
        }
        // The body has no top padding because the header row, sized by the icon button's touch
        // target, already leaves space above it. The 16dp bottom padding keeps the text away from
        // the card's rounded edge.
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(1.0f)
                .wrapContentHeight(Alignment.CenterVertically),
            text = notification.body,
            style = TextStyle(
                fontSize = 12.sp,
                lineHeight = 18.sp,
                fontFamily = FontFamily(Font(DesignR.font.space_grotesk_regular)),
                fontWeight = FontWeight(500),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                letterSpacing = 0.75.sp,
            )
        )
    }
}

/**
 * The preview renders on a 1280×800 dp desktop-sized canvas at 160 dpi, with the system UI shown,
 * inside MBAppTheme.
 */
@Preview(
    device = "spec:id=reference_desktop,shape=Normal,width=1280,height=800,unit=dp,dpi=160",
    showSystemUi = true
)
@Composable
private fun NotificationsActivityContentPreview() = MBAppTheme {

}
