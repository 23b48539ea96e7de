/*
 * Shows the soccer combo bets screen as two ViewPager2 pages, live checkouts and past checkouts,
 * kept in step with a TabLayout. It also adds a date-period menu item that is visible only on the
 * past page. Picking a period either sends a PeriodHolder to the filter view model or asks the
 * view model for a range picker. The view model replies with a one-shot command that opens a date
 * range dialog, and the chosen dates go back to the view model. A named Koin scope is created when
 * the view is built and closed when the view is destroyed.
 */
package com.belbetec.game.soccer.screen.mybets.combo

import com.belbetec.util.observe
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.util.DatePicker
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.databinding.FragmentSoccerComboMyBetsBinding
import com.belbetec.game.soccer.screen.mybets.lottery.SoccerMyBetsFilterViewModel
import com.belbetec.playerapp.base.api.CheckoutType
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodFilterSupporter
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Date
import kotlin.properties.Delegates
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class SoccerComboMyBetsFragment : BaseFragment(), PeriodFilterSupporter, MenuProvider {

    companion object {

        fun newInstance() = SoccerComboMyBetsFragment()
    }

    private val binding by viewBinding(FragmentSoccerComboMyBetsBinding::bind)

    /**
     * Index of the page now shown, updated on every page change and read by onCreateMenu to decide
     * whether the period item is visible.
     */
    private var selectedPage = 0

    internal val filterViewModel: SoccerMyBetsFilterViewModel by viewModel()

    /**
     * The observer runs on every assignment, even one that repeats the current value, but not for
     * the initial LAST_7_DAYS. CUSTOM_RANGE sets no period here; it only asks the view model to
     * show the range picker.
     */
    override var selectedFilter: PeriodFilter by Delegates.observable(PeriodFilter.LAST_7_DAYS) { _, _, filter ->
        when(filter) {
            PeriodFilter.TODAY -> filterViewModel.setPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY -> filterViewModel.setPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS -> filterViewModel.setPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH -> filterViewModel.setPeriod(PeriodHolder.LAST_MONTH)
            PeriodFilter.CUSTOM_RANGE -> filterViewModel.showRangePicker()
        }
    }

    /**
     * Handed to the date range picker, so the chosen start and end dates reach the view model
     * unchanged.
     */
    private val rangeDaysPickCallback: (Date, Date) -> Unit =
        { fromDate: Date, toDate: Date ->
            filterViewModel.setCustomDateRange(fromDate, toDate)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Bound to the view lifecycle at RESUMED, so the menu is added only while the view is
        // resumed and is dropped along with the view.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return inflater.inflate(R.layout.fragment_soccer_combo_my_bets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shared Koin scope for the my-bets screens, closed again in onDestroyView
        getKoin().getOrCreateScope("SOCCER_MY_BETS_SCOPE", named("SOCCER_MY_BETS_SCOPE"))

        observe(filterViewModel.command) { command ->
            if (command.executed) return@observe
            // Marking the command before handling it means a redelivered command, for example
            // after the observer resubscribes, will not open a second picker.
            command.executed = true
            when(command) {
                is SoccerMyBetsFilterViewModel.Command.OpenDatePicker -> with(DatePicker) { childFragmentManager.showDateRangePicker(command.dateFrom, command.dateTo, rangeDaysPickCallback) }
            }
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // Jumps without a scroll animation; only tab positions 0 and 1 are mapped.
                    0 -> binding.viewPager2.setCurrentItem(0, false)
                    1 -> binding.viewPager2.setCurrentItem(1, false)
                }
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        val fragmentAdapter = TabAdapter(this)
        binding.viewPager2.adapter = fragmentAdapter
        // Selects the live tab at start so the tabs match the pager's first page.
        binding.tabs.getTabAt(0)?.select()
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Together with the tab listener, this keeps tabs and pager in step whichever one
                // the user touches.
                binding.tabs.getTabAt(position)?.select()
                selectedPage = position
                // Rebuilds the menu so the period item's visibility follows the new selectedPage.
                activity?.invalidateOptionsMenu()
            }
        })
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.my_bets, menu)
        menu.findItem(R.id.menu_date_period)?.also {
            // Visible only on page 1, the past checkouts.
            it.isVisible = selectedPage == 1
            preparePeriodFilter(it) { menuItem ->
                onPeriodFilterClicked(menuItem)
            }
        }
    }

    /**
     * Returns false for every item; the period item is handled by the callback given to
     * preparePeriodFilter.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    override fun onDestroyView() {
        // Closes the scope opened in onViewCreated before the view is torn down; if no such scope
        // exists, nothing happens.
        getKoin().getScopeOrNull("SOCCER_MY_BETS_SCOPE")?.close()
        super.onDestroyView()
    }

    private class TabAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
        override fun getItemCount(): Int = 2

        /**
         * Each page's id is its position, so ids stay stable across adapter refreshes.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Position 0 gives live checkouts and position 1 gives past ones; getItemCount keeps
         * positions within 0 and 1, so the throw is reached only for an out-of-range index.
         */
        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> SoccerComboMyBetsTabFragment.newInstance(CheckoutType.Live)
                1 -> SoccerComboMyBetsTabFragment.newInstance(CheckoutType.Past)
                else -> throw RuntimeException("Incorrect tab index.")
            }
    }
}
