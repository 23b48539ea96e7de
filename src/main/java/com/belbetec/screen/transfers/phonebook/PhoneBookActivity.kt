/*
 * Lets the user pick a contact from the phone book and hands it back to the caller as an activity
 * result. On creation it sets up two lists, requests READ_CONTACTS through Dexter, and asks the
 * view model to load contacts only once that permission is granted. The view model's LiveData
 * drives the screen: the loading flag toggles the progress bar, and the full and recent lists are
 * diffed against each adapter's current items before being applied. The search field and the
 * show-more button only forward events to the view model, and picking an item from either list
 * finishes the activity with it under RESULT_CONTACT.
 */
package com.belbetec.screen.transfers.phonebook

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.CompositeMultiplePermissionsListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.multi.SnackbarOnAnyDeniedMultiplePermissionsListener
import com.belbetec.common.arch.BaseActivity
import com.belbetec.screen.R
import com.belbetec.screen.databinding.ActivityPhoneBookBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneBookActivity : BaseActivity() {

    private lateinit var binding: ActivityPhoneBookBinding

    private val viewModel: PhoneBookViewModel by viewModel()

    /**
     * Each list has its own adapter, so each diff compares against the items that list currently
     * shows.
     */
    private val contactsAdapter: ContactAdapter = ContactAdapter()
    private val recentContactsAdapter: ContactAdapter = ContactAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneBookBinding.inflate(layoutInflater)

        setContentView(binding.root)
        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_phonebook)

        // Contacts are loaded only from the permission-granted callback, so if the permission is
        // denied the list stays empty.
        askPermissions()

        binding.recyclerViewContacts.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = contactsAdapter
            isNestedScrollingEnabled = false
        }

        binding.recyclerViewRecent.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = recentContactsAdapter
            isNestedScrollingEnabled = false
        }

        viewModel.loadingState.observe(this) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.contactsList.observe(this) {
            // The old list is read before setContacts replaces the adapter's data. Setting the new
            // list before dispatching the diff keeps the adapter's contents in line with the
            // positions the diff reports.
            val oldList = contactsAdapter.getContacts()

            val diffUtilCallback = ContactsDiffCallback(oldList, it)

            val diffResult = DiffUtil.calculateDiff(diffUtilCallback)

            contactsAdapter.setContacts(it)
            diffResult.dispatchUpdatesTo(contactsAdapter)
            // The empty label follows the newest list, so it also appears when a search matches
            // nothing.
            binding.textViewEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }

        contactsAdapter.setOnContactSelected {
            val resultIntent = Intent()
            // The contact goes into the intent as an extra, so ContactItem has to be Parcelable or
            // Serializable.
            resultIntent.putExtra(RESULT_CONTACT, it)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        recentContactsAdapter.setOnContactSelected {
            val resultIntent = Intent()
            resultIntent.putExtra(RESULT_CONTACT, it)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }

        // The adapter is left untouched when the recent list is empty. It keeps its old items, but
        // the holder is hidden.
        viewModel.recentContactsList.observe(this) { recentContacts ->
            if (recentContacts.contacts.isEmpty()) {
                binding.viewRecentHolder.visibility = View.GONE
            } else {
                binding.viewRecentHolder.visibility = View.VISIBLE

                // Collapsed state shows only the first two recent contacts
                val updatedList: List<ContactItem> =
                    if (recentContacts.contacts.size > 2) {
                        // With five recent contacts and showMore false, the adapter gets items 0
                        // and 1 and the button reads show more. With showMore true it gets all
                        // five and the button reads show less. With two or fewer, the button is
                        // hidden and the whole list is shown.
                        if (recentContacts.showMore) {
                            binding.buttonShowMore.apply {
                                visibility = View.VISIBLE
                                text = getString(R.string.button_show_less)
                            }
                            recentContacts.contacts
                        } else {
                            binding.buttonShowMore.apply {
                                visibility = View.VISIBLE
                                text = getString(R.string.button_show_more)
                            }
                            recentContacts.contacts.subList(0, 2)
                        }
                    } else {
                        binding.buttonShowMore.visibility = View.GONE
                        recentContacts.contacts
                    }

                val oldList: List<ContactItem> = recentContactsAdapter.getContacts()

                val diffUtilCallback = ContactsDiffCallback(oldList, updatedList)

                val diffResult = DiffUtil.calculateDiff(diffUtilCallback)

                recentContactsAdapter.setContacts(updatedList)
                diffResult.dispatchUpdatesTo(recentContactsAdapter)
            }
        }

        binding.buttonShowMore.setOnClickListener {
            // The click only toggles state in the view model. The new list and the button text
            // come back through recentContactsList.
            viewModel.onShowMorePressed()
        }
    }

    /**
     * Returns true only if READ_CONTACTS is granted at the moment of the call.
     */
    private fun checkPhoneBookPermissions(): Boolean {
        val permission = ContextCompat
            .checkSelfPermission(this, Manifest.permission.READ_CONTACTS)

        return permission == PackageManager.PERMISSION_GRANTED
    }

    ////////// Permissions section ////////////////////////////////
    private fun askPermissions() {
        // When the permission is denied, a snackbar over the contacts list explains why it is
        // needed and offers a button that opens the app settings. Its show and dismiss callbacks
        // do nothing.
        val snackBarPermissionListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(binding.recyclerViewContacts, getString(R.string.permission_contacts_ratio))
                .withOpenSettingsButton(getString(R.string.button_open_settings))
                .withCallback(object : Snackbar.Callback() {
                    override fun onShown(snackbar: Snackbar) {
                        // Event handler for when the given Snackbar is visible
                    }

                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                        // Event handler for when the given Snackbar has been dismissed
                    }
                })
                .build()

        val dialogPermissionListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // Only READ_CONTACTS is requested, so all granted means that one permission.
                if (report.areAllPermissionsGranted()) {
                    onAllPermissionsAreGranted()
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>,
                token: PermissionToken
            ) {
                // Goes straight to the system dialog without a custom rationale. A denial is then
                // reported by the snackbar listener.
                token.continuePermissionRequest()
            }
        }

        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.READ_CONTACTS
            )
            .withListener(CompositeMultiplePermissionsListener(dialogPermissionListener, snackBarPermissionListener))
            .check()
    }

    private fun onAllPermissionsAreGranted() {
        viewModel.loadContacts()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.contacts, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Menu preparation can run more than once, so the colours and listeners are set again on the
     * same SearchView each time.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val searchView =
            menu.findItem(R.id.action_athlete_search).actionView as SearchView

        val searchSrcText: EditText =
            searchView.findViewById(androidx.appcompat.R.id.search_src_text)
        // The inner text field is found through AppCompat's search_src_text id, so it can be given
        // white text and a translucent white hint.
        searchSrcText.setTextColor(
            ContextCompat.getColor(
                searchSrcText.context, com.belbetec.common.R.color.white
            )
        )
        searchSrcText.setHintTextColor(
            ContextCompat.getColor(
                searchSrcText.context, com.belbetec.common.R.color.white_56
            )
        )

        searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                doSearch(s)
                return true
            }

            // Every keystroke filters the list. Submit filters again with the same text.
            override fun onQueryTextChange(s: String): Boolean {
                doSearch(s)
                return true
            }
        })

        // The filter is reset with an empty query. Returning true tells SearchView the close was
        // handled, so it skips its default clearing and collapsing.
        searchView.setOnCloseListener {
            doSearch("")
            true
        }

        return super.onPrepareOptionsMenu(menu)
    }

    private fun doSearch(query: String) {
        viewModel.filterContact(query)
    }

    companion object {
        /**
         * Callers should start this intent for a result and read the chosen contact from the
         * RESULT_CONTACT extra.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PhoneBookActivity::class.java)
        }

        const val RESULT_CONTACT = "result_contact"
    }
}
