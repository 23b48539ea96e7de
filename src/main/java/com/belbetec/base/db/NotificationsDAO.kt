package com.belbetec.base.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * REPLACE means saving an event whose primary key already exists overwrites it. Both LiveData
 * queries emit again whenever the notification table changes.
 */
@Dao
interface NotificationsDAO {

    /** Save push notifications. **/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePushNotification(vararg notification: PushNotificationEvent): Array<Long>

    /** Get all notifications. **/
    @Query("SELECT * FROM notification ORDER BY time DESC")
    fun getAllPushNotifications(): LiveData<List<PushNotificationEvent>>

    /** Mark notification as read. **/
    @Query("UPDATE notification SET isRead = 1 WHERE id = :id")
    fun markAsRead(id: Long)

    /** Mark all notifications as read. **/
    @Query("UPDATE notification SET isRead = 1")
    fun markAllAsRead()

    /** Delete all notifications. **/
    @Query("DELETE FROM notification")
    fun deleteAll()

    /** Delete notification by id. **/
    @Query("DELETE FROM notification WHERE id = :id")
    fun deleteNotification(id: Long)

    /** Get count of unread notifications. **/
    @Query("SELECT COUNT(*) FROM notification WHERE isRead = 0")
    fun getUnreadCount(): LiveData<Int>
}
