/*
 * Shows the user's transaction history as a paged list, filtered by a history type chosen with
 * tabs and by a date period chosen from the options menu, and opens a detail screen for a tapped
 * entry. onCreate connects the adapter and the view model's LiveData to the views, adds a scroll
 * listener that requests further pages, and registers the tab listener. It then selects the tab
 * for the type passed in the launch intent, which tells the view model which type to load. Period
 * changes go through selectedFilter: a preset period goes straight to the view model, while a
 * custom range makes the view model emit an OpenDatePicker command, and the picked days come back
 * through setCustomDateRange.
 */
package app.screen.main.tab.balance.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.screen.main.tab.balance.history.detail.TransactionDetailsActivity
import app.util.DatePicker
import com.aminography.primedatepicker.picker.callback.RangeDaysPickCallback
import com.aminography.primedatepicker.picker.theme.LightThemeFactory
import com.google.android.material.tabs.TabLayout
import com.belbetec.androidapp.databinding.ActivityTransactionsBinding
import com.belbetec.playerapp.base.api.TransactionHistoryType
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodFilterSupporter
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.common.arch.BaseActivity
import com.belbetec.util.observeNonNull
import com.belbetec.playerapp.R
import java.util.Calendar
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransactionHistoryActivity : BaseActivity(), PeriodFilterSupporter {

    companion object {
        private const val ARG_TRANSACTION_HISTORY_TYPE = "arg_transaction_history_type"

        /**
         * The type travels as a serializable extra; onCreate reads it back and falls back to ALL
         * when the extra or the intent is missing.
         */
        fun newIntent(context: Context, type: TransactionHistoryType): Intent {
            val intent = Intent(context, TransactionHistoryActivity::class.java)
            intent.putExtra(ARG_TRANSACTION_HISTORY_TYPE, type)
            return intent
        }
    }

    private val viewModel: TransactionsViewModel by viewModel()

    private val adapter = TransactionAdapter()
    /**
     * Delegates.observable runs this block on every assignment, including one with the same value,
     * but not for the initial LAST_7_DAYS. Picking CUSTOM_RANGE twice therefore asks for the
     * picker twice. CUSTOM_RANGE sets no period here; the range arrives later through
     * rangeDaysPickCallback.
     */
    override var selectedFilter : PeriodFilter by Delegates.observable(PeriodFilter.LAST_7_DAYS){ _, _, newValue ->
        when(newValue){
            PeriodFilter.TODAY         -> viewModel.setTransactionsPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY     -> viewModel.setTransactionsPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS   -> viewModel.setTransactionsPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH    -> viewModel.setTransactionsPeriod(PeriodHolder.LAST_MONTH)
            PeriodFilter.CUSTOM_RANGE  -> { viewModel.showRangePicker() }
        }
    }

    private lateinit var binding: ActivityTransactionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbarWithTitle(binding.toolbar.toolbar, R.string.activity_transactions)

        val context = binding.recyclerView.context
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.addItemDecoration(
            TransactionItemDecoration(
                context,
                com.belbetec.base.R.drawable.divider
            )
        )
        binding.recyclerView.adapter = adapter
        adapter.setOnTransactionSelected { transaction ->
            TransactionDetailsActivity.newInstance(this, transaction)
                .also(::startActivity)
        }
        adapter.setOnTryAgainPressed { viewModel.reloadTransactions() }
        // The adapter receives the user's id whenever the view model publishes one.
        observeNonNull(viewModel.myId) { id -> adapter.setMyId(id) }
        observeNonNull(viewModel.transactions) { transactions ->
            adapter.updateItems(transactions)
            // The empty-state text depends only on the inner transactions list, so it hides as
            // soon as one entry exists.
            binding.textViewEmpty.visibility =
                if (transactions.transactions.isEmpty()) View.VISIBLE else View.GONE

        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPosition =
                    linearLayoutManager.findFirstVisibleItemPosition()
                // These checks stop a second request while a page is loading, and stop any request
                // once the adapter reports the last page.
                if (!adapter.isLoading && !adapter.isLastPage) {
                    // A request fires when the last loaded row is on screen. With 10 visible rows,
                    // a first visible position of 20 and 30 items, 10 + 20 >= 30 triggers
                    // loadNextPage. A list of fewer than 30 items never asks for more. A first
                    // position of -1, meaning no row is laid out, is skipped.
                    if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount) &&
                        firstVisibleItemPosition >= 0 &&
                        totalItemCount >= 30
                    ) {
                        viewModel.loadNextPage()
                    }
                }
            }
        })

        // Each picked day is passed to the view model as its time value, start first.
        val rangeDaysPickCallback = RangeDaysPickCallback { startDay, endDay ->
            viewModel.setCustomDateRange(
                startDay.time,
                endDay.time
            )
        }
        observeNonNull(viewModel.command) { command ->
            if (command.executed) return@observeNonNull
            command.executed = true
            if (command is TransactionsViewModel.Command.OpenDatePicker) {
                DatePicker.showDateRangePicker(
                    this,
                    command.dateFrom,
                    command.dateTo, rangeDaysPickCallback
                ).show(supportFragmentManager, DatePicker.getPickerTag())
            }
        }

        val type = intent?.getSerializableExtra(ARG_TRANSACTION_HISTORY_TYPE) as TransactionHistoryType?
            ?: TransactionHistoryType.ALL

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions 0, 1 and 2 must match the tab order in the layout and the mapping in
                // switchTab; any other position is ignored.
                when(tab.position){
                    0 -> viewModel.setTransactionHistoryType(TransactionHistoryType.ALL)
                    1 -> viewModel.setTransactionHistoryType(TransactionHistoryType.CASH)
                    2 -> viewModel.setTransactionHistoryType(TransactionHistoryType.POINTS)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Tapping the already selected tab does not reload.
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // This runs after the tab listener is registered, so that selecting the tab reaches the
        // view model.
        switchTab(type)
    }

    /**
     * Builds a light calendar theme that uses the accent colour for picked days, days inside the
     * range and all seven week labels. It uses the given typeface path and grey tones for the
     * selection bar and the goto view.
     */
    private fun getCalendarTheme(typeface: String): LightThemeFactory {
        return object : LightThemeFactory() {
            override val calendarViewPickedDayInRangeBackgroundColor: Int
                get() {
                return getColor(com.belbetec.keno.R.color.colorAccent)
            }

            override val calendarViewPickedDayBackgroundColor: Int
                get() {
                return getColor(com.belbetec.keno.R.color.colorAccent)
            }

            override val calendarViewWeekLabelTextColors: SparseIntArray
                get() {
                // The array is keyed by the Calendar day constants SUNDAY through SATURDAY, so
                // there is one entry for each weekday.
                val array = SparseIntArray(7)
                val color = getColor(com.belbetec.keno.R.color.colorAccent)
                array.put(Calendar.SUNDAY, color)
                array.put(Calendar.MONDAY, color)
                array.put(Calendar.TUESDAY, color)
                array.put(Calendar.WEDNESDAY, color)
                array.put(Calendar.THURSDAY, color)
                array.put(Calendar.FRIDAY, color)
                array.put(Calendar.SATURDAY, color)
                return array
            }

            override val typefacePath: String?
                get() {
                return typeface
            }

            override val selectionBarBackgroundColor: Int
                get() {
                return getColor(com.belbetec.base.R.color.charcoal_grey)
            }

            override val gotoViewBackgroundColor: Int
                get() {
                return getColor(com.belbetec.base.R.color.cool_grey)
            }
        }
    }



    /**
     * Maps a type back to its tab index, the inverse of the listener's mapping. Any other type, or
     * a missing tab, leaves the current selection unchanged.
     */
    private fun switchTab(transactionHistoryType: TransactionHistoryType) {
        when (transactionHistoryType) {
            TransactionHistoryType.ALL -> binding.tabs.getTabAt(0)?.select()
            TransactionHistoryType.CASH -> binding.tabs.getTabAt(1)?.select()
            TransactionHistoryType.POINTS -> binding.tabs.getTabAt(2)?.select()
            else -> {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.transactions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The period item is prepared only when the inflated menu contains it.
        menu.findItem(R.id.menu_date_period)?.let { preparePeriodFilter(this, it) }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The period click is handled and the result of super is still returned, so other items
        // fall through to the base handling.
        if (item.itemId == R.id.menu_date_period)
            onPeriodFilterClicked(this, item)
        return super.onOptionsItemSelected(item)
    }
}
