/*
 * Room DAO over the notifications table that streams the list and the unread count as Flows, flags
 * rows as read, deletes them and upserts PushNotificationEvent rows.
 */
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
     * date holds epoch milliseconds, so the order is chronological, newest first.
     */
    @Query("SELECT * FROM notifications " +
            "ORDER BY date DESC")
    fun getAllPushNotifications(): Flow<List<PushNotificationEvent>>

    /**
     * Sets read for one row; an id with no matching row changes nothing.
     */
    @Query("UPDATE notifications " +
            "SET read = 1 " +
            "WHERE id = :id")
    fun markAsRead(id: Long)

    @Query("UPDATE notifications " +
            "SET read = 1")
    fun markAllAsRead()

    @Query("SELECT COUNT(*) FROM notifications " +
            "WHERE read = 0")
    /**
     * Room re-emits the count each time notifications changes.
     */
    fun getUnreadCount(): Flow<Int>

    @Query("DELETE FROM notifications " +
            "WHERE id = :id")
    fun deleteNotification(id: Long)

    /**
     * REPLACE swaps out any row with the same primary key, and the returned array holds the row
     * ids in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePushNotification(vararg notification: PushNotificationEvent): Array<Long>

    @Query("DELETE FROM notifications")
    fun deleteAll()
}
