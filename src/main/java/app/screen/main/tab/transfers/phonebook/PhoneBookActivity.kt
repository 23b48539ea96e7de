package app.screen.main.tab.transfers.phonebook

import android.Manifest.permission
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
import com.belbetec.androidapp.databinding.ActivityPhoneBookBinding
import com.belbetec.common.arch.BaseActivity
import com.belbetec.playerapp.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneBookActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context) =
            Intent(context, PhoneBookActivity::class.java)

        /**
         * This is the result extra key a caller reads to get the chosen ContactItem.Contact.
         */
        const val RESULT_CONTACT = "result_contact"
    }

    private lateinit var binding: ActivityPhoneBookBinding
    private val viewModel: PhoneBookViewModel by viewModel()

    private val contactsAdapter = ContactAdapter()
    private val recentContactsAdapter = ContactAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPhoneBookBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val toolbar = binding.toolbar.toolbar
        initToolbarWithTitle(toolbar, R.string.activity_phonebook)

        // This must run after the binding is inflated, because the denial snackbar is anchored to
        // the contacts list.
        askPermissions()

        binding.recyclerViewContacts.let {
            it.layoutManager =
                LinearLayoutManager(binding.recyclerViewContacts.context, RecyclerView.VERTICAL, false)
            it.adapter = contactsAdapter
            it.isNestedScrollingEnabled = false
        }

        binding.recyclerViewRecent.let {
            it.layoutManager =
                LinearLayoutManager(binding.recyclerViewRecent.context, RecyclerView.VERTICAL, false)
            it.adapter = this.recentContactsAdapter
            it.isNestedScrollingEnabled = false
        }

        viewModel.loadingState.observe(this, {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.contactsList.observe(this, {
            // The diff is computed against the adapter's current list before it is replaced. The
            // new list must be assigned before dispatching, so rebound rows read the new items.
            val result = DiffUtil.calculateDiff(
                ContactsDiffCallback(contactsAdapter.contacts, it)
            )
            contactsAdapter.contacts = it
            result.dispatchUpdatesTo(contactsAdapter)
            binding.textViewEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        })

        // Both adapters share this handler. It returns the picked contact under RESULT_CONTACT and
        // closes the screen.
        val onContactSelected = { contact: ContactItem.Contact ->
            val intent = Intent()
            intent.putExtra(RESULT_CONTACT, contact)
            setResult(Activity.RESULT_OK, intent)
            finish()
            Unit
        }
        contactsAdapter.setOnContactSelected(onContactSelected)
        this.recentContactsAdapter.setOnContactSelected(onContactSelected)

        viewModel.recentContactsList.observe(this, {
            // An empty recent list hides the whole section, so the show-more button state is left
            // as it was.
            if (it.contacts.isEmpty()) {
                binding.viewRecentHolder.visibility = View.GONE
            } else {
                binding.viewRecentHolder.visibility = View.VISIBLE
                // The recent list collapses to its first two entries only when it holds more than
                // two. For example, 5 recent contacts show 2 with "show more", or all 5 with "show
                // less".
                val list = if (it.contacts.size > 2) {
                    if (it.showMore) {
                        binding.buttonShowMore.visibility = View.VISIBLE
                        binding.buttonShowMore.text =
                            getString(R.string.button_show_less)
                        it.contacts
                    } else {
                        binding.buttonShowMore.visibility = View.VISIBLE
                        binding.buttonShowMore.text =
                            getString(R.string.button_show_more)
                        it.contacts.subList(0, 2)
                    }
                } else {
                    binding.buttonShowMore.visibility = View.GONE
                    it.contacts
                }
                // This uses the same old-then-new order as the main list, with the trimmed list as
                // the new content.
                val result = DiffUtil.calculateDiff(
                    ContactsDiffCallback(recentContactsAdapter.contacts, list)
                )
                recentContactsAdapter.contacts = list
                result.dispatchUpdatesTo(recentContactsAdapter)
            }
        })

        // The view model flips the show-more state, and the recent list observer above redraws the
        // section.
        binding.buttonShowMore.setOnClickListener {
            viewModel.onShowMorePressed()
        }
    }

    private fun checkPhoneBookPermissions() =
        ContextCompat.checkSelfPermission(
            this,
            permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED


    private fun askPermissions() {
        val snackbarOnDeniedPermissionListener =
            SnackbarOnAnyDeniedMultiplePermissionsListener.Builder
                .with(
                    binding.recyclerViewContacts,
                    getString(R.string.permission_contacts_ratio)
                )
                .withOpenSettingsButton(getString(R.string.button_open_settings))
                .withCallback(object : Snackbar.Callback() {
                    override fun onShown(snackbar: Snackbar) {
                        //event is shown
                    }

                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                        //event is closed
                    }
                })
                .build()

        val mainListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // Contacts load only once every requested permission is granted. On denial, the
                // composite's snackbar offers the settings button instead.
                if (report.areAllPermissionsGranted())
                    onAllPermissionsAreGranted()
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>,
                token: PermissionToken
            ) {
                // No custom rationale is shown; the request goes straight on to the system prompt.
                token.continuePermissionRequest()
            }
        }

        //composite listener, so that a snackbar is shown in case of denied permission
        Dexter.withContext(this)
            .withPermissions(permission.READ_CONTACTS)
            .withListener(
                CompositeMultiplePermissionsListener(
                    mainListener,
                    snackbarOnDeniedPermissionListener
                )
            )
            .check()
    }

    private fun onAllPermissionsAreGranted() {
        viewModel.loadContacts()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.contacts, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val searchItem = menu.findItem(R.id.action_athlete_search)

        val searchView = searchItem.actionView as SearchView

        val searchHint =
            searchView.findViewById<EditText>(com.dm.minilib.R.id.search_src_text)
        searchHint.setTextColor(ContextCompat.getColor(searchHint.context, com.belbetec.base.R.color.white))
        searchHint.setHintTextColor(
            ContextCompat.getColor(
                searchHint.context,
                com.belbetec.base.R.color.white_56
            )
        )

        // Typing and submitting both filter immediately, so the list follows every keystroke.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                doSearch(s)
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                doSearch(s)
                return true
            }

        })

        // Closing the search clears the filter so the full list comes back.
        searchView.setOnCloseListener {
            doSearch("")
            true
        }


        return super.onPrepareOptionsMenu(menu)
    }

    private fun doSearch(query: String) {

        viewModel.filterContact(query)
    }
}
