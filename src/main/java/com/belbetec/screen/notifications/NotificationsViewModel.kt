/*
 * Holds the notifications screen state in a state flow fed by a live database query, and turns
 * user actions into database writes. On creation it starts collecting all stored push
 * notifications and marks them all as read. Deletions reach the screen only through that
 * collection, not by editing the state directly. The clear-all confirmation is a one-shot event
 * that the UI must report back as consumed.
 */
package com.belbetec.screen.notifications

import com.belbetec.common.arch.BaseViewModel
import com.belbetec.design.mvibase.consumed
import com.belbetec.design.mvibase.triggered
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NotificationsViewModel(private val database: PlayerDataBase) : BaseViewModel() {

    private val _viewState = MutableStateFlow(NotificationsViewState())
    val viewState: Flow<NotificationsViewState> = _viewState

    init {
        launch {
            // Each emission replaces the whole list, so deletes made by the methods below appear
            // here without extra code.
            database.notificationsDAO().getAllPushNotifications().collect { notificationList ->
                _viewState.update {
                    it.copy(notifications = notificationList)
                }
            }
        }
        // Runs once per view model, so notifications are marked read as soon as the screen's model
        // is created.
        markAllAsRead()
    }

    fun onAction(event: NotificationsViewEvent) {
        when (event) {
            is NotificationsViewEvent.RemoveNotification -> removeNotification(event.id)
            is NotificationsViewEvent.AskClearAllNotifications -> _viewState.update {
                // Only raises the prompt event; nothing is deleted until clearNotifications is
                // called.
                it.copy(askClearAllNotifications = triggered)
            }
        }
    }

    fun clearNotifications() {
        launch {
            database.notificationsDAO().deleteAll()
        }
    }

    private fun markAllAsRead() {
        launch {
            database.notificationsDAO().markAllAsRead()
        }
    }

    private fun removeNotification(notificationId: Long) {
        launch {
            database.notificationsDAO().deleteNotification(notificationId)
        }
    }

    fun onAskClearAllNotificationsEventConsumed() {
        // Resets the event so the same clear-all request is not handled twice.
        _viewState.update { it.copy(askClearAllNotifications = consumed) }
    }
}
