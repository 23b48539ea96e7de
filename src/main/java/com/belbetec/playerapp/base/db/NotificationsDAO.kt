package com.belbetec.playerapp.base.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.belbetec.common.api.model.PushNotificationEvent
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationsDAO {
    /**
     * datetime() parses createdAt as SQLite date text, so the order is chronological, newest
     * first. Values it cannot parse become NULL and sort last.
     */
    @Query("SELECT * FROM push_notification " +
            "ORDER BY datetime(createdAt) DESC")
    fun getAllPushNotifications(): Flow<List<PushNotificationEvent>>

    @Query("UPDATE push_notification " +
            "SET isUnread = 0 " +
            "WHERE id = :id")
    fun markAsRead(id: Long)

    @Query("UPDATE push_notification " +
            "SET isUnread = 0")
    fun markAllAsRead()

    @Query("SELECT COUNT(*) FROM push_notification " +
            "WHERE isUnread = 1")
    /**
     * Room re-emits the count each time push_notification changes.
     */
    fun getUnreadCount(): Flow<Int>

    @Query("DELETE FROM push_notification " +
            "WHERE id = :id")
    fun deleteNotification(id: Long)

    /**
     * REPLACE deletes any row with the same key before inserting. The array holds row ids in
     * argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePushNotification(vararg notification: PushNotificationEvent): Array<Long>

    @Query("DELETE FROM push_notification")
    fun deleteAll()
}
