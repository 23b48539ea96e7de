/*
 * Shows a two-page screen of booster bets, with a Live page and a Past page, in a ViewPager2 kept
 * in step with a TabLayout. A period filter reaches the shared filter view model either as a fixed
 * period or through a date range picker, which opens when the view model emits a command. The
 * date-period menu item is visible only on the Past page, and the menu is rebuilt whenever the
 * page changes. A Koin scope is opened when the view is created and closed when the view is
 * destroyed, so its lifetime follows the view.
 */
package com.belbetec.game.soccer.screen.mybets.booster

import com.belbetec.util.observe
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.belbetec.common.arch.BaseFragment
import com.belbetec.common.util.DatePicker
import com.belbetec.game.soccer.R
import com.belbetec.game.soccer.databinding.FragmentSoccerBoosterMyBetsBinding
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

class SoccerBoosterMyBetsFragment : BaseFragment(), PeriodFilterSupporter,
    MenuProvider {

    private val binding by viewBinding(FragmentSoccerBoosterMyBetsBinding::bind)
    private var selectedPage: Int = 0

    private class TabAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
        /**
         * There are exactly two pages, one per tab, and any other position throws.
         */
        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SoccerBoosterMyBetsTabFragment.newInstance(CheckoutType.Live)
                1 -> SoccerBoosterMyBetsTabFragment.newInstance(CheckoutType.Past)
                else -> throw RuntimeException("Incorrect tab index.")
            }
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    private val filterViewModel: SoccerMyBetsFilterViewModel by viewModel()

    /**
     * The handler runs only when a value is assigned, so the initial LAST_7_DAYS never calls
     * setPeriod by itself; CUSTOM_RANGE sets no period directly and only asks the view model to
     * show the range picker.
     */
    override var selectedFilter: PeriodFilter by Delegates.observable(PeriodFilter.LAST_7_DAYS) { _, _, newValue ->
        when (newValue) {
            PeriodFilter.TODAY -> filterViewModel.setPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY -> filterViewModel.setPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS -> filterViewModel.setPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH -> filterViewModel.setPeriod(PeriodHolder.LAST_MONTH)
            PeriodFilter.CUSTOM_RANGE -> filterViewModel.showRangePicker()
        }
    }

    /**
     * Passed to the date range picker, and forwards the chosen start and end dates to the view
     * model as a custom range.
     */
    private val rangeDaysPickCallback = { startDay: Date, endDay: Date ->
        filterViewModel.setCustomDateRange(
            startDay,
            endDay
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as MenuHost)
            .addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return inflater.inflate(R.layout.fragment_soccer_booster_my_bets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getKoin().getOrCreateScope("SOCCER_MY_BETS_SCOPE", named("SOCCER_MY_BETS_SCOPE"))
        observe(filterViewModel.command) { command: SoccerMyBetsFilterViewModel.Command ->
            if (command.executed) return@observe
            command.executed = true
            when (command) {
                is SoccerMyBetsFilterViewModel.Command.OpenDatePicker -> with(DatePicker) { childFragmentManager.showDateRangePicker(command.dateFrom, command.dateTo, rangeDaysPickCallback) }
            }
        }
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // smoothScroll is false, so the pager jumps to the tapped page without
                    // animating through pages.
                    0 -> binding.viewPager2.setCurrentItem(0, false)
                    1 -> binding.viewPager2.setCurrentItem(1, false)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // nop
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // nop
            }
        })
        binding.viewPager2.adapter = TabAdapter(this)
        // The first tab is selected before the page callback is registered, so this call does not
        // change selectedPage.
        binding.tabs.getTabAt(0)?.select()
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // Selecting the tab that is already selected only reaches onTabReselected, which
                // does nothing, so tab and pager do not keep triggering each other.
                binding.tabs.getTabAt(position)?.select()
                selectedPage = position
                // Rebuilding the menu makes onCreateMenu run again and read the new selectedPage.
                activity?.invalidateOptionsMenu()
            }
        })
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.my_bets, menu)
        menu.findItem(R.id.menu_date_period)?.let {
            // With selectedPage 1 (Past) the item is visible; with 0 (Live) it is hidden.
            it.isVisible = selectedPage == 1
            preparePeriodFilter(it) { menuItem ->
                onPeriodFilterClicked(menuItem)
            }
        }
    }

    /**
     * Returning false leaves every item click unconsumed here.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false

    override fun onDestroyView() {
        // getScopeOrNull means nothing is thrown if the scope was never created or is already
        // closed.
        getKoin().getScopeOrNull("SOCCER_MY_BETS_SCOPE")?.close()
        super.onDestroyView()
    }

    companion object {

        fun newInstance(): SoccerBoosterMyBetsFragment = SoccerBoosterMyBetsFragment()
    }
}
