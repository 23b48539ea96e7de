/*
 * Loads the phone-book contacts and the recent-contacts table off the main thread and keeps both
 * as full lists. Whenever the data or the query changes, it republishes filtered copies. publish()
 * puts the contacts under letter headers and filters the recent list, carrying over showMore, so a
 * reload or new query does not collapse the recent list.
 */
package app.screen.main.tab.transfers.phonebook

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belbetec.playerapp.base.db.PlayerDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The contacts picker of transfers: the phone book's contacts under letter headers and the
 * recently paid players (the recent-contacts table), both narrowed by the search query.
 */
class PhoneBookViewModel(
    private val context: Context,
    private val database: PlayerDataBase,
) : ViewModel() {

    /** The recent contacts; the screen shows the first two of them unless [showMore] is set. */
    data class RecentContacts(val contacts: List<ContactItem>, val showMore: Boolean)

    private val _loadingState = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = _loadingState

    private val _contactsList = MutableLiveData<List<ContactItem>>(emptyList())
    val contactsList: LiveData<List<ContactItem>> = _contactsList

    private val _recentContactsList = MutableLiveData(RecentContacts(emptyList(), false))
    val recentContactsList: LiveData<RecentContacts> = _recentContactsList

    private var contacts: List<ContactItem.Contact> = emptyList()
    private var recent: List<ContactItem.Contact> = emptyList()
    private var query = ""

    /**
     * Call on the main thread, as the loading flag is set with setValue. The rest runs on the IO
     * dispatcher and posts its results.
     */
    fun loadContacts() {
        _loadingState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            contacts = context.loadContacts()
            // Sorted by descending date, and each id becomes "recent_" plus the row id, e.g. row 7
            // gives "recent_7".
            recent = database.contactsDAO().getAllRecentContacts()
                .sortedByDescending { it.date }
                .map { ContactItem.Contact("recent_${it.id}", it.name, it.phone, it.amount) }
            publish()
            _loadingState.postValue(false)
        }
    }

    fun filterContact(query: String) {
        this.query = query
        publish()
    }

    fun onShowMorePressed() {
        val current = _recentContactsList.value ?: return
        _recentContactsList.value = current.copy(showMore = !current.showMore)
    }

    /**
     * A blank query matches everyone. Names match case-insensitively, phone numbers only as an
     * exact substring.
     */
    private fun ContactItem.Contact.matches(): Boolean =
        query.isBlank() || displayName.contains(query, ignoreCase = true) || phoneNumber.contains(query)

    /** A letter header before the contacts whose names start with it (names without one under '#'). */
    private fun publish() {
        val shown = contacts.filter { it.matches() }
        val items = mutableListOf<ContactItem>()
        // Keys sort by char code, so '#' (35) precedes 'A' (65): names "bob", "Ann", "7up" give
        // [#, 7up, A, Ann, B, bob].
        shown.groupBy { it.displayName.firstOrNull()?.takeIf { c -> c.isLetter() }?.uppercaseChar() ?: '#' }
            .toSortedMap()
            .forEach { (letter, group) ->
                items += ContactItem.AlphabetPointer(letter)
                items += group.sortedBy { it.displayName.lowercase(Locale.ROOT) }
            }
        _contactsList.postValue(items)
        val showMore = _recentContactsList.value?.showMore ?: false
        _recentContactsList.postValue(RecentContacts(recent.filter { it.matches() }, showMore))
    }
}
