/*
 * Shows solo soccer bets in a two-page pager, live bets on page 0 and past bets on page 1, kept in
 * step with a tab strip. It also adds a date-period menu item that is visible only on the past
 * page. A period picked from the menu is passed to the filter view model. Picking the custom range
 * makes that view model emit a command, which this fragment answers by opening a date range
 * picker; the picked range goes back into the same view model. A Koin scope is opened when the
 * view is created and closed when it is destroyed.
 */
package com.belbetec.game.soccer.screen.mybets.solo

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
import com.belbetec.game.soccer.databinding.FragmentSoccerSoloMyBetsBinding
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

class SoccerSoloMyBetsFragment : BaseFragment(),
    PeriodFilterSupporter, MenuProvider {

    companion object {
        fun newInstance(): SoccerSoloMyBetsFragment {
            return SoccerSoloMyBetsFragment()
        }
    }

    /**
     * Item ids equal positions and the count is fixed at two, so getItemCount and the when below
     * must change together; any other position throws.
     */
    private class TabAdapter(fm: Fragment) : FragmentStateAdapter(fm) {
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SoccerSoloMyBetsTabFragment.newInstance(CheckoutType.Live)
                1 -> SoccerSoloMyBetsTabFragment.newInstance(CheckoutType.Past)
                else -> {
                    throw RuntimeException("Incorrect tab index.")
                }
            }
        }

        override fun getItemId(position: Int) = position.toLong()

        override fun getItemCount() = 2
    }

    /**
     * Index of the page the pager last reported; onCreateMenu reads it to decide whether the
     * period item is visible.
     */
    private var selectedPage = 0

    private val filterViewModel: SoccerMyBetsFilterViewModel by viewModel()

    private val binding: FragmentSoccerSoloMyBetsBinding by viewBinding(FragmentSoccerSoloMyBetsBinding::bind)

    private val rangeDaysPickCallback: (Date, Date) -> Unit = { startDay, endDay ->
        filterViewModel.setCustomDateRange(startDay, endDay)
    }

    /**
     * The observer runs on every assignment, even when the new value equals the old one. The
     * LAST_7_DAYS default does not run it, so no period is sent to the view model until a filter
     * is assigned.
     */
    override var selectedFilter by Delegates.observable(PeriodFilter.LAST_7_DAYS) { _, _, filter ->
        when (filter) {
            PeriodFilter.TODAY -> filterViewModel.setPeriod(PeriodHolder.TODAY)
            PeriodFilter.YESTERDAY -> filterViewModel.setPeriod(PeriodHolder.YESTERDAY)
            PeriodFilter.LAST_7_DAYS -> filterViewModel.setPeriod(PeriodHolder.LAST_7_DAYS)
            PeriodFilter.LAST_MONTH -> filterViewModel.setPeriod(PeriodHolder.LAST_MONTH)
            PeriodFilter.CUSTOM_RANGE -> filterViewModel.showRangePicker()
        }
    }

    /**
     * The menu provider is tied to the view lifecycle and is active only while RESUMED, so it is
     * removed when the view is destroyed.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as MenuHost).addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return inflater.inflate(R.layout.fragment_soccer_solo_my_bets, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses the same scope id that onDestroyView closes, so the two strings must stay equal.
        getKoin().getOrCreateScope("SOCCER_MY_BETS_SCOPE", named("SOCCER_MY_BETS_SCOPE"))

        observe(filterViewModel.command) { command ->
            if (command.executed) return@observe
            // Marking the command before handling it means the same command seen again by a later
            // observation is skipped, so the picker opens only once per command.
            command.executed = true
            when (command) {
                is SoccerMyBetsFilterViewModel.Command.OpenDatePicker -> {
                    // Shown on the child fragment manager; the chosen start and end dates reach
                    // setCustomDateRange through rangeDaysPickCallback.
                    with(DatePicker) { childFragmentManager.showDateRangePicker(command.dateFrom, command.dateTo, rangeDaysPickCallback) }
                }
            }
        }

        // Tab clicks move the pager without animation; the page callback then selects that tab
        // again, which only triggers the empty onTabReselected, so the two never loop.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> binding.viewPager2.setCurrentItem(0, false)
                    1 -> binding.viewPager2.setCurrentItem(1, false)
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.viewPager2.adapter = TabAdapter(this)
        val firstTab = binding.tabs.getTabAt(0)
        firstTab?.select()

        // Keeps the tabs in step with swipes and rebuilds the options menu so that onCreateMenu
        // re-evaluates the period item's visibility, e.g. a swipe to position 1 makes it visible.
        binding.viewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val tab = binding.tabs.getTabAt(position)
                tab?.select()
                selectedPage = position
                activity?.invalidateOptionsMenu()
            }
        })
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.my_bets, menu)
        menu.findItem(R.id.menu_date_period)?.let {
            it.isVisible = selectedPage == 1
            preparePeriodFilter(it) {
                onPeriodFilterClicked(it)
            }
        }
    }

    /**
     * Returns false for every item, so this provider itself consumes no menu selection.
     */
    override fun onMenuItemSelected(menuItem: MenuItem) = false

    override fun onDestroyView() {
        // Runs before super; getScopeOrNull makes this do nothing if the scope is already gone.
        getKoin().getScopeOrNull("SOCCER_MY_BETS_SCOPE")?.close()

        super.onDestroyView()
    }
}
