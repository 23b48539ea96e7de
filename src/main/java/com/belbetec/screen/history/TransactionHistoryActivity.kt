/*
 * Shows a paged list of the player's transactions, filtered by a type tab and by a period, and
 * leaves all loading to TransactionsViewModel. onCreate wires up the list, the tabs and the
 * LiveData observers, then selects the starting tab from the intent extra. That selection reaches
 * the view model through the tab listener. The options-menu period item is handed to the
 * PeriodFilterSupporter helpers. Each assignment to selectedFilter is mapped either to a fixed
 * period or to a request for a range picker, whose command comes back through the command
 * observer. An Ok result from the details screen reloads the list.
 */
package com.belbetec.screen.history

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.belbetec.common.arch.BaseActivity
import com.belbetec.common.util.DatePicker
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodFilterSupporter
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.screen.R
import com.belbetec.screen.databinding.ActivityTransactionsBinding
import com.belbetec.util.observe
import com.belbetec.util.observeNonNull
import java.util.Date
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionHistoryActivity : BaseActivity(), PeriodFilterSupporter {

    companion object {
        private const val ARG_TRANSACTION_HISTORY_TYPE = "arg_transaction_history_type"

        /**
         * The type travels as a Serializable extra and is read back in onCreate, where a missing
         * or unreadable value falls back to ALL.
         */
        fun newIntent(
            context: Context,
            type: TransactionHistoryType
        ): Intent {
            return Intent(context, TransactionHistoryActivity::class.java).apply {
                putExtra(ARG_TRANSACTION_HISTORY_TYPE, type)
            }
        }
    }

    private lateinit var binding: ActivityTransactionsBinding
    private val viewModel by viewModel<TransactionsViewModel>()
    private val adapter: TransactionAdapter by lazy { TransactionAdapter() }
    /**
     * This is registered in a property initializer so that registration happens before the
     * activity starts, as the Activity Result API requires. Only an Ok result reloads, so leaving
     * the details screen any other way keeps the current list and paging state.
     */
    private val launchDetails = registerForActivityResult(TransactionDetailsActivityContract()) { result ->
        if (result == TransactionDetailsActivityContract.Result.Ok) viewModel.reloadTransactions()
    }
    /**
     * The observable delegate fires only on assignment, so the initial LAST_7_DAYS value never
     * reaches the view model from here. Assigning the same value again still fires. CUSTOM_RANGE
     * sets no period directly; it asks the view model to show the picker, and the resulting
     * command is handled in onCreate.
     */
    override var selectedFilter: PeriodFilter by Delegates.observable(PeriodFilter.LAST_7_DAYS) { _, _, newValue ->
        when (newValue) {
            PeriodFilter.TODAY -> viewModel.setTransactionsPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY -> viewModel.setTransactionsPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS -> viewModel.setTransactionsPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH -> viewModel.setTransactionsPeriod(PeriodHolder.LAST_MONTH)
            PeriodFilter.CUSTOM_RANGE -> viewModel.showRangePicker()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_transactions)

        with(binding.recyclerView) {
            val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.layoutManager = layoutManager
            addItemDecoration(TransactionItemDecoration(
                binding.recyclerView.context,
                com.belbetec.common.R.drawable.divider
            ))
            adapter = this@TransactionHistoryActivity.adapter

            this@TransactionHistoryActivity.adapter.setOnTransactionSelected {
                launchDetails.launch(TransactionDetailsActivityContract.Request(it))
            }

            this@TransactionHistoryActivity.adapter.setOnTryAgainPressed {
                viewModel.reloadTransactions()
            }

            observe(viewModel.balancesDataSource.currency) {
                this@TransactionHistoryActivity.adapter.currency = it
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Worked example: with 30 items loaded and 10 visible starting at position 20,
                    // 10 + 20 >= 30, so the next page is requested. This happens only when the
                    // adapter is not loading and is not on the last page.
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // A list holding fewer than 30 items never requests another page from
                    // scrolling, however far it is scrolled.
                    val hasTooFewItems = totalItemCount < 30

                    if (!this@TransactionHistoryActivity.adapter.isLoading && !this@TransactionHistoryActivity.adapter.isLastPage) {
                        // findFirstVisibleItemPosition returns -1 when nothing is laid out, and
                        // the >= 0 check skips that case.
                        if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0 && !hasTooFewItems) {
                            viewModel.loadNextPage()
                        }
                    }
                }
            })
        }

        with(binding.tabs) {
            // Tabs are identified by tag, not position: 0 is ALL, 1 is CASH and 2 is POINTS. The
            // demo user's points tab therefore sits at position 1 but keeps tag 2. removeAllTabs
            // clears any tabs declared in the layout first.
            removeAllTabs()
            if (viewModel.appSettingsManager.isDemoUser) {
                addTab(newTab().apply { setText(R.string.tab_transactions_all); tag = 0 })
                addTab(newTab().apply { setText(R.string.tab_transactions_points); tag = 2 })
            } else {
                addTab(newTab().apply { setText(R.string.tab_transactions_all); tag = 0 })
                addTab(newTab().apply { setText(R.string.tab_transactions_cash); tag = 1 })
                addTab(newTab().apply { setText(R.string.tab_transactions_points); tag = 2 })
            }
        }

        observeNonNull(viewModel.myId) {
            adapter.myId = it
        }

        // The empty-state text is shown or hidden again on every emission, following whether that
        // emission's transaction list is empty.
        observeNonNull(viewModel.transactions) {
            adapter.updateItems(it)
            binding.textViewEmpty.isVisible = it.transactions.isEmpty()
        }

        val rangeDaysPickCallback = { dateFrom: Date, dateTo: Date ->
            viewModel.setCustomDateRange(dateFrom, dateTo)
        }

        // Each command is flagged as executed on first delivery, so the same command object
        // delivered again, for example to a re-attached observer, does not reopen the picker.
        observeNonNull(viewModel.command) {
            if (it.executed) return@observeNonNull
            it.executed = true
            when (it) {
                is TransactionsViewModel.Command.OpenDatePicker ->
                    DatePicker.showDateRangePicker(supportFragmentManager, it.dateFrom, it.dateTo, rangeDaysPickCallback)
            }
        }

        // Каждый новый инстанс этой активити "стартует" с запрошенной с другого экрана вкладки
        val type = (if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra(ARG_TRANSACTION_HISTORY_TYPE, TransactionHistoryType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra(ARG_TRANSACTION_HISTORY_TYPE) as? TransactionHistoryType
        }) ?: TransactionHistoryType.ALL

        // The listener is added before switchTab so that the programmatic selection reaches the
        // view model. TabLayout selects the first added tab on its own before this listener
        // exists. Selecting that tab again counts as a reselection, which is ignored here, so
        // switchTab(ALL) sends no type change from this listener.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The cast throws if a tab's tag is not an Int; every tab added above sets one.
                when(tab.tag as Int) {
                    0 -> viewModel.setTransactionHistoryType(TransactionHistoryType.ALL)
                    1 -> viewModel.setTransactionHistoryType(TransactionHistoryType.CASH)
                    2 -> viewModel.setTransactionHistoryType(TransactionHistoryType.POINTS)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        switchTab(type)
    }

    /**
     * Selects by tag: the demo user has no tab tagged 1, so the lookup returns null and select
     * is then skipped.
     */
    private fun switchTab(transactionHistoryType: TransactionHistoryType) {
        when(transactionHistoryType) {
            TransactionHistoryType.ALL -> tabWithTag(0)?.select()
            TransactionHistoryType.CASH -> tabWithTag(1)?.select()
            TransactionHistoryType.POINTS -> tabWithTag(2)?.select()
        }
    }

    /**
     * Scans the tabs in order and returns the first whose tag matches, or null when none does.
     */
    private fun tabWithTag(tag: Int): TabLayout.Tab? =
        (0 until binding.tabs.tabCount).mapNotNull { binding.tabs.getTabAt(it) }.firstOrNull { it.tag == tag }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.belbetec.papersale.base.R.menu.transactions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * This runs whenever the menu is prepared, so the period item is refreshed each time by the
     * supporter helper; if the menu has no such item, that step is skipped.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val periodMenuItem = menu.findItem(com.belbetec.game.soccer.R.id.menu_date_period)
        periodMenuItem?.let { preparePeriodFilter(this, it) }
        return super.onPrepareOptionsMenu(menu)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The click is delegated to the PeriodFilterSupporter handler, and the super call
            // still runs afterwards for every item.
            com.belbetec.game.soccer.R.id.menu_date_period -> onPeriodFilterClicked(this, item)
        }
        return super.onOptionsItemSelected(item)
    }

}
