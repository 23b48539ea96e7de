/*
 * Shows a paged list of paper sale transactions with their total, filtered by date period and by
 * transaction type. Period choices from the options menu, spinner selections and picked date
 * ranges are all passed to the view model. The fragment renders what the view model's transactions
 * LiveData emits: adapter items, an empty-state label and a coloured total. Scrolling to the end
 * requests the next page, and one-shot commands from the view model open the date range picker,
 * whose callback sends the chosen range back.
 */
package app.screen.papersale.transactions

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belbetec.screen.transactions.details.TransactionDetailsActivity
import app.util.DatePicker

import com.aminography.primedatepicker.picker.callback.RangeDaysPickCallback
import com.belbetec.androidapp.databinding.FragmentPaperSaleTransactionsBinding
import com.belbetec.playerapp.base.api.PSTransactionHistoryType
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodFilterSupporter
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.common.arch.BaseFragment
import com.belbetec.base.util.orZero
import com.belbetec.base.util.toMoneyFormat
import com.belbetec.playerapp.R
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding

import kotlin.properties.Delegates

import org.koin.androidx.viewmodel.ext.android.viewModel

class PSTransactionsFragment : BaseFragment(), PeriodFilterSupporter {

    companion object {
        fun newInstance(): PSTransactionsFragment = PSTransactionsFragment()
    }

    /**
     * Bound to the view returned by onCreateView, so it may only be read after that view exists.
     */
    private val binding: FragmentPaperSaleTransactionsBinding by viewBinding(FragmentPaperSaleTransactionsBinding::bind)

    private val viewModel: PSTransactionsViewModel by viewModel()

    /**
     * Created once per fragment instance and reattached to the RecyclerView each time
     * onViewCreated runs.
     */
    internal val adapter = PSTransactionAdapter()

    /**
     * Hands the start and end of the picked range to the view model as a custom range.
     */
    private val rangeDaysPickCallback = RangeDaysPickCallback { startDay, endDay ->
        viewModel.setCustomDateRange(startDay.time, endDay.time)
    }

    /**
     * The observer runs on every assignment, not on the TODAY initial value, so the default period
     * must already be set in the view model. CUSTOM_RANGE sets no period itself; it asks the view
     * model to show the picker, which returns as an OpenDatePicker command.
     */
    override var selectedFilter: PeriodFilter by Delegates.observable(PeriodFilter.TODAY) { _, _, new ->
        when (new) {
            PeriodFilter.TODAY -> viewModel.setTransactionsPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY -> viewModel.setTransactionsPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS -> viewModel.setTransactionsPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH -> viewModel.setTransactionsPeriod(PeriodHolder.LAST_MONTH)
            PeriodFilter.CUSTOM_RANGE -> viewModel.showRangePicker()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this flag the options menu callbacks below are never called.
        setHasOptionsMenu(true)

        return inflater.inflate(R.layout.fragment_paper_sale_transactions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)

        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(
                PSTransactionItemDecoration(
                        binding.recyclerView.context,
                        com.belbetec.base.R.drawable.divider
                )
        )
        binding.recyclerView.adapter = adapter

        adapter.onTransactionSelected = { transition ->
            startActivity(TransactionDetailsActivity.newInstance(requireContext(), transition))
        }
        adapter.onTryAgainPressed = { viewModel.reloadTransactions() }

        // A missing id becomes 0 through orZero.
        viewModel.myId.observe(viewLifecycleOwner) { adapter.myId = it.orZero() }

        viewModel.transactions.observe(viewLifecycleOwner) {
            adapter.updateItems(it)

            binding.textViewEmpty.isVisible = it.transactions.isEmpty()

            // The span covers only the last character, the "G". For example, a seven-character
            // "12.50 G" gets the colour on index 6 up to 7.
            binding.textViewTotal.text = SpannableStringBuilder().apply {
                append(toMoneyFormat(it.total))
                append(" G")
                setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), com.belbetec.base.R.color.bluey_grey)),
                        length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Requests the next page once the end of the list becomes visible
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // onScrolled fires many times per gesture, so the loading and last-page checks
                // stop duplicate requests. A position of -1 means nothing is laid out. The 30-item
                // minimum keeps a short first page from paging. Example: 30 items, first visible
                // 22 and 8 visible gives 30 ≥ 30, so it loads.
                if (adapter.isLoading().not()
                        && adapter.isLastPage().not()
                        && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && totalItemCount >= 30) {
                    viewModel.loadNextPage()
                }
            }
        })

        viewModel.command.observe(viewLifecycleOwner) {
            // Marking the command executed makes it one-shot, so a redelivered value after the
            // view is recreated does not reopen the picker.
            if (it.executed) return@observe
            it.executed = true
            when (it) {
                is PSTransactionsViewModel.Command.OpenDatePicker -> {
                    // Opens the range picker with the view model's dateFrom and dateTo.
                    DatePicker.showDateRangePicker(requireContext(),
                            it.dateFrom,
                            it.dateTo,
                            rangeDaysPickCallback)
                            .show(childFragmentManager, "DATE_PICKER")
                }
            }
        }

        // Fixed to ALL, so the initial spinner selection below is always position 0.
        val type = PSTransactionHistoryType.ALL

        // The order of entries in this array resource must match the position mapping in
        // onItemSelected.
        ArrayAdapter.createFromResource(
                requireContext(),
                R.array.paper_sale_transaction_types,
                R.layout.spinner_item
        ).apply {
            setDropDownViewResource(R.layout.spinner_dropdown_item)

            binding.spinnerTransactionsType.adapter = this
        }

        binding.spinnerTransactionsType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions outside 0 to 2 are ignored.
                when (position) {
                    0 -> viewModel.setTransactionHistoryType(PSTransactionHistoryType.ALL)
                    1 -> viewModel.setTransactionHistoryType(PSTransactionHistoryType.SALES)
                    2 -> viewModel.setTransactionHistoryType(PSTransactionHistoryType.PAYMENTS)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        // The selection is set after the listener is attached, so the chosen type can reach the
        // view model when the spinner reports it.
        when (type) {
            PSTransactionHistoryType.ALL -> binding.spinnerTransactionsType.setSelection(0)
            PSTransactionHistoryType.SALES -> binding.spinnerTransactionsType.setSelection(1)
            PSTransactionHistoryType.PAYMENTS -> binding.spinnerTransactionsType.setSelection(2)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Only a fragment whose user visible hint is set adds the transactions menu, which keeps
        // hidden pages from adding items.
        if (userVisibleHint) {
            inflater.inflate(R.menu.transactions, menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (!userVisibleHint) {
            return
        }

        // The safe call covers menus where the item was not inflated because the fragment was
        // hidden when the menu was created.
        menu.findItem(R.id.menu_date_period)?.let {
            preparePeriodFilter(it)
        }

        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_date_period -> onPeriodFilterClicked(item)
        }

        // The super result is returned even when the period item was handled above.
        return super.onOptionsItemSelected(item)
    }

}
