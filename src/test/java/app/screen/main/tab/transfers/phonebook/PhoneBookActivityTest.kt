/*
 * Stands in a fake phone book for the device's contacts provider, grants the contacts permission
 * and stores one recent transaction, then opens PhoneBookActivity. It waits for both lists to
 * fill, clicks a contact row and checks which number comes back in the activity's result. The
 * provider is registered and the permission granted before the activity is built, so both are in
 * place whenever the activity reads contacts.
 */
package app.screen.main.tab.transfers.phonebook

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.recyclerview.widget.RecyclerView
import app.OtherTestBase
import com.belbetec.playerapp.base.db.ContactEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The contacts picker of transfers (jobs.md section 6): the phone book's contacts under letter
 * headers, the recently paid players above them, and the picked contact handed back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneBookActivityTest : OtherTestBase() {

    /** The device's phone book: two contacts, one of them with two numbers. */
    class PhoneBook : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers by URI alone: projection, selection and sort order are ignored, so the cursor
         * has only the columns built here whatever the caller asks for.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            if (uri == ContactsContract.Contacts.CONTENT_URI) {
                MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY,
                    ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.DISPLAY_NAME)).apply {
                    addRow(arrayOf("1", "a", "1", "Anne Joseph"))
                    addRow(arrayOf("2", "b", "1", "Marc Louis"))
                }
            } else {
                // Any other URI is treated as the phone-number query, and its rows depend only on
                // the first selection argument: "1" gives one number and "2" gives two. A null
                // argument or any other id gives an empty cursor.
                MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply {
                    if (args?.first() == "1") addRow(arrayOf("50931111112"))
                    if (args?.first() == "2") { addRow(arrayOf("50931111113")); addRow(arrayOf("50931111114")) }
                }
            }
        /**
         * The provider is read-only: the type lookup and every write do nothing and report no row
         * or URI.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun pickedContactGoesBackToTheTransfer() {
        // Registers the provider under the contacts authority, so resolver queries on
        // ContactsContract URIs reach it rather than the system's.
        Robolectric.buildContentProvider(PhoneBook::class.java).create(ContactsContract.AUTHORITY)
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // Blocks until the row is saved, so it is already in the database when the activity reads
        // its recent players.
        runBlocking(Dispatchers.IO) { database.contactsDAO().saveRecentTransaction(ContactEntity(null, 1L, 250L, "Paul", "50931111119")) }
        val activity = Robolectric.buildActivity(PhoneBookActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(com.belbetec.androidapp.R.id.recyclerViewContacts)

        val recent = activity.findViewById<RecyclerView>(com.belbetec.androidapp.R.id.recyclerViewRecent)
        // Two letter headers, three numbers, and the recently paid player offered above them.
        awaitUntil { list.adapter?.itemCount == 5 && recent.adapter?.itemCount == 1 }

        val adapter = list.adapter as ContactAdapter
        // Builds and binds a holder straight from the adapter for position 1, the first row after
        // the opening letter header, so the click needs no layout pass; the asserted number is
        // Anne Joseph's only one.
        val row = adapter.createViewHolder(list, adapter.getItemViewType(1))
        adapter.bindViewHolder(row, 1)
        row.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val contact = shadowOf(activity).resultIntent.getParcelableExtra<ContactItem.Contact>(PhoneBookActivity.RESULT_CONTACT)
        assertEquals("50931111112", contact!!.phoneNumber)
    }
}
