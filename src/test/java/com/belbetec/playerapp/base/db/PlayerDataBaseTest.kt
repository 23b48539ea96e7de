/*
 * Opens the real PlayerDataBase file with the 43→44, 44→45 and 45→46 migrations and tests its
 * notification, pending soccer ticket and location DAOs. Each migration test first creates a
 * current database and reshapes it by hand into an older layout. It then lowers the user version,
 * closes the file and reopens it through open(). Room then runs the matching migrations and
 * validates the resulting schema. db keeps the last opened instance so close() can shut it after
 * each test.
 */
package com.belbetec.playerapp.base.db

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belbetec.base.api.model.LocationItem
import com.belbetec.common.api.model.NotificationCheckoutType
import com.belbetec.common.api.model.PushNotificationEvent
import com.belbetec.common.api.model.PushNotificationType
import com.belbetec.common.api.model.SoccerCheckoutStatus
import com.belbetec.playerapp.base.api.model.WorkingHourResponse
import com.belbetec.playerapp.base.db.entity.SoccerPendingTicket
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player database opens on the given schema (version 46), migrates from 44 and 45, and its DAOs read what they store. */
@RunWith(RobolectricTestRunner::class)
class PlayerDataBaseTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var db: PlayerDataBase? = null

    /**
     * allowMainThreadQueries lets the tests' non-suspending DAO calls run on the test thread.
     * also() records the instance in db for close() and the migration tests.
     */
    private fun open(): PlayerDataBase =
        Room.databaseBuilder(context, PlayerDataBase::class.java, "player_data_base.db")
            .addMigrations(MIGRATION_43_44, MIGRATION_44_45, MIGRATION_45_46)
            .allowMainThreadQueries()
            .build()
            .also { db = it }

    @After
    fun close() {
        db?.close()
    }

    @Test
    fun notificationsAreStoredNewestFirstAndMarkedRead() = runBlocking {
        val dao = open().notificationsDAO()
        // The second event also carries a checkout id, checkout type, game string and the last
        // notification type, so the test can show these fields survive storage.
        dao.savePushNotification(
            PushNotificationEvent(null, 1_000L, false, "Old", "first"),
            PushNotificationEvent(null, 2_000L, false, "New", "second", 7L,
                NotificationCheckoutType.SoccerCheckoutPrize, "soccer", PushNotificationType.values().last()),
        )

        val stored = dao.getAllPushNotifications().first()
        // The events are saved in the order Old, New but read back as New, Old: the event given
        // 2_000L comes first.
        assertEquals(listOf("New", "Old"), stored.map { it.title })
        assertEquals(NotificationCheckoutType.SoccerCheckoutPrize, stored[0].paramCheckoutType)
        assertEquals(PushNotificationType.values().last(), stored[0].notificationType)
        assertEquals(2, dao.getUnreadCount().first())

        // The events were saved with null ids, so the ids the database assigned are read back from
        // stored.
        dao.markAsRead(stored[0].id!!)
        assertEquals(1, dao.getUnreadCount().first())
        dao.markAllAsRead()
        assertEquals(0, dao.getUnreadCount().first())

        // stored[1] is Old, so deleting it leaves only New.
        dao.deleteNotification(stored[1].id!!)
        assertEquals(listOf("New"), dao.getAllPushNotifications().first().map { it.title })
        dao.deleteAll()
        assertTrue(dao.getAllPushNotifications().first().isEmpty())
    }

    @Test
    fun pendingSportsTicketsKeepTheirStatus() {
        val dao = open().soccerPendingTicketsDAO()
        // After ticket 5 is deleted, the remaining ticket must equal the one saved with ACCEPTED,
        // which shows its status round-trips.
        dao.addPendingTicket(SoccerPendingTicket(5L, SoccerCheckoutStatus.NEW), SoccerPendingTicket(6L, SoccerCheckoutStatus.ACCEPTED))
        assertEquals(2, dao.pendingTicketsCount())
        dao.deletePendingTicket(5L)
        assertEquals(listOf(SoccerPendingTicket(6L, SoccerCheckoutStatus.ACCEPTED)), dao.getPendingTickets())
    }

    @Test
    fun aVersion44DatabaseMigratesToTheCurrentSchema() {
        // Build a version-44 file: the current tables less what 44→45 adds.
        open().openHelper.writableDatabase.apply {
            // A row is written before the rebuild so the migration has existing data to carry
            // over.
            execSQL("INSERT INTO bigsix_transactions_details (referenceId, created, prize, amount, tables, currency) VALUES ('r1', 0, 0, 0, '[]', 'HTG')")
            // SQLite has no simple way to drop a column here, so the table is rebuilt without
            // currency by copying the rows into a new table and renaming it.
            execSQL("CREATE TABLE bigsix_old (`referenceId` TEXT NOT NULL, `created` INTEGER NOT NULL, `prize` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `tables` TEXT NOT NULL, PRIMARY KEY(`referenceId`))")
            execSQL("INSERT INTO bigsix_old SELECT referenceId, created, prize, amount, tables FROM bigsix_transactions_details")
            execSQL("DROP TABLE bigsix_transactions_details")
            execSQL("ALTER TABLE bigsix_old RENAME TO bigsix_transactions_details")
            // Setting the user version to 44 makes the next open run 44→45 and then 45→46.
            version = 44
        }
        db!!.close()

        // Room validates every table after migrating, so opening proves the result matches the schema.
        val cursor = open().openHelper.writableDatabase.query("SELECT referenceId, currency FROM bigsix_transactions_details")
        cursor.use {
            assertTrue(it.moveToFirst())
            assertEquals("r1", it.getString(0))
            // The migrated row keeps its id and has a null currency, so the migration leaves
            // currency unset for existing rows.
            assertTrue(it.isNull(1))
        }
    }

    @Test
    fun aVersion45DatabaseGainsTheAgentsLocations() {
        // A file created at 45 has no locations table (the agents' map and list store theirs from 46).
        open().openHelper.writableDatabase.apply {
            // Dropping locations and setting version 45 makes the reopen run only 45→46, which
            // must create that table.
            execSQL("DROP TABLE locations")
            version = 45
        }
        db!!.close()

        // The locations converters need a Moshi, and no Koin runs in this class, so a plain one is
        // set here.
        LotteryBaseRoomConverters.moshi = Moshi.Builder().build()
        val dao = open().locationsDAO()
        val hours = listOf(WorkingHourResponse(WorkingHourResponse.DayOfWeek.MONDAY, "08:00:00", "17:00:00"))
        val agent = LocationItem(3L, "Boutik", "Rue Capois", "50932222222", hours, 18.5, -72.3, LocationItem.Type.REMITTANCE_AGENT)
        dao.saveLocations(agent)
        // The stored item must equal the saved one, so every field round-trips, including the
        // working hours list and the type.
        assertEquals(listOf(agent), dao.getAllLocations())
        dao.deleteAll()
        assertTrue(dao.getAllLocations().isEmpty())
    }
}
