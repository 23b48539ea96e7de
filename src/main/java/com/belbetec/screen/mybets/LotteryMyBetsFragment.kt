/*
 * Shows lottery bets in two pages, current bets and history, and adds a date-period menu item
 * whose filter is passed to a view model shared with the host activity. Tab selections move the
 * pager, and pager page changes select the matching tab. Each page change records `selectedPage`
 * and rebuilds the options menu, so `onCreateMenu` shows the period item only on page 1. When a
 * custom range is chosen, the fragment opens a date range picker on an `OpenDatePicker` command
 * and sends the chosen dates back to the view model.
 */
package com.belbetec.screen.mybets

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
import com.belbetec.playerapp.base.api.period.PeriodFilter
import com.belbetec.playerapp.base.api.period.PeriodFilterSupporter
import com.belbetec.playerapp.base.api.period.PeriodHolder
import com.belbetec.screen.R
import com.belbetec.screen.databinding.FragmentLotteryMyBetsBinding
import com.belbetec.util.observeNonNull
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import java.util.Date
import kotlin.properties.Delegates
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LotteryMyBetsFragment : BaseFragment(), PeriodFilterSupporter, MenuProvider {

    private val binding by viewBinding(FragmentLotteryMyBetsBinding::bind)
    /**
     * The view model is scoped to the host activity, not this fragment, so its filter state
     * outlives this fragment's view.
     */
    private val viewModel by activityViewModel<MyBetsViewModel>()
    /**
     * Passed to the date range picker, which calls it with the chosen start and end days.
     */
    private val rangeDaysPickCallback: (startDay: Date, endDay: Date) -> Unit = { startDay, endDay ->
        viewModel.setCustomDateRange(startDay, endDay)
    }
    /**
     * Index of the visible pager page. It is updated on every page change and read by
     * `onCreateMenu` to decide whether the period item is visible.
     */
    private var selectedPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = requireActivity()
        // Tied to the view lifecycle at RESUMED, so the menu is added only while the view is
        // resumed and is removed when the view is destroyed.
        activity.addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return inflater.inflate(R.layout.fragment_lottery_my_bets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNonNull(viewModel.command) {
            // Marking the command as executed means each command runs once, so delivering the same
            // value again does not reopen the picker.
            if (it.executed) return@observeNonNull
            it.executed = true
            when (it) {
                is MyBetsViewModel.Command.OpenDatePicker -> {
                    with(DatePicker) { childFragmentManager.showDateRangePicker(it.dateFrom, it.dateTo, rangeDaysPickCallback) }
                }
            }
        }

        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // Passing false jumps straight to the page without a scroll animation.
                    0 -> binding.viewPager2.setCurrentItem(0, false)
                    1 -> binding.viewPager2.setCurrentItem(1, false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.viewPager2.adapter = TabAdapter(this)
        // Starts on the current-bets tab, matching pager item 0.
        binding.tabs.getTabAt(0)?.select()
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(tabPosition: Int) {
                binding.tabs.getTabAt(tabPosition)?.select()
                selectedPage = tabPosition
                // Rebuilds the menu so the period item's visibility follows the new page; for
                // example, moving to page 1 makes it visible.
                activity?.invalidateOptionsMenu()
            }
        })
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(com.belbetec.game.soccer.R.menu.my_bets, menu)
        menu.findItem(com.belbetec.game.soccer.R.id.menu_date_period)?.let {
            // The period filter only applies to the history tab
            it.isVisible = selectedPage == 1
            preparePeriodFilter(it) { menuItem ->
                onPeriodFilterClicked(menuItem)
            }
        }
    }

    /**
     * Returning false means this provider handles no item here. Clicks on the period item go
     * through the handler given to `preparePeriodFilter`.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return false
    }

    companion object {
        fun newInstance(): LotteryMyBetsFragment {
            return LotteryMyBetsFragment()
        }
    }

    /**
     * The observer runs on each assignment but not for the initial LAST_7_DAYS value. Four filters
     * map to a fixed period, while CUSTOM_RANGE asks the view model to show the range picker.
     */
    override var selectedFilter: PeriodFilter by Delegates.observable(PeriodFilter.LAST_7_DAYS) { _, _, filter ->
        when (filter) {
            PeriodFilter.TODAY -> viewModel.setTransactionsPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY -> viewModel.setTransactionsPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS -> viewModel.setTransactionsPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH -> viewModel.setTransactionsPeriod(PeriodHolder.LAST_MONTH)
            PeriodFilter.CUSTOM_RANGE -> viewModel.showRangePicker()
        }
    }

    private class TabAdapter(fm: Fragment) : FragmentStateAdapter(fm) {

        /**
         * Must match the branches in `createFragment`; any position other than 0 or 1 throws.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> MyBetsContainerCurrentFragment.newInstance()
            1 -> MyBetsContainerHistoryFragment.newInstance()
            else -> throw RuntimeException("Incorrect tab index.")
        }
    }
}
